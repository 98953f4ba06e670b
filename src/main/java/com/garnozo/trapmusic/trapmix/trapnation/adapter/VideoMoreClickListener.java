/*
 * Opens the overflow menu for one video row, anchored to the whole row. The chosen item goes to a
 * VideoFavoriteListener, which acts on the video captured when the row was bound.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.garnozo.trapmusic.trapmix.trapnation.models.Video;

class VideoMoreClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final VideoItemViewHolder holder;
    final Video video;

    VideoMoreClickListener(VideoListAdapter videoListAdapter, VideoItemViewHolder videoItemViewHolder, Video video) {
        adapter = videoListAdapter;
        holder = videoItemViewHolder;
        this.video = video;
    }

    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(adapter.context, holder.itemView);
        popupMenu.getMenuInflater().inflate(R.menu.popup_more, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new VideoFavoriteListener(this));
        // PopupMenu.setGravity was added in API 23, so older devices keep the default alignment.
        if (Build.VERSION.SDK_INT >= 23) {
            popupMenu.setGravity(Gravity.END);
        }
        popupMenu.show();
    }
}
