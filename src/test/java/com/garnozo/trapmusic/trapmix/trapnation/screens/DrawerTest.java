/*
 * Drives MainActivity's navigation drawer by calling onNavigationItemSelected directly with items
 * from nav_view's menu, then reads the intent that the activity started from its Robolectric
 * shadow. handler() builds a minimal ResolveInfo that lets the shadow package manager resolve an
 * intent. The rate test uses it to show that the activity falls back from the market: link to the
 * web page once an intent that nothing handles counts as a failure.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;

import com.garnozo.trapmusic.trapmix.trapnation.AppHost;
import com.garnozo.trapmusic.trapmix.trapnation.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends AppHost {

    /**
     * Only packageName and name are filled in, which is enough for an intent registered through
     * addResolveInfoForIntent to resolve.
     */
    private static ResolveInfo handler(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    private static void select(MainActivity activity, int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Skips the drawer UI, so the drawer need not be open; findItem returns null for an id
        // that is not in the menu.
        activity.onNavigationItemSelected(nav.getMenu().findItem(itemId));
    }

    @Test
    public void shareAppOffersTheStoreLinkThroughAChooser() throws Exception {
        MainActivity activity = startMain();
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), handler("share.app"));

        select(activity, R.id.item_nav_share_app);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT, and its text is the https
        // Play Store page.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.garnozo.trapmusic.trapmix.trapnation", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateAppOpensTheMarketAndTheWebPageWhenNoStoreAppIsThere() throws Exception {
        MainActivity activity = startMain();

        // Robolectric by default records a started intent even when nothing resolves it, so this
        // first select records the market: link.
        select(activity, R.id.item_nav_rate_app);
        assertEquals(Uri.parse("market://details?id=com.garnozo.trapmusic.trapmix.trapnation"), shadowOf(activity).getNextStartedActivity().getData());

        // With checkActivities(true), starting an intent that nothing resolves throws
        // ActivityNotFoundException. No market handler is registered, so the activity has to fall
        // back to the http page, which handler("web.browser") makes resolvable.
        shadowOf(activity.getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.garnozo.trapmusic.trapmix.trapnation");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), handler("web.browser"));
        select(activity, R.id.item_nav_rate_app);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }
}
