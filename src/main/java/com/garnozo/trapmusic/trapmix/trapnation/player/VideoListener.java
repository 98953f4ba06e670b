/*
 * Events from a video list: a selection given as a position in the list passed along, and adding
 * or removing a favourite.
 */
package com.garnozo.trapmusic.trapmix.trapnation.player;

import com.garnozo.trapmusic.trapmix.trapnation.models.Video;

import java.util.ArrayList;

public interface VideoListener {
    void onVideoSelected(int position, ArrayList<Video> videos);

    void onRemoveFavorite(Video video);

    void onAddFavorite(Video video);
}
