package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.garnozo.trapmusic.trapmix.trapnation.AppHost;
import com.garnozo.trapmusic.trapmix.trapnation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Before
    public void setUp() throws Exception {
        AppHost.startServer("src/test/resources/catalog.json");
        System.clearProperty("flurry.config");
    }

    @Test
    public void startShowsToolbarTabsAndBannerAndTheLoadingDialogGoes() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        Toolbar toolbar = activity.findViewById(R.id.main_toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle());
        TabLayout tabs = activity.findViewById(R.id.tab_frg_main__tab_view_pager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(java.util.Arrays.asList("REMIX", "TOP HITS", "HOUSE", "CHILL", "RAP&HIPHOP", "BASS"), titles);
        ViewGroup banner = activity.findViewById(R.id.ln_banner_ad_main_activity);
        assertEquals(1, banner.getChildCount());
        assertNotNull(activity.findViewById(R.id.nav_view));

        // No Flurry config file: the fetch error starts "run_app", whose no-fill answer ends the loading dialog.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().destroy();
    }
}
