/*
 * Walks from the main screen into the voter list, taps row 0 and checks that the details screen
 * shows that row's name and detail from the same array index. It then checks that the quiz control
 * opens a custom tab for R.string.url. It also checks that the Go-web dialog's yes button starts
 * an ACTION_VIEW intent for the row's URL and closes the dialog, that exit starts nothing and
 * closes it, and that back finishes the screen.
 */
package com.zalritec.freedigitalservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailsSevaActivityTest {
    @Test
    public void showsTheEntryAndGoWebOffersItsAddress() throws Exception {
        Host host = Host.main();
        ListView list = host.open(R.id.img2).findViewById(R.id.listView);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity details = host.follow();
        String[] names = details.getResources().getStringArray(R.array.N_VoterServiceArray);
        String url = details.getResources().getStringArray(R.array.U_VoterServiceArray)[0];
        assertEquals(names[0], ((TextView) details.findViewById(R.id.txtSubHeading)).getText().toString());
        assertEquals(details.getResources().getStringArray(R.array.D_VoterServiceArray)[0],
                ((TextView) details.findViewById(R.id.txtDetails)).getText().toString());

        details.findViewById(R.id.quiz).performClick();
        Host.assertTab(details.getString(R.string.url));

        Dialog go = goWeb(details);
        go.findViewById(R.id.txtYes).performClick();
        Intent browser = Host.next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
        assertFalse(go.isShowing());

        go = goWeb(details);
        go.findViewById(R.id.txtExit).performClick();
        assertNull(Host.next());
        assertFalse(go.isShowing());

        details.findViewById(R.id.textBack).performClick();
        assertTrue(details.isFinishing());
    }

    private Dialog goWeb(Activity details) {
        details.findViewById(R.id.btnGoweb).performClick();
        // Called to run queued main-looper work so the dialog is up before it is fetched; the
        // returned intent is not used.
        Host.next();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.txtYes) != null);
        return dialog;
    }
}
