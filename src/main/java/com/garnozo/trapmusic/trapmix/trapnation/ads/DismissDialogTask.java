/*
 * Does no background work and exists only to close AdManager.loadingDialog from onPostExecute on
 * the main thread, skipping that when the activity is missing or finishing.
 */
package com.garnozo.trapmusic.trapmix.trapnation.ads;

import android.os.AsyncTask;

class DismissDialogTask extends AsyncTask<Void, Void, Void> {

	@Override
	protected Void doInBackground(Void... param) {
		return null;
	}

	@Override
	protected void onPostExecute(Void param) {
		super.onPostExecute(param);
		// Any exception thrown while dismissing is caught and logged rather than crashing the
		// caller.
		try {
			if (AdManager.activity != null && !AdManager.activity.isFinishing() && AdManager.loadingDialog != null) {
				if (AdManager.loadingDialog.isShowing()) AdManager.loadingDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
