/* Stand-in for Google Mobile Ads (AdMob), an ad service not reached here: no ad ever fills. The view an ad's media would show in. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
