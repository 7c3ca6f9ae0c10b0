/*
 * Forwards each paid event of a drawn native ad to the loader's current listener as a value in
 * micros plus a currency code; populateAdView attaches one per draw.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import callback.NativeAdListener;

public final class PaidEventListener implements OnPaidEventListener {
    public final NativeAdLoader loader;

    public PaidEventListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(@NonNull AdValue adValue) {
        // Read at event time, so a listener set by a later show receives the event.
        NativeAdListener nativeAdListener = loader.listener;
        if (nativeAdListener != null) {
            nativeAdListener.onPaidEvent(adValue.getValueMicros(), adValue.getCurrencyCode());
        }
    }
}
