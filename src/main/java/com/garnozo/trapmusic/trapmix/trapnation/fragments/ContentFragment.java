/*
 * Builds the main screen: a tab strip, a view pager with six genre tabs, a settings button, a
 * search field and a banner area. onCreateView inflates the layout and calls initViews, which
 * wires the click listeners, builds the pager through setupPager and asks AdManager for a banner.
 * setupPager hands the VideoListener from setItemListener to every tab, so it has to be set before
 * the view is created or the tabs receive null. The settings button opens a popup menu through
 * showMenu, and onAttach keeps the host activity that the menu code uses.
 */
package com.garnozo.trapmusic.trapmix.trapnation.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.garnozo.trapmusic.trapmix.trapnation.adapter.PagerAdapter;
import com.garnozo.trapmusic.trapmix.trapnation.ads.AdManager;
import com.garnozo.trapmusic.trapmix.trapnation.controls.Trap_EdtLightItalic;
import com.garnozo.trapmusic.trapmix.trapnation.player.VideoListener;

public class ContentFragment extends Fragment {

    private View contentView;
    private TabLayout tabLayout;
    /**
     * Read directly or through getViewPager; it stays null until onCreateView has run.
     */
    public ViewPager viewPager;
    private RemixFragment remixFragment;
    private TopHitFragment topHitsFragment;
    private HouseFragment houseFragment;
    private ChillFragment chillFragment;
    private HipHopFragment rapFragment;
    private BassFragment bassFragment;
    ImageView settingButton;
    private PagerAdapter pagerAdapter;
    /**
     * Set in onAttach and used by onCreateContextMenu and showMenu to inflate menus.
     */
    Activity activity;
    Trap_EdtLightItalic searchView;
    private LinearLayout adContainer;
    /**
     * Read only once, when setupPager runs, so a later call to setItemListener does not reach tabs
     * that are already built.
     */
    private VideoListener itemListener;

    private void initViews() {
        tabLayout = contentView.findViewById(R.id.tab_frg_main__tab_view_pager);
        viewPager = contentView.findViewById(R.id.viewpage);
        settingButton = contentView.findViewById(R.id.img_frg_main__setting);
        searchView = contentView.findViewById(R.id.img_frg_main__img_search);
        // Focus and touch handling are cleared so the field cannot take focus, and a tap reaches
        // only the click listener set below.
        searchView.clearFocus();
        searchView.setFocusableInTouchMode(false);
        searchView.setFocusable(false);
        searchView.setOnTouchListener(null);
        adContainer = contentView.findViewById(R.id.ln_banner_ad_main_activity);
        searchView.setOnClickListener(new SearchClickListener(this));
        settingButton.setOnClickListener(new SettingClickListener(this));
        // setupPager needs tabLayout and viewPager, so it has to run after they are looked up.
        setupPager();
        AdManager.showBanner(getActivity(), adContainer);
    }

    private void setupPager() {
        // Each tab reuses the fragment restored after a recreation if there is one, so the
        // listener lands on the instance actually shown. The positions 0 to 5 here must match the
        // order of the addFragment calls below.
        remixFragment = (RemixFragment) restoredOr(0, new RemixFragment());
        remixFragment.setListener(itemListener);
        topHitsFragment = (TopHitFragment) restoredOr(1, new TopHitFragment());
        topHitsFragment.setListener(itemListener);
        houseFragment = (HouseFragment) restoredOr(2, new HouseFragment());
        houseFragment.setListener(itemListener);
        chillFragment = (ChillFragment) restoredOr(3, new ChillFragment());
        chillFragment.setListener(itemListener);
        rapFragment = (HipHopFragment) restoredOr(4, new HipHopFragment());
        rapFragment.setListener(itemListener);
        bassFragment = (BassFragment) restoredOr(5, new BassFragment());
        bassFragment.setListener(itemListener);
        // The child fragment manager is used because the tabs are nested in this fragment, and
        // restoredOr searches that same manager.
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(remixFragment, "REMIX");
        pagerAdapter.addFragment(topHitsFragment, "TOP HITS");
        pagerAdapter.addFragment(houseFragment, "HOUSE");
        pagerAdapter.addFragment(chillFragment, "CHILL");
        pagerAdapter.addFragment(rapFragment, "RAP&HIPHOP");
        pagerAdapter.addFragment(bassFragment, "BASS");
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 6 and six pages, every tab within reach stays in memory, so swiping away
        // from a tab does not destroy its view.
        viewPager.setOffscreenPageLimit(6);
        // Runs after setAdapter so the strip can build one tab per page of the adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * After a recreation the child fragment manager has restored the tabs, and the pager shows
     * those, found under the tag that FragmentPagerAdapter gives them; else the new one is used.
     */
    private Fragment restoredOr(int position, Fragment created) {
        Fragment restored = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpage + ":" + position);
        return restored != null ? restored : created;
    }

    public ViewPager getViewPager() {
        if (viewPager != null) {
            return viewPager;
        }
        return null;
    }


    public void setCallback(ContentCallback callback) {
        this.callback = callback;
    }
    public void setItemListener(VideoListener listener) {
        this.itemListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Inflates the same menu resource that showMenu uses for the popup.
        activity.getMenuInflater().inflate(R.menu.menu_option, menu);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.contentView = inflater.inflate(R.layout.frgmt_content, container, false);
        initViews();
        return contentView;
    }

    /**
     * Anchors the popup at the given view; SettingClickListener passes the settings button.
     */
    void showMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(activity, v);
        popupMenu.getMenuInflater().inflate(R.menu.menu_option, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this));
        popupMenu.show();
    }

    private ContentCallback callback;
}
