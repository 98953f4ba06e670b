/*
 * Rx Action1 that ignores its Long value, hides the full-screen ad container and then starts the
 * animated close of the search screen.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.view.View;

import com.garnozo.trapmusic.trapmix.trapnation.R;

import rx.functions.Action1;

/**
 * Hides the back-ad view and closes the search screen.
 */
class HideAdsAction implements Action1<Long> {
    final ActSearchVideo activity;

    HideAdsAction(ActSearchVideo activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long tick) {
        activity.findViewById(R.id.ln_ads_full_screen).setVisibility(View.GONE);
        activity.closeWithAnimation();
    }
}
