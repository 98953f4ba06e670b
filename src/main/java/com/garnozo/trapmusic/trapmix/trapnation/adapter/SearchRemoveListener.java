/*
 * Handles the search row menu. Choosing remove tells the callback to drop the video from
 * favorites, deletes the video from the adapter's list and redraws the list.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.garnozo.trapmusic.trapmix.trapnation.R;

class SearchRemoveListener implements PopupMenu.OnMenuItemClickListener {
    final SearchMoreClickListener parent;

    SearchRemoveListener(SearchMoreClickListener moreClickListener) {
        parent = moreClickListener;
    }

    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.remove) {
            parent.adapter.callback.onRemoveFavorite(parent.video);

            // Removes the first element equal to the video. notifyDataSetChanged then rebinds
            // every row, so the row numbers and the positions held by the click listeners shift to
            // match.
            parent.adapter.results.remove(parent.video);
            parent.adapter.notifyDataSetChanged();

            Toast.makeText(parent.adapter.context, "Remove from favorites success!", Toast.LENGTH_SHORT).show();
        }
        // Returns true for every menu item, so each click counts as handled.
        return true;
    }
}
