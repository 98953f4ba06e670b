/*
 * Gson model of a search result's id object; only videoId is mapped.
 */
package com.garnozo.trapmusic.trapmix.trapnation.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResourceId {
    @SerializedName("videoId")
    @Expose
    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
