/*
 * Reacts to connectivity-change broadcasts by checking the active network. When none is connected,
 * it shows a dialog that cannot be cancelled; its retry button dismisses it and runs the same
 * check again.
 */
package com.cyrinex.earnmoney.spinwheel;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.ashby.earnmoneygames.spintowin.R;

public class InternetConnectionListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

            boolean isConnected = false;

            // If the system service lookup yields null, the caught NullPointerException leaves
            // isConnected false, so the offline dialog is shown.
            try {

                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo connectivityStatus = connectivityManager.getActiveNetworkInfo();

                isConnected = connectivityStatus != null && connectivityStatus.isConnected();

            } catch (NullPointerException e) {

                e.printStackTrace();

            }

            if (!isConnected) {

                final Dialog dialog = new Dialog(context);

                dialog.setContentView(R.layout.no_connection_check_ui);

                // Together with setCancelable(false), this keeps the dialog open on back press and
                // on outside touches, so retry is the only way to close it.
                dialog.setCancelable(false);

                dialog.setCanceledOnTouchOutside(false);

                if (dialog.getWindow() != null)
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                CardView retry = dialog.findViewById(R.id.retry);

                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Reruns the check with the original intent; if the device is still
                        // offline, a new dialog is built and shown.
                        onReceive(context, intent);
                    }
                });

                dialog.show();
            }
        }
    }
}
