// Stand-in for Google's User Messaging Platform (not served by any registry): the consent form is
// a plain dialog; closing it records consent as obtained.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

public final class ConsentForm {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    ConsentForm() {
    }

    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("This app shows ads.")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    ConsentInformation.obtained(activity);
                    onDismissed.onConsentFormDismissed(null);
                })
                .show();
    }
}
