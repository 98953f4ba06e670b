/*
 * Shows one YouTube playlist as a vertical list. Creating the view starts a HipHopPlaylistTask
 * that downloads the items in the background and delivers them to showVideos on the main thread.
 * There a new VideoListAdapter is made for them, carrying the listener from setListener and this
 * fragment as its selection callback.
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

public class HipHopFragment extends Fragment implements VideoSelectCallback {

    private View rootView;
    private RecyclerView recyclerView;
    private VideoListAdapter adapter;
    private ArrayList<SearchResultItem> playlistItems = new ArrayList<>();
    private VideoListener listener;
    public int position = 0;

    /**
     * Invoked by the task's onPostExecute, with an empty list if the download failed. Because an
     * adapter is created per call, a later call swaps out the old list instead of appending.
     */
    void showVideos(ArrayList<Video> videoItems) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new VideoListAdapter(getContext(), videoItems);
        // The listener is handed to the adapter only here, so a setListener call that comes after
        // the download finishes never reaches it.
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
        rootView = inflater.inflate(R.layout.frgmt_rap_hiphop, container, false);
        recyclerView = rootView.findViewById(R.id.rlvFragmentHipHop);
        // Each view creation fires a fresh download, so recreating the view refetches the
        // playlist; recyclerView is set before the result can come back.
        HipHopPlaylistTask task = new HipHopPlaylistTask(this);
        task.execute();
        Config.cc();
        return rootView;
    }

}
