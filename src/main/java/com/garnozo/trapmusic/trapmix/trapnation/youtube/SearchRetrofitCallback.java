/*
 * Turns Retrofit's callback into SearchResultListener calls. Only a successful response with a
 * body reaches onSuccess; every other outcome ends in onError with some text.
 */
package com.garnozo.trapmusic.trapmix.trapnation.youtube;

import com.google.gson.JsonSyntaxException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;

class SearchRetrofitCallback implements Callback<SearchResponse> {
    final YoutubeClient owner;
    final SearchResultListener listener;

    SearchRetrofitCallback(YoutubeClient owner, SearchResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<SearchResponse> searchResponseCall, Response<SearchResponse> response) {
        // A success code with an empty body still counts as an error.
        if (response != null && response.body() != null && response.isSuccessful()) {
            listener.onSuccess(response);
        } else {
            try {
                // Parses the error body as a SearchResponse with the converter from
                // YoutubeClient's shared Retrofit and passes its toString. A null response or
                // error body throws here and ends in the catch blocks with the exception's text.
                Retrofit retrofit = YoutubeClient.retrofit;
                Converter<ResponseBody, SearchResponse> converter = retrofit.responseBodyConverter(SearchResponse.class, new Annotation[0]);
                SearchResponse errorResponse = converter.convert(response.errorBody());
                listener.onError(errorResponse.toString());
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
    public void onFailure(Call<SearchResponse> searchResponseCall, Throwable t) {
        listener.onError(t.toString());
    }
}
