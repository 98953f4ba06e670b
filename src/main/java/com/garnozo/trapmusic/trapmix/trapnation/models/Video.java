/*
 * Plain bean with a getter and setter for each of three strings, all of which start out null.
 */
package com.garnozo.trapmusic.trapmix.trapnation.models;

/**
 * One video of a list: its title, thumbnail URL and YouTube video id. FavoritesStore stores it
 * through Gson.
 */
public class Video {
    private String title;
    private String thumnail;
    /**
     * Holds a bare video id, not a full URL: PlayVideoCallback fills it from getVideoId(), and
     * AdInitCallback appends it to a watch?v= link.
     */
    private String urlVideo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumnail() {
        return thumnail;
    }

    public void setThumnail(String thumnail) {
        this.thumnail = thumnail;
    }

    public String getUrlVideo() {
        return urlVideo;
    }

    public void setUrlVideo(String urlVideo) {
        this.urlVideo = urlVideo;
    }
}
