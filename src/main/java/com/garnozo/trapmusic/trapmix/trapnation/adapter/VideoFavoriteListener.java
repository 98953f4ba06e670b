/*
 * Handles the video row menu: choosing add to favorites passes the row's video to the adapter's
 * callback.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.garnozo.trapmusic.trapmix.trapnation.R;

class VideoFavoriteListener implements PopupMenu.OnMenuItemClickListener {
    final VideoMoreClickListener parent;

    VideoFavoriteListener(VideoMoreClickListener moreClickListener) {
        parent = moreClickListener;
    }

    public boolean onMenuItemClick(MenuItem menuItem) {
        // Skips quietly if the video is null, the list is empty or no callback is set.
        if (menuItem.getItemId() == R.id.add_to_favorite && parent.video != null && parent.adapter.videos.size() > 0 && parent.adapter.callback != null) {
            parent.adapter.callback.onAddFavorite(parent.video);
        }
        // Returns true for every menu item, so the click always counts as handled.
        return true;
    }
}
