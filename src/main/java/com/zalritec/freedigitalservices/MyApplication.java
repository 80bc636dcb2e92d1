/*
 * Sets up OneSignal push notifications once per app process, before any activity is created.
 */
package com.zalritec.freedigitalservices;

import android.app.Application;

import com.onesignal.OneSignal;

public class MyApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();

        OneSignal.Builder builder = OneSignal.startInit(this);
        // Notifications that arrive while the app is in front show as system notifications.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        // The builder settings above must be set before init().
        builder.init();
    }
}
