/*
 * Hosts the app's main screen: a toolbar with a navigation drawer, plus a content fragment and a
 * favorites fragment that share one container and are switched by show and hide. It receives
 * callbacks from the fragments, the player, the update dialog and the navigation menu. Most user
 * actions first go through AdManager with a named ad key, and the lifecycle methods resume, pause,
 * preload and destroy ads. onCreate sets up in a fixed order: window flags, layout, ads, animation
 * view, views, toolbar, fragments, then the content callback.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.NavigationView.OnNavigationItemSelectedListener;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.garnozo.trapmusic.trapmix.trapnation.ads.AdManager;
import com.garnozo.trapmusic.trapmix.trapnation.ads.FavoritesStore;
import com.garnozo.trapmusic.trapmix.trapnation.dialog.UpdateDialogCallback;
import com.garnozo.trapmusic.trapmix.trapnation.fragments.ContentCallback;
import com.garnozo.trapmusic.trapmix.trapnation.fragments.ContentFragment;
import com.garnozo.trapmusic.trapmix.trapnation.fragments.FavoriteFragment;
import com.garnozo.trapmusic.trapmix.trapnation.models.Video;
import com.garnozo.trapmusic.trapmix.trapnation.player.VideoListener;
import com.google.android.gms.Config;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements OnNavigationItemSelectedListener, UpdateDialogCallback, ContentCallback, VideoListener {
    /**
     * Assigned in onCreate to the activity being created.
     */
    public static MainActivity instance;
    static final String TAG = MainActivity.class.getName();
    ContentFragment mainFragment;
    ArrayList<Video> videos;
    private boolean isFirstLoad = true;
    private boolean isFavoriteShown = false;
    /**
     * Together with videos, holds the last selection passed to onVideoSelected. Both are
     * package-visible fields.
     */
    int position;
    private Toolbar toolbar;
    private ActionBarDrawerToggle drawerToggle;
    DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ImageView background;
    private FavoriteFragment favoriteFragment;
    private FavoritesStore favoritesManager = new FavoritesStore();
    private LottieAnimationView animationView;

    private void updateToolbar(String title, boolean isShowBackButton) {
        // In back-button mode the drawer indicator is turned off, so the toolbar shows an up
        // arrow, whose clicks go to the toggle's toolbar navigation listener. In both modes the up
        // flag stays enabled, so the navigation icon is present.
        if (isShowBackButton) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.drawerToggle.setDrawerIndicatorEnabled(false);
        } else {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.drawerToggle.setDrawerIndicatorEnabled(true);
        }
        this.toolbar.setTitle(title);
    }

    private void setupToolbar() {
        // setSupportActionBar must come first, because getSupportActionBar returns the action bar
        // that comes from this toolbar.
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        this.drawerToggle = new NavigationDrawerToggle(this, this, this.drawerLayout, this.toolbar, R.string.open, R.string.close);
        // This listener receives toolbar navigation clicks only while the drawer indicator is
        // disabled, which is the favorites mode set by updateToolbar.
        this.drawerToggle.setToolbarNavigationClickListener(new ToolbarNavigationListener(this));
        this.drawerLayout.setDrawerListener(this.drawerToggle);
        // syncState matches the toggle icon to the current open or closed drawer state.
        this.drawerToggle.syncState();
        toolbar.setTitle(getResources().getString(R.string.app_name));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
    }

    private void bindViews() {
        this.background = findViewById(R.id.img_main_activity__background_01);
        this.background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.drawerLayout = findViewById(R.id.drawer_layout);
        this.toolbar = findViewById(R.id.main_toolbar);
        this.navigationView = findViewById(R.id.nav_view);
        this.navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colors instead of a uniform tint.
        this.navigationView.setItemIconTintList(null);
        this.navigationView.setItemTextColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
    }

    private void setupFragments() {
        // After a recreation the fragment manager has restored both fragments: they are reused,
        // given their listeners again, and not added a second time.
        ContentFragment restoredMain = (ContentFragment) getSupportFragmentManager().findFragmentByTag("main");
        boolean restored = restoredMain != null;
        this.mainFragment = restored ? restoredMain : new ContentFragment();
        this.mainFragment.setItemListener(this);
        this.favoriteFragment = restored ? (FavoriteFragment) getSupportFragmentManager().findFragmentByTag("favorite") : new FavoriteFragment();
        this.favoriteFragment.setListener(this);
        if (!restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, this.mainFragment, "main").add(R.id.main_content, this.favoriteFragment, "favorite").commit();
        }
        // Whether the fragments are new or restored, the main fragment ends up visible and the
        // favorites fragment hidden.
        showMainFragment();
    }

    private void showMainFragment() {
        updateToolbar(getResources().getString(R.string.app_name), false);
        // commitAllowingStateLoss lets the switch run even after the state has been saved, which
        // commit would reject with an exception.
        getSupportFragmentManager().beginTransaction().show(this.mainFragment).hide(this.favoriteFragment).commitAllowingStateLoss();
    }

    final void showFavoriteFragment() {
        // The title is fixed text, while the main title comes from a string resource.
        updateToolbar("Favorite", true);
        getSupportFragmentManager().beginTransaction().hide(this.mainFragment).show(this.favoriteFragment).commitAllowingStateLoss();
    }

    private void initAds() {
        AdManager.init(this, true, new AdInitCallback(this));
    }

    private void showFavoriteSnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Add to favorite success!", Snackbar.LENGTH_LONG).setAction("SHOW FAVORITE", new ShowFavoriteClickListener(this));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.black_80));
        snackbar.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
        snackbar.show();
    }

    @Override
    public void onUpdate() {
        // The store app is tried first through the market scheme. If no app handles it,
        // startActivity throws ActivityNotFoundException and the https page is opened instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.garnozo.trapmusic.trapmix.trapnation"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garnozo.trapmusic.trapmix.trapnation")));
        }
    }

    @Override
    public void onVideoSelected(int position, ArrayList<Video> videos) {
        this.position = position;
        this.videos = videos;
        // The selection is stored before the ad call, so code that runs later in the package can
        // read position and videos.
        AdManager.showAd(this, "click_item");
    }

    @Override
    public void onAddFavorite(Video video) {
        this.favoritesManager.addFavorite(this, video);
        showFavoriteSnackbar();
        // With loop set to false the favorite animation plays once and then stops.
        animationView.playAnimation();
        animationView.loop(false);
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onRemoveFavorite(Video item) {
        this.favoritesManager.removeFavorite(this, item);
    }

    protected void showKeyboard() {
        try {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The back press closes the drawer first, then returns from favorites to the main
        // fragment, and only otherwise falls through to the default handling.
        if (this.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            this.drawerLayout.closeDrawer(Gravity.LEFT);
        } else if (this.favoriteFragment.isVisible()) {
            showMainFragment();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content draws under the status bar, which is made transparent (0) below. Both calls need
        // API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(0);
        }
        setContentView(R.layout.activity_main);
        Config.DEBUG = false;
        instance = this;
        initAds();
        this.animationView = findViewById(R.id.av_from_code);
        this.animationView.setAnimation("favorite.json");
        bindViews();
        setupToolbar();
        setupFragments();
        // This must run after setupFragments, which is where mainFragment is assigned.
        this.mainFragment.setCallback(this);
        Config.cc();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mn_search, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The ads are released before the activity's own teardown.
        AdManager.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        Intent shareIntent;
        switch (id) {
            case R.id.item_nav_favorite:
                // This item only calls AdManager with the show_favorite key, and the favorites
                // fragment is not shown here.
                AdManager.showAd(this, "show_favorite");
                break;
            case R.id.item_nav_share_app:
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                // resolveActivity returns null when no app can receive the text, so the chooser
                // opens only if at least one target exists.
                if (shareIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(shareIntent, "Share app"));
                }
                break;

            case R.id.item_nav_rate_app:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT));
                } catch (ActivityNotFoundException e2) {
                    // This fallback uses http, while onUpdate falls back to https.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
        }
        // Returning false tells NavigationView not to mark the tapped item as selected.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.search) {
            AdManager.showAd(this, "click_search");
        }
        // The search item still falls through to the superclass after the ad call.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preloaded key is the one ActSearchVideo shows on its back press.
        AdManager.preloadAd(this, "search_back");
    }

    @Override
    protected void onStart() {
        // Here AdManager is resumed before super.onStart and paused before super.onStop, whereas
        // ActSearchVideo calls it after super.
        AdManager.onResume();
        super.onStart();
    }

    @Override
    protected void onStop() {
        AdManager.onPause();
        super.onStop();
    }
}
