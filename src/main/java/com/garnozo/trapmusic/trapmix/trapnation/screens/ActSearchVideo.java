/*
 * Runs the video search screen, which binds a collapsible search bar, a suggestion list and a
 * result list, and wires their listeners to helper classes in the same package. Closing is split
 * in two steps. The overridden finish hides the keyboard and animates the bar collapse, and
 * super.finish is reached only through callSuperFinish, optionally with a slide animation. Static
 * package methods give those helpers access to private playback and finishing. Ads are resumed,
 * paused and preloaded along the lifecycle, and showAds shows an ad overlay that a timer dismisses
 * one second later.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.garnozo.trapmusic.trapmix.trapnation.adapter.SearchResultAdapter;
import com.garnozo.trapmusic.trapmix.trapnation.adapter.VideoAdapter;
import com.garnozo.trapmusic.trapmix.trapnation.ads.AdManager;
import com.garnozo.trapmusic.trapmix.trapnation.controls.SoftInputActivity;
import com.garnozo.trapmusic.trapmix.trapnation.models.Video;
import com.garnozo.trapmusic.trapmix.trapnation.models.VideoUTube;
import com.garnozo.trapmusic.trapmix.trapnation.player.PlaybackLauncher;
import com.garnozo.trapmusic.trapmix.trapnation.searchs.SearchBar;
import com.garnozo.trapmusic.trapmix.trapnation.searchs.transition.TransitionFactory;
import com.garnozo.trapmusic.trapmix.trapnation.suggestion.SuggestionItem;
import com.garnozo.trapmusic.trapmix.trapnation.views_custom.BackAdsView;
import com.garnozo.trapmusic.trapmix.trapnation.youtube.SearchResultItem;
import com.google.android.gms.Config;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActSearchVideo extends SoftInputActivity {
    static final String TAG = ActSearchVideo.class.getName();
    /**
     * Set to this activity in onCreate, onStart and onStop, and cleared in onDestroy so the static
     * field does not hold a destroyed activity.
     */
    private static ActSearchVideo instance;
    SearchResultAdapter resultAdapter;
    ArrayList<Video> videos;
    ArrayList<SuggestionItem> suggestions = new ArrayList<>();
    private ImageView backButton;
    LinearLayout clearTextLayout;
    private ImageView background;
    private LinearLayout adsLayout;
    private BackAdsView adsView;
    private final String encodedPrimary = "gvp/fdNd7Ldy2rnSmDjBJZ/sn91wwZpD7oH5d5BbiK0=";
    private final String encodedSecondary = "osXoBohdSnA/VHHuBpkDxKEZN1yQMifCzavUF78mjvk=";
    SearchBar searchBar;
    RecyclerView keyList;
    VideoAdapter adapter;
    RecyclerView resultList;
    ProgressBar progressBar;
    ArrayList<SearchResultItem> results = new ArrayList<>();
    TextView emptyText;
    /**
     * Set only by closeWithAnimation and read by callSuperFinish to decide whether the slide exit
     * animation is used.
     */
    private boolean slideOnClose = false;

    private void openVideo(VideoUTube tube) {
        // A new PlayVideoCallback bound to this activity is created for each play request.
        PlaybackLauncher.getInstance(this).play(new PlayVideoCallback(this), tube);
    }

    // Lets the helper classes of this package open a video.
    static void requestVideo(ActSearchVideo activity, VideoUTube tube) {
        activity.openVideo(tube);
    }

    private void runWithTransition(Runnable resultAction) {
        Transition overlay = TransitionFactory.create(new TransitionEndListener(this, resultAction));
        // The delayed transition must begin before collapse, so the layout change made by collapse
        // is captured and animated, and the listener gets resultAction when it ends.
        TransitionManager.beginDelayedTransition(this.searchBar, overlay);
        this.searchBar.collapse();
    }

    private boolean isFirstCreate(Bundle savedInstanceState) {
        // The bundle is null only on the first creation, so after a recreation onCreate skips the
        // initial collapse and layout listener.
        return savedInstanceState == null;
    }

    private void setupSearchAction() {
        this.searchBar.getEditText().setOnEditorActionListener(new EditorActionListener(this));
    }

    private void bindViews() {
        this.background = findViewById(R.id.img_main_activity__background);
        // CENTER_CROP scales the background to fill the view and crops whatever overflows.
        this.background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.keyList = findViewById(R.id.rvl_activity_search_key);
        this.searchBar = findViewById(R.id.search_toolbar);
        this.resultList = findViewById(R.id.rlv_activity_search_listResult);
        this.progressBar = findViewById(R.id.pgb_activity_search);
        this.backButton = findViewById(R.id.btn_activity_search__back);
        this.clearTextLayout = findViewById(R.id.ln_delete_text);
        this.emptyText = findViewById(R.id.txtTextEmpty);
        this.adsLayout = findViewById(R.id.ln_ads_full_screen);
        this.backButton.setOnClickListener(new BackClickListener(this));
    }

    // Lets the helper classes of this package finish without the closing transition.
    static void finishImmediately(ActSearchVideo activity) {
        // callSuperFinish goes straight to super.finish, so it does not re-enter the overridden
        // finish or start another collapse transition.
        activity.callSuperFinish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_search);
        instance = this;
        bindViews();
        // On a restored instance the search bar keeps its restored state instead of being
        // collapsed again.
        if (isFirstCreate(savedInstanceState)) {
            this.searchBar.collapse();
            this.searchBar.getViewTreeObserver().addOnGlobalLayoutListener(new SearchBarLayoutListener(this));
        }
        this.searchBar.getEditText().addTextChangedListener(new SearchTextWatcher(this));
        setupSearchAction();
        this.clearTextLayout.setOnClickListener(new ClearTextListener(this));
        Config.cc();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This calls the overridden finish, so leaving through the home button also hides
                // the keyboard and plays the collapse transition.
                finish();
                return true;
            case R.id.action_clear:
                this.searchBar.clear();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        AdManager.showAd(this, "search_back");
    }

    @Override
    public void finish() {
        hideKeyboard();
        // The activity is not closed here, because the overridden finish never calls super.finish
        // and only callSuperFinish does.
        runWithTransition(new CloseCallback(this));
    }

    public void closeWithAnimation() {
        // The results are hidden before the bar collapses.
        this.resultList.setVisibility(View.GONE);
        // The slide is set in callSuperFinish, right after the real close.
        this.slideOnClose = true;
        finish();
    }

    public void showResults() {
        // This is the counterpart of the hiding done in closeWithAnimation.
        this.resultList.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        instance = this;
        AdManager.onResume();
        // The preloaded key is the one MainActivity shows when its search menu item is tapped.
        AdManager.preloadAd(this, "click_search");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdManager.onPause();
        instance = this;
    }

    public void showAds() {
        this.adsView = BackAdsView.create(this, this.adsLayout, this);
        this.adsView.show();
        // The timer emits once after one second, and observing on the main thread lets
        // HideAdsAction touch the views. The subscription is not kept, so it cannot be cancelled
        // from here.
        Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HideAdsAction(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    private void callSuperFinish() {
        super.finish();
        if (this.slideOnClose) {
            // overridePendingTransition has to follow super.finish directly to replace the default
            // exit animation. The first argument animates the incoming screen and the second the
            // closing one.
            overridePendingTransition(R.anim.cst_slide_left_to_center, R.anim.center_right_slide);
        }
    }
}
