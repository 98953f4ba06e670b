/*
 * Watches the search field. After each edit it toggles the clear button, then either empties the
 * suggestions or requests suggestions for the trimmed text over Retrofit with an XML converter.
 * Answers come back to this same object as a Callback. Every path ends in showSuggestions, which
 * refills the activity's shared suggestions list in place and creates the VideoAdapter the first
 * time.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.garnozo.trapmusic.trapmix.trapnation.adapter.VideoAdapter;
import com.garnozo.trapmusic.trapmix.trapnation.api.ApiSettings;
import com.garnozo.trapmusic.trapmix.trapnation.api.SuggestService;
import com.garnozo.trapmusic.trapmix.trapnation.suggestion.SuggestionList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Shows the clear button while the search field holds text, and lists the suggestions for it.
 */
class SearchTextWatcher implements TextWatcher, Callback<SuggestionList> {
    final ActSearchVideo activity;
    private final SuggestService service;

    SearchTextWatcher(ActSearchVideo activity) {
        this.activity = activity;
        // The base URL comes from ApiSettings, so a run can point the suggestions at another
        // server.
        this.service = new Retrofit.Builder()
                .baseUrl(ApiSettings.SUGGEST_URL)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build()
                .create(SuggestService.class);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String query = s.toString().trim();
        // Uses the untrimmed length, so a field of only spaces still shows the clear button while
        // getting no suggestions.
        activity.clearTextLayout.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        if (query.isEmpty()) {
            showSuggestions(null);
        } else {
            activity.keyList.setVisibility(View.VISIBLE);
            // Every non-blank edit enqueues its own request, and whichever answer arrives last
            // decides the shown list.
            service.searchSuggestions(query, "toolbar").enqueue(this);
        }
    }

    @Override
    public void onResponse(Call<SuggestionList> call, Response<SuggestionList> response) {
        // A non-2xx answer has a null body, so it empties the list just as a failure does.
        showSuggestions(response.body());
    }

    @Override
    public void onFailure(Call<SuggestionList> call, Throwable t) {
        showSuggestions(null);
    }

    private void showSuggestions(SuggestionList list) {
        // The list is cleared in place rather than replaced, because VideoAdapter holds this same
        // list object.
        activity.suggestions.clear();
        if (list != null && list.getSuggestions() != null) {
            activity.suggestions.addAll(list.getSuggestions());
        }
        // The adapter and the layout manager are set up only once, on the first result, and reused
        // after that.
        if (activity.adapter == null) {
            activity.adapter = new VideoAdapter(activity.suggestions, activity.searchBar.getEditText());
            activity.keyList.setLayoutManager(new LinearLayoutManager(activity));
            activity.keyList.setAdapter(activity.adapter);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
