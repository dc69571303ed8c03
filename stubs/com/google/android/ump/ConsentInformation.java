// Stand-in for Google's User Messaging Platform (not served by any registry), with no network:
// every update succeeds, a form is always available, and consent is required until the form has
// been shown and closed. The answer is kept in the app's shared preferences.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInformation {

    public static final class ConsentStatus {
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private static final String OBTAINED = "consent_obtained";

    private final SharedPreferences store;

    ConsentInformation(Context context) {
        store = store(context);
    }

    static SharedPreferences store(Context context) {
        return context.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
    }

    static void obtained(Context context) {
        store(context).edit().putBoolean(OBTAINED, true).apply();
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        // Succeeds at once, ignoring the activity and parameters and never calling onFailure; the
        // real update asks Google's servers and can fail.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean isConsentFormAvailable() {
        return true;
    }

    public int getConsentStatus() {
        return store.getBoolean(OBTAINED, false) ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
    }
}
