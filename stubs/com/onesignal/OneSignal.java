/*
 * Stand-in for the OneSignal push service (3.x builder API): the served SDK needs Firebase
 * messaging, which is not served, so no push service is reached.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        /**
         * The display option and the unsubscribe flag are ignored here, whereas the SDK applies
         * them to notifications.
         */
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
        }
    }
}
