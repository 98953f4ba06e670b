/*
 * Forwards a tap on a search result row to the adapter's ItemClickListener, along with the video
 * bound to that row.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.view.View;

import com.garnozo.trapmusic.trapmix.trapnation.models.Video;

/**
 * Hands the tapped result row's video to the adapter's listener.
 */
class PlayClickListener implements View.OnClickListener {
    final SearchResultAdapter adapter;
    final Video video;

    PlayClickListener(SearchResultAdapter adapter, Video video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after binding still takes effect. With
        // none set, the tap is ignored.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(video);
        }
    }
}
