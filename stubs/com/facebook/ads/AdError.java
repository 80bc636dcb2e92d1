/*
 * Stand-in for the Audience Network ad SDK, which is not served: no ad service is reached.
 * See LoadConfig: every load answers "No fill" unless a test asked for a fill.
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    /**
     * Only a message is kept. The SDK's AdError also carries an error code, which this stub lacks.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
