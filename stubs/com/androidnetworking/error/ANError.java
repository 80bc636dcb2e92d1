/*
 * Replacement for the Fast Android Networking library, which is not served: a real HTTP GET on a
 * background thread, the JSON body parsed and handed to the listener on the main thread.
 */
package com.androidnetworking.error;

public class ANError extends Exception {
    /**
     * Only the cause is kept. The library's ANError also reports an error code, an error body and
     * a detail, which this stub lacks.
     */
    public ANError(Throwable cause) {
        super(cause);
    }
}
