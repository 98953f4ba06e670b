/*
 * Decodes a Base64 JSON object of categories in the background and builds one Category per
 * top-level key into AdManager.categories. On the main thread it passes that list to
 * AdManager.adListener.showCategories. The categoriesLoaded flag links the two steps and is set
 * only after every entry has parsed.
 */
package com.garnozo.trapmusic.trapmix.trapnation.ads;

import android.os.AsyncTask;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class CategoryLoadTask extends AsyncTask<String, Void, Void> {

	@Override
	protected Void doInBackground(String... params) {
		try {
			// The old list is emptied before being replaced, so any code still holding the
			// previous list reference sees it cleared.
			if (AdManager.categories != null) AdManager.categories.clear();
			AdManager.categories = new ArrayList<>();
			byte[] data = Base64.decode(params[0], Base64.DEFAULT);
			String s = new String(data, "UTF-8");
			final JSONObject jsonObject = new JSONObject(s);
			Iterator keys = jsonObject.keys();
			while (keys.hasNext()) {
				String myKey = keys.next().toString();
				// Each value must be an object with all nine fields; a missing field throws
				// JSONException and stops the loop, keeping the entries added so far.
				final JSONObject itemObject = jsonObject.getJSONObject(myKey);
				final String id = itemObject.getString("id");
				final String name = itemObject.getString("name");
				final String icon = itemObject.getString("icon");
				final String cover = itemObject.getString("cover");
				final int priority = itemObject.getInt("priority");
				final String package_name = itemObject.getString("package_name");
				final String url = itemObject.getString("url");
				final String info = itemObject.getString("info");
				final int status = itemObject.getInt("status");

				Category category = new Category();
				category.setId(id);
				category.setName(name);
				category.setIcon(icon);
				category.setCover(cover);
				category.setPriority(priority);
				category.setPackageName(package_name);
				category.setUrl(url);
				category.setInfo(info);
				category.setStatus(status);
				AdManager.categories.add(category);
			}
			AdManager.categoriesLoaded = true;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void param) {
		super.onPostExecute(param);
		// A listener must already be registered; without one the list stays in
		// AdManager.categories but is not shown.
		if (AdManager.categoriesLoaded && AdManager.adListener != null) AdManager.adListener.showCategories(AdManager.categories);
	}
}
