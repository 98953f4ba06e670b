package com.facebook.ads;

/**
 * Part of the Facebook Audience Network stand-in. The served SDK matches these calls but cannot
 * run on the JVM here (its classes carry no stack-map frames), so no ad is ever filled: every load
 * answers onError ("no fill") on the main thread.
 */
public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
