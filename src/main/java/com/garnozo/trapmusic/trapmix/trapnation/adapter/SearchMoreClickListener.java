/*
 * Opens the overflow menu for one search result row, anchored to the whole row. The chosen item
 * goes to a SearchRemoveListener, which acts on the video captured when the row was bound.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.garnozo.trapmusic.trapmix.trapnation.models.Video;

class SearchMoreClickListener implements View.OnClickListener {
    final SearchResultAdapter2 adapter;
    final SearchResultViewHolder holder;
    final Video video;

    SearchMoreClickListener(SearchResultAdapter2 adapter, SearchResultViewHolder holder, Video video) {
        this.adapter = adapter;
        this.holder = holder;
        this.video = video;
    }

    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(adapter.context, holder.itemView);
        popupMenu.getMenuInflater().inflate(R.menu.popup_more_2, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new SearchRemoveListener(this));
        // PopupMenu.setGravity exists only from API 23, so older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= 23) {
            popupMenu.setGravity(Gravity.END);
        }
        popupMenu.show();
    }
}
