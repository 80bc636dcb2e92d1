/*
 * Replacement for the Fast Android Networking library, which is not served: a real HTTP GET on a
 * background thread, the JSON body parsed and handed to the listener on the main thread.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JSONObjectRequestListener {
    void onResponse(JSONObject response);

    void onError(ANError anError);
}
