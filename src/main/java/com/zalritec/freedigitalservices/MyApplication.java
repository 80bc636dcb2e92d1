package com.zalritec.freedigitalservices;

import support.app.BaseApplication;

import com.onesignal.OneSignal;

public class MyApplication extends BaseApplication
{
    @Override
    public void onCreate()
    {
        super.onCreate();

        OneSignal.Builder notificationOpenedHandler = OneSignal.startInit(this);
        // Shows pushes that arrive while the app is in the foreground as system notifications.
        notificationOpenedHandler.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        notificationOpenedHandler.unsubscribeWhenNotificationsAreDisabled(true);
        // Called last, after all options have been set on the builder.
        notificationOpenedHandler.init();
    }
}
