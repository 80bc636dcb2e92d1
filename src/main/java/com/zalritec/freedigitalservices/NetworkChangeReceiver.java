/*
 * Receiver that checks connectivity through NetworkUtil on each broadcast carrying extras, and
 * shows a non-cancelable error alert while offline. The alert's OK button runs the check again
 * before closing, so a device that is still offline gets a fresh alert.
 */
package com.zalritec.freedigitalservices;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Broadcasts without extras are ignored.
        if (intent.getExtras() != null) {
            checkInternet(context);
        }

    }

    public void checkInternet(Context context){
        if (!NetworkUtil.isConnected(context)){
            String title = "Error";
            String message = "No Internet Connection Please Try Again....!!";
            showAlert(context, title, message);

        }

    }
    public void showAlert(final Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.text_ok),new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The check runs before cancel, so any new alert opens as this one closes.
                        checkInternet(context);
                        dialog.cancel();
                    }
                })
                .show();
    }
}
