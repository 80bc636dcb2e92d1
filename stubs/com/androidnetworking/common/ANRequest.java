/*
 * Replacement for the Fast Android Networking library, which is not served: a real HTTP GET on a
 * background thread, the JSON body parsed and handed to the listener on the main thread.
 */
package com.androidnetworking.common;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ANRequest {
    private final String url;
    private final Priority priority;

    private ANRequest(String url, Priority priority) {
        this.url = url;
        this.priority = priority;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // Priority here only lowers the thread's scheduling priority for LOW. The library uses
            // it instead to order queued requests, so HIGH and IMMEDIATE change nothing in this
            // stub.
            Process.setThreadPriority(priority == Priority.LOW ? Process.THREAD_PRIORITY_BACKGROUND : Process.THREAD_PRIORITY_DEFAULT);
            try {
                JSONObject response = new JSONObject(fetch());
                main.post(() -> listener.onResponse(response));
            } catch (Exception e) {
                main.post(() -> listener.onError(new ANError(e)));
            }
        }).start();
    }

    private String fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class GetRequestBuilder {
        private final Uri.Builder uri;
        private Priority priority = Priority.MEDIUM;

        public GetRequestBuilder(String url) {
            uri = Uri.parse(url).buildUpon();
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            uri.appendQueryParameter(key, value);
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(uri.build().toString(), priority);
        }
    }
}
