/*
 * Timeout for a requested ad: if the ad still has not loaded when this runs, the request is
 * withdrawn and the loading dialog closed. For the Config.pra() key nothing more happens. For
 * other keys the ad state is forgotten and showAd is called with fromEnd false so the caller can
 * continue.
 */
package com.garnozo.trapmusic.trapmix.trapnation.ads;

import android.app.Activity;

import com.google.android.gms.Config;

final class AdShowRunnable implements Runnable {

	final Activity activity;
	final String key;

	AdShowRunnable(Activity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public void run() {
		if (AdManager.adListener != null && activity != null) {
			if (AdManager.isRequested(key) && !AdManager.isLoaded(Config.pra()) && key.equals(Config.pra())) {
				AdManager.removeRequested(key);
				AdManager.dismissLoadingDialog();
			} else if (AdManager.isRequested(key) && !AdManager.isLoaded(key)) {
				AdManager.forget(key);
				AdManager.dismissLoadingDialog();
				AdManager.adListener.showAd(activity, key, false);
			}
		}
	}
}
