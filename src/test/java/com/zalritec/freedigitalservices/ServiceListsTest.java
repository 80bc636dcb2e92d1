/*
 * Drives every service list from the main screen. Each tile imgN is looked up by name, some tiles
 * open a chooser first, and each list's rows, the intent for its last row and its back control are
 * checked against the N_, D_ and U_ arrays named in LISTS. The chooser test checks each card's
 * target and the chooser's back control. The last test raises SplashActivity.returnFromStart with
 * nothing tapped and expects opening a screen to clear it without starting anything.
 */
package com.zalritec.freedigitalservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceListsTest {
    /** Each list: the main screen's tile, the chooser's card (0 for none), its arrays and its back control. */
    private static final Object[][] LISTS = {
            {1, 0, "AadharServiceArray", "textBack2"}, {2, 0, "VoterServiceArray", "textBack1"},
            {3, 0, "PanServiceArray", "textBack3"}, {4, 0, "RationServiceArray", "textBack4"},
            {5, 0, "DrivingServiceArray", "textBack5"}, {6, 0, "PassportServiceArray", "textBack6"},
            {7, 0, "PFServiceArray", "textBack7"}, {8, R.id.txtpostal1, "PostalMailServiceArray", "textBack8_1"},
            {8, R.id.txtpostal2, "PostalBankingServiceArray", "textBack8_2"},
            {9, R.id.txtGas1, "GasIndaneServiceArray", "textBack9_1"}, {9, R.id.txtGas2, "GasBharatServiceArray", "textBack9_2"},
            {9, R.id.txtGas3, "GasHPServiceArray", "textBack9_3"}, {10, 0, "TrainInfoArray", "textBack10"},
            {11, 0, "BusServiceArray", "textBack11"}, {12, 0, "NetBankingServiceArray", "textBack12"},
            {13, 0, "GovtYojna", "textBack13"}, {14, 0, "AgricultureServiceArray", "textBack14"},
            {15, 0, "GovernmentJobArray", "textBack15"}, {16, 0, "DigiLockerArray", "textBack16"},
            {17, 0, "CourierTrackingArray", "textBack17"}, {18, 0, "HelpLineArray", "textBack18"},
            {19, 0, "GovtLinkArray", "textBack19"}};

    @Test
    public void eachListShowsItsNamesAndATapOpensThatRowsDetails() throws Exception {
        Host host = Host.main();
        Resources res = host.shown.getResources();
        String pkg = host.shown.getPackageName();
        Activity main = host.shown;
        for (Object[] list : LISTS) {
            // Each round restarts from the main screen because open() replaces shown with the
            // screen it opened.
            host.shown = main;
            // The id is built from the tile number, so an entry starting with 8 looks up img8; an
            // unknown name gives id 0 and the lookup fails.
            Activity screen = host.open(res.getIdentifier("img" + list[0], "id", pkg));
            // A non-zero card id means the tile opens a chooser, so that card is clicked to reach
            // the list.
            if ((int) list[1] != 0) {
                screen = host.open((int) list[1]);
            }
            String[] names = res.getStringArray(res.getIdentifier("N_" + list[2], "array", pkg));
            String[] details = res.getStringArray(res.getIdentifier("D_" + list[2], "array", pkg));
            String[] urls = res.getStringArray(res.getIdentifier("U_" + list[2], "array", pkg));
            ListView listView = screen.findViewById(R.id.listView);
            // The array name is the assertion message, so a failure names the list that broke.
            assertEquals(list[2].toString(), names.length, listView.getCount());
            for (int row = 0; row < names.length; row++) {
                // The row view is cast to TextView, so the adapter's row view must itself be the
                // text view.
                TextView name = (TextView) listView.getAdapter().getView(row, null, listView);
                assertEquals(names[row], name.getText().toString());
            }

            // Tapping the last row catches a details or URL array shorter than the names, which
            // would throw IndexOutOfBoundsException in the click listener.
            int last = names.length - 1;
            listView.performItemClick(listView.getAdapter().getView(last, null, listView), last, 0);
            // next() idles the looper first, so an intent started from the ad callback is already
            // recorded.
            Intent details0 = Host.next();
            assertEquals(DetailsSevaActivity.class.getName(), details0.getComponent().getClassName());
            assertEquals(urls[last], details0.getStringExtra("url"));
            assertEquals(names[last], details0.getStringExtra("Heading"));
            assertEquals(details[last], details0.getStringExtra("Detail"));

            screen.findViewById(res.getIdentifier(list[3].toString(), "id", pkg)).performClick();
            // Postal and Gas lists return to their chooser and all others return to StartActivity;
            // PostalMailServiceArray starts with Postal, so PostalSevaActivity is expected.
            Class<?> back = list[2].toString().startsWith("Postal") ? PostalSevaActivity.class
                    : list[2].toString().startsWith("Gas") ? LpgGasSevaActivity.class : StartActivity.class;
            assertEquals(list[2].toString(), back.getName(), Host.next().getComponent().getClassName());
        }
    }

    @Test
    public void choosersOpenTheirListsAndGoBackToTheMainScreen() throws Exception {
        Host host = Host.main();
        Activity main = host.shown;
        Object[][] choosers = {
                {R.id.img9, R.id.textBack9, R.id.txtGas1, LpgIndaneGasSevaActivity.class, R.id.txtGas2, LpgBharatGasSevaActivity.class,
                        R.id.txtGas3, LpgHpGasSevaActivity.class},
                {R.id.img8, R.id.textBack08, R.id.txtpostal1, PostalMailSevaActivity.class, R.id.txtpostal2, PostalBankingSevaActivity.class}};
        for (Object[] chooser : choosers) {
            host.shown = main;
            Activity screen = host.open((int) chooser[0]);
            // After the tile and back ids the entries come as card id and class pairs, so card
            // steps by 2: indices 2 and 3, 4 and 5, then 6 and 7 for the gas chooser.
            for (int card = 2; card < chooser.length; card += 2) {
                screen.findViewById((int) chooser[card]).performClick();
                assertEquals(((Class<?>) chooser[card + 1]).getName(), Host.next().getComponent().getClassName());
            }
            // chooser[1] is the chooser's own back control, which must open StartActivity.
            screen.findViewById((int) chooser[1]).performClick();
            assertEquals(StartActivity.class.getName(), Host.next().getComponent().getClassName());
        }
    }

    @Test
    public void aRaisedReturnFlagWithNoTappedScreenOpensNothing() throws Exception {
        Host host = Host.main();
        Activity main = host.shown;
        // Tile 12 opens a list directly and tile 9 a chooser, and both are expected to consume the
        // flag.
        for (int tile : new int[]{R.id.img12, R.id.img9}) {
            host.shown = main;
            SplashActivity.returnFromStart = 1;
            host.open(tile);
            // No intent is built before a tap, so nothing may start even though the flag was
            // raised.
            assertNull(Host.next());
            assertEquals(0, SplashActivity.returnFromStart);
        }
    }
}
