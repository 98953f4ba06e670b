/*
 * Keeps process-wide ad state in static fields and drives banners, interstitials and a full-screen
 * loading dialog for whichever activity calls in. The expected order is init first, then onResume
 * and onPause with the activity, then showBanner, preloadAd and showAd, and destroy at the end.
 * init stores the callback and activity, builds the dialog and registers placements through
 * setupPlacement. It then starts App, fetches remote config and starts SdkLauncher. showAd picks a
 * path from the placement's state: show it if loaded, report false if failed, or wait under a
 * timeout with the dialog if loading. Each state is a StringBuilder of appended ids, and
 * membership is a substring search with indexOf.
 */
package com.garnozo.trapmusic.trapmix.trapnation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.flurry.android.FlurryConfig;
import com.google.android.gms.Config;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import adsdk.core.AdConfig;
import adsdk.core.App;

import adsdk.launcher.SdkLauncher;

/**
 * Static helper that coordinates banner and interstitial ads, the loading dialog
 * and the state of each ad placement.
 */

public class AdManager {
    // Placement ids per state, appended one after another
    private static StringBuilder loadedIds = new StringBuilder();
    private static StringBuilder failedIds = new StringBuilder();
    /**
     * Weak so that this static field does not keep the banner layout, and through it the activity,
     * from being collected; destroy reads it to find the ad views to destroy.
     */
    private static WeakReference<ViewGroup> bannerContainer;
    private static StringBuilder loadingIds = new StringBuilder();
    /**
     * The one timeout runnable posted by startTimeout, kept so that the next call can remove it
     * before posting another.
     */
    private static Runnable timeoutTask;
    private static StringBuilder displayedIds = new StringBuilder();
    /**
     * The latest dismiss task; dismissLoadingDialog and destroy cancel it before replacing or
     * dropping it.
     */
    private static DismissDialogTask dismissTask;
    private static StringBuilder requestedIds = new StringBuilder();
    static boolean categoriesLoaded = false;
    static Activity activity;
    static AdCallback adListener;
    static boolean updateLoaded = false;
    private static String placeholderId = "";
    static String bannerAdId = "";
    static String admobBannerAdId = "";
    static String nativeBannerAdId = "";
    static String admobNativeAdId = "";
    /**
     * Set by init; it gates showBanner, preloadAd, the loading dialog in showAd and the first
     * branch of showInterstitial.
     */
    static boolean adsEnabled = true;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that first loads
     * this class.
     */
    private static Handler handler = new Handler();
    private static String appKey = AesDecryptor.decrypt("", Config.kk());
    private static String bannerKey = AesDecryptor.decrypt("", Config.kk());
    private static String interstitialKey = AesDecryptor.decrypt("", Config.kk());
    private static int adSlotCode = 152;
    /**
     * The network used for every placement that registerTestDevices sets up.
     */
    private static String defaultNetwork = Config.ff();

    static Dialog loadingDialog;
    private static String testDeviceId = "";
    static ArrayList<Category> categories = new ArrayList<>();
    /**
     * showBanner loads a banner only while this is 1; any other value leaves the layout untouched.
     */
    static int bannerMode = 1;

