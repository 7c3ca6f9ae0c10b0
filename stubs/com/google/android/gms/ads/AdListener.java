/* Stand-in for Google Mobile Ads (AdMob), an ad service not reached here: no ad ever fills. Ad loads report their failure here. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
