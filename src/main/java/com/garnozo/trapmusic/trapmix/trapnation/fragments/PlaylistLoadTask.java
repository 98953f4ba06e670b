/*
 * Downloads a playlist for HouseFragment off the main thread. doInBackground calls fetchVideos,
 * which reads the whole HTTP response as UTF-8 text, parses its items array and builds one Video
 * per entry from the title, the medium thumbnail URL and the video id. onPostExecute then runs on
 * the main thread and passes the list through deliverVideos to HouseFragment.showVideos.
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

class PlaylistLoadTask extends AsyncTask {

    final HouseFragment fragment;

    PlaylistLoadTask(HouseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Never returns null: after any exception it returns the videos parsed so far, which may be
     * none.
     */
    protected ArrayList<Video> fetchVideos(Void... voids) {
        ArrayList<Video> videos = new ArrayList();
        InputStream in = null;
        try {
            String str = ApiSettings.YOUTUBE_URL + "youtube/v3/playlistItems?part=snippet&maxResults=50&playlistId=PLyJWgRRh1jFQ0k7EZvHX01qR4rEIN-pG-&key=YOUR_API_KEY";
            URL url = new URL(str);
            URLConnection urlConnection = url.openConnection();
            in = urlConnection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined again with newlines, and the text is then parsed as one JSON
                // object.
                sb.append(line + "\n");
            }
            // Expects a top-level object with an items array. Each item needs snippet.title,
            // snippet.thumbnails.medium.url and snippet.resourceId.videoId, and a missing key
            // throws, which ends the loop.
            JSONArray items = new JSONObject(sb.toString()).getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject snippet = items.getJSONObject(i).getJSONObject("snippet");
                String title = snippet.getString("title");
                String thumbnail = snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url");
                String videoId = snippet.getJSONObject("resourceId").getString("videoId");
                Video video = new Video();
                video.setTitle(title);
                video.setThumnail(thumbnail);
                // The bare video id, not a full URL, goes into the URL field.
                video.setUrlVideo(videoId);
                videos.add(video);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closed on the error path too.
            try {
                if (in != null) in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return videos;
    }

    protected void deliverVideos(ArrayList<Video> videos) {
        super.onPostExecute(videos);
        this.fragment.showVideos(videos);
    }

    @Override
    protected void onPostExecute(Object obj) {
        // The raw type gives Object here; the value is the list that fetchVideos returned.
        deliverVideos((ArrayList) obj);
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        // The cast holds because HouseFragment calls execute with a Void array.
        return fetchVideos((Void[]) objArr);
    }
}
