/*
 * Shows one playlist of videos in a list. onCreateView inflates the layout, finds the RecyclerView
 * and starts a PlaylistLoadTask, which downloads the playlist off the main thread and then calls
 * showVideos with the result. showVideos builds a VideoListAdapter with ads disabled, using the
 * VideoListener from setListener as its callback and this fragment as its selection listener.
 */
package com.garnozo.trapmusic.trapmix.trapnation.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.garnozo.trapmusic.trapmix.trapnation.adapter.VideoListAdapter;
import com.garnozo.trapmusic.trapmix.trapnation.adapter.VideoSelectCallback;
import com.garnozo.trapmusic.trapmix.trapnation.youtube.SearchResultItem;
import com.garnozo.trapmusic.trapmix.trapnation.player.VideoListener;
import com.garnozo.trapmusic.trapmix.trapnation.models.Video;
import com.google.android.gms.Config;

import java.util.ArrayList;

public class HouseFragment extends Fragment implements VideoSelectCallback {

    private RecyclerView recyclerView;
    private View rootView;
    private ArrayList<SearchResultItem> videos = new ArrayList<>();
    private VideoListAdapter adapter;

    public int selectedPosition = 0;
    private VideoListener listener;

    /**
     * Called on the main thread from PlaylistLoadTask after loading; it relies on recyclerView
     * from onCreateView. The task returns an empty list on failure, which gives an empty screen.
     */
    void showVideos(ArrayList<Video> videos) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
        // changes can skip a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new VideoListAdapter(getContext(), videos);
        adapter.setCallback(listener);
        adapter.setAdEnabled(false);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    public void setListener(VideoListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.frgmt_music_house, container, false);
        this.recyclerView = rootView.findViewById(R.id.rlvFragmentPop);
        PlaylistLoadTask playlistLoadTask = new PlaylistLoadTask(this);
        // execute runs doInBackground on a background thread; the empty Void array fills the
        // unused parameters.
        playlistLoadTask.execute(new Void[0]);
        Config.cc();
        return rootView;
    }
}
