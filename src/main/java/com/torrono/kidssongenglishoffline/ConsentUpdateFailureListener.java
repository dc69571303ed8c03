/*
 * Failure callback for a consent information update; its handler ignores the FormError and does
 * nothing, so a failure brings no message or retry.
 */
package com.torrono.kidssongenglishoffline;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    /** Method invoked on consent information update failure. */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
    }
}
