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
		if (AdManager.adsEnabled && !AdManager.initRetried) {
			if (!AdManager.initRetried){
				AdManager.initRetried = true;
			}else
				return;

			AdManager.startTimeout(AdManager.activity, Config.pra());
			AdManager.markRequested(Config.pra());
			AdConfig.loadAds(Config.pra(), AdManager.activity);
		}
	}

	private static UpdateInfo parseAdConfig(String content) {
		try {
			JSONObject root = new JSONObject(content);
			final JSONObject ibaObj = root.getJSONObject("inters_ads");
			Iterator ibas = ibaObj.keys();
			while (ibas.hasNext()) {
				String ibaKey = ibas.next().toString();
				final JSONObject ibaItemObject = ibaObj.getJSONObject(ibaKey);
				final int first = ibaItemObject.getInt("first");
				final int next = ibaItemObject.getInt("next");
				final JSONArray ads = ibaItemObject.getJSONArray("ads");
				if (ads.length() > 0) {
					final JSONObject ad = ads.getJSONObject(0);
					final String networkKey = ad.getString("type");
					final String networkValue = ad.getString("id");
					AdManager.setupPlacement(AdManager.activity, networkKey, ibaKey, networkValue, first, next);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		//nb_ads

		try {
			JSONObject root = new JSONObject(content);
			final JSONObject ibaObj = root.getJSONObject("nb_ads");
			Iterator ibas = ibaObj.keys();
			int order = 0;
			while (ibas.hasNext()) {
				String ibaKey = ibas.next().toString();
				if (ibaKey.equals("fb")) {
					if (order == 0) {
						AdManager.bannerMode = 1;
					}
					final JSONObject ibaItemObject = ibaObj.getJSONObject(ibaKey);
					final String banner_placement = ibaItemObject.getString("banner");
					final String native_placement = ibaItemObject.getString("native_banner");
					if (banner_placement != null && !banner_placement.equals("")) {
						AdManager.bannerAdId = banner_placement;
					}
					if (native_placement != null && !native_placement.equals("")) {
						AdManager.videoAdId = native_placement;
					}
				}
				if (ibaKey.equals("admob")) {
					if (order == 0) {
						AdManager.bannerMode = 2;
					}
					final JSONObject ibaItemObject = ibaObj.getJSONObject(ibaKey);
					final String banner_placement = ibaItemObject.getString("banner");
					final String native_placement = ibaItemObject.getString("native");
					if (banner_placement != null && !banner_placement.equals("")) {
						AdManager.interstitialAdId = banner_placement;
					}
					if (native_placement != null && !native_placement.equals("")) {
						AdManager.nativeAdId = native_placement;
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
