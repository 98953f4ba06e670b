package com.garnozo.trapmusic.trapmix.trapnation.youtube;

import e.av;

public interface SearchResultListener {
    void onSuccess(av<SearchResponse> response);

    void onError(String message);
}
