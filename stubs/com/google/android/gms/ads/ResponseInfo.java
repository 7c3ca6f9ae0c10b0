/* Stand-in for Google Mobile Ads (AdMob), an ad service not reached here: no ad ever fills. */
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}
