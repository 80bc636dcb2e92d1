/*
 * Replacement for the Fast Android Networking library, which is not served: a real HTTP GET on a
 * background thread, the JSON body parsed and handed to the listener on the main thread.
 */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {
    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
