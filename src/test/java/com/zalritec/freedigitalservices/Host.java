/*
 * Lets tests drive screens in sequence. launch() or main() builds the first activity, then each
 * follow() takes the intent the app recorded last and builds that activity, replacing shown and
 * controller. Only one controller is held, so an earlier screen stays in memory but is no longer
 * driven, and it is destroyed only if it was finishing when the next one is shown. Tests that
 * return to an earlier screen reassign shown themselves.
 */
package com.zalritec.freedigitalservices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Plays the host's part under Robolectric: launches the manifest's launcher activity in the
 * Application that the manifest names, lets the clock run, and builds each app screen that the
 * shown one starts.
 */
class Host {
    Activity shown;
    ActivityController<? extends Activity> controller;

    static Host launch() throws ClassNotFoundException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher activity; show() needs the intent's component to be
        // set.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Host host = new Host();
        host.show(launcher);
        return host;
    }

    /** Launches the app and runs it on to the main screen. */
    static Host main() throws ClassNotFoundException {
        Host host = launch();
        // 2000 ms on the looper's clock lets the launch screen post the start of the next screen,
        // which follow() then builds.
        host.idle(2000);
        host.follow();
        return host;
    }

    /** Clicks the view with that id on the shown screen and shows the app screen it starts. */
    Activity open(int id) throws ClassNotFoundException {
        shown.findViewById(id).performClick();
        return follow();
    }

    /** Asserts that the app started a custom tab for that address. */
    static void assertTab(String url) {
        Intent tab = next();
        org.junit.Assert.assertTrue(tab.hasExtra(androidx.browser.customtabs.CustomTabsIntent.EXTRA_SESSION));
        org.junit.Assert.assertEquals(url, tab.getDataString());
    }

    /** Builds and shows the screen that the intent names, as the system does. */
    Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // A finishing screen is destroyed before the next one is built so its onDestroy runs;
        // screens that are still open are left alive.
        if (shown != null && shown.isFinishing()) {
            controller.destroy();
        }
        controller = Robolectric.buildActivity(screen, intent).setup();
        shown = controller.get();
        return shown;
    }

    /** Shows the app screen that was started last; the started intent is returned by next(). */
    Activity follow() throws ClassNotFoundException {
        return show(next());
    }

    /** The intent that the app started last, after letting queued work run. */
    static Intent next() {
        // Idling first runs posted callbacks, so an activity started from a handler or ad callback
        // is recorded before it is read; with nothing started the result is null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
