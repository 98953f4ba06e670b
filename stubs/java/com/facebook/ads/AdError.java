package com.facebook.ads;

/**
 * Part of the Facebook Audience Network stand-in. The served SDK matches these calls but cannot
 * run on the JVM here (its classes carry no stack-map frames), so no ad is ever filled: every load
 * answers onError ("no fill") on the main thread.
 */
public class AdError {
    /**
     * Package-private and without an error code here; in Audience Network, AdError.NO_FILL is
     * public and getErrorCode() exists.
     */
    static final AdError NO_FILL = new AdError("No fill");
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    static void answerNoFill(final AdListener listener, final Ad ad) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, NO_FILL);
                }
            }
        });
    }
}
