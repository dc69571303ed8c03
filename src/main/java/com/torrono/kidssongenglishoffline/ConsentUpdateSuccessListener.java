package com.torrono.kidssongenglishoffline;

import com.google.android.ump.ConsentInformation;

/**
 * Does nothing. The consent form is loaded by the second, separate update request.
 */
public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    /** Method invoked on successful consent information update. */
    @Override
    public final void onConsentInfoUpdateSuccess() {
    }
}
