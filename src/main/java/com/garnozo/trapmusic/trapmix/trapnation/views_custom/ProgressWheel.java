/*
 * Indeterminate ProgressBar that can be inflated from XML through the two-argument constructor.
 * The flag is forced on, so the wheel always spins rather than showing a fixed amount.
 */
package com.garnozo.trapmusic.trapmix.trapnation.views_custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning wheel a row shows while its thumbnail loads.
 */
public class ProgressWheel extends ProgressBar {
    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
