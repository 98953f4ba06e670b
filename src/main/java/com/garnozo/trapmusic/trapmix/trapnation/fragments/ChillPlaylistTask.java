/*
 * Loads one playlist page from the YouTube Data API playlistItems endpoint on a background thread
 * and turns every item into a Video with title, medium thumbnail URL and video id. The result goes
 * to ChillFragment.showVideos on the main thread. A failure in connecting, reading or parsing is
 * printed and stops the work, so the fragment receives the items built up to that point, perhaps
 * none, never null.
 */
package com.garnozo.trapmusic.trapmix.trapnation.fragments;

import android.os.AsyncTask;

import com.garnozo.trapmusic.trapmix.trapnation.api.ApiSettings;
import com.garnozo.trapmusic.trapmix.trapnation.models.Video;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class ChillPlaylistTask extends AsyncTask<Void,Void,ArrayList<Video>> {

    final ChillFragment fragment;

    ChillPlaylistTask(ChillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected ArrayList<Video> doInBackground(Void... voids) {
        InputStream inputStream = null;
        String result = "";
        ArrayList arrayList = new ArrayList<Video>();

        try {

            // maxResults=50 limits the reply to one page of up to 50 items, and no page token is
            // requested, so items past the first page never appear.
            URL url = new URL(ApiSettings.YOUTUBE_URL + "youtube/v3/playlistItems?part=snippet&maxResults=50&playlistId=PL7Vr8XNhXsJBv7NiCq4ZaG2ZsYIlTdO2w&key=YOUR_API_KEY");
            URLConnection yc = url.openConnection();
            inputStream = yc.getInputStream();
// json is UTF-8 by default
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            result = sb.toString();

            JSONObject object = new JSONObject(result);

            JSONArray jsonArray = object.getJSONArray("items");

            // A missing snippet, title, description, thumbnails.medium.url or resourceId.videoId
            // makes getJSONObject or getString throw, ending the loop. With 20 items where item 5
            // has no resourceId, items 0 to 4 are kept and the rest dropped.
            for (int x = 0; x < jsonArray.length(); x++) {
                JSONObject item = jsonArray.getJSONObject(x);
                JSONObject snippet = item.getJSONObject("snippet");

                String title = snippet.getString("title");
                String des = snippet.getString("description");

                JSONObject thumnails = snippet.getJSONObject("thumbnails");
                JSONObject medium = thumnails.getJSONObject("medium");
                String url1 = medium.getString("url");

                JSONObject resource = snippet.getJSONObject("resourceId");
                String urlVideo = resource.getString("videoId");
                Video videoItem = new Video();
                videoItem.setTitle(title);
                videoItem.setThumnail(url1);
                videoItem.setUrlVideo(urlVideo);
                arrayList.add(videoItem);
            }
        } catch (Exception e) {
            // The exception is only printed; finally still runs and the partial list is returned.
            e.printStackTrace();
        } finally {
            // Closed on the error path too.
            try {
                if (inputStream != null) inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    @Override
    protected void onPostExecute(ArrayList<Video> videos) {
        super.onPostExecute(videos);
        // Executes on the main thread, where showVideos can safely update the list view.
        fragment.showVideos(videos);
    }
}
