/*
 * Closes the loading dialog and, only when posted for the Config.pra() key with update info
 * already loaded, shows that update through the listener.
 */
package com.garnozo.trapmusic.trapmix.trapnation.ads;

import com.google.android.gms.Config;

final class AdDismissRunnable implements Runnable {

	final String key;

	AdDismissRunnable(String key) {
		this.key = key;
	}

	@Override
	public void run() {
		AdManager.dismissLoadingDialog();
		if (AdManager.updateInfo != null && AdManager.updateLoaded && AdManager.adListener != null && key.equals(Config.pra())) {
			AdManager.adListener.showUpdate(AdManager.updateInfo);
		}
	}
}
