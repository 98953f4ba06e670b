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
		AdManager.markShown(adId);
		AdManager.removeFromFailed(adId);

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
		AdManager.loadNext();
		AdManager.forget(adId);
		if (callback != null && !adId.equals(Config.pra())) {
			if (AdManager.activity != null && !AdManager.activity.isFinishing()) callback.showAd(AdManager.activity, adId, true);
		}
	}

	@Override
	public void onError(String adId, String message) {
		Log.e("TAGGGGGGGGGGG", "onError: " + message);

		if (!AdManager.isRequested(Config.pra()) || adId.equals(Config.pra())) AdManager.loadNext();
		if (adId.equals(Config.pra())) AdManager.forget(adId);

		AdManager.markReady(adId);
		if (callback != null && !adId.equals(Config.pra())) {
			if (AdManager.isDisplayed(adId) || (AdManager.isFailed(adId) && AdManager.isRequested(adId))) {
				AdManager.forget(adId);
				AdManager.loadNext();
				callback.showAd(AdManager.activity, adId, false);

			} else if (AdManager.isFailed(adId)) {
				AdManager.removeFromFailed(adId);
			}
		}
		if (callback != null && adId.equals(Config.pra())) {
			AdManager.initRetried = false;
			callback.onAdsFailed();
			callback.onAdsReady();
			if (AdManager.adHelper != null && AdManager.interstitialLoaded && AdManager.adListener != null) {
				AdManager.adListener.showUpdate(AdManager.adHelper);
			}
		}
	}
}
