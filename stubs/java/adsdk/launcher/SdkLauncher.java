package adsdk.launcher;

import android.app.Activity;

/**
 * Stand-in for the ad-mediation SDK's launcher (not served from any registry): starts nothing.
 */
public class SdkLauncher {
    public static void start(Activity activity) {
    }

    public static void SOAP(Activity activity, boolean enabled) {
    }
}
