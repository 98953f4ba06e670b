package com.garnozo.trapmusic.trapmix.trapnation.youtube;

import e.b.t;

public interface YoutubeApi {
    @e.b.f(a = "youtube/v3/search?")
    e.g<SearchResponse> searchVideos(
            @t(a = "part") String part,
            @t(a = "q") String query,
            @t(a = "type") String type,
            @t(a = "key") String apiKey,
            @t(a = "maxResults") String maxResults
    );
}
