/*
 * Decodes a Base64 JSON update notice in the background into an UpdateInfo, sets
 * AdManager.updateLoaded, and on the main thread passes the result to
 * AdManager.adListener.showUpdate. All six fields are required; if any is missing or has the wrong
 * type, the task returns null and nothing is shown.
 */
package com.garnozo.trapmusic.trapmix.trapnation.ads;

import android.os.AsyncTask;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateCheckTask extends AsyncTask<String, Void, UpdateInfo> {

	@Override
	protected UpdateInfo doInBackground(String... params) {
		UpdateInfo updateInfo = null;
		try {
			byte[] data = Base64.decode(params[0], Base64.DEFAULT);
			String s = new String(data, "UTF-8");
			final JSONObject jsonObject = new JSONObject(s);
			final String title = jsonObject.getString("title");
			final String des = jsonObject.getString("des");
			final int status = jsonObject.getInt("status");
			final String url = jsonObject.getString("url");
			final boolean force = jsonObject.getBoolean("force");
			final int version_code = jsonObject.getInt("version_code");
			updateInfo = new UpdateInfo();
			updateInfo.setDescription(des);
			updateInfo.setTitle(title);
			updateInfo.setUrl(url);
			updateInfo.setStatus(status);
			updateInfo.setVersionCode(version_code);
			updateInfo.setForce(force);
			// updateLoaded is set only after every field has parsed; AdDismissRunnable and
			// AdLoadListener check it before showing AdManager.updateInfo.
			AdManager.updateLoaded = true;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return updateInfo;
	}

	@Override
	protected void onPostExecute(UpdateInfo updateInfo) {
		super.onPostExecute(updateInfo);
		// The result goes straight to the listener; this task does not store it in
		// AdManager.updateInfo.
		if (updateInfo != null && AdManager.updateLoaded && AdManager.adListener != null) AdManager.adListener.showUpdate(updateInfo);
	}
}
