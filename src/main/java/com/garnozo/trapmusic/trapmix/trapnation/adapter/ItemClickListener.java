/*
 * Contract through which a tapped search result row reports its Video to whoever owns the list.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import com.garnozo.trapmusic.trapmix.trapnation.models.Video;

/**
 * Told which search result was tapped.
 */
public interface ItemClickListener {
    void onItemClick(Video video);
}
