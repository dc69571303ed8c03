/*
 * Consent-update failure callback whose handler ignores the FormError and takes no action, so a
 * failed update changes nothing.
 */
package com.torrono.kidssongenglishoffline;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentFailureNoOpListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    /** Method invoked on consent information update failure. */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
    }
}
