package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Part of the Facebook Audience Network stand-in. The served SDK matches these calls but cannot
 * run on the JVM here (its classes carry no stack-map frames), so no ad is ever filled: every load
 * answers onError ("no fill") on the main thread.
 */
public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.answerNoFill(listener, this);
    }

    public void destroy() {
    }
}
