/*
 * Holds the views of one search result row, found once at creation so each bind only sets values.
 * The adapter fills the number, title and thumbnail and attaches listeners to itemLayout and
 * moreButton. The thumbnail listener hides progressWheel when the image load ends.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.garnozo.trapmusic.trapmix.trapnation.views_custom.ProgressWheel;

class SearchResultViewHolder extends SearchBaseViewHolder {
    TextView numberView;
    RelativeLayout itemLayout;
    ImageView artView;
    TextView titleView;
    /**
     * Hidden by the thumbnail listener when the image load either succeeds or fails.
     */
    ProgressWheel progressWheel;
    ImageView moreButton;

    SearchResultViewHolder(SearchResultAdapter2 searchResultAdapter, View itemView) {
        super(searchResultAdapter, itemView);
        numberView = itemView.findViewById(R.id.txv_item_rcv_layout_detail__number);
        itemLayout = itemView.findViewById(R.id.rb_item_rcv_layout_detail);
        artView = itemView.findViewById(R.id.img_item_rlv_video_search__art);
        titleView = itemView.findViewById(R.id.txv_item_rcv_layout_detail_one__sing_name);
        progressWheel = itemView.findViewById(R.id.pbg_item_rcv_layout_detail__load);
        moreButton = itemView.findViewById(R.id.img_more);
    }
}
