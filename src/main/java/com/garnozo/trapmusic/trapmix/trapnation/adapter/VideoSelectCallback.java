/*
 * Empty interface that the video adapter only stores through setListener.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

public interface VideoSelectCallback {
}
