/*
 * Holds the views of one video row, found once at creation so each bind only sets values. The
 * adapter fills the number, title and thumbnail and attaches listeners to itemLayout and
 * moreButton. VideoThumbnailListener hides progressWheel when the image load ends.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.garnozo.trapmusic.trapmix.trapnation.views_custom.ProgressWheel;

class VideoItemViewHolder extends VideoBaseViewHolder {
    TextView numberView;
    RelativeLayout itemLayout;
    ImageView artView;
    TextView titleView;
    /**
     * Hidden once the thumbnail load ends, whether it succeeded or not.
     */
    ProgressWheel progressWheel;
    ImageView moreButton;
    VideoItemViewHolder(VideoListAdapter videoListAdapter, View itemView) {
        super(videoListAdapter, itemView);
        numberView = itemView.findViewById(R.id.txv_item_rcv_layout_detail__number);
        itemLayout = itemView.findViewById(R.id.rb_item_rcv_layout_detail);
        artView = itemView.findViewById(R.id.img_item_rlv_video_search__art);
        titleView = itemView.findViewById(R.id.txv_item_rcv_layout_detail_one__sing_name);
        progressWheel = itemView.findViewById(R.id.pbg_item_rcv_layout_detail__load);
        moreButton = itemView.findViewById(R.id.img_more);
    }
}
