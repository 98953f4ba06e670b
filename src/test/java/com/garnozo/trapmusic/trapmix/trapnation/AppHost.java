/*
 * Robolectric base class for the app's tests. The first @Before of a run launches a Java
 * source-file server on a free port, reads its "listening on" line to build baseUrl, and sets both
 * API URL properties; later tests reuse that server. Tests start activities through start or
 * startMain, which record each controller so that endActivities can pause, stop and destroy them
 * afterwards. Static helpers drive the main looper until a condition holds and read the visible
 * texts of list rows.
 */
package com.garnozo.trapmusic.trapmix.trapnation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.garnozo.trapmusic.trapmix.trapnation.screens.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test host: starts the YouTube replacement server from stubs/ once for the whole run (catalog
 * from the system property "catalog"), points the app's API settings at it, starts activities
 * and ends them after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    /**
     * The six tab lists that startMain waits on; a tab missing from this array is not waited for.
     */
    public static final int[] TAB_LISTS = {R.id.rlvFragmentKids, R.id.rlvFragmentLove, R.id.rlvFragmentPop,
            R.id.rlvFragmentPopular, R.id.rlvFragmentHipHop, R.id.rlvFragmentRock};
    /**
     * Static and set once under the class lock; non-null means the server is already running in
     * this JVM.
     */
    private static String baseUrl;
    protected final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        synchronized (AppHost.class) {
            // Every later test returns here, so the server starts only once per run.
            if (baseUrl != null) {
                return;
            }
            String catalog = new File(System.getProperty("catalog", "src/test/resources/catalog.json")).getAbsolutePath();
            // Port argument 0 lets the server pick a free port, which it reports on its first
            // output line. stderr is merged into stdout, so an error message would arrive as that
            // line instead.
            Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/server/YoutubeReplacementServer.java", "0", catalog).redirectErrorStream(true).start();
            // The shutdown hook kills the child server process when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // Blocks until the server prints a line or closes its output; null means it ended
            // without printing anything.
            String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            if (line == null || !line.startsWith("listening on ")) {
                throw new IllegalStateException("replacement server did not start: " + line);
            }
            baseUrl = "http://127.0.0.1:" + line.substring("listening on ".length()) + "/";
            // ApiSettings reads these properties only once, when it is initialised, so they must
            // be set before anything loads it.
            System.setProperty("youtube.api.url", baseUrl);
            System.setProperty("suggest.api.url", baseUrl);
        }
    }

    @After
    public void endActivities() {
        for (ActivityController<?> controller : started) {
            // Skips activities that the test has already destroyed.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Clears a system property that a test may set, so it does not carry over into the next
        // test.
        System.clearProperty("flurry.config");
    }

    /** Starts MainActivity and waits until every tab has loaded and laid out its list. */
    protected MainActivity startMain() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        waitFor(() -> {
            for (int id : TAB_LISTS) {
                RecyclerView list = activity.findViewById(id);
                // A list counts as loaded only when every item has been laid out as a child view,
                // so each tab's catalogue must fit on screen or the wait times out.
                if (list == null || list.getAdapter() == null || list.getChildCount() < list.getAdapter().getItemCount()) {
                    return false;
                }
            }
            return true;
        });
        return activity;
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, postCreate, resume and becoming
        // visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Lets the main looper and the fake clock run until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The limit is 15 seconds of real time. Each loop advances the looper's fake clock by 20
        // ms and also sleeps 20 ms of real time, so that network threads can answer.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // A final idle runs any tasks posted by the last step before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of a row's more menu. */
    public static void chooseFromMoreMenu(View row, int itemId) {
        row.findViewById(R.id.img_more).performClick();
        // Assumes the more button has just shown a PopupMenu, which makes it the latest popup that
        // Robolectric recorded.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's listener directly, without a real click on the popup, so itemId must
        // exist in that menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    /** The shown rows of a list, each as its texts joined by a space. */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = texts(list.getChildAt(i));
            // Rows without any visible text are left out, so list indices can differ from child
            // positions.
            if (!texts.isEmpty()) {
                // For example, a row showing "1." and "Song" becomes "1. Song".
                rows.add(String.join(" ", texts));
            }
        }
        return rows;
    }

    /** Texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view also hides its children, so their texts are skipped along with it.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
