/*
 * Receives the ad layer's callbacks for MainActivity and maps the id of a finished placement to
 * the navigation it gated. Those actions are opening search, opening the chosen video on YouTube,
 * showing favourites and running the search screen's back ad. It also decides whether to show the
 * update dialog. The category, ready and failed events are ignored.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.garnozo.trapmusic.trapmix.trapnation.ads.AdCallback;
import com.garnozo.trapmusic.trapmix.trapnation.ads.Category;
import com.garnozo.trapmusic.trapmix.trapnation.ads.UpdateInfo;
import com.garnozo.trapmusic.trapmix.trapnation.dialog.UpdateDialog;
import com.garnozo.trapmusic.trapmix.trapnation.models.Video;

import java.util.ArrayList;

/**
 * Goes on with what the user asked for once an ad placement is done: each placement name stands
 * for one action of MainActivity or the search screen.
 */
class AdInitCallback implements AdCallback {
    final MainActivity activity;

    AdInitCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showAd(Activity act, String adId, boolean fromEnd) {
        // Unknown ids match no case and do nothing; fromEnd is not consulted.
        switch (adId) {
            case "click_search":
                act.startActivity(new Intent(act, ActSearchVideo.class));
                break;
            case "click_item":
                // Relies on MainActivity's position and videos already pointing at the tapped item
                // when the click_item placement ends.
                Video video = activity.videos.get(activity.position);
                // The bare video id is appended to the watch link, and the link is opened by
                // whatever app handles ACTION_VIEW for it.
                act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + video.getUrlVideo())));
                break;
            case "show_favorite":
                activity.showFavoriteFragment();
                break;
            case "search_back":
                // Only the search screen has a back ad; from any other activity this id does
                // nothing.
                if (act instanceof ActSearchVideo) {
                    ((ActSearchVideo) act).showAds();
                }
                break;
        }
    }

    @Override
    public void showCategories(ArrayList<Category> categories) {
    }

    /**
     * Shows the update prompt for an active update whose version is newer than the app's.
     */
    @Override
    public void showUpdate(UpdateInfo updateInfo) {
        try {
            int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            // All three conditions must hold: status 1, a higher version code (for example 12
            // against an installed 11), and an activity that is not finishing and so can still
            // host the dialog.
            if (updateInfo.getStatus() == 1 && updateInfo.getVersionCode() > versionCode && !activity.isFinishing()) {
                UpdateDialog dialog = new UpdateDialog(activity);
                dialog.setCallback(activity);
                // A forced update passes 1 as the cancel action; any other update passes 0.
                dialog.setCancelAction(updateInfo.isForce() ? 1 : 0);
                dialog.show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package name always resolves, so in practice the prompt is only
            // skipped here.
            e.printStackTrace();
        }
    }

    @Override
    public void onAdsReady() {
    }

    @Override
    public void onAdsFailed() {
    }
}
