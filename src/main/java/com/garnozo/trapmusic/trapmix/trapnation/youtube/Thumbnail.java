/*
 * Gson model of one thumbnail; only its url is mapped.
 */
package com.garnozo.trapmusic.trapmix.trapnation.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Thumbnail {
    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
