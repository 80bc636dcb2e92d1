/*
 * Stand-in for the ad network SDK that SplashActivity initialises and DetailsSevaActivity tells of
 * its pauses and resumes; the SDK is not served and no ad service is reached.
 */
package vendor.ads.sdk;

import android.app.Activity;

public class AdNetworkSdk {
    public static void initialize(Activity activity, String appKey) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
