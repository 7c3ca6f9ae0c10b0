/*
 * Reports the outcome of an ad load: the loaded ad or its error.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;

import model.LoadedAd;

public interface AdLoadCallback {

    void onAdLoaded(final LoadedAd ad);
    void onAdFailedToLoad(final LoadAdError loadAdError);


}
