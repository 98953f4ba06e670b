/*
 * Starts MainActivity with a null intent and checks the first screen: the app name as the toolbar
 * title, the six tab titles in order, a Facebook AdView as the banner's first child, the drawer,
 * and a loading dialog whose only text is the this_ad string. It then waits for that dialog to
 * stop showing.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.garnozo.trapmusic.trapmix.trapnation.AppHost;
import com.garnozo.trapmusic.trapmix.trapnation.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MainActivityStartTest extends AppHost {

    @Test
    public void startShowsToolbarTabsAndBannerAndTheLoadingDialogGoesWithoutConfig() throws Exception {
        MainActivity activity = start(MainActivity.class, null);

        assertEquals(activity.getString(R.string.app_name), ((Toolbar) activity.findViewById(R.id.main_toolbar)).getTitle());
        TabLayout tabs = activity.findViewById(R.id.tab_frg_main__tab_view_pager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("REMIX", "TOP HITS", "HOUSE", "CHILL", "RAP&HIPHOP", "BASS"), titles);
        ViewGroup banner = activity.findViewById(R.id.ln_banner_ad_main_activity);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertNotNull(activity.findViewById(R.id.nav_view));
        // texts() must give exactly one string, so any other text in the dialog fails this line.
        assertEquals(Arrays.asList(activity.getString(R.string.this_ad)), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));

        // No Flurry config file: the fetch error starts "run_app", whose no-fill answer ends the loading dialog.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Asserting the wait's condition again makes the test fail if waitFor returns while the
        // dialog is still showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
