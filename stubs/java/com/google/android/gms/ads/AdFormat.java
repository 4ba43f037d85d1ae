// Stand-in for Google Mobile Ads' AdFormat (the ad service can't be had here).
package com.google.android.gms.ads;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
