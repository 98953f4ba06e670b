/*
 * Top-level Gson model of a YouTube search reply; items is null when the JSON has no items field.
 */
package com.garnozo.trapmusic.trapmix.trapnation.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {
    @SerializedName("items")
    @Expose
    private List<SearchResultItem> items = null;

    public List<SearchResultItem> getItems() {
        return items;
    }
}
