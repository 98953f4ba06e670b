/*
 * Wraps RemixFragment.fetchVideos as an Observable source: on subscription it fetches on the
 * subscribing thread, emits the list once and completes. Because of subscribeOn in loadVideos,
 * that thread is an I/O worker.
 */
package com.garnozo.trapmusic.trapmix.trapnation.fragments;

import com.garnozo.trapmusic.trapmix.trapnation.models.Video;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

class RemixOnSubscribe implements Observable.OnSubscribe<ArrayList<Video>> {
    final RemixFragment remixFragment;

    RemixOnSubscribe(RemixFragment fragment) {
        this.remixFragment = fragment;
    }

    @Override
    public void call(Subscriber<? super ArrayList<Video>> subscriber) {
        subscriber.onNext(remixFragment.fetchVideos());
        subscriber.onCompleted();
    }
}
