/*
 * Stand-in for the Audience Network ad SDK, which is not served: no ad service is reached.
 * See LoadConfig: every load answers "No fill" unless a test asked for a fill.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here, while the SDK starts its setup; loads in this stub work without it.
     */
    public static void initialize(Context context) {
    }
}
