package com.garnozo.trapmusic.trapmix.trapnation.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a result's thumbnail set; only the high size is mapped.
 */
public class Thumbnails {

    @SerializedName("high")
    @Expose
    private Thumbnail high;

    public Thumbnail getHigh() {
        return high;
    }
}
