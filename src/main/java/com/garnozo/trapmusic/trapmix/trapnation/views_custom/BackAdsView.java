/*
 * Builds a vertical, centred view with an indeterminate spinner above a white caption, and
 * installs it as the only child of a container. show then makes that container visible.
 */
package com.garnozo.trapmusic.trapmix.trapnation.views_custom;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnozo.trapmusic.trapmix.trapnation.R;

/**
 * The full-screen view the search screen shows on its way back: a progress and the "this ad"
 * text, put into the given container.
 */
public class BackAdsView extends LinearLayout {
    private final ViewGroup container;

    private BackAdsView(Context context, ViewGroup container) {
        super(context);
        this.container = container;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(R.string.this_ad);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(getResources().getColor(R.color.white));
        // The caption spans the full width, so its centred gravity centres the text across the
        // view.
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The constructor is private, so this factory is the only way to build the view, and it always
     * places the view in the container.
     */
    public static BackAdsView create(Context context, ViewGroup container, Activity activity) {
        BackAdsView view = new BackAdsView(context, container);
        // Removes whatever the container held before, so repeated calls never stack views.
        container.removeAllViews();
        container.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void show() {
        // Only the container's visibility changes, and create leaves it untouched, so nothing new
        // appears until show is called.
        container.setVisibility(View.VISIBLE);
    }
}
