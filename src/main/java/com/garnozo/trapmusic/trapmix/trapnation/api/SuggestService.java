package com.garnozo.trapmusic.trapmix.trapnation.api;

import com.garnozo.trapmusic.trapmix.trapnation.suggestion.SuggestionList;

import e.b.f;
import e.b.t;
import e.g;

/**
 * Replies are parsed into SuggestionList, so the body must fit its XML mapping: a toplevel root
 * holding CompleteSuggestion entries.
 */
public interface SuggestService {
    @f(a = "complete/search?")
    g<SuggestionList> searchSuggestions(@t(a = "q") String query, @t(a = "output") String output);
}
