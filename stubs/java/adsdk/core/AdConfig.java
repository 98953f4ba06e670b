package adsdk.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad-mediation SDK (not served from any registry). No ad is ever filled: every
 * load answers onError(id, "no fill") on the main thread, and nothing is ever shown.
 */
public class AdConfig {
    private static AdsListener listener;

    public static void setAdListener(AdsListener adsListener) {
        listener = adsListener;
    }

    public static void setDefaultAds(Activity activity, String placementName, String network, String adUnitId,
                                     int first, int next, int a, int b, int c, int d) {
    }

    public static void loadAds(final String adId, Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(adId, "no fill");
                }
            }
        });
    }

    public static void showAds(String adId, Activity activity) {
    }
}
