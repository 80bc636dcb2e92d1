/*
 * Stand-in for the Audience Network ad SDK, which is not served: no ad service is reached.
 * See LoadConfig: every load answers "No fill" unless a test asked for a fill.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** What buildLoadAdConfig() builds: the listener that the load answers. */
public class LoadConfig<L extends AdListener> {
    private static boolean fill = false;
    L listener;

    /** Only a test calls this: later loads fill a test ad instead of failing. */
    public static void fillForTests(boolean fillAds) {
        fill = fillAds;
    }

    public LoadConfig<L> withAdListener(L adListener) {
        listener = adListener;
        return this;
    }

    /**
     * Returns the same object here, whereas in the SDK the builder and the built config are
     * separate types.
     */
    public LoadConfig<L> build() {
        return this;
    }

    /** Answers the load on the main thread, as the ad service does. */
    L deliver(Ad ad) {
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                listener.onAdLoaded(ad);
            } else {
                listener.onError(ad, new AdError("No fill"));
            }
        });
        return listener;
    }
}
