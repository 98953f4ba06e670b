/*
 * Shows another playlist in a list, loaded with RxJava rather than an AsyncTask. onCreateView
 * inflates the layout, finds the RecyclerView and calls loadVideos. loadVideos subscribes
 * RemixOnSubscribe on the I/O scheduler, so fetchVideos runs off the main thread. The list then
 * goes to RemixSubscriber on the main thread, which calls showVideos. showVideos builds a
 * VideoListAdapter with ads enabled, using the VideoListener from setListener as its callback and
 * this fragment as its selection listener.
 */
package com.garnozo.trapmusic.trapmix.trapnation.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.garnozo.trapmusic.trapmix.trapnation.adapter.VideoListAdapter;
import com.garnozo.trapmusic.trapmix.trapnation.adapter.VideoSelectCallback;
import com.garnozo.trapmusic.trapmix.trapnation.player.VideoListener;
import com.garnozo.trapmusic.trapmix.trapnation.api.ApiSettings;
import com.garnozo.trapmusic.trapmix.trapnation.models.Video;
import com.google.android.gms.Config;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RemixFragment extends Fragment implements VideoSelectCallback {
    private View rootView;
    private RecyclerView recyclerView;
    private VideoListAdapter adapter;
    public int selectedPosition = 0;
    private VideoListener listener;

    /**
     * Runs on the main thread through RemixSubscriber.onNext and needs recyclerView, which
     * onCreateView sets before it calls loadVideos.
     */
    void showVideos(ArrayList<Video> videos) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new VideoListAdapter(getContext(), videos);
        adapter.setCallback(listener);
        // Unlike HouseFragment, this list is built with ads enabled.
        adapter.setAdEnabled(true);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    // Fetches the playlist on an I/O thread and shows it on the main thread.
    public void loadVideos() {
        Observable
                .create(new RemixOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemixSubscriber(this));
    }

    public void setListener(VideoListener listener) {
        this.listener = listener;
    }

    /**
     * A blocking network call, so it must run off the main thread, as loadVideos arranges. Every
     * exception is caught, so a network or JSON error returns an empty or partial list instead of
     * reaching the subscriber's onError.
     */
    public ArrayList<Video> fetchVideos() {
        ArrayList<Video> videos = new ArrayList<>();
        InputStream in = null;
        try {
            String str = ApiSettings.YOUTUBE_URL + "youtube/v3/playlistItems?part=snippet&maxResults=50&playlistId=PLC1og_v3eb4hrv4wsqG1G5dsNZh9bIscJ&key=YOUR_API_KEY";
            URL url = new URL(str);
            URLConnection urlConnection = url.openConnection();
            in = urlConnection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined again with newlines before the text is parsed as a single JSON
                // object.
                sb.append(line + "\n");
            }
            // Each item needs snippet.title, snippet.description, snippet.thumbnails.medium.url
            // and snippet.resourceId.videoId; a missing key throws and stops parsing at that item.
            JSONArray items = new JSONObject(sb.toString()).getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject snippet = items.getJSONObject(i).getJSONObject("snippet");
                String title = snippet.getString("title");
                String description = snippet.getString("description");

                String thumnail = snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url");

                String videoId = snippet.getJSONObject("resourceId").getString("videoId");
                Video video = new Video();
                video.setTitle(title);
                video.setThumnail(thumnail);
                // The bare video id is stored in the URL field.
                video.setUrlVideo(videoId);

                videos.add(video);
                Log.e("TAGGGGGGGGGGGGGGGGG", "longRunningOperation: " + video.getTitle());

            }
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.frgmt_remix, container, false);
        this.recyclerView = rootView.findViewById(R.id.rlvFragmentKids);
        // Loading starts each time the view is created, so a recreated view fetches the playlist
        // again.
        loadVideos();
        Config.cc();
        return rootView;
    }
}
