/*
 * Passes a tap on a video row to the callback as an index into videos, subtracting one for the
 * header, so row 1 gives index 0.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.view.View;

class VideoItemClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final int position;

    VideoItemClickListener(VideoListAdapter videoListAdapter, int position) {
        adapter = videoListAdapter;
        this.position = position;
    }

    public void onClick(View view) {

        // Does nothing while the list is null or empty or no callback is set.
        if (adapter.videos != null && adapter.videos.size() > 0 && adapter.callback != null) {
            adapter.callback.onVideoSelected(position-1, adapter.videos);
        }
    }
}
