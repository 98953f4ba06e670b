package com.flurry.android;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Flurry's remote config, whose real SDK only talks to Flurry's servers. It fetches
 * the key/value JSON file named by the system property "flurry.config"; a missing or unreadable
 * file is a fetch error. Listener calls come on the main thread.
 */
public class FlurryConfig {
    private static FlurryConfig instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<FlurryConfigListener> listeners = new ArrayList<>();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    public static synchronized FlurryConfig getInstance() {
        if (instance == null) {
            instance = new FlurryConfig();
        }
        return instance;
    }

    public void registerListener(FlurryConfigListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(FlurryConfigListener listener) {
        listeners.remove(listener);
    }

    public void fetchConfig() {
        boolean ok;
        try {
            String path = System.getProperty("flurry.config");
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            fetched = values;
            ok = true;
        } catch (Exception e) {
            ok = false;
        }
        final boolean success = ok;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (FlurryConfigListener listener : new ArrayList<>(listeners)) {
                    if (success) {
                        listener.onFetchSuccess();
                    } else {
                        listener.onFetchError(false);
                    }
                }
            }
        });
    }

    public void activateConfig() {
        if (fetched != null) {
            active = fetched;
        }
        for (FlurryConfigListener listener : new ArrayList<>(listeners)) {
            listener.onActivateComplete(false);
        }
    }

    public String getString(String key, String defaultValue) {
        String value = active.get(key);
        return value != null ? value : defaultValue;
    }
}
