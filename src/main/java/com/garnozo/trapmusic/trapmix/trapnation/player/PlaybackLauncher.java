/*
 * Application-wide singleton that forwards a VideoUTube search to YoutubeClient. It wraps the
 * caller's SearchCallback in a SearchResponseHandler, which also receives this launcher.
 */
package com.garnozo.trapmusic.trapmix.trapnation.player;

import android.content.Context;

import com.garnozo.trapmusic.trapmix.trapnation.models.VideoUTube;
import com.garnozo.trapmusic.trapmix.trapnation.youtube.SearchResponse;
import com.garnozo.trapmusic.trapmix.trapnation.youtube.YoutubeClient;

/**
 * Searches YouTube for a song's name and hands the answer to the caller's SearchCallback. The
 * last answer stays in searchResponse.
 */
public class PlaybackLauncher {
    /**
     * Created lazily on the first getInstance call; later calls return the same object and ignore
     * their context argument.
     */
    private static PlaybackLauncher instance;
    private final Context context;
    SearchResponse searchResponse;

    private PlaybackLauncher(Context context) {
        // Keeps only the application context, so the singleton does not hold an activity alive.
        this.context = context.getApplicationContext();
    }

    public static PlaybackLauncher getInstance(Context context) {
        if (instance == null) {
            instance = new PlaybackLauncher(context);
        }
        return instance;
    }

    public void play(SearchCallback callback, VideoUTube tube) {
        YoutubeClient.getInstance(context).searchVideos(new SearchResponseHandler(this, callback), tube);
    }
}
