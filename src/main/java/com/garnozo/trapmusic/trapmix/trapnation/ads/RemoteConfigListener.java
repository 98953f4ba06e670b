package com.garnozo.trapmusic.trapmix.trapnation.ads;

import android.os.AsyncTask;

import com.flurry.android.FlurryConfig;
import com.flurry.android.FlurryConfigListener;
import com.google.android.gms.Config;

import adsdk.core.AdConfig;

final class RemoteConfigListener implements FlurryConfigListener {

	final FlurryConfig config;
	private boolean configFetched;

	RemoteConfigListener(FlurryConfig config) {
		this.config = config;
		this.configFetched = false;
	}

	@Override
	public void onFetchSuccess() {
		config.activateConfig();
	}

	@Override
	public void onFetchError(boolean isFetching) {
		if (AdManager.adsEnabled && !AdManager.initRetried && !configFetched) {
			AdManager.initRetried = true;
			configFetched = true;
			AdManager.startTimeout(AdManager.activity, Config.pra());
			AdManager.markRequested(Config.pra());
			AdConfig.loadAds(Config.pra(), AdManager.activity);
		}
	}

	@Override
	public void onActivateComplete(boolean isCache) {
		try {
			String xtoken = config.getString("xtoken", "");
			if (!xtoken.equals("")) {
				if (AdManager.rewardedAds != null) {
					AdManager.rewardedAds.cancel(true);
					AdManager.rewardedAds = null;
				}
				AdManager.rewardedAds = new AdConfigTask();
				AdManager.rewardedAds.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, xtoken);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			String videoads = config.getString("ma", "");
			if (!videoads.equals("")) {
				if (AdManager.videoAds != null) {
					AdManager.videoAds.cancel(true);
					AdManager.videoAds = null;
				}
				AdManager.videoAds = new CategoryLoadTask();
				AdManager.videoAds.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, videoads);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String update = config.getString("update", "");
			if (!update.equals("")) {
				if (AdManager.fullscreenAds != null) {
					AdManager.fullscreenAds.cancel(true);
					AdManager.fullscreenAds = null;
				}
				AdManager.fullscreenAds = new UpdateCheckTask();
				AdManager.fullscreenAds.execute(update);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFetchNoChange() {
	}
}
