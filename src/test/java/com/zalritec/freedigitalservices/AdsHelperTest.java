/*
 * Checks both outcomes of ad loading through the real app flow under Robolectric. With LoadConfig
 * filling ads, the native banner holds one inflated ad titled "Test ad" with its text hidden, and
 * an interstitial dialog must be dismissed before the voter screen starts. With no fill, the
 * containers stay empty or hidden and the fallback texts show. The @After turns fill off again so
 * a filled test cannot leak into later ones.
 */
package com.zalritec.freedigitalservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.LoadConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest {
    @After
    public void noFill() {
        LoadConfig.fillForTests(false);
    }

    @Test
    public void filledAdsShowAndADismissedInterstitialOpensTheNextScreen() throws Exception {
        LoadConfig.fillForTests(true);
        Host host = Host.main();
        ViewGroup nativeAd = host.shown.findViewById(R.id.native_banner_ad_container);
        assertEquals(View.GONE, host.shown.findViewById(R.id.ntive_banner_ads_text).getVisibility());
        assertEquals(1, nativeAd.getChildCount());
        assertEquals("Test ad", ((TextView) nativeAd.findViewById(R.id.native_ad_title)).getText().toString());

        host.shown.findViewById(R.id.img2).performClick();
        // No activity has started while the dialog is up; the next screen waits on the
        // interstitial.
        assertNull(Host.next());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        Activity voter = host.follow();
        assertTrue(voter instanceof VoterSevaActivity);
        // Called only to run the voter screen's queued ad callbacks before its banner is checked.
        Host.next();
        assertEquals(View.VISIBLE, voter.findViewById(R.id.banner_container1).getVisibility());
        assertEquals(View.GONE, voter.findViewById(R.id.ads_text).getVisibility());
    }

    @Test
    public void unfilledAdsShowTheirFallbackText() throws Exception {
        Host host = Host.main();
        Activity voter = host.open(R.id.img2);
        Host.next();
        assertEquals(View.GONE, voter.findViewById(R.id.banner_container1).getVisibility());
        assertEquals(View.VISIBLE, voter.findViewById(R.id.ads_text).getVisibility());
        assertEquals(View.VISIBLE, voter.findViewById(R.id.ntive_banner_ads_text).getVisibility());
        assertEquals(0, ((ViewGroup) voter.findViewById(R.id.native_banner_ad_container)).getChildCount());
    }
}
