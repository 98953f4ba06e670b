/*
 * Opens a popup menu anchored to a search result row when that row's more button is tapped.
 * Choosing add_to_favorite saves the row's video through the adapter's FavoritesStore, using the
 * adapter's context, and then confirms with a short toast.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.garnozo.trapmusic.trapmix.trapnation.models.Video;

/**
 * Shows the more menu of a result row; add_to_favorite stores the row's video.
 */
class MenuClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    final SearchResultAdapter adapter;
    final VideoViewHolder holder;
    final Video video;

    MenuClickListener(SearchResultAdapter adapter, VideoViewHolder holder, Video video) {
        this.adapter = adapter;
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        // The popup is anchored to the whole row (holder.itemView), not to the tapped button that
        // was passed in as view.
        PopupMenu popupMenu = new PopupMenu(adapter.context, holder.itemView);
        popupMenu.getMenuInflater().inflate(R.menu.popup_more, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.add_to_favorite) {
            adapter.favoritesStore.addFavorite(adapter.context, video);
            Toast.makeText(adapter.context, "Add to favorite success!", Toast.LENGTH_SHORT).show();
        }
        // Returns true for every item, so any menu click counts as consumed, even one that is not
        // add_to_favorite.
        return true;
    }
}
