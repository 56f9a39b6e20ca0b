package com.obtalio.statusromantis;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.widget.TextView;

import com.facebook.ads.NativeBannerAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One quote, with buttons that share it as a picture and open its link, and a native banner.
 */
public class SingleItemView extends android.support.v7.app.AppCompatActivity {

    NativeBannerAd nativeBannerAd;
    String link;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singleitemview);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.quote)).setText(intent.getStringExtra(MainActivity.quoteKey));
        link = intent.getStringExtra(MainActivity.linkKey);
        findViewById(R.id.share).setOnClickListener(new ShareImageClickListener(this));
        findViewById(R.id.link).setOnClickListener(new ItemNavClickListener(this));

        nativeBannerAd = new NativeBannerAd(this, "YOUR_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeAdLoadListener(this));
        nativeBannerAd.loadAd();
    }

    /**
     * Asks whether to open the quote's link: OK opens it, Cancel only closes the alert.
     */
    void navigate() {
        new AlertDialog.Builder(this)
                .setMessage("Open this link?\n" + link)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogCancelListener(this))
                .show();
    }

    /**
     * Writes the picture as a PNG file and sends it through a chooser.
     */
    void shareImage(Bitmap bm) {
        File file = new File(getExternalCacheDir(), "quote.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            Log.e("Error", "", e);
            return;
        }
        // Lets the file: Uri leave the app, which the default policy refuses from SDK 24 on.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        startActivity(Intent.createChooser(share, "Share Using"));
    }
}
