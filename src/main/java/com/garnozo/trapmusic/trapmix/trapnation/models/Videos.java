/*
 * Maps one video record from JSON through Gson annotations into title, artist, image URL, video
 * id, duration and description strings. Several JSON keys differ from the field names: artists
 * goes to nameArtist, title to nameSing and videoid to videoId. The empty constructor lets Gson
 * create an instance before filling the fields, and @Expose matters only when Gson is built to
 * skip fields without it.
 */
package com.garnozo.trapmusic.trapmix.trapnation.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Videos {
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;
    @SerializedName("artists")
    @Expose
    private String nameArtist;
    @SerializedName("title")
    @Expose
    private String nameSing;
    @SerializedName("videoid")
    @Expose
    private String videoId;

    /**
     * The parameters come in a different order from the field declarations: title first, then
     * artist, image, video id, duration and description.
     */
    public Videos(String nameSing, String nameArtist, String imgUrl, String videoId, String duration, String description) {
        this.nameSing = nameSing;
        this.nameArtist = nameArtist;
        this.imgUrl = imgUrl;
        this.videoId = videoId;
        this.duration = duration;
        this.description = description;
    }

    public Videos() {
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNameArtist() {
        return this.nameArtist;
    }

    public void setNameArtist(String nameArtist) {
        this.nameArtist = nameArtist;
    }

    public String getNameSing() {
        return this.nameSing;
    }

    public void setNameSing(String nameSing) {
        this.nameSing = nameSing;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
