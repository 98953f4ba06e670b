/*
 * Checks ActSearchVideo, the search screen. The search menu item on MainActivity sends an intent,
 * and openSearch starts the screen with it. Typing fills a suggestion list. The search action
 * shows a progress bar and then numbered results. Clicking a suggestion fills the field and
 * searches for it. Each result row can be added to favourites and opens YouTube. Started intents
 * and the looper are read through main, which openSearch keeps. The last test follows the back
 * press through an ad overlay and the soft keyboard.
 */
package com.garnozo.trapmusic.trapmix.trapnation.screens;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.garnozo.trapmusic.trapmix.trapnation.AppHost;
import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.garnozo.trapmusic.trapmix.trapnation.ads.FavoritesStore;
import com.garnozo.trapmusic.trapmix.trapnation.searchs.SearchBar;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppHost {
    private MainActivity main;

    private ActSearchVideo openSearch() throws Exception {
        main = startMain();
        // Robolectric records the intent that the menu click sends but does not launch it, so it
        // is checked and then handed to start.
        shadowOf(main).clickMenuItem(R.id.search);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActSearchVideo.class.getName(), intent.getComponent().getClassName());
        return start(ActSearchVideo.class, intent);
    }

    private static EditText field(ActSearchVideo search) {
        // The EditText sits inside the SearchBar with id search_toolbar.
        return ((SearchBar) search.findViewById(R.id.search_toolbar)).getEditText();
    }

    private static RecyclerView results(ActSearchVideo search) {
        return search.findViewById(R.id.rlv_activity_search_listResult);
    }

    @Test
    public void typingSuggestsAndSearchingListsTheMatchesThatPlayAndGoToFavorites() throws Exception {
        ActSearchVideo search = openSearch();
        assertTrue(field(search).isShown());

        // Suggestions come while typing, with no search action. "remix" matches two titles, listed
        // without numbers, and the clear button shows as soon as the field has text.
        field(search).setText("remix");
        RecyclerView suggestions = search.findViewById(R.id.rvl_activity_search_key);
        waitFor(() -> rows(suggestions).size() == 2);
        assertEquals(Arrays.asList("Midnight Remix Drive", "Neon Lights Remix"), rows(suggestions));
        assertTrue(search.findViewById(R.id.ln_delete_text).isShown());

        // IME_ACTION_SEARCH acts like the keyboard's search key. The progress bar is visible right
        // away and hides once the numbered results are listed.
        field(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.findViewById(R.id.pgb_activity_search).isShown());
        waitFor(() -> rows(results(search)).size() == 2);
        assertEquals(Arrays.asList("1. Midnight Remix Drive", "2. Neon Lights Remix"), rows(results(search)));
        assertFalse(search.findViewById(R.id.pgb_activity_search).isShown());

        field(search).setText("neon");
        // Waiting on isShown as well keeps the click from landing on a list that holds the row but
        // is not displayed.
        waitFor(() -> suggestions.isShown() && rows(suggestions).size() == 1);
        // The click copies the suggestion's title into the field and searches for it, which gives
        // one result.
        suggestions.getChildAt(0).performClick();
        waitFor(() -> rows(results(search)).size() == 1);
        assertEquals("Neon Lights Remix", field(search).getText().toString());
        assertEquals(Arrays.asList("1. Neon Lights Remix"), rows(results(search)));

        chooseFromMoreMenu(results(search).getChildAt(0), R.id.add_to_favorite);
        assertEquals("remix02", new FavoritesStore().getFavorites(search).get(0).getUrlVideo());

        results(search).getChildAt(0).performClick();
        // Runs pending main-looper work before the YouTube intent is read from main's shadow.
        shadowOf(main.getMainLooper()).idle();
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=remix02"), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void noMatchShowsTheEmptyTextAnEmptyQueryStartsNothingAndClearEmptiesTheField() throws Exception {
        ActSearchVideo search = openSearch();

        // With an empty field, the search starts nothing: after idling there is no progress bar
        // and no adapter.
        field(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(search.getMainLooper()).idle();
        assertFalse(search.findViewById(R.id.pgb_activity_search).isShown());
        assertNull(results(search).getAdapter());

        field(search).setText("no such song");
        field(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match still sets an adapter, with zero rows, which is how the wait
        // knows it ended; the empty text then shows.
        waitFor(() -> results(search).getAdapter() != null);
        assertEquals(Collections.emptyList(), rows(results(search)));
        assertTrue(search.findViewById(R.id.txtTextEmpty).isShown());

        // The clear button empties the field and hides itself once there is no text.
        search.findViewById(R.id.ln_delete_text).performClick();
        assertEquals("", field(search).getText().toString());
        assertFalse(search.findViewById(R.id.ln_delete_text).isShown());
    }

    @Test
    public void backAfterASearchShowsTheBackAdViewThenClosesTheScreenWithTheKeyboardHidden() throws Exception {
        ActSearchVideo search = openSearch();
        View ads = search.findViewById(R.id.ln_ads_full_screen);
        InputMethodManager keyboard = search.getSystemService(InputMethodManager.class);
        // The keyboard is up as soon as the screen opens, and the search action hides it.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        field(search).setText("remix");
        field(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        // The first back after a search does not close the screen. It shows ln_ads_full_screen,
        // whose only text is this_ad, and the activity then finishes by itself with the overlay
        // hidden.
        search.onBackPressed();
        shadowOf(search.getMainLooper()).idle();
        assertTrue(ads.isShown());
        assertEquals(Arrays.asList(search.getString(R.string.this_ad)), texts(ads));
        assertFalse(search.isFinishing());

        waitFor(search::isFinishing);
        assertFalse(ads.isShown());
        // Closing hides the keyboard again, and an already hidden keyboard stays hidden.
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
