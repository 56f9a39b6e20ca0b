/*
 * Splash screen. onCreate initialises the Facebook SDK, reads any app link target from the
 * incoming intent and shows the splash layout. Each onStart fades the logo in over three seconds
 * and checks for a connected Wi-Fi or mobile network. Without one it shows the no-internet dialog
 * built by onCreateDialog; otherwise it posts SplashRunnable to run after five seconds.
 */
package com.obtalio.statusromantis;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;

public class Indiga extends Activity {
    private final int dialogId = 0;
    /**
     * Scans every network the ConnectivityManager reports; true when any network whose type name
     * is WIFI or MOBILE, ignoring case, is connected.
     */
    private boolean hasNetworkConnection() {
        boolean connected = false;
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo ni : cm.getAllNetworkInfo()) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")){
                if(ni.isConnected())
                    connected = true;
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE")){
                if(ni.isConnected())
                    connected = true;
            }
        }

        return connected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.facebook.FacebookSdk.sdkInitialize(this.getApplicationContext());
        bolts.AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
        setContentView(R.layout.splash);
    }

    /**
     * showDialog calls this with dialogId; the dialog cannot be cancelled, so only its OK button,
     * handled by NoInternetOkListener, closes it.
     */
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case dialogId:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getText(R.string.no_internet_warning)).setCancelable(false)
                        .setPositiveButton(getText(R.string.dialog_ok), new NoInternetOkListener(this));
                return builder.create();
            default:
                return null;
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        final AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(3000);

        this.findViewById(R.id.logo).setAnimation(alpha);

        if (!hasNetworkConnection())
            showDialog(dialogId);
        else {
            // The handler uses the main looper because onStart runs on the main thread, so
            // SplashRunnable runs there five seconds later.
            new Handler().postDelayed(new SplashRunnable(this), 5000);
        }
    }
}
