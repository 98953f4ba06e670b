package com.google.android.gms;

/**
 * Stand-in for the ad-mediation SDK's settings class (not served from any registry). The
 * placement and network names are plain; kk() gives no working key, so the app's AES-encrypted
 * ids decrypt to "".
 */
public class Config {
    public static boolean DEBUG = false;

    public static String pra() {
        return "run_app";
    }

    public static String ff() {
        return "fb";
    }

    public static String aa() {
        return "admob";
    }

    public static String kk() {
        return "";
    }

    public static String ffid() {
        return "";
    }

    public static String aainterstitial() {
        return "";
    }

    public static void cc() {
    }
}
