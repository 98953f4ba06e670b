package com.garnozo.trapmusic.trapmix.trapnation;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test host: starts the YouTube replacement server from stubs/ once for the whole run, points the
 * app's API settings at it, and lets the main looper run until a condition holds.
 */
public final class AppHost {
    private static String baseUrl;

    public static synchronized String startServer(String catalog) throws Exception {
        if (baseUrl == null) {
            Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/server/YoutubeReplacementServer.java", "0", new File(catalog).getAbsolutePath())
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            if (line == null || !line.startsWith("listening on ")) {
                throw new IllegalStateException("replacement server did not start: " + line);
            }
            baseUrl = "http://127.0.0.1:" + line.substring("listening on ".length()) + "/";
            System.setProperty("youtube.api.url", baseUrl);
            System.setProperty("suggest.api.url", baseUrl);
        }
        return baseUrl;
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Texts of the TextViews under a view, in layout order, that are shown. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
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
