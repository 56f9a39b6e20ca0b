/*
 * Click listener that cancels the dialog it is attached to; the stored SingleItemView is never
 * read in onClick.
 */
package com.obtalio.statusromantis;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final SingleItemView item;

    DialogCancelListener(SingleItemView item)
    {
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