    /**
     * Deletes the first occurrence of id and leaves the builder unchanged when id is absent. The
     * mark methods append an id only when it is absent, so one delete removes its single entry.
     * Example: with "abcxyz" stored, removing "xyz" finds index 3 and deletes 3 to 6, leaving
     * "abc".
     */
    private static void removeFromDisplayed(String id) {
        try {
            int index = displayedIds.indexOf(id);

            if (index < 0) {
                return;
            }

            displayedIds.delete(index, index + id.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void removeFromFailed(String id) {
        try {
            int index = failedIds.indexOf(id);

            if (index < 0) {
                return;
            }

            failedIds.delete(index, index + id.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void removeFromLoading(String id) {
        try {
            int index = loadingIds.indexOf(id);

            if (index < 0) {
                return;
            }

            loadingIds.delete(index, index + id.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * showInterstitial uses this to show an id at most once until forget clears it.
     */
    static boolean isDisplayed(String adId) {
        return displayedIds.indexOf(adId) != -1;
    }

    /**
     * Allows the fallback load in init once; resetState sets it back to false.
     */
    static boolean initRetried = false;

    /**
     * showInterstitial shows an ad only while this is true; onResume sets it, and onPause and
     * destroy clear it.
     */
    private static boolean resumed = false;
    /**
     * init builds the dialog only while this is false; destroy clears it again along with the
     * dialog.
     */
    private static boolean dialogCreated = false;

    static UpdateInfo updateInfo;
    static CategoryLoadTask categoryTask;
    static AdConfigTask adConfigTask;
    static UpdateCheckTask updateCheckTask;
    private static RemoteConfigListener configListener;

    /**
     * Marks the app as in the foreground, which showInterstitial requires, and forwards the event
     * to App.
     */
    public static void onResume() {
        resumed = true;
        App.onResume();
    }

    /**
     * Builds the dialog but does not show it: a full-screen, title-less window with a 150 by 150
     * pixel spinner in the centre and a text line at the bottom. showLoadingDialog shows it and
     * dismissLoadingDialog hides it.
     */
    public static void createLoadingDialog(Activity activity) {
        dialogCreated = true;
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        loadingDialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        ProgressBar pb = new ProgressBar(activity);
        RelativeLayout.LayoutParams pbParams = new RelativeLayout.LayoutParams(150, 150);
        RelativeLayout rl = new RelativeLayout(activity);
        pb.setLayoutParams(pbParams);
        pbParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        pb.setLayoutParams(pbParams);
        RelativeLayout.LayoutParams tvp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        tvp.topMargin = 16;
        tvp.leftMargin = 16;
        tvp.rightMargin = 16;
        tvp.bottomMargin = 32;
        TextView tv = new TextView(activity);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(tvp);
        tv.setText(activity.getResources().getString(R.string.this_ad));
        rl.addView(pb);
        rl.addView(tv);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(rl);
        // The user cannot close it by touch or back, so only dismissLoadingDialog or destroy
        // removes it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }

    public static void showBanner(Activity activity, ViewGroup layout) {

        // When ads are off or the device is offline, the container is hidden so that it takes no
        // space; a null layout just returns.
        if (!adsEnabled || !isNetworkAvailable(activity) || layout == null) {
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
            return;
        }
        if (bannerMode == 1)
            loadBanner(activity, layout);
    }

    public static void showAd(Activity act, String adId) {

        activity = act;
        // Marked before any branch runs; the failure branches below clear it again through forget.
        markRequested(adId);

        // A loaded ad is shown even if the id is also marked failed, because this check comes
        // first.
        if (isLoaded(adId) && adsEnabled && isNetworkAvailable(act)) {
            showInterstitial(act, adId);
            return;
        }

        // Forgetting the failed id lets a later preloadAd start it again. Without a listener the
        // id is still forgotten, but nobody is told.
        if (isFailed(adId)) {
            forget(adId);
            if (adListener != null) {
                dismissLoadingDialog();
                adListener.showAd(act, adId, false);
            }
            return;
        }

        // Still loading: AdShowRunnable is scheduled for this id after 8000 ms, or 10000 ms for
        // Config.pra(), and the dialog covers the wait.
        if (isLoading(adId) && isNetworkAvailable(act)) {
            startTimeout(act, adId);

            if (isNetworkAvailable(act) && adsEnabled)
                showLoadingDialog(act);

            return;
        }

        // Never preloaded, or loading while offline: the caller is told no ad was shown. Without a
        // listener the id stays marked requested.
        if (adListener != null) {
            forget(adId);

            dismissLoadingDialog();

            adListener.showAd(act, adId, false);
        }
    }

    public static void init(final Activity act, boolean adsEnabled, AdCallback callback) {

        // Stored first because dismissLoadingDialog, showAd and the fallback path below read the
        // static activity and listener.
        adListener = callback;
        activity = act;
        AdManager.adsEnabled = adsEnabled;

        if (!dialogCreated)
            createLoadingDialog(act);
        AdConfig.setAdListener(new AdLoadListener(callback));

        // Placements are set up here, before App.init runs further down.
        registerTestDevices(act);
        if (isNetworkAvailable(activity)) {
            try {

                if (adsEnabled) {
                    AdManager.showLoadingDialog(activity);
                }

                App.init(adSlotCode, act, appKey, bannerKey, interstitialKey, null);

                try {
                    fetchFlurryConfig();
                } catch (Exception e) {
                    e.printStackTrace();

                    // Only the first failure after a reset gets a fallback: a timeout and a direct
                    // load for Config.pra(). A second failure closes the dialog and reports
                    // onAdsFailed.
                    if (adsEnabled && initRetried == false) {
                        initRetried = true;
                        startTimeout(act, Config.pra());

                        markRequested(Config.pra());
                        AdConfig.loadAds(Config.pra(), act);
                    } else {
                        dismissLoadingDialog();
                        if (callback != null) {
                            callback.onAdsFailed();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null)
                    callback.onAdsFailed();
            }
        } else {
            dismissLoadingDialog();
            if (callback != null)
                callback.onAdsFailed();
        }

        // Runs whether or not the network is up or ads are enabled; with ads disabled SOAP is also
        // called with false.
        try {
            SdkLauncher.start(act);
            if (!adsEnabled) {
                SdkLauncher.SOAP(act, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * True only for an active network that is connected; a missing ConnectivityManager counts as
     * offline.
     */
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    public static void onPause() {
        resumed = false;
        App.onPause();
    }

    public static void showLoadingDialog(Activity activity) {
        try {
            if (activity != null) {
                // Skips a finishing activity, a missing dialog or one already showing. Re-owning
                // the dialog attaches it to the activity passed in now, and any exception is
                // logged and swallowed.
                if (!activity.isFinishing() && loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.setOwnerActivity(activity);
                    loadingDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recreates the banner on each call: clears the layout, remembers it weakly for destroy and
     * adds a new 50-high Facebook AdView. BannerAdListener receives the layout.
     */
    private static void loadBanner(Activity act, ViewGroup layout) {

        if (layout.getChildCount() > 0)
            layout.removeAllViews();


        bannerContainer = new WeakReference<>(layout);

        String adId = null;
        if (Config.DEBUG) {
            adId = Config.ffid();
        } else {
            // In release builds bannerAdId is used when set; otherwise the id comes from
            // decrypting CryptoKeys.primaryKey.
            adId = !bannerAdId.equals("") ? bannerAdId : AesDecryptor.decrypt(CryptoKeys.primaryKey, Config.kk());
        }

        AdView av = new AdView(act, adId, AdSize.BANNER_HEIGHT_50);

        if (layout.getChildCount() > 0)
            layout.removeAllViews();
        layout.addView(av);
        av.setAdListener(new BannerAdListener(layout));
        av.loadAd();

    }

    /**
     * Starts a load only when the id is neither loaded nor loading, ads are on and the device is
     * online. The id is marked loading first, so a repeated call does nothing and showAd waits
     * instead of failing.
     */
    public static void preloadAd(Activity act, String id) {
        try {
            if (!isLoaded(id) && !isLoading(id) && adsEnabled && isNetworkAvailable(act)) {
                markLoading(id);
                AdConfig.loadAds(id, act);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * In debug builds the id is replaced by the network's test id: Config.ffid() for Config.ff(),
     * and Config.aainterstitial() for Config.aa() or any other network. first and next are forced
     * to 1, so click_item's 3 and 3 become 1 and 1. Release builds pass adId, first and next
     * through unchanged.
     */
    static void setupPlacement(Activity act, String network, String placement, String adId, int first, int next) {
        String id;
        if (Config.DEBUG) {
            if (network.equals(Config.aa())) {
                id = Config.aainterstitial();
            } else if (network.equals(Config.ff())) {
                id = Config.ffid();
            } else {
                id = Config.aainterstitial();
            }
            first = next = 1;
        } else {
            id = adId;
        }
        AdConfig.setDefaultAds(act, placement, network, id, first, next, 0, 0, 0, 0);
    }

    public static void destroy() {

        try {
            // Destroys each Facebook or AdMob AdView among the container's direct children; other
            // views are left alone.
            if (bannerContainer != null && bannerContainer.get() != null) {
                ViewGroup vg = bannerContainer.get();
                for (int i = 0; i < vg.getChildCount(); i++) {
                    if (vg.getChildAt(i) instanceof AdView) {
                        AdView adView = ((AdView) vg.getChildAt(i));

                        if (adView != null) {
                            adView.destroy();
                        }

                    } else if (vg.getChildAt(i) instanceof com.google.android.gms.ads.AdView) {
                        com.google.android.gms.ads.AdView admobView = ((com.google.android.gms.ads.AdView) vg.getChildAt(i));
                        if (admobView != null) {
                            admobView.destroy();
                        }
                    }
                }
            }
            if (dismissTask != null) {
                if (!dismissTask.isCancelled())
                    dismissTask.cancel(true);
                dismissTask = null;
            }
            // The dialog goes with its activity; init makes a new one.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Run after the teardown and outside the try, so App is paused and interstitials are
        // blocked even if the teardown threw.
        App.onPause();
        resumed = false;
        dialogCreated = false;
        resetState();
    }


    /**
     * Adds testDeviceId to Facebook's AdSettings for every call. Only for a live activity does it
     * then register five placements on defaultNetwork: run_app with 1 and 1, and the other four
     * with 3 and 3.
     */
    private static void registerTestDevices(Activity act) {
        AdSettings.addTestDevice(testDeviceId);


        if (act == null || act.isFinishing()) {
            return;
        }

        String appKey_ad_slot_run_app_less = AesDecryptor.decrypt("", Config.kk());
        String appKey_ad_slot_on_click_on_item_less = AesDecryptor.decrypt("", Config.kk());
        String appKey_ad_slot_on_click_on_search_less = AesDecryptor.decrypt("", Config.kk());
        String appKey_ad_slot_on_search_back_less = AesDecryptor.decrypt("", Config.kk());
        String appKey_ad_slot_on_show_favorite_less = AesDecryptor.decrypt("", Config.kk());

        setupPlacement(act, defaultNetwork, "run_app", appKey_ad_slot_run_app_less, 1, 1);
        setupPlacement(act, defaultNetwork, "click_item", appKey_ad_slot_on_click_on_item_less, 3, 3);
        setupPlacement(act, defaultNetwork, "click_search", appKey_ad_slot_on_click_on_search_less, 3, 3);
        setupPlacement(act, defaultNetwork, "search_back", appKey_ad_slot_on_search_back_less, 3, 3);
        setupPlacement(act, defaultNetwork, "show_favorite", appKey_ad_slot_on_show_favorite_less, 3, 3);
    }

    /**
     * Appends only when absent, so each id appears at most once, which the remove methods rely on.
     */
    static void markRequested(String id) {
        try {
            if (requestedIds.indexOf(id) == -1) {
                requestedIds.append(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void markLoaded(String adId) {
        try {
            if (loadedIds.indexOf(adId) == -1) {
                loadedIds.append(adId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void markLoading(String adId) {
        if (loadingIds.indexOf(adId) == -1) {
            loadingIds.append(adId);
        }
    }

    static void markFailed(String adId) {
        try {
            if (failedIds.indexOf(adId) == -1) {
                failedIds.append(adId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void markDisplayed(String adId) {
        try {
            if (displayedIds.indexOf(adId) == -1) {
                displayedIds.append(adId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void removeLoaded(String id) {

        try {
            int index = loadedIds.indexOf(id);

            if (index < 0) {
                return;
            }

            loadedIds.delete(index, index + id.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports false when the search throws.
     */
    private static boolean isFailed(String id) {

        boolean ready = false;

        try {
            ready = failedIds.indexOf(id) != -1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ready;
    }

    static boolean isLoaded(String adId) {
        return loadedIds.indexOf(adId) != -1;
    }

    static boolean isLoading(String adId) {
        return loadingIds.indexOf(adId) != -1;
    }

    static boolean isRequested(String placement_id) {
        return requestedIds.indexOf(placement_id) != -1;
    }

    static void removeRequested(String placement_id) {
        try {
            int index = requestedIds.indexOf(placement_id);

            if (index < 0) {
                return;
            }

            requestedIds.delete(index, index + placement_id.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the id from all five states, so the next showAd or preloadAd treats it as never seen.
     */
    static void forget(String adId) {
        removeLoaded(adId);
        removeFromFailed(adId);
        removeFromLoading(adId);
        removeFromDisplayed(adId);
        removeRequested(adId);
    }

    /**
     * Removes any pending timeout first, so only the timeout for the latest id stays queued
     * through timeoutTask. The delay is 10000 ms for Config.pra() and 8000 ms for any other id.
     */
    static void startTimeout(Activity act, String id) {
        try {
            if (handler != null) {
                if (timeoutTask != null) {
                    handler.removeCallbacks(timeoutTask);
                    timeoutTask = null;
                }
            }
            int timeout = id.equals(Config.pra()) ? 10000 : 8000;

            timeoutTask = new AdShowRunnable(act, id);

            if (handler != null) {
                handler.postDelayed(timeoutTask, timeout);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void showInterstitial(final Activity act, String adId) {

        // Shows only when the id is not yet displayed, the activity is alive, ads are on and the
        // app is resumed.
        if (!isDisplayed(adId)
                && act != null
                && !act.isFinishing()
                && adsEnabled
                && resumed) {
            AdConfig.showAds(adId, act);
            // Posts AdDismissRunnable one second after the show request, on the calling thread's
            // looper.
            new Handler().postDelayed(new AdDismissRunnable(adId), 1000);
            markDisplayed(adId);
        } else if (adListener != null && act != null) {
            forget(adId);
            dismissLoadingDialog();
            adListener.showAd(act, adId, false);
        } else {
            // No listener or no activity: the show is still tried. forget runs before
            // markDisplayed, so the id ends up only in the displayed state.
            try {
                AdConfig.showAds(adId, act);
                dismissLoadingDialog();
                forget(adId);
                markDisplayed(adId);
            } catch (Exception e) {
                e.printStackTrace();
                forget(adId);
            }
        }
    }

    /**
     * Empties the loaded, failed, loading and requested ids and re-arms the init fallback.
     */
    private static void resetState() {
        try {
            initRetried = false;
            if (loadedIds != null) {
                loadedIds.setLength(0);
            }
            if (failedIds != null) {
                failedIds.setLength(0);
            }
            if (loadingIds != null) {
                loadingIds.setLength(0);
            }
            if (requestedIds != null) {
                requestedIds.setLength(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void fetchFlurryConfig() {
        FlurryConfig config = FlurryConfig.getInstance();
        // The listener of an earlier init goes first, or each fetch would answer every listener
        // registered so far, and each of them would activate the config again.
        if (configListener != null) {
            config.unregisterListener(configListener);
        }
        configListener = new RemoteConfigListener(config);
        config.registerListener(configListener);
        // The fetch starts only after the new listener is registered, so that listener is in place
        // when the result arrives.
        config.fetchConfig();
    }

    static void dismissLoadingDialog() {

        // Acts only when the stored activity is alive and the dialog is showing. Any earlier
        // dismiss task is cancelled, so dismissTask tracks one task at a time, and the new task
        // runs on the shared thread pool.
        if (activity != null && !activity.isFinishing())
            if (null != loadingDialog && loadingDialog.isShowing()) {
                if (dismissTask != null) {
                    if (!dismissTask.isCancelled()) {
                        dismissTask.cancel(true);
                    }
                    dismissTask = null;
                }

                dismissTask = new DismissDialogTask();
                dismissTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            }

    }
}
