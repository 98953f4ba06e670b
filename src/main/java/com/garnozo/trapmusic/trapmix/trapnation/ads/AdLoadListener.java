/*
 * Receives ad SDK events and drives AdManager's per-ad state (requested, loading, loaded, failed,
 * displayed) together with the loading dialog. The Config.pra() key ends the startup sequence on
 * load or error by resetting initRetried and firing both onAdsReady and onAdsFailed. Other ids
 * fall back to callback.showAd when they fail or are dismissed.
 */
package com.garnozo.trapmusic.trapmix.trapnation.ads;

import android.util.Log;

import com.google.android.gms.Config;

import adsdk.core.AdsListener;

final class AdLoadListener implements AdsListener {

	final AdCallback callback;

	AdLoadListener(AdCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onLoaded(String adId) {
		Log.e("TAGGGGGGGGGGG", "onLoaded: " + adId);
		AdManager.markLoaded(adId);
		AdManager.removeFromLoading(adId);

		// An ad is shown automatically only if a caller marked it requested before it finished
		// loading.
		if (AdManager.isRequested(adId) && AdManager.adsEnabled) {
			AdManager.showInterstitial(AdManager.activity, adId);
		}
		if (callback != null && adId.equals(Config.pra())) {
			AdManager.initRetried = false;
			callback.onAdsReady();
			callback.onAdsFailed();
		}
	}

	@Override
	public void onDismissed(String adId) {
		AdManager.dismissLoadingDialog();
		AdManager.forget(adId);
		// Dismissing any other ad calls showAd with fromEnd true; this is skipped when the
		// activity is missing or finishing.
		if (callback != null && !adId.equals(Config.pra())) {
			if (AdManager.activity != null && !AdManager.activity.isFinishing()) callback.showAd(AdManager.activity, adId, true);
		}
	}

	@Override
	public void onError(String adId, String message) {
		Log.e("TAGGGGGGGGGGG", "onError: " + message);

		// While the pra ad is still requested, an error from another ad leaves the dialog up so
		// the startup wait is not cut short.
		if (!AdManager.isRequested(Config.pra()) || adId.equals(Config.pra())) AdManager.dismissLoadingDialog();
		if (adId.equals(Config.pra())) AdManager.forget(adId);

		AdManager.markFailed(adId);
		if (callback != null && !adId.equals(Config.pra())) {
			// Falls back to showAd only when the failing ad was on screen or was being waited for;
			// a failed background preload is just dropped from the loading set.
			if (AdManager.isDisplayed(adId) || (AdManager.isLoading(adId) && AdManager.isRequested(adId))) {
				AdManager.forget(adId);
				AdManager.dismissLoadingDialog();
				callback.showAd(AdManager.activity, adId, false);

			} else if (AdManager.isLoading(adId)) {
				AdManager.removeFromLoading(adId);
			}
		}
		if (callback != null && adId.equals(Config.pra())) {
			AdManager.initRetried = false;
			callback.onAdsFailed();
			callback.onAdsReady();
			if (AdManager.updateInfo != null && AdManager.updateLoaded && AdManager.adListener != null) {
				AdManager.adListener.showUpdate(AdManager.updateInfo);
			}
		}
	}
}
