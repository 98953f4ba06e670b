/*
 * Turns a search IME action in the search field into a YouTube search. It hides the keyboard and
 * the suggestion list, shows the progress bar, and passes the trimmed text as the query of a new
 * VideoUTube.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garnozo.trapmusic.trapmix.trapnation.models.VideoUTube;

/**
 * The keyboard's search action: searches for the field's text; an empty field starts nothing.
 */
class EditorActionListener implements TextView.OnEditorActionListener {
    final ActSearchVideo activity;

    EditorActionListener(ActSearchVideo activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        String query = textView.getText().toString().trim();
        // Returning false for other actions or for a blank query leaves them to the field's
        // default handling; "   " trims to empty and is refused.
        if (actionId != EditorInfo.IME_ACTION_SEARCH || query.isEmpty()) {
            return false;
        }
        activity.hideKeyboard();
        activity.keyList.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
        ActSearchVideo.requestVideo(activity, new VideoUTube(0, null, query));
        // Returning true marks the action as consumed.
        return true;
    }
}
