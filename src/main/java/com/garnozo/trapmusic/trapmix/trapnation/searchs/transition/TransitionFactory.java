/*
 * Returns a new AutoTransition, which fades out, moves and resizes, then fades in, with the given
 * listener attached and ready to pass to TransitionManager.
 */
package com.garnozo.trapmusic.trapmix.trapnation.searchs.transition;

import android.transition.AutoTransition;
import android.transition.Transition;

/**
 * Builds the transition that animates the search bar, with the given listener added.
 */
public class TransitionFactory {
    public static Transition create(Transition.TransitionListener listener) {
        Transition transition = new AutoTransition();
        transition.addListener(listener);
        return transition;
    }
}
