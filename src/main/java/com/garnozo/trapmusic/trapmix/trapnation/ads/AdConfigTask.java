/*
 * Decodes a Base64 payload on a background thread and parses its interstitial placements and
 * banner and native ids into AdManager's static fields. It then starts the first load of the
 * Config.pra() ad once, on the main thread. parseAdConfig configures each placement through
 * AdManager.setupPlacement and sets bannerMode from whichever network comes first under nb_ads.
 * The result is always null, so onPostExecute acts only on AdManager state, and AdManager.activity
 * must be set before the task runs.
 */
package com.garnozo.trapmusic.trapmix.trapnation.ads;

import android.os.AsyncTask;
import android.util.Base64;

import com.google.android.gms.Config;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adsdk.core.AdConfig;

class AdConfigTask extends AsyncTask<String, Void, UpdateInfo> {

	@Override
	protected UpdateInfo doInBackground(String... params) {
		try {
			// params[0] must be Base64; a malformed value throws IllegalArgumentException, which
			// the generic handler catches, and the task then yields null.
			byte[] data = Base64.decode(params[0], Base64.DEFAULT);
			String s = new String(data, "UTF-8");

			return parseAdConfig(s);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(UpdateInfo updateInfo) {
		super.onPostExecute(updateInfo);
		// initRetried lets this load fire only once until AdLoadListener resets it on load or
		// error; RemoteConfigListener.onFetchError sets the same flag, so only one of the two
		// paths starts the load.
		if (AdManager.adsEnabled && !AdManager.initRetried) {
			if (!AdManager.initRetried){
				AdManager.initRetried = true;
			}else
				return;

			// The timeout is armed and the ad marked requested before loading, so
			// AdLoadListener.onLoaded shows it as soon as it arrives.
			AdManager.startTimeout(AdManager.activity, Config.pra());
			AdManager.markRequested(Config.pra());
			AdConfig.loadAds(Config.pra(), AdManager.activity);
		}
	}

	private static UpdateInfo parseAdConfig(String content) {
		try {
			JSONObject root = new JSONObject(content);
			// A missing inters_ads object, or any malformed placement, throws JSONException and
			// skips the remaining placements; the nb_ads block still runs because it has its own
			// try.
			final JSONObject placements = root.getJSONObject("inters_ads");
			Iterator keys = placements.keys();
			while (keys.hasNext()) {
				String placement = keys.next().toString();
				final JSONObject placementObject = placements.getJSONObject(placement);
				final int first = placementObject.getInt("first");
				final int next = placementObject.getInt("next");
				final JSONArray ads = placementObject.getJSONArray("ads");
				// Only the first entry of each placement's ads array is used; an empty array
				// leaves that placement unconfigured.
				if (ads.length() > 0) {
					final JSONObject ad = ads.getJSONObject(0);
					final String network = ad.getString("type");
					final String adId = ad.getString("id");
					AdManager.setupPlacement(AdManager.activity, network, placement, adId, first, next);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		//nb_ads

		try {
			JSONObject root = new JSONObject(content);
			final JSONObject networks = root.getJSONObject("nb_ads");
			Iterator keys = networks.keys();
			// order counts the keys seen, so only the first key returned by keys() sets
			// bannerMode: fb first gives 1, admob first gives 2, and any other first key leaves it
			// unchanged.
			int order = 0;
			while (keys.hasNext()) {
				String network = keys.next().toString();
				if (network.equals("fb")) {
					if (order == 0) {
						AdManager.bannerMode = 1;
					}
					final JSONObject networkObject = networks.getJSONObject(network);
					final String bannerId = networkObject.getString("banner");
					final String nativeId = networkObject.getString("native_banner");
					// An empty id leaves the previously stored id in place instead of clearing it.
					if (bannerId != null && !bannerId.equals("")) {
						AdManager.bannerAdId = bannerId;
					}
					if (nativeId != null && !nativeId.equals("")) {
						AdManager.nativeBannerAdId = nativeId;
					}
				}
				if (network.equals("admob")) {
					if (order == 0) {
						AdManager.bannerMode = 2;
					}
					final JSONObject networkObject = networks.getJSONObject(network);
					final String bannerId = networkObject.getString("banner");
					final String nativeId = networkObject.getString("native");
					if (bannerId != null && !bannerId.equals("")) {
						AdManager.admobBannerAdId = bannerId;
					}
					if (nativeId != null && !nativeId.equals("")) {
						AdManager.admobNativeAdId = nativeId;
					}
				}
				order++;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
