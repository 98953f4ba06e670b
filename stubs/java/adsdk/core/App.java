package adsdk.core;

import android.app.Activity;

/**
 * Stand-in for the ad-mediation SDK's start-up and lifecycle calls (not served from any registry):
 * nothing to start, since no ad network is reached.
 */
public class App {
    public static void init(int slot, Activity activity, String appKey, String bannerKey, String interstitialKey, Object options) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
