/*
 * Opens the drawer at the left edge when the toolbar's navigation icon is tapped. Gravity.LEFT is
 * absolute, so right-to-left layouts also open the left drawer.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.view.Gravity;
import android.view.View;

/**
 * The toolbar's navigation button: opens the drawer.
 */
class NavigationClickListener implements View.OnClickListener {
    final MainActivity activity;

    NavigationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
