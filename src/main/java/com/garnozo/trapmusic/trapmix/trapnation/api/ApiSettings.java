/*
 * Holds the two base URLs that the Retrofit clients use.
 */
package com.garnozo.trapmusic.trapmix.trapnation.api;

/**
 * Base URLs of the YouTube Data API and of Google suggest. The system properties
 * "youtube.api.url" and "suggest.api.url" replace the real hosts, so that a run can point the app
 * at another server; on a device neither is set.
 */
public class ApiSettings {
    /**
     * Both values are read once, when the class is initialised, so a property set after that has
     * no effect. Both defaults end in the slash that Retrofit base URLs need.
     */
    public static final String YOUTUBE_URL = System.getProperty("youtube.api.url", "https://www.googleapis.com/");
    public static final String SUGGEST_URL = System.getProperty("suggest.api.url", "https://suggestqueries.google.com/");
}
