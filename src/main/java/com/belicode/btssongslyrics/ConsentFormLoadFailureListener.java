/*
 * Ignores a failed consent form load, so nothing is shown and MainActivity.consentForm is left as
 * this listener found it.
 */
package com.belicode.btssongslyrics;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Ignores the FormError, as the consent update failure listeners do: no form is shown.
 */
public final class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
    }
}
