/*
 * Adapts Transition.TransitionListener to a single Runnable that is run on the end event; the
 * start, cancel, pause and resume events do nothing.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.transition.Transition;

/**
 * Runs its action once the search bar's transition has ended.
 */
class TransitionEndListener implements Transition.TransitionListener {
    final ActSearchVideo activity;
    final Runnable action;

    TransitionEndListener(ActSearchVideo activity, Runnable action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Runs each time the transition ends, so a transition that is reused repeats the action.
        action.run();
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
