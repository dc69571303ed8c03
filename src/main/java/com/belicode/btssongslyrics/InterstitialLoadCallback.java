/*
 * Writes each interstitial load's outcome into AdManager.interstitialAd: a loaded ad replaces the
 * field and a failure sets it to null. Readers therefore never see an older ad after a failed
 * load.
 */
package com.belicode.btssongslyrics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the loaded interstitial in AdManager.interstitialAd; after a failed load there is none.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AdManager.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.interstitialAd = null;
    }
}
