/*
 * Builds one shared Retrofit client lazily and uses it to search YouTube videos by song name.
 * getInstance creates the instance, an OkHttp client, a lenient Gson and the YoutubeApi proxy. The
 * OkHttp client uses 10 s connect and write timeouts and a 15 s read timeout. The Retrofit is a
 * static field so that SearchRetrofitCallback can reuse its converter for error bodies.
 * searchVideos asks for up to 50 video snippets and delivers the outcome asynchronously through
 * SearchRetrofitCallback.
 */
package com.garnozo.trapmusic.trapmix.trapnation.youtube;

import android.content.Context;

import com.garnozo.trapmusic.trapmix.trapnation.ads.AesDecryptor;
import com.garnozo.trapmusic.trapmix.trapnation.api.ApiSettings;
import com.garnozo.trapmusic.trapmix.trapnation.models.VideoUTube;
import com.google.android.gms.Config;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class YoutubeClient {

    private static YoutubeClient instance;

    static Retrofit retrofit;

    private static YoutubeApi api;

    private static OkHttpClient.Builder httpClient;

    private Context context;

    String apiKey;

    {
        String key = "";
        apiKey = AesDecryptor.decrypt(key, Config.kk());
    }

    public YoutubeClient(Context mContext) {
        context = mContext;
    }

    public static YoutubeClient getInstance(Context mContext) {
        // Also rebuilds when api is null, so a build that threw into the catch below is tried
        // again on the next call.
        if (instance == null || api == null) {
            // The first caller's context is kept; later callers' contexts are ignored while the
            // instance exists.
            instance = new YoutubeClient(mContext);
            httpClient = new OkHttpClient()
                    .newBuilder();
            httpClient.readTimeout(15, TimeUnit.SECONDS);
            httpClient.connectTimeout(10, TimeUnit.SECONDS);
            httpClient.writeTimeout(10, TimeUnit.SECONDS);
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            try {
                retrofit = new Retrofit.Builder()
                        .baseUrl(ApiSettings.YOUTUBE_URL)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(httpClient.build())
                        .build();

                api = retrofit.create(YoutubeApi.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public void searchVideos(SearchResultListener listener, VideoUTube videoUTube) {
        // Queries snippets of type video for the song name, with at most 50 results, and enqueues
        // the request so it runs off the calling thread.
        api.searchVideos(
                "snippet",
                videoUTube.getNameSong(),
                "video",
                apiKey,
                "50"
        ).enqueue(new SearchRetrofitCallback(this, listener));

    }
}
