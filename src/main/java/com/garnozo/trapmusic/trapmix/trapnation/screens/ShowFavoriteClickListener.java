/*
 * Switches MainActivity to its favourites fragment when the snackbar action is tapped; the view
 * argument is ignored.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.view.View;

/**
 * The snackbar's SHOW FAVORITE action.
 */
class ShowFavoriteClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShowFavoriteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showFavoriteFragment();
    }
}
