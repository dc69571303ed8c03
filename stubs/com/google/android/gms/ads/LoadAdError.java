// Stand-in for Google Mobile Ads (not served by any registry): why an ad failed to load.
package com.google.android.gms.ads;

public class LoadAdError {
}
