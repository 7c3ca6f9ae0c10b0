/*
 * Defers the splash screen's routing decision until run. It reads the stored language choice from
 * SharedPrefsUtil. If a language was chosen, it passes control onward, either by routing intent
 * extras or by starting with extras. Otherwise it shows the language picker.
 */
package com.applovin.exoplayer2.video;

import android.widget.TextView;

import app.util.SharedPrefsUtil;

import com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import language.LanguageFragment;
import views.ViewUtils;

/**
 * kind picks the action; it runs the splash routing. The three fields are cast to the types that branch expects.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The switch has only a default case, so the value of kind never changes what happens.
        switch (this.kind) {
            default:
                SplashActivity activity = (SplashActivity) this.first;
                TextView tvStart = (TextView) this.second;
                TextView tvAds = (TextView) this.third;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(tvStart, "$tvStart");
                Intrinsics.checkNotNullParameter(tvAds, "$tvAds");
                // The default is false, so a first launch with nothing stored goes to the language
                // picker.
                boolean languageChosen = SharedPrefsUtil.getBoolean("datastore_choosed_language", false);
                if (languageChosen) {
                    // The extra must be present and also true. If it is present but false, control
                    // goes to startWithExtras instead.
                    if (activity.hasIntentExtra("EXTRA_GOTO_MAIN") && activity.getIntent().getBooleanExtra("EXTRA_GOTO_MAIN", false)) {
                        // The three extras are routed in this fixed order: the id, then the shared
                        // text, then the search text.
                        activity.routeIntentExtra("EXTRA_ID");
                        activity.routeIntentExtra("EXTRA_TEXT_SHARE");
                        activity.routeIntentExtra("EXTRA_TEXT_SEARCH");
                        // shouldFinish decides whether the splash activity closes after routing.
                        // Either way, run returns here.
                        if (activity.shouldFinish) {
                            activity.finish();
                            return;
                        }
                        return;
                    }
                    SplashActivity.startWithExtras(activity);
                    if (activity.shouldFinish) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                // Both TextViews are prepared before the fragment is shown. The fragment is tagged
                // with its class name, so it can be found again by that name.
                ViewUtils.prepareView(tvStart);
                ViewUtils.prepareView(tvAds);
                LanguageFragment languageFragment = new LanguageFragment();
                activity.showFragment(languageFragment, LanguageFragment.class.getName());
                return;
        }
    }
}
