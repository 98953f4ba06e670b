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
    private static StringBuilder shownIds = new StringBuilder();
    private static StringBuilder readyIds = new StringBuilder();
    private static WeakReference<ViewGroup> bannerContainer;
    private static StringBuilder failedIds = new StringBuilder();
    private static Runnable timeoutTask;
    private static StringBuilder displayedIds = new StringBuilder();
    private static DismissDialogTask loadTask;
    private static StringBuilder requestedIds = new StringBuilder();
    static boolean rewardLoaded = false;
    static Activity activity;
    static AdCallback adListener;
    static boolean interstitialLoaded = false;
    private static String placeholderId = "";
    static String bannerAdId = "";
    static String interstitialAdId = "";
    static String videoAdId = "";
    static String nativeAdId = "";
    static boolean adsEnabled = true;
    private static Handler handler = new Handler();
    private static String appKey = AesDecryptor.decrypt("", Config.kk());
    private static String bannerKey = AesDecryptor.decrypt("", Config.kk());
    private static String interstitialKey = AesDecryptor.decrypt("", Config.kk());
    private static int adSlotCode = 152;
    private static String defaultPlacement = Config.ff();

    static Dialog loadingDialog;
    private static String testDeviceId = "";
    static ArrayList<Category> pendingAds = new ArrayList<>();
    static int bannerMode = 1;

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

    private static void removeFromReady(String id) {
        try {
            int index = readyIds.indexOf(id);

            if (index < 0) {
                return;
            }

            readyIds.delete(index, index + id.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void removeFromFailed(String id) {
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

    static boolean isDisplayed(String adId) {
        return displayedIds.indexOf(adId) != -1;
    }

    static boolean initRetried = false;

    private static boolean resumed = false;
    private static boolean dialogCreated = false;

    static UpdateInfo adHelper;
    static CategoryLoadTask videoAds;
    static AdConfigTask rewardedAds;
    static UpdateCheckTask fullscreenAds;
    private static RemoteConfigListener configListener;

    public static void onResume() {
        resumed = true;
        App.onResume();
    }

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
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }

    public static void showBanner(Activity activity, ViewGroup layout) {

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
        markRequested(adId);

        if (isShown(adId) && adsEnabled && isNetworkAvailable(act)) {
            showInterstitial(act, adId);
            return;
        }

        if (isReady(adId)) {
            forget(adId);
            if (adListener != null) {
                loadNext();
                adListener.showAd(act, adId, false);
            }
            return;
        }

        if (isFailed(adId) && isNetworkAvailable(act)) {
            startTimeout(act, adId);

            if (isNetworkAvailable(act) && adsEnabled)
                showLoadingDialog(act);

            return;
        }

        if (adListener != null) {
            forget(adId);

            loadNext();

            adListener.showAd(act, adId, false);
        }
    }

    public static void init(final Activity act, boolean adsEnabled, AdCallback adه) {

        adListener = adه;
        activity = act;
        AdManager.adsEnabled = adsEnabled;

        if (!dialogCreated)
            createLoadingDialog(act);
        AdConfig.setAdListener(new AdLoadListener(adه));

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

                    if (adsEnabled && initRetried == false) {
                        initRetried = true;
                        startTimeout(act, Config.pra());

                        markRequested(Config.pra());
                        AdConfig.loadAds(Config.pra(), act);
                    } else {
                        loadNext();
                        if (adه != null) {
                            adه.onAdsFailed();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (adه != null)
                    adه.onAdsFailed();
            }
        } else {
            loadNext();
            if (adه != null)
                adه.onAdsFailed();
        }

        try {
            SdkLauncher.start(act);
            if (!adsEnabled) {
                SdkLauncher.SOAP(act, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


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
                if (!activity.isFinishing() && loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.setOwnerActivity(activity);
                    loadingDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void loadBanner(Activity act, ViewGroup layout) {

        if (layout.getChildCount() > 0)
            layout.removeAllViews();


        bannerContainer = new WeakReference<>(layout);

        String adId = null;
        if (Config.DEBUG) {
            adId = Config.ffid();
        } else {
            adId = !bannerAdId.equals("") ? bannerAdId : AesDecryptor.decrypt(CryptoKeys.primaryKey, Config.kk());
        }

        AdView av = new AdView(act, adId, AdSize.BANNER_HEIGHT_50);

        if (layout.getChildCount() > 0)
            layout.removeAllViews();
        layout.addView(av);
        av.setAdListener(new BannerAdListener(layout));
        av.loadAd();

    }

    public static void preloadAd(Activity act, String id) {
        try {
            if (!isShown(id) && !isFailed(id) && adsEnabled && isNetworkAvailable(act)) {
                markFailed(id);
                AdConfig.loadAds(id, act);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    static void setupPlacement(Activity act, String placement, String text, String category, int overUse, int refresh) {
        String catId;
        if (Config.DEBUG) {
            if (placement.equals(Config.aa())) {
                catId = Config.aainterstitial();
            } else if (placement.equals(Config.ff())) {
                catId = Config.ffid();
            } else {
                catId = Config.aainterstitial();
            }
            overUse = refresh = 1;
        } else {
            catId = category;
        }
        AdConfig.setDefaultAds(act, text, placement, catId, overUse, refresh, 0, 0, 0, 0);
    }

    public static void destroy() {

        try {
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
            if (loadTask != null) {
                if (!loadTask.isCancelled())
                    loadTask.cancel(true);
                loadTask = null;
            }
            // The dialog goes with its activity; init makes a new one.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        App.onPause();
        resumed = false;
        dialogCreated = false;
        resetState();
    }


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

        setupPlacement(act, defaultPlacement, "run_app", appKey_ad_slot_run_app_less, 1, 1);
        setupPlacement(act, defaultPlacement, "click_item", appKey_ad_slot_on_click_on_item_less, 3, 3);
        setupPlacement(act, defaultPlacement, "click_search", appKey_ad_slot_on_click_on_search_less, 3, 3);
        setupPlacement(act, defaultPlacement, "search_back", appKey_ad_slot_on_search_back_less, 3, 3);
        setupPlacement(act, defaultPlacement, "show_favorite", appKey_ad_slot_on_show_favorite_less, 3, 3);
    }

    static void markRequested(String id) {
        try {
            if (requestedIds.indexOf(id) == -1) {
                requestedIds.append(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void markShown(String adId) {
        try {
            if (shownIds.indexOf(adId) == -1) {
                shownIds.append(adId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void markFailed(String adId) {
        if (failedIds.indexOf(adId) == -1) {
            failedIds.append(adId);
        }
    }

    static void markReady(String adId) {
        try {
            if (readyIds.indexOf(adId) == -1) {
                readyIds.append(adId);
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

    private static void removeShown(String id) {

        try {
            int index = shownIds.indexOf(id);

            if (index < 0) {
                return;
            }

            shownIds.delete(index, index + id.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isReady(String id) {

        boolean ready = false;

        try {
            ready = readyIds.indexOf(id) != -1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ready;
    }

    static boolean isShown(String adId) {
        return shownIds.indexOf(adId) != -1;
    }

    static boolean isFailed(String adId) {
        return failedIds.indexOf(adId) != -1;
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

    static void forget(String adId) {
        removeShown(adId);
        removeFromReady(adId);
        removeFromFailed(adId);
        removeFromDisplayed(adId);
        removeRequested(adId);
    }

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

        if (!isDisplayed(adId)
                && act != null
                && !act.isFinishing()
                && adsEnabled
                && resumed) {
            AdConfig.showAds(adId, act);
            new Handler().postDelayed(new AdDismissRunnable(adId), 1000);
            markDisplayed(adId);
        } else if (adListener != null && act != null) {
            forget(adId);
            loadNext();
            adListener.showAd(act, adId, false);
        } else {
            try {
                AdConfig.showAds(adId, act);
                loadNext();
                forget(adId);
                markDisplayed(adId);
            } catch (Exception e) {
                e.printStackTrace();
                forget(adId);
            }
        }
    }

    private static void resetState() {
        try {
            initRetried = false;
            if (shownIds != null) {
                shownIds.setLength(0);
            }
            if (readyIds != null) {
                readyIds.setLength(0);
            }
            if (failedIds != null) {
                failedIds.setLength(0);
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
        config.fetchConfig();
    }

    static void loadNext() {

        if (activity != null && !activity.isFinishing())
            if (null != loadingDialog && loadingDialog.isShowing()) {
                if (loadTask != null) {
                    if (!loadTask.isCancelled()) {
                        loadTask.cancel(true);
                    }
                    loadTask = null;
                }

                loadTask = new DismissDialogTask();
                loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            }

    }
}
