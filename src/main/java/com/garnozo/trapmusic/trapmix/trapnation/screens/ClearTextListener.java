/*
 * Clears the search bar's text; any text watchers on the field then see the empty edit like any
 * other change.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.view.View;

/**
 * The clear button: empties the search field.
 */
class ClearTextListener implements View.OnClickListener {
    final ActSearchVideo activity;

    ClearTextListener(ActSearchVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchBar.clear();
    }
}
