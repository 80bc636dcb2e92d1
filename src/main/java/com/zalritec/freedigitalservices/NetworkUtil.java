/*
 * Reports connectivity from the ConnectivityManager's active network: false when there is none,
 * and also false when one exists but is not yet connected.
 */
package com.zalritec.freedigitalservices;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Unlike AdsHelper.isNetworkAvailable, this asks whether the active network is connected.
 */
public class NetworkUtil {

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
