package com.garnozo.trapmusic.trapmix.trapnation.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one search result: id holds the video id, and snippet holds the title and
 * thumbnails.
 */
public class SearchResultItem implements Serializable {
    @SerializedName("id")
    @Expose
    private ResourceId id;
    @SerializedName("snippet")
    @Expose
    private Snippet snippet;

    public ResourceId getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }
}
