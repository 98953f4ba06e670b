package com.garnozo.trapmusic.trapmix.trapnation.youtube;

import android.content.Context;

import com.garnozo.trapmusic.trapmix.trapnation.ads.AesDecryptor;
import com.garnozo.trapmusic.trapmix.trapnation.models.VideoUTube;
import com.google.android.gms.Config;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import e.aw;
import e.ay;

import java.util.concurrent.TimeUnit;

import okhttp3.at;
import okhttp3.av;

public class YoutubeClient {

    private static YoutubeClient instance;

    static aw retrofit;

    private static YoutubeApi api;

    private static av httpClient;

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
        if (instance == null || api == null) {
            instance = new YoutubeClient(mContext);
            httpClient = new at()
                    .z();
            httpClient.b(15, TimeUnit.SECONDS);
            httpClient.a(10, TimeUnit.SECONDS);
            httpClient.c(10, TimeUnit.SECONDS);
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            try {
                retrofit = new ay()
                        .a("https://www.googleapis.com/")
                        .a(e.a.a.a.a(gson))
                        .a(httpClient.a())
                        .a();

                api = retrofit.a(YoutubeApi.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public void searchVideos(SearchResultListener listener, VideoUTube videoUTube) {
        api.searchVideos(
                "snippet",
                videoUTube.getNameSong(),
                "video",
                apiKey,
                "50"
        ).a(new SearchRetrofitCallback(this, listener));

    }
}
