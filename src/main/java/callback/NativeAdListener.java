package callback;

/**
 * Told how a native ad request of NativeAdLoader goes.
 */
public interface NativeAdListener {
    void onLoadStarted();

    void onAdLoaded();

    void onAdFailed();

    void onPaidEvent(long valueMicros, String currencyCode);

    /** Told when the loader is about to start over. */
    default void onReset() {
    }
}
