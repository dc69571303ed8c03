/*
 * Builds a banner AdView tagged with R.id.adView and adds it to a container. Separately, it finds
 * that view again through the activity by id and requests an ad. The id is the only link between
 * the two calls, so attach must have placed the banner in the activity's layout before load runs.
 */
package com.torrono.kidssongenglishoffline;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The banner ad of a screen: attach places it in the screen's ad container, load loads it again.
 */
public final class AdHelper {

    private AdHelper() {
    }

    public static void attach(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity);
        adView.setId(R.id.adView);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        container.addView(adView);
    }

    public static void load(Activity activity) {
        AdView adView = activity.findViewById(R.id.adView);
        // Every call sends a new request on the same banner, so repeated calls reload rather than
        // add views.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
