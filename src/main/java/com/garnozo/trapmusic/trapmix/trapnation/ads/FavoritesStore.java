/*
 * Keeps favourite videos as one Gson JSON array under the Product_Favorite key of the NCS_MUSIC
 * shared preferences. Every call reads and writes the whole list: add and remove load it with
 * getFavorites, change it in memory and write it back with saveFavorites.
 */
package com.garnozo.trapmusic.trapmix.trapnation.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnozo.trapmusic.trapmix.trapnation.models.Video;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FavoritesStore {

	public ArrayList<Video> getFavorites(Context context) {
		SharedPreferences settings = context.getSharedPreferences("NCS_MUSIC", Context.MODE_PRIVATE);
		List<Video> favorites = new ArrayList<>();
		// Returns null, not an empty list, when nothing has been saved yet, so callers must check.
		if (settings.contains("Product_Favorite")) {
			String jsonFavorites = settings.getString("Product_Favorite", null);
			Gson gson = new Gson();
			Video[] favorite = gson.fromJson(jsonFavorites, Video[].class);
			favorites = Arrays.asList(favorite);
			// Arrays.asList returns a fixed-size list; copying it into an ArrayList is what lets
			// add and remove change it.
			favorites = new ArrayList<>(favorites);
		} else
			return null;
		return (ArrayList<Video>) favorites;
	}

	public void addFavorite(Context context, Video video) {
		List<Video> favorites = getFavorites(context);
		if (favorites == null) favorites = new ArrayList<>();

		int count = 0;
		// Videos are matched by getUrlVideo, so a video whose URL is already stored is not added
		// again.
		if (favorites != null) for (int i = 0; i < favorites.size(); i++) if (favorites.get(i).getUrlVideo().equals(video.getUrlVideo())) count++;
		if (count == 0) {
			favorites.add(video);
			saveFavorites(context, favorites);
		}
	}

	public void saveFavorites(Context context, List<Video> favorites) {
		SharedPreferences settings = context.getSharedPreferences("NCS_MUSIC", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		Gson gson = new Gson();
		String jsonFavorites = gson.toJson(favorites);

		editor.putString("Product_Favorite", jsonFavorites);

		// commit writes synchronously on the calling thread and returns only after the write.
		editor.commit();
	}

	public void removeFavorite(Context context, Video video) {
		ArrayList<Video> favorites = getFavorites(context);
		if (favorites != null) {
			for (int i = 0; i < favorites.size(); i++) {
				// Matching is by getUrlVideo, and the list is saved even when nothing matched.
				if (video.getUrlVideo().equals(favorites.get(i).getUrlVideo())) favorites.remove(i);
			}
			saveFavorites(context, favorites);
		}
	}
}
