/*
 * Handles Flurry remote config events. A successful fetch is activated, and activation starts one
 * background task per non-empty config string: xtoken goes to AdConfigTask, ma to CategoryLoadTask
 * and update to UpdateCheckTask. Each new task replaces and cancels any earlier task of the same
 * kind held in AdManager. A failed fetch instead starts the Config.pra() ad load directly, guarded
 * by the same initRetried flag that AdConfigTask uses.
 */
package com.garnozo.trapmusic.trapmix.trapnation.ads;

import android.os.AsyncTask;

import com.flurry.android.FlurryConfig;
import com.flurry.android.FlurryConfigListener;
import com.google.android.gms.Config;

import adsdk.core.AdConfig;

final class RemoteConfigListener implements FlurryConfigListener {

	final FlurryConfig config;
	/**
	 * Stops this listener instance from starting the fallback load twice, even after
	 * AdLoadListener has reset initRetried.
	 */
	private boolean fallbackStarted;

	RemoteConfigListener(FlurryConfig config) {
		this.config = config;
		this.fallbackStarted = false;
	}

	@Override
	public void onFetchSuccess() {
		config.activateConfig();
	}

	@Override
	public void onFetchError(boolean isFetching) {
		if (AdManager.adsEnabled && !AdManager.initRetried && !fallbackStarted) {
			AdManager.initRetried = true;
			fallbackStarted = true;
			AdManager.startTimeout(AdManager.activity, Config.pra());
			AdManager.markRequested(Config.pra());
			AdConfig.loadAds(Config.pra(), AdManager.activity);
		}
	}

	@Override
	public void onActivateComplete(boolean isCache) {
		try {
			String xtoken = config.getString("xtoken", "");
			// The empty-string default returned for a missing key skips the task.
			if (!xtoken.equals("")) {
				if (AdManager.adConfigTask != null) {
					// A cancelled AsyncTask runs onCancelled instead of onPostExecute, so the
					// older task cannot trigger an ad load after the new one starts.
					AdManager.adConfigTask.cancel(true);
					AdManager.adConfigTask = null;
				}
				AdManager.adConfigTask = new AdConfigTask();
				// The first two tasks run on the thread pool, so ad config and categories parse in
				// parallel; UpdateCheckTask uses execute, which runs on the serial executor.
				AdManager.adConfigTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, xtoken);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			String ma = config.getString("ma", "");
			if (!ma.equals("")) {
				if (AdManager.categoryTask != null) {
					AdManager.categoryTask.cancel(true);
					AdManager.categoryTask = null;
				}
				AdManager.categoryTask = new CategoryLoadTask();
				AdManager.categoryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ma);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String update = config.getString("update", "");
			if (!update.equals("")) {
				if (AdManager.updateCheckTask != null) {
					AdManager.updateCheckTask.cancel(true);
					AdManager.updateCheckTask = null;
				}
				AdManager.updateCheckTask = new UpdateCheckTask();
				AdManager.updateCheckTask.execute(update);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFetchNoChange() {
	}
}
