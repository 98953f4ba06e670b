package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Part of the Facebook Audience Network stand-in. The served SDK matches these calls but cannot
 * run on the JVM here (its classes carry no stack-map frames), so no ad is ever filled: every load
 * answers onError ("no fill") on the main thread.
 */
public class NativeBannerAd implements Ad {
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.answerNoFill(listener, this);
    }

    public void unregisterView() {
    }

    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }
}
