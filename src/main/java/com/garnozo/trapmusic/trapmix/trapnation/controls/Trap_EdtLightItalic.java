/*
 * EditText that swaps its typeface for Lato-LightItalic.ttf from the app assets when inflated from
 * XML.
 */
package com.garnozo.trapmusic.trapmix.trapnation.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class Trap_EdtLightItalic extends EditText {
    public Trap_EdtLightItalic(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyTypeface(context);
    }

    /**
     * Loads the font file again on every construction; the assets come from getContext(), and
     * mContext is not used.
     */
    private void applyTypeface(Context mContext) {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Lato-LightItalic.ttf");
        setTypeface(tf);
    }
}
