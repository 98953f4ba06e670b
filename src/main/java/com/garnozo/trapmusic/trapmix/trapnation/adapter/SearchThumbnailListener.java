/*
 * Hides one search row's progress wheel when its Glide thumbnail load ends, whether it succeeded
 * or failed. It does not change how Glide handles the result.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class SearchThumbnailListener implements RequestListener<Drawable> {
    final SearchResultAdapter2 adapter;
    final SearchResultViewHolder holder;

    SearchThumbnailListener(SearchResultAdapter2 searchResultAdapter, SearchResultViewHolder searchResultViewHolder) {
        adapter = searchResultAdapter;
        holder = searchResultViewHolder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
        holder.progressWheel.setVisibility(View.GONE);
        // Returning false lets Glide carry on with its usual failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
        holder.progressWheel.setVisibility(View.GONE);
        // Returning false lets Glide put the drawable into artView as usual.
        return false;
    }
}
