/*
 * One-shot layout listener that animates the search bar open and shows the keyboard once the bar
 * has real bounds.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.transition.TransitionManager;
import android.view.ViewTreeObserver;

/**
 * On the search screen's first layout, opens the collapsed search bar out and shows the keyboard.
 */
class SearchBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ActSearchVideo activity;

    SearchBarLayoutListener(ActSearchVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so that later layouts, including the one the expansion itself triggers,
        // do not run this again.
        activity.searchBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The delayed transition records the bar's current state, so the expand that follows is
        // animated rather than instant.
        TransitionManager.beginDelayedTransition(activity.searchBar);
        activity.searchBar.expand();
        activity.showKeyboard();
    }
}
