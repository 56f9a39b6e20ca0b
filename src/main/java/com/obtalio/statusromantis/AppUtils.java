/*
 * Static helpers: one builds, shows and returns a progress dialog with a transparent window and a
 * custom layout, and one copies a stream. rootPath and pathSeparator both hold "/", and
 * MainActivity uses pathSeparator when building a feed address.
 */
package com.obtalio.statusromantis;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppUtils {

    public static String rootPath = "/";
    public static String pathSeparator = rootPath;

    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // show throws BadTokenException when the context's window is no longer valid; the
        // exception is swallowed and the dialog is still configured and returned.
        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
        progressDialog.setCancelable(false);
        // Set after show, because showing is when ProgressDialog builds its own content, which
        // this call then replaces.
        progressDialog.setContentView(R.layout.progressdialog);
        return progressDialog;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. A read or write error reaches the caller,
     * and neither stream is closed.
     */
    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        final int buffer_size = 1024;
        byte[] bytes = new byte[buffer_size];
        while (true) {
            int count = is.read(bytes, 0, buffer_size);
            if (count == -1)
                break;
            os.write(bytes, 0, count);
        }
    }

}
