/*
 * Shows one YouTube playlist as a vertical list. Creating the view starts a ChillPlaylistTask,
 * which downloads the items in the background and passes them to showVideos on the main thread.
 * That method wraps them in a new VideoListAdapter holding the listener from setListener and this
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
import com.garnozo.trapmusic.trapmix.trapnation.player.VideoListener;
import com.garnozo.trapmusic.trapmix.trapnation.models.Video;
import com.google.android.gms.Config;

import java.util.ArrayList;

public class ChillFragment extends Fragment implements VideoSelectCallback {

    private View rootView;
    private RecyclerView recyclerView;
    private VideoListAdapter adapter;
    private VideoListener listener;
    public int position = 0;

    /**
     * Reached from the task's onPostExecute, possibly with an empty list when the download failed.
     * Every call builds a new adapter, so calling it again replaces the list rather than extending
     * it.
     */
    void showVideos(final ArrayList<Video> videoItems) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new VideoListAdapter(getContext(), videoItems);
        // The listener is copied into the adapter only at this point, so setListener has to run
        // before the download completes to take effect.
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
        rootView = inflater.inflate(R.layout.frgmt_chill, container, false);
        recyclerView = rootView.findViewById(R.id.rlvFragmentPopular);

        // A new download begins each time the view is created; recyclerView is already set when
        // the result is delivered.
        ChillPlaylistTask task = new ChillPlaylistTask(this);
        task.execute();

        Config.cc();

        return rootView;
    }

}
