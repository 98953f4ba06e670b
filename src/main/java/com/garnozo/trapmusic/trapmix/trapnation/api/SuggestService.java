/*
 * Declares a Retrofit endpoint that asks a search-completion service for suggestions and returns
 * them as a SuggestionList parsed from the response body.
 */
package com.garnozo.trapmusic.trapmix.trapnation.api;

import com.garnozo.trapmusic.trapmix.trapnation.suggestion.SuggestionList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SuggestService {
    /**
     * The path is resolved against the Retrofit base URL, and both arguments are added as the
     * query parameters q and output.
     */
    @GET("complete/search?")
    Call<SuggestionList> searchSuggestions(@Query("q") String query, @Query("output") String output);
}
