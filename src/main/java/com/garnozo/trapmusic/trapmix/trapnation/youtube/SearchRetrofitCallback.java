package com.garnozo.trapmusic.trapmix.trapnation.youtube;

import com.google.gson.JsonSyntaxException;

import e.av;
import e.aw;
import e.k;

import java.io.IOException;
import java.lang.annotation.Annotation;

class SearchRetrofitCallback implements e.j<SearchResponse> {
    final YoutubeClient owner;
    final SearchResultListener listener;

    SearchRetrofitCallback(YoutubeClient owner, SearchResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void a(e.g<SearchResponse> searchResponseCall, av<SearchResponse> response) {
        if (response != null && response.b() != null && response.a()) {
            listener.onSuccess(response);
        } else {
            try {
                aw retrofit = YoutubeClient.retrofit;
                k ecn = retrofit.b(SearchResponse.class, new Annotation[0]);
                SearchResponse so = (SearchResponse) ecn.a(response.c());
                listener.onError(so.toString());
            } catch (IOException io) {
                listener.onError(io.toString());
            } catch (JsonSyntaxException json_e) {
                listener.onError(json_e.toString());
            } catch (Exception e) {
                listener.onError(e.toString());
            }
        }
    }

    @Override
    public void a(e.g<SearchResponse> searchResponseCall, Throwable t) {
        listener.onError(t.toString());
    }
}
