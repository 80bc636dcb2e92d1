/*
 * Title-less dialog that shows the ads_loading_dialog layout over a transparent window, used as a
 * loading indicator while an interstitial loads.
 */
package com.zalritec.freedigitalservices;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

public class AdLoadingDialog extends Dialog {

    private DialogInterface.OnDismissListener dismissListener;

    public AdLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ads_loading_dialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }
    /**
     * The back press first cancels the dialog through the superclass, then tells the stored
     * dismiss listener, if there is one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }
}
