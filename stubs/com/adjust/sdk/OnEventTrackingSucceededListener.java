/* Stand-in for an Adjust attribution SDK listener (see Adjust.java in this folder); never called, as nothing is tracked. */
package com.adjust.sdk;

public interface OnEventTrackingSucceededListener {
    void onFinishedEventTrackingSucceeded(Object eventSuccess);
}
