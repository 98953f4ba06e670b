/*
 * Sends the toolbar's up arrow through MainActivity.onBackPressed, so it follows the same path as
 * the system back key.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.view.View;

/**
 * The up arrow shown in place of the drawer indicator: goes back, from the favourites to the tabs.
 */
class ToolbarNavigationListener implements View.OnClickListener {
    final MainActivity activity;

    ToolbarNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
