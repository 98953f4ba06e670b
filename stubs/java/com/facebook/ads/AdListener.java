package com.facebook.ads;

/**
 * Part of the Facebook Audience Network stand-in. The served SDK matches these calls but cannot
 * run on the JVM here (its classes carry no stack-map frames), so no ad is ever filled: every load
 * answers onError ("no fill") on the main thread.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
