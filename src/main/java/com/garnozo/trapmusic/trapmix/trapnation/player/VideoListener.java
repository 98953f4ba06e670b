package com.garnozo.trapmusic.trapmix.trapnation.player;

import com.garnozo.trapmusic.trapmix.trapnation.models.Video;

import java.util.ArrayList;

public interface VideoListener {
    void onVideosLoaded(int loadCount, ArrayList<Video> videos);

    void onVideoAdded(Video video);

    void onVideoClicked(Video video);
}
