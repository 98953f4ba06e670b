/*
 * Deferred step for the end of a transition: calls the static ActSearchVideo.finishImmediately on
 * the stored activity.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

/**
 * Closes the search screen once its bar has collapsed.
 */
class CloseCallback implements Runnable {
    final ActSearchVideo activity;

    CloseCallback(ActSearchVideo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActSearchVideo.finishImmediately(activity);
    }
}
