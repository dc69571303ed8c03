// Stand-in for Google Mobile Ads (not served by any registry): the banner is a plain view of the
// banner's height that shows "Ad" once loaded and counts its load requests; no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public String adUnitId;
    public int loadCount;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        setMinHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }

    /**
     * Nothing checks that the unit id and size were set first, unlike Google Mobile Ads, which
     * throws in that case.
     */
    public void loadAd(AdRequest request) {
        loadCount++;
        setText("Ad");
    }
}
