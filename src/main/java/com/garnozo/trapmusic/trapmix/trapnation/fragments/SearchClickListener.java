/*
 * Handles taps on ContentFragment's search field by asking AdManager to show the ad registered as
 * click_search, passing the fragment's current activity.
 */
package com.garnozo.trapmusic.trapmix.trapnation.fragments;

import android.view.View;

import com.garnozo.trapmusic.trapmix.trapnation.ads.AdManager;

class SearchClickListener implements View.OnClickListener {

    final ContentFragment fragment;

    SearchClickListener(ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AdManager.showAd(fragment.getActivity(), "click_search");
    }
}
