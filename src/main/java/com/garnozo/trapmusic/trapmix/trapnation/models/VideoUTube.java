/*
 * Holds one playable video as a numeric id, a video id string and a song name, with getters,
 * setters and an empty constructor. It implements Serializable, so instances can be written with
 * Java serialization, for example as Bundle or Intent extras; ActSearchVideo hands one to
 * PlaybackLauncher to play it.
 */
package com.garnozo.trapmusic.trapmix.trapnation.models;

import java.io.Serializable;

public class VideoUTube implements Serializable {
    private int id;
    private String IDVideo;
    private String nameSong;

    public VideoUTube(int id, String IDVideo, String nameSong) {
        this.id = id;
        this.IDVideo = IDVideo;
        this.nameSong = nameSong;
    }

    public String getIDVideo() {
        return this.IDVideo;
    }

    public void setIDVideo(String IDVideo) {
        this.IDVideo = IDVideo;
    }

    public String getNameSong() {
        return this.nameSong;
    }

    public void setNameSong(String nameSong) {
        this.nameSong = nameSong;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public VideoUTube() {
    }
}
