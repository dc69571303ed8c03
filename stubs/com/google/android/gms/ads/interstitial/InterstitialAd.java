// Stand-in for Google Mobile Ads (not served by any registry): load hands a stand-in ad to the
// callback at once, with no network; show opens a plain dialog.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    public final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        // The callback runs at once, inside load, and never fails; the real load is asynchronous
        // and can report a LoadAdError.
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Interstitial ad")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
