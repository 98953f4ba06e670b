/*
 * Adapts the lower-level SearchResultListener to a SearchCallback for PlaybackLauncher. A success
 * stores the body on the host and passes it on; an error drops its message and reports a bare
 * failure.
 */
package com.garnozo.trapmusic.trapmix.trapnation.player;

import com.garnozo.trapmusic.trapmix.trapnation.youtube.SearchResponse;
import com.garnozo.trapmusic.trapmix.trapnation.youtube.SearchResultListener;

import retrofit2.Response;

class SearchResponseHandler implements SearchResultListener {
    final PlaybackLauncher host;
    final SearchCallback listener;

    SearchResponseHandler(PlaybackLauncher host, SearchCallback listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<SearchResponse> response) {
        // Stored before the callback runs, so the host already holds the latest result when the
        // listener reads it.
        host.searchResponse = response.body();
        listener.onSuccess(host.searchResponse);
    }

    @Override
    public void onError(String msg) {
        listener.onFailure();
    }
}
