/*
 * Checks how MainActivity reacts to a remote config that it reads from a JSON file named by the
 * flurry.config system property. startWithConfig writes each value Base64-encoded into a new
 * temporary file, clears AdManager.updateCheckTask, starts the activity and waits until the new
 * update check has finished. prompt() then gives the UpdateDialog only when it is the latest
 * dialog and is showing. The tests vary the status, version_code and force fields of the update
 * JSON, then check the store intent, whether the activity finishes, and the ad ids and categories
 * that AdManager keeps in static fields.
 */
package com.garnozo.trapmusic.trapmix.trapnation.ads;

import android.app.Dialog;
import android.net.Uri;
import android.os.AsyncTask;

import com.garnozo.trapmusic.trapmix.trapnation.AppHost;
import com.garnozo.trapmusic.trapmix.trapnation.R;
import com.garnozo.trapmusic.trapmix.trapnation.dialog.UpdateDialog;
import com.garnozo.trapmusic.trapmix.trapnation.screens.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RemoteConfigTest extends AppHost {
    /**
     * Holds a click_item rule under inters_ads and the fb banner and native_banner ids, which the
     * last test expects in AdManager.bannerAdId and nativeBannerAdId.
     */
    private static final String XTOKEN = "{\"inters_ads\":{\"click_item\":{\"first\":1,\"next\":3,\"ads\":[{\"type\":\"fb\",\"id\":\"fb_item\"}]}},"
            + "\"nb_ads\":{\"fb\":{\"banner\":\"fb_banner\",\"native_banner\":\"fb_native\"}}}";

    /**
     * The tests imply an installed version code of 10: with status 1, version_code 11 prompts and
     * 10 does not, and status 0 prompts for no version.
     */
    private static String update(int status, int versionCode, boolean force) {
        return "{\"title\":\"New version\",\"des\":\"Faster\",\"status\":" + status + ",\"url\":\"u\",\"force\":" + force + ",\"version_code\":" + versionCode + "}";
    }

    /** Starts MainActivity with a Flurry config file of the given Base64-encoded values, and waits for its update check. */
    private MainActivity startWithConfig(String... keysAndValues) throws Exception {
        // Keys and values alternate, so an odd count throws ArrayIndexOutOfBoundsException. Each
        // value is stored as the Base64 of its UTF-8 bytes.
        JSONObject config = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            config.put(keysAndValues[i], Base64.getEncoder().encodeToString(keysAndValues[i + 1].getBytes(StandardCharsets.UTF_8)));
        }
        // Each call gets a new file, so a second start in the same test reads new contents;
        // deleteOnExit removes the file only when the JVM ends.
        File file = File.createTempFile("flurry", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("flurry.config", file.getPath());
        // Cleared first, so the wait below cannot end on a task left finished by an earlier start
        // in the same test.
        AdManager.updateCheckTask = null;
        MainActivity activity = startMain();
        waitFor(() -> AdManager.updateCheckTask != null && AdManager.updateCheckTask.getStatus() == AsyncTask.Status.FINISHED);
        return activity;
    }

    private static UpdateDialog prompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Any other kind of latest dialog, or a prompt that has been closed, gives null.
        return dialog instanceof UpdateDialog && dialog.isShowing() ? (UpdateDialog) dialog : null;
    }

    @Test
    public void aNewerActiveUpdateShowsThePromptAndUpdateOpensTheStore() throws Exception {
        MainActivity activity = startWithConfig("xtoken", XTOKEN, "update", update(1, 11, false));

        // A null prompt() would throw a NullPointerException here, so this line also proves the
        // prompt came up.
        prompt().findViewById(R.id.txt_update).performClick();

        assertEquals(Uri.parse("market://details?id=com.garnozo.trapmusic.trapmix.trapnation"), shadowOf(activity).getNextStartedActivity().getData());
        assertNull(prompt());
    }

    @Test
    public void cancelClosesTheAppOnlyWhenTheUpdateIsForced() throws Exception {
        MainActivity forced = startWithConfig("xtoken", XTOKEN, "update", update(1, 11, true));
        prompt().findViewById(R.id.txt_cancel).performClick();
        assertTrue(forced.isFinishing());

        // The second start writes a new file and clears the task again, so the prompt found next
        // belongs to the optional update.
        MainActivity optional = startWithConfig("xtoken", XTOKEN, "update", update(1, 11, false));
        prompt().findViewById(R.id.txt_cancel).performClick();
        assertNull(prompt());
        assertFalse(optional.isFinishing());
    }

    @Test
    public void anUpdateThatIsNotNewerOrNotActiveShowsNothing() throws Exception {
        // version_code 10 is not newer; the status 0 case that follows shows nothing even with
        // version 99 and force set.
        startWithConfig("xtoken", XTOKEN, "update", update(1, 10, true));
        assertNull(prompt());
        startWithConfig("xtoken", XTOKEN, "update", update(0, 99, true));
        assertNull(prompt());
    }

    @Test
    public void xtokenSetsTheAdIdsMaTheCategoriesAndTheLoadingDialogGoes() throws Exception {
        startWithConfig("xtoken", XTOKEN, "update", update(0, 1, false),
                "ma", "{\"one\":{\"id\":\"1\",\"name\":\"App\",\"icon\":\"i\",\"cover\":\"c\",\"priority\":1,\"package_name\":\"p\",\"url\":\"u\",\"info\":\"x\",\"status\":1}}");
        // The condition dereferences categoryTask and loadingDialog directly, so it assumes both
        // are set by the time startWithConfig returns.
        waitFor(() -> AdManager.categoryTask.getStatus() == AsyncTask.Status.FINISHED && !AdManager.loadingDialog.isShowing());

        assertEquals("fb_banner", AdManager.bannerAdId);
        assertEquals("fb_native", AdManager.nativeBannerAdId);
        assertEquals(1, AdManager.bannerMode);
        assertEquals(1, AdManager.categories.size());
    }
}
