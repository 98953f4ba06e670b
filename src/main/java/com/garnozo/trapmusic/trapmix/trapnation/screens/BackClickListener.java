/*
 * Sends the search bar's back button through ActSearchVideo.onBackPressed, so the button and the
 * back key share the activity's single back handling.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.view.View;

/**
 * The search bar's back button: takes the same path as the back key.
 */
class BackClickListener implements View.OnClickListener {
    final ActSearchVideo activity;

    BackClickListener(ActSearchVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
