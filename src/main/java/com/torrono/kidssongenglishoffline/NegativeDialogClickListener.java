/*
 * Dialog button listener that just dismisses its dialog, ignoring which button was pressed.
 */
package com.torrono.kidssongenglishoffline;

import android.content.DialogInterface;

public final class NegativeDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
