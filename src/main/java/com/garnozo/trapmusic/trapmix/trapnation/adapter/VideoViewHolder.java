/*
 * Caches the views of one item_rcv_search_result row, looking each one up by id once when the
 * holder is created. SearchResultAdapter's bind and its click and image listeners then reach them
 * through these package-private fields without repeated lookups.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.garnozo.trapmusic.trapmix.trapnation.views_custom.ProgressWheel;

/**
 * Holder for a search result row, looked up in item_rcv_search_result.
 */
class VideoViewHolder extends RecyclerView.ViewHolder {
    final SearchResultAdapter adapter;
    TextView txtIndex;
    RelativeLayout layoutItem;
    ImageView imgThumbnail;
    TextView txtTitle;
    ProgressWheel progressWheel;
    ImageView btnMenu;

    VideoViewHolder(SearchResultAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Every id must exist in item_rcv_search_result; a missing id leaves its field null.
        txtIndex = itemView.findViewById(R.id.txv_item_rcv_layout_detail__number);
        layoutItem = itemView.findViewById(R.id.rb_item_rcv_layout_detail);
        imgThumbnail = itemView.findViewById(R.id.img_item_rlv_video_search__art);
        txtTitle = itemView.findViewById(R.id.txv_item_rcv_layout_detail_one__sing_name);
        progressWheel = itemView.findViewById(R.id.pbg_item_rcv_layout_detail__load);
        btnMenu = itemView.findViewById(R.id.img_more);
    }
}
