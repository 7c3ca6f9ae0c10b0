/* Stand-in for Google Mobile Ads (AdMob), an ad service not reached here: no ad ever fills. */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
