package adsdk.core;

/**
 * Stand-in for the ad-mediation SDK's listener (not served from any registry): the calls the app's
 * AdLoadListener implements.
 */
public interface AdsListener {
    void onLoaded(String adId);

    void onDismissed(String adId);

    void onError(String adId, String message);
}
