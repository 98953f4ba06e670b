/*
 * Glide request listener for one row's thumbnail. Both outcomes hide that holder's progress wheel,
 * and neither one consumes the event.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the result row's progress wheel once its thumbnail request ends, loaded or failed.
 */
class ThumbnailLoadListener implements RequestListener<Drawable> {
    final SearchResultAdapter adapter;
    final VideoViewHolder holder;

    ThumbnailLoadListener(SearchResultAdapter adapter, VideoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressWheel.setVisibility(View.GONE);
        // Returning false lets Glide go on with its normal failure handling for the target, such
        // as showing an error drawable if one is set.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressWheel.setVisibility(View.GONE);
        // Returning false lets Glide still put the drawable into the ImageView; returning true
        // would leave the image unset.
        return false;
    }
}
