/*
 * Feeds a RecyclerView a list of search results, with one header row above them that can hold a
 * native banner ad. Position 0 is the ad row and position n shows results[n-1], so the list is one
 * row longer than results. Binding a result row sets its title, number and thumbnail and attaches
 * new listeners bound to that row's position and video. Binding the header asks for an ad at most
 * once. The ad listener then calls showNativeAd, or hides the row on error.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.garnozo.trapmusic.trapmix.trapnation.player.VideoListener;
import com.garnozo.trapmusic.trapmix.trapnation.models.Video;
import com.garnozo.trapmusic.trapmix.trapnation.ads.AesDecryptor;
import com.garnozo.trapmusic.trapmix.trapnation.ads.CryptoKeys;
import com.garnozo.trapmusic.trapmix.trapnation.ads.FavoritesStore;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.Config;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter2 extends RecyclerView.Adapter {
    private static final String LOG_TAG = "com.garnozo.trapmusic.trapmix.trapnation.a.p";
    /**
     * This is the live list behind the rows. Item clicks pass it to the callback, and the remove
     * menu deletes from it.
     */
    ArrayList<Video> results;
    /**
     * Receives video selection and favorite removal. It may be null, and the item click listener
     * checks for that.
     */
    VideoListener callback;

    //facebook ads
    NativeBannerAd nativeBannerAd;
    /**
     * Set on the first bind of the header row, whether or not ads are enabled. Calling
     * setAdEnabled after that bind no longer starts an ad load.
     */
    private boolean adRequested = false;
    public boolean adEnabled = false;
    private FavoritesStore favoritesStore = new FavoritesStore();

    Context context;

    private SearchCallback listener;

    public SearchResultAdapter2(Context context, ArrayList<Video> results) {
        this.context = context;
        this.results = results;
    }

    /**
     * Type 1 inflates the ad header layout and type 2 the result row layout; the type comes from
     * getItemViewType.
     */
    @NonNull
    public SearchBaseViewHolder createViewHolderForType(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_video_native, parent, false);
                return new SearchNativeAdViewHolder(this, view1);
            case 2:
                View view2 = LayoutInflater.from(context).inflate(R.layout.item_rcv_search_result, parent, false);
                return new SearchResultViewHolder(this, view2);
            default:
                return null;
        }

    }

    public void bindViewHolder(@NonNull SearchBaseViewHolder holder, int position) {

        switch (getItemViewType(position)) {

            case 1:
                // Rebinding the header after scrolling starts no new request; the first bind
                // decides for the whole life of the adapter.
                if (!adRequested) {
                    SearchNativeAdViewHolder nativeAdViewHolder = (SearchNativeAdViewHolder) holder;
                    Log.e(LOG_TAG, "onBindViewHolder:  Enable " + isAdEnabled());
                    if (isAdEnabled()) {
                        Log.e(LOG_TAG, "onBindViewHolder:  Disable");
                        loadNativeAd(nativeAdViewHolder);
                    }
                    adRequested = true;
                }
                break;

            case 2:
                final SearchResultViewHolder itemViewHolder = (SearchResultViewHolder) holder;
                // The header takes position 0, so position 1 reads results[0] and is labelled
                // "1.".
                final Video video = results.get(position-1);
                itemViewHolder.titleView.setText(video.getTitle());
                itemViewHolder.numberView.setText("" + position + ".");


                // Holders are recycled, so new listeners are made on each bind to act on the row
                // that is shown now.
                itemViewHolder.itemLayout.setOnClickListener(new SearchItemClickListener(this, position));
                itemViewHolder.moreButton.setOnClickListener(new SearchMoreClickListener(this, itemViewHolder, video));

                // Glide fills artView in the background. The listener hides the progress wheel
                // whether the load succeeds or fails.
                Glide.with(context).load(video.getThumnail()).listener(new SearchThumbnailListener(this, itemViewHolder)).into(itemViewHolder.artView);

        }
    }

    private void loadNativeAd(SearchNativeAdViewHolder nativeAdViewHolder) {
        try {
            // The placement id comes from decrypting the Config.kk() string with
            // CryptoKeys.secondaryKey.
            String adUnitId = Config.kk();
            String decodeUnitId = AesDecryptor.decrypt(CryptoKeys.secondaryKey, adUnitId);
            Log.e(LOG_TAG, "initNativeBannerAds: " + decodeUnitId);

            prepareNativeAds();

            //logic for facebook ads starts here
            nativeBannerAd = new NativeBannerAd(context, decodeUnitId);
            // The field is set before loadAd, so the listener's identity check matches this ad
            // when its load ends.
            nativeBannerAd.setAdListener(new SearchAdListener(this, nativeAdViewHolder));
            nativeBannerAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the ad listener once the ad loads. It fills the holder from the ad's metadata,
     * makes only the title and button clickable, and then shows the layout. If any step throws,
     * the error is printed and the layout keeps its old visibility.
     */
    void showNativeAd(NativeBannerAd nativeBannerAd, SearchNativeAdViewHolder nativeAdViewHolder) {
        try {
            // Unregister last ad
            nativeBannerAd.unregisterView();

            AdChoicesView adChoicesView = new AdChoicesView(context, nativeBannerAd, true);
            nativeAdViewHolder.adChoicesContainer.addView(adChoicesView, 0);

            // Create native UI using the ad metadata.
            nativeAdViewHolder.callToActionButton.setText(nativeBannerAd.getAdCallToAction());
            // INVISIBLE hides the button but keeps its space, so the row does not reflow when an
            // ad has no call to action.
            nativeAdViewHolder.callToActionButton.setVisibility(
                    nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdViewHolder.titleView.setText(nativeBannerAd.getAdvertiserName());
            nativeAdViewHolder.socialContextView.setText(nativeBannerAd.getAdSocialContext());
            nativeAdViewHolder.sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdViewHolder.titleView);
            clickableViews.add(nativeAdViewHolder.callToActionButton);

            // Of the row's views, only the title and the button pass clicks on to the ad.
            nativeBannerAd.registerViewForInteraction(nativeAdViewHolder.nativeVideoLayout, nativeAdViewHolder.iconView, clickableViews);
            nativeAdViewHolder.nativeVideoLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void prepareNativeAds() {

    }

    public void setListener(SearchCallback listener) {
        this.listener = listener;
    }

    public void setCallback(VideoListener callback) {
        this.callback = callback;
    }

    public void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    @Override
    public int getItemCount() {
        // Adds one for the header: 5 results give 6 rows, an empty list gives just the header, and
        // a null list gives no rows at all.
        return results != null ? results.size()+1 : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 1, the ad header; every other position is type 2, a result.
        return  position != 0 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from createViewHolderForType.
        bindViewHolder((SearchBaseViewHolder) holder,position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolderForType(parent,viewType);
    }
}
