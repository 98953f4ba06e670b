package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for play-services-ads' banner view (not served from any registry): the type and
 * destroy() only.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void destroy() {
    }
}
