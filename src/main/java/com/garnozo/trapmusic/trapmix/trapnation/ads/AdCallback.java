/*
 * Callbacks through which the ad classes hand ads, category lists, update info and startup
 * readiness back to the screen that owns them.
 */
package com.garnozo.trapmusic.trapmix.trapnation.ads;

import android.app.Activity;

import java.util.ArrayList;

public interface AdCallback {

	void showAd(Activity activity, String adId, boolean fromEnd);

	void showCategories(ArrayList<Category> categories);

	void showUpdate(UpdateInfo updateInfo);

	void onAdsReady();

	void onAdsFailed();
}
