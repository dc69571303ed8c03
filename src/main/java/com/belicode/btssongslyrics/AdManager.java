/*
 * Holds the app's interstitial in a shared static field, which InterstitialLoadCallback fills and
 * MainActivityTest clears before each case. It places banners by handing the container to
 * AdHelper.
 */
package com.belicode.btssongslyrics;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.torrono.kidssongenglishoffline.AdHelper;

/**
 * Banner and interstitial ads of the home and player screens.
 */
public final class AdManager {

    /** The loaded interstitial, or null while none has loaded. */
    public static InterstitialAd interstitialAd;

    private AdManager() {
    }

    /** Places a banner in the container and loads it, through the same path as AdHelper. */
    public static void loadBanner(Activity activity, LinearLayout container) {
        AdHelper.attach(activity, container);
        // load finds the banner only by R.id.adView, so attach must run first, on a container
        // inside this activity's layout.
        AdHelper.load(activity);
    }
}
