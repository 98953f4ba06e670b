/*
 * Retrofit declaration of the YouTube Data API v3 search request, resolved against the client's
 * base URL. Every parameter goes as a query string, maxResults included.
 */
package com.garnozo.trapmusic.trapmix.trapnation.youtube;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YoutubeApi {
    @GET("youtube/v3/search?")
    Call<SearchResponse> searchVideos(
            @Query("part") String part,
            @Query("q") String query,
            @Query("type") String type,
            @Query("key") String apiKey,
            @Query("maxResults") String maxResults
    );
}
