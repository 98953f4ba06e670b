/*
 * Listener for a Facebook banner that shows its container when the ad loads and hides it on the
 * first error.
 */
package com.garnozo.trapmusic.trapmix.trapnation.ads;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

final class BannerAdListener implements AdListener {

	final ViewGroup container;
	private boolean errorHandled;

	BannerAdListener(ViewGroup container) {
		this.container = container;
		this.errorHandled = false;
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}

	@Override
	public void onAdLoaded(Ad ad) {
		container.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError(Ad ad, AdError error) {
		// errorHandled limits hiding to the first error; later errors are ignored.
		if (!errorHandled) {
			errorHandled = true;
			// With bannerMode 1 the container stays visible after an error.
			if (AdManager.bannerMode != 1) container.setVisibility(View.GONE);
		}
	}
}
