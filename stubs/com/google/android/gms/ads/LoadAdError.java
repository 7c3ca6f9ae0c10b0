/* Stand-in for Google Mobile Ads (AdMob), an ad service not reached here: no ad ever fills. The error that a load reports. */
package com.google.android.gms.ads;

public class LoadAdError {
    /** AdMob's code for a request that found no ad to show */
    public static final int ERROR_CODE_NO_FILL = 3;
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
