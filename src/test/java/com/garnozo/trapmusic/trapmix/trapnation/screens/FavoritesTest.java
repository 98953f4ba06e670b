/*
 * Checks favourites from end to end. A video is added from a tab row's menu through
 * chooseFromMoreMenu, and a snackbar and the heart animation follow. The favourites screen, opened
 * from the drawer or from the snackbar action, hides the view pager, lists what FavoritesStore
 * holds, removes entries and plays them. stored() reads the store back through a new
 * FavoritesStore and maps each Video to getUrlVideo, so the assertions compare ids such as
 * tophits01 in the order the store returns them.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.garnozo.trapmusic.trapmix.trapnation.AppHost;
import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.garnozo.trapmusic.trapmix.trapnation.ads.FavoritesStore;
import com.garnozo.trapmusic.trapmix.trapnation.models.Video;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoritesTest extends AppHost {

    /** Frames only as the clock moves: the heart animation runs on real time and would otherwise race the snackbar's clock. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    private static List<String> stored(MainActivity activity) {
        List<String> ids = new ArrayList<>();
        // A new instance on each call, so the ids reflect what getFavorites reads for this context
        // at that moment.
        for (Video video : new FavoritesStore().getFavorites(activity)) {
            ids.add(video.getUrlVideo());
        }
        return ids;
    }

    private static RecyclerView favoriteList(MainActivity activity) {
        return activity.findViewById(R.id.rcv_fragment_favorite);
    }

    @Test
    public void addingFromATabStoresTheVideoOnceAndShowsTheSnackbar() throws Exception {
        MainActivity activity = startMain();
        // Child 0 of these lists is not a video row, so child 1 is the first video: Summer Anthem,
        // with id tophits01.
        View row = ((RecyclerView) activity.findViewById(R.id.rlvFragmentLove)).getChildAt(1);

        chooseFromMoreMenu(row, R.id.add_to_favorite);
        // Adding the same row twice must still leave a single id in the store.
        chooseFromMoreMenu(row, R.id.add_to_favorite);
        // The snackbar's text view exists only while the snackbar is up, so finding it ends the
        // wait.
        waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);

        assertEquals(Arrays.asList("tophits01"), stored(activity));
        assertTrue(texts(activity.findViewById(android.R.id.content)).containsAll(Arrays.asList("Add to favorite success!", "SHOW FAVORITE")));
        assertTrue(((LottieAnimationView) activity.findViewById(R.id.av_from_code)).isAnimating());
    }

    @Test
    public void theFavoritesScreenListsTheStoreEachTimeItIsShownAndRemovesAndPlays() throws Exception {
        MainActivity activity = startMain();
        chooseFromMoreMenu(((RecyclerView) activity.findViewById(R.id.rlvFragmentLove)).getChildAt(1), R.id.add_to_favorite);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.item_nav_favorite));
        waitFor(() -> rows(favoriteList(activity)).size() == 1);
        // The favourites screen covers the tabs, so the view pager is no longer shown.
        assertFalse(activity.findViewById(R.id.viewpage).isShown());
        assertEquals(Arrays.asList("1. Summer Anthem"), rows(favoriteList(activity)));

        // Back returns to the tabs. The second video then has to reach the favourites list through
        // the snackbar action.
        activity.onBackPressed();
        // Child 2 of the REMIX list is its second video, Neon Lights Remix, with id remix02.
        chooseFromMoreMenu(((RecyclerView) activity.findViewById(R.id.rlvFragmentKids)).getChildAt(2), R.id.add_to_favorite);
        waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_action) != null);
        // SHOW FAVORITE opens the favourites screen again, and it now lists both entries in the
        // order they were added.
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        waitFor(() -> rows(favoriteList(activity)).size() == 2);
        assertEquals(Arrays.asList("1. Summer Anthem", "2. Neon Lights Remix"), rows(favoriteList(activity)));

        // Child 1 is the first entry, Summer Anthem. Removing it updates both the store and the
        // list, and the list renumbers the rest from 1.
        chooseFromMoreMenu(favoriteList(activity).getChildAt(1), R.id.remove);
        waitFor(() -> rows(favoriteList(activity)).size() == 1);
        assertEquals(Arrays.asList("remix02"), stored(activity));
        assertEquals(Arrays.asList("1. Neon Lights Remix"), rows(favoriteList(activity)));
        assertEquals("Remove from favorites success!", ShadowToast.getTextOfLatestToast());

        // Child 1 is now Neon Lights Remix. idle() runs the pending main-looper work before the
        // started intent is read.
        favoriteList(activity).getChildAt(1).performClick();
        shadowOf(activity.getMainLooper()).idle();
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=remix02"), watch.getData());

        activity.onBackPressed();
        waitFor(() -> !favoriteList(activity).isShown());
        assertTrue(activity.findViewById(R.id.viewpage).isShown());
    }
}
