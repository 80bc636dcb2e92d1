/*
 * Checks that launching the app shows the splash screen with its logo image and text visible, and
 * that StartActivity follows exactly two seconds after launch. The time is measured from the
 * uptime taken before launch, so the time spent showing the screen counts toward the wait.
 */
package com.zalritec.freedigitalservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launchShowsTheSplashThenTheMainScreenAfterTwoSeconds() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        long launched = SystemClock.uptimeMillis();
        Host host = Host.launch();
        Activity splash = host.shown;
        assertTrue(splash instanceof SplashActivity);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.imgSplashLogo).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.txtSplashLogo).getVisibility());

        // Showing the screen lets its logo animation run on the clock, so the wait counts from the launch.
        host.idle(launched + 1999 - SystemClock.uptimeMillis());
        // At 1999 ms no next screen may have started yet. One more millisecond must bring
        // StartActivity and finish the splash.
        assertNull(Host.next());
        host.idle(1);
        assertEquals(StartActivity.class.getName(), Host.next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
