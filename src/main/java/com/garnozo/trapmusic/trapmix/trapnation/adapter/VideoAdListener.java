/*
 * Passes native banner ad callbacks to the video list's header row. A loaded ad is handed back to
 * the adapter to fill the holder. An error hides the ad layout. The other callbacks do nothing.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class VideoAdListener implements NativeAdListener {
    final VideoListAdapter adapter;
    final VideoNativeAdViewHolder holder;

    VideoAdListener(VideoListAdapter videoListAdapter, VideoNativeAdViewHolder videoNativeAdViewHolder) {
        adapter = videoListAdapter;
        holder = videoNativeAdViewHolder;
    }

    public void onAdLoaded(Ad ad) {
        // Only the ad the adapter currently holds is shown; a callback for any other ad object is
        // ignored.
        if (adapter.nativeBannerAd != null && adapter.nativeBannerAd == ad) {
            adapter.showNativeAd(adapter.nativeBannerAd, holder);
        }
    }

    public void onError(Ad ad, AdError adError) {
        Log.e("TAG", "onError: " + adError.getErrorMessage());
        // GONE removes the ad layout from the layout pass, so the header row collapses.
        holder.nativeVideoLayout.setVisibility(View.GONE);
    }

    public void onAdClicked(Ad ad) {

    }

    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
