package app.listener;

/**
 * Told when an open ad loads, shows and is dismissed.
 */
public interface OnListenerAction {
    void onAdLoaded();

    void onAdShow();

    void onAdDismiss();
}
