/*
 * Keeps each loaded consent form on the given MainActivity and shows it at once only while that
 * activity's consent status is REQUIRED. Under any other status the form is stored but never
 * shown, which MainActivityTest checks on a second start after the form was dismissed.
 */
package com.belicode.btssongslyrics;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.torrono.kidssongenglishoffline.MainActivity;

/**
 * Keeps the loaded consent form in MainActivity.consentForm and shows it when consent is required.
 */
public final class ConsentFormLoadSuccessListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    private final MainActivity activity;

    public ConsentFormLoadSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // Stored before the status check, so the form is kept even when it is not shown.
        activity.consentForm = consentForm;
        if (activity.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            // The platform keeps the answer; closing the form needs nothing more here.
            consentForm.show(activity, formError -> { });
        }
    }
}
