/*
 * Result callback for a video search: a failure with no detail, or success with the parsed
 * response.
 */
package com.garnozo.trapmusic.trapmix.trapnation.player;

import com.garnozo.trapmusic.trapmix.trapnation.youtube.SearchResponse;

public interface SearchCallback {
    void onFailure();

    void onSuccess(SearchResponse response);
}
