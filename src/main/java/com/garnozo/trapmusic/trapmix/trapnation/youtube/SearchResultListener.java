/*
 * Low-level search result: the raw Retrofit response on success, or an error text.
 */
package com.garnozo.trapmusic.trapmix.trapnation.youtube;

import retrofit2.Response;

public interface SearchResultListener {
    void onSuccess(Response<SearchResponse> response);

    void onError(String message);
}
