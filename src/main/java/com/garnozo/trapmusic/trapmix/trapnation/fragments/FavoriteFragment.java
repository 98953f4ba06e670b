/*
 * Shows the user's saved videos in a list read from FavoritesStore. onCreateView inflates the
 * layout and calls setupList, which loads the favorites and attaches a SearchResultAdapter2 with
 * ads enabled. Whenever the fragment is shown again, onHiddenChanged preloads an ad, rereads the
 * store and swaps in a fresh adapter, so changes made elsewhere appear. The VideoListener from
 * setListener becomes each adapter's callback, and the fragment itself is the adapter's
 * SearchCallback listener.
 */
package com.garnozo.trapmusic.trapmix.trapnation.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.garnozo.trapmusic.trapmix.trapnation.adapter.SearchCallback;
import com.garnozo.trapmusic.trapmix.trapnation.adapter.SearchResultAdapter2;
import com.garnozo.trapmusic.trapmix.trapnation.ads.AdManager;
import com.garnozo.trapmusic.trapmix.trapnation.ads.FavoritesStore;
import com.garnozo.trapmusic.trapmix.trapnation.player.VideoListener;
import com.garnozo.trapmusic.trapmix.trapnation.models.Video;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment implements SearchCallback {


    private RecyclerView recyclerView;
    private SearchResultAdapter2 adapter;
    private View rootView;
    private ArrayList<Video> videos;
    private FavoritesStore favoritesStore;

    private void setupList(View parent) {
        favoritesStore = new FavoritesStore();
        this.recyclerView = parent.findViewById(R.id.rcv_fragment_favorite);
        // If the store returns null, no adapter or layout manager is attached, and the view is
        // still returned.
        videos = favoritesStore.getFavorites(getContext());
        if (videos != null) {
            adapter = new SearchResultAdapter2(getContext(), videos);
            adapter.setCallback(listener);
            adapter.setListener(this);
            adapter.setAdEnabled(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Needs to be set before onCreateView for the first adapter to get it; each reload in
     * onHiddenChanged reads it again.
     */
    private VideoListener listener;

    public void setListener(VideoListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.frgmt_favorite, container, false);
        setupList(rootView);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs only on the hidden-to-shown change; Android calls onHiddenChanged when a
        // transaction hides or shows the fragment, not when it is first created.
        if (!hidden) {
            AdManager.preloadAd(getActivity(), "show_favorite");
            videos = favoritesStore.getFavorites(getContext());
            if (videos != null) {
                Log.e("xxx", "onHiddenChanged: " + videos.size());
                // A new adapter and layout manager are built each time instead of updating the old
                // adapter, so the list shows exactly what the store holds now.
                adapter = new SearchResultAdapter2(getContext(), videos);
                adapter.setListener(this);
                adapter.setCallback(listener);
                adapter.setAdEnabled(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
