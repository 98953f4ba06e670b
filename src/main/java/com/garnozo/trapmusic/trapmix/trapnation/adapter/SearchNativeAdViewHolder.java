/*
 * Holds the views of the search list's ad header row, found once when the holder is created so
 * later work never searches the layout again. When an ad loads, the adapter fills the text, button
 * and AdChoices container. On error the ad listener hides nativeVideoLayout.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.facebook.ads.AdIconView;

public class SearchNativeAdViewHolder extends SearchBaseViewHolder {
    /**
     * Root that the ad is registered on; its visibility decides whether the header row shows
     * anything.
     */
    LinearLayout nativeVideoLayout;
    RelativeLayout adChoicesContainer;
    TextView titleView;
    TextView socialContextView;
    TextView sponsoredLabel;
    AdIconView iconView;
    Button callToActionButton;

    SearchNativeAdViewHolder(SearchResultAdapter2 searchResultAdapter, View itemView) {
        super(searchResultAdapter, itemView);
        nativeVideoLayout = itemView.findViewById(R.id.ln_native_video);
        adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
        titleView = itemView.findViewById(R.id.native_ad_title);
        socialContextView = itemView.findViewById(R.id.native_ad_social_context);
        sponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
        iconView = itemView.findViewById(R.id.native_icon_view);
        callToActionButton = itemView.findViewById(R.id.native_ad_call_to_action);
    }
}
