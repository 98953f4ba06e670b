/*
 * Receives the result of RemixFragment.loadVideos on the main thread and hands the list to
 * showVideos. Errors and completion are only logged.
 */
package com.garnozo.trapmusic.trapmix.trapnation.fragments;

import android.util.Log;

import com.garnozo.trapmusic.trapmix.trapnation.models.Video;

import java.util.ArrayList;

import rx.Subscriber;

class RemixSubscriber extends Subscriber<ArrayList<Video>> {
    final RemixFragment remixFragment;

    RemixSubscriber(RemixFragment fragment) {
        this.remixFragment = fragment;
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
        Log.e("TAGGGGGGGGGGGGGGGGG", "onError: " + th);
    }

    @Override
    public void onNext(ArrayList<Video> arrayList) {
        // The size is logged after showVideos; fetchVideos never returns null, so size() is safe
        // to call here.
        remixFragment.showVideos(arrayList);
        Log.e("TAGGGGGGGGGGGGGGGGG", "onNext: " + arrayList.size());
    }

    @Override
    public void onCompleted() {
        Log.e("TAGGGGGGGGGGGGGGGGG", "onCompleted: ");
    }
}
