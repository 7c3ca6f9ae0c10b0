package callbacks

/** The interstitial callback, as the entries screen names it. */
typealias ResultListener = adcallbacks.AdCallback
