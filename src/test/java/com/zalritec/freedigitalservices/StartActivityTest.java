/*
 * Drives the main screen under Robolectric. It covers the sliding banner and its timer, the tiles
 * and links that open other screens or web pages, and the drawer with its share, rate and link
 * items. It also covers the exit dialog with its smiley rating, and the offline alert raised by
 * connectivity broadcasts. Each test gets a freshly shown StartActivity from Host.main() in the
 * @Before step, and checks started intents through Host.next(). Steps that depend on time are
 * advanced explicitly through host.idle, the main looper's idle or settle.
 */
package com.zalritec.freedigitalservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.hsalf.smilerating.SmileRating;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private Host host;
    private StartActivity main;
    /**
     * The Play Store web listing for this app's package. The share text, exit dialog and rating
     * expectations are built from it, and its http form is the expected web fallback.
     */
    private String store;

    @Before
    public void openMainScreen() throws Exception {
        host = Host.main();
        main = (StartActivity) host.shown;
        store = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
    }

    @Test
    public void showsTitleSlidingBannerNativeFallbackAndWatchesConnectivity() {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(main.getString(R.string.app_name), toolbar.getTitle().toString());
        View banner = main.findViewById(R.id.View_Banner);
        // Each step of one slideDelay must show the next image: qb2 through qb7, then qb1, then
        // qb2 again. The eight steps check that the seven images wrap around.
        int[] slides = {R.drawable.qb2, R.drawable.qb3, R.drawable.qb4, R.drawable.qb5, R.drawable.qb6, R.drawable.qb7, R.drawable.qb1, R.drawable.qb2};
        for (int slide : slides) {
            host.idle(StartActivity.slideDelay);
            // getCreatedFromResId tells which drawable resource the banner's current background
            // came from.
            assertEquals(slide, shadowOf(banner.getBackground()).getCreatedFromResId());
        }
        // This test never calls LoadConfig.fillForTests, so ad loads answer No fill and the text
        // fallback is expected to be visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ntive_banner_ads_text).getVisibility());
        // The registered receivers list holds receivers registered in code, so the screen must
        // have registered a NetworkChangeReceiver at runtime.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(receiver -> receiver.broadcastReceiver instanceof NetworkChangeReceiver));
    }

    @Test
    public void destroyedMainScreenStopsSliding() {
        View banner = main.findViewById(R.id.View_Banner);
        host.idle(StartActivity.slideDelay);
        // One slide step before destroy shows the timer was running. The image shown right after
        // destroy is the baseline.
        host.controller.destroy();
        int shown = shadowOf(banner.getBackground()).getCreatedFromResId();
        host.idle(StartActivity.slideDelay);
        // A further slideDelay after destroy must leave the image unchanged, so the slide timer
        // has to stop when the screen is destroyed.
        assertEquals(shown, shadowOf(banner.getBackground()).getCreatedFromResId());
    }

    @Test
    public void eachTileOpensItsServiceScreen() {
        // Order matters: the screen at index i is the one the tile with id img(i+1) must open, so
        // img1 opens AadharSevaActivity and img19 opens GovtLinkSevaActivity.
        Class<?>[] screens = {AadharSevaActivity.class, VoterSevaActivity.class, PanSevaActivity.class,
                RationSevaActivity.class, DrivingSevaActivity.class, PassportSevaActivity.class, PFSevaActivity.class,
                PostalSevaActivity.class, LpgGasSevaActivity.class, TrainSevaActivity.class, BusSevaActivity.class,
                NetbankingSevaActivity.class, YojnaSevaActivity.class, AgricultureSevaActivity.class,
                GovJobSevaActivity.class, DigiLockerSevaActivity.class, CourierSevaActivity.class,
                HelplineSevaActivity.class, GovtLinkSevaActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Ids are looked up by name. A missing imgN gives 0, findViewById then returns null,
            // and the click throws, failing the test.
            main.findViewById(main.getResources().getIdentifier("img" + (i + 1), "id", main.getPackageName())).performClick();
            assertEquals(screens[i].getName(), Host.next().getComponent().getClassName());
        }
    }

    @Test
    public void bannerAndLinksOpenWebTabsAndGamesScreen() {
        // The banner and linear73 both open the R.string.url address, imgGamezob opens
        // R.string.Gzurl, and linear72 starts GamejoActivity instead of a web page.
        main.findViewById(R.id.View_Banner).performClick();
        Host.assertTab(main.getString(R.string.url));
        main.findViewById(R.id.linear73).performClick();
        Host.assertTab(main.getString(R.string.url));
        main.findViewById(R.id.imgGamezob).performClick();
        Host.assertTab(main.getString(R.string.Gzurl));
        main.findViewById(R.id.linear72).performClick();
        assertEquals(GamejoActivity.class.getName(), Host.next().getComponent().getClassName());
    }

    @Test
    public void homeOpensTheDrawerAndBackClosesIt() {
        DrawerLayout drawer = openDrawer();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, a full back press (down, then up) must only close the drawer: the
        // screen keeps running and no exit dialog appears. exitDialog() shows that, with the
        // drawer shut, a back key down alone opens that dialog.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void drawerItemsShareRateAndOpenLinksThenCloseTheDrawer() {
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        DrawerLayout drawer = openDrawer();
        // Flags 0 runs the item as a tap. Share must start a chooser wrapping a send intent whose
        // text is SHARETEXT, a space, then the store listing.
        menu.performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = Host.next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.SHARETEXT) + " " + store, share.getStringExtra(Intent.EXTRA_TEXT));
        // The drawer closes by sliding, so it is settled before checking that it is shut.
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        menu.performIdentifierAction(R.id.nav_rate_us, 0);
        // Without activity checking, Robolectric accepts any intent, so Rate us keeps its market:
        // link here.
        assertEquals("market://details?id=" + main.getPackageName(), Host.next().getDataString());
        menu.performIdentifierAction(R.id.nav_more, 0);
        // More apps opens the listing in its http form, not https.
        assertEquals(store.replace("https:", "http:"), Host.next().getDataString());
        menu.performIdentifierAction(R.id.nav_policy, 0);
        assertEquals("https://app-policy.example/privacy.html", Host.next().getDataString());
    }

    @Test
    public void rateUsFallsBackToTheWebListingWithoutAStoreApp() {
        String web = store.replace("https:", "http:");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents that
        // nothing resolves. Only the http listing has a resolver, so the market: intent fails and
        // Rate us must fall back to the web listing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_rate_us, 0);
        assertEquals(web, Host.next().getDataString());
    }

    @Test
    public void keyPressShowsExitDialogWhoseSmileysQuizYesAndExitWork() {
        // Any key other than back must leave the screen without a dialog.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertNull(ShadowDialog.getLatestDialog());
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.quiz).performClick();
        Host.assertTab(main.getString(R.string.url));
        SmileRating rating = dialog.findViewById(R.id.smile_rating);
        // Faces 0 to 2 log their word under the Dialog tag, start nothing, keep the dialog showing
        // and leave rated unset.
        String[] logged = {"Terrible", "Bad", "Okay"};
        for (int smiley = 0; smiley < logged.length; smiley++) {
            rating.getChildAt(smiley).performClick();
            // Each tap adds one log entry, so the entry at index smiley is the one from this tap.
            // This holds only if nothing else logged under Dialog earlier.
            assertEquals(logged[smiley], ShadowLog.getLogsForTag("Dialog").get(smiley).msg);
            assertNull(Host.next());
            assertTrue(dialog.isShowing());
        }
        assertFalse(main.getSharedPreferences("rating", Context.MODE_PRIVATE).getBoolean("rated", false));
        // Faces 3 and 4 open the store listing, dismiss the dialog and store rated as true.
        for (int smiley = 3; smiley <= 4; smiley++) {
            // Clearing first means face 4 has to set rated itself rather than inherit it from face
            // 3. Each pass needs a new dialog because the previous one was dismissed.
            main.getSharedPreferences("rating", Context.MODE_PRIVATE).edit().clear().commit();
            dialog = exitDialog();
            ((SmileRating) dialog.findViewById(R.id.smile_rating)).getChildAt(smiley).performClick();
            assertEquals(store, Host.next().getDataString());
            assertFalse(dialog.isShowing());
            assertTrue(main.getSharedPreferences("rating", Context.MODE_PRIVATE).getBoolean("rated", false));
        }

        dialog = exitDialog();
        // Yes opens the store listing and dismisses the dialog.
        dialog.findViewById(R.id.txtYes).performClick();
        assertEquals(store, Host.next().getDataString());
        assertFalse(dialog.isShowing());

        dialog = exitDialog();
        // Exit starts a home intent, yet the dialog is expected to stay showing.
        dialog.findViewById(R.id.txtExit).performClick();
        Intent home = Host.next();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void offlineBroadcastShowsAlertUntilOnlineAndBareBroadcastIsIgnored() {
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        // The network is marked disconnected, yet a broadcast without EXTRA_NO_CONNECTIVITY must
        // raise no alert: the extra decides, not the active network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are delivered through the main looper, so it is idled before each check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        // The alert cannot be dismissed by back or an outside tap; only OK acts on it.
        assertFalse(shadowOf(alert).isCancelable());
        assertEquals(main.getString(R.string.text_ok), alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Pressing OK while still offline must bring up a new alert rather than keep the old one.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(alert, again);
        assertTrue(again.isShowing());

        // Once online, OK dismisses the alert and no new alert appears, so the latest alert stays
        // the same object.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(again.isShowing());
    }

    /**
     * A single back key down, with no key up, must show the exit dialog. The test fails when no
     * dialog is showing.
     */
    private Dialog exitDialog() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Taps the toolbar's home button and lets the drawer's slide run to its end. */
    private DrawerLayout openDrawer() {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Every ImageButton in the toolbar is clicked, which reaches its navigation (home) button
        // whatever its index.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        settle(drawer);
        return drawer;
    }

    /** Runs the drawer's slide frame by frame, as drawing does on a device. */
    private void settle(DrawerLayout drawer) {
        // Sixty 16 ms frames give about 960 ms of clock. computeScroll advances the drawer's slide
        // one step per frame, since no drawing pass calls it here.
        for (int frame = 0; frame < 60; frame++) {
            host.idle(16);
            drawer.computeScroll();
        }
    }
}
