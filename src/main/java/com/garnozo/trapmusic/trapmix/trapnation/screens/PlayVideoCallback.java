/*
 * Converts a YouTube search response into Video rows for the search screen's list. It rebuilds the
 * list, the adapter and the layout manager on every answer, and it writes the activity's videos
 * field. A tapped row's position in that same list, together with the list, is passed to
 * MainActivity's shared playback path.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.garnozo.trapmusic.trapmix.trapnation.adapter.ItemClickListener;
import com.garnozo.trapmusic.trapmix.trapnation.adapter.SearchResultAdapter;
import com.garnozo.trapmusic.trapmix.trapnation.models.Video;
import com.garnozo.trapmusic.trapmix.trapnation.player.SearchCallback;
import com.garnozo.trapmusic.trapmix.trapnation.youtube.SearchResponse;
import com.garnozo.trapmusic.trapmix.trapnation.youtube.SearchResultItem;

import java.util.ArrayList;

/**
 * Lists the search's answer on the search screen, and plays a tapped result the way the tabs do.
 */
class PlayVideoCallback implements SearchCallback, ItemClickListener {
    final ActSearchVideo activity;

    PlayVideoCallback(ActSearchVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SearchResponse response) {
        ArrayList<Video> videos = new ArrayList<>();
        // A null response or a null item list yields an empty list, which shows the empty text
        // instead of failing.
        if (response != null && response.getItems() != null) {
            for (SearchResultItem item : response.getItems()) {
                Video video = new Video();
                video.setTitle(item.getSnippet().getTitle());
                // Each item must carry snippet.thumbnails.high and an id, because these chains are
                // read without null checks.
                video.setThumnail(item.getSnippet().getThumbnails().getHigh().getUrl());
                video.setUrlVideo(item.getId().getVideoId());
                videos.add(video);
            }
        }
        // Stored before the adapter is built, so onItemClick searches the very list the rows show.
        activity.videos = videos;
        activity.resultAdapter = new SearchResultAdapter(activity, videos);
        activity.resultAdapter.setListener(this);
        activity.resultList.setLayoutManager(new LinearLayoutManager(activity));
        activity.resultList.setAdapter(activity.resultAdapter);
        activity.progressBar.setVisibility(View.GONE);
        // The empty text shows only when there are zero results: 0 items gives VISIBLE and 5 items
        // gives GONE.
        activity.emptyText.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        activity.showResults();
    }

    @Override
    public void onFailure() {
        // On failure, any earlier list stays in place beneath the empty text.
        activity.progressBar.setVisibility(View.GONE);
        activity.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(Video video) {
        // indexOf matches by equals, and Video does not override it, so it finds the exact object
        // bound to the tapped row. MainActivity.instance must already be set.
        MainActivity.instance.onVideoSelected(activity.videos.indexOf(video), activity.videos);
    }
}
