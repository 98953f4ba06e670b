/*
 * TextView that swaps its typeface for italic.ttf from the app assets when inflated from XML.
 */
package com.garnozo.trapmusic.trapmix.trapnation.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TxtLightItalic extends TextView {
    public TxtLightItalic(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyTypeface(context);
    }

    /**
     * Reads the font asset on every construction, through getContext() rather than the passed
     * context.
     */
    private void applyTypeface(Context mContext) {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "italic.ttf");
        setTypeface(tf);
    }
}
