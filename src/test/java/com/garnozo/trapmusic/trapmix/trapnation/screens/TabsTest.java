/*
 * Checks the six tab lists on MainActivity. Each list loads its own playlist and numbers rows from
 * 1, and a playlist the server lacks leaves its list empty. The REMIX list asks for a native ad
 * and collapses the slot when none comes. A row click opens that video on YouTube, and after a
 * recreation the screen holds only one copy of each fragment. The list ids don't follow the tab
 * titles: rlvFragmentKids is REMIX, Love is TOP HITS, Pop is HOUSE, Popular is CHILL, HipHop is
 * RAP&HIPHOP and Rock is BASS.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.garnozo.trapmusic.trapmix.trapnation.AppHost;
import com.garnozo.trapmusic.trapmix.trapnation.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TabsTest extends AppHost {

    @Test
    public void eachTabListsItsOwnPlaylistNumberedFromOneAndAnUnknownPlaylistLeavesItsTabEmpty() throws Exception {
        MainActivity activity = startMain();

        assertEquals(Arrays.asList("1. Midnight Remix Drive", "2. Neon Lights Remix"), rows(activity.findViewById(R.id.rlvFragmentKids)));
        assertEquals(Arrays.asList("1. Summer Anthem", "2. Golden Hour Hit"), rows(activity.findViewById(R.id.rlvFragmentLove)));
        assertEquals(Arrays.asList("1. Deep House Morning", "2. Warehouse Groove"), rows(activity.findViewById(R.id.rlvFragmentPop)));
        assertEquals(Arrays.asList("1. Chill Rain Lofi", "2. Calm Ocean Waves"), rows(activity.findViewById(R.id.rlvFragmentPopular)));
        assertEquals(Arrays.asList("1. Street Poet Rap", "2. Hip Hop Night Cypher"), rows(activity.findViewById(R.id.rlvFragmentHipHop)));
        // The test catalog has no BASS playlist: the server answers 404.
        assertEquals(Collections.emptyList(), rows(activity.findViewById(R.id.rlvFragmentRock)));
    }

    @Test
    public void remixAsksForANativeAdAndHidesTheSlotWhenNoneComes() throws Exception {
        MainActivity activity = startMain();
        RecyclerView remix = activity.findViewById(R.id.rlvFragmentKids);

        // Child 0 holds the native-ad slot. Once no ad comes it turns GONE, and that child then
        // takes no height at all.
        waitFor(() -> remix.getChildAt(0).findViewById(R.id.ln_native_video).getVisibility() == View.GONE);
        assertEquals(0, remix.getChildAt(0).getHeight());
    }

    @Test
    public void tappingARowOpensThatVideo() throws Exception {
        MainActivity activity = startMain();
        RecyclerView house = activity.findViewById(R.id.rlvFragmentPop);

        // Child 0 is not a video row, so child 2 is the second video, house02.
        house.getChildAt(2).performClick();
        // Runs pending main-looper work before the started intent is read.
        shadowOf(activity.getMainLooper()).idle();

        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=house02"), watch.getData());
    }

    @Test
    public void afterARecreationTheScreenHoldsEachFragmentOnceAndItsRowsStillPlay() throws Exception {
        startMain();
        // started.get(0) is used as the activity's controller. recreate() rebuilds the activity,
        // and get() then returns the new instance, so the lookups below see the recreated views.
        started.get(0).recreate();
        MainActivity activity = (MainActivity) started.get(0).get();
        RecyclerView house = activity.findViewById(R.id.rlvFragmentPop);
        // Waits until the recreated HOUSE list has its two videos again.
        waitFor(() -> rows(house).size() == 2);

        // The content and the favourites, restored, not added again beside new copies.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.main_content)).getChildCount());
        // A row of the restored list must still open its video.
        house.getChildAt(2).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=house02"), shadowOf(activity).getNextStartedActivity().getData());
    }
}
