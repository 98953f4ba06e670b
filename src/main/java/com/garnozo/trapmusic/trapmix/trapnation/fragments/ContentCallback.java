/*
 * Marker interface with no methods; ContentFragment keeps an instance of it through setCallback.
 */
package com.garnozo.trapmusic.trapmix.trapnation.fragments;

public interface ContentCallback {
}
