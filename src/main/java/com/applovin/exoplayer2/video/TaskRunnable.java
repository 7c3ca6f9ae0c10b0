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
    public final Object my_first_message;
    public final Object my_second_message;
    public final Object my_third_message;

    public TaskRunnable(int kind, Object obj, Object obj2, Object obj3) {
        this.kind = kind;
        this.my_first_message = obj;
        this.my_second_message = obj2;
        this.my_third_message = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default:
                SplashActivity this$0 = (SplashActivity) this.my_first_message;
                TextView tvStart = (TextView) this.my_second_message;
                TextView tvAds = (TextView) this.my_third_message;
                int defaultFlag = SplashActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(tvStart, "$tvStart");
                Intrinsics.checkNotNullParameter(tvAds, "$tvAds");
                // If no language has been chosen yet, the start and ads texts are prepared and the
                // language fragment is shown instead of routing onward.
                boolean languageChosen = SharedPrefsUtil.getBoolean("datastore_choosed_language", false);
                if (languageChosen) {
                    // The extras are routed only when EXTRA_GOTO_MAIN is present and true.
                    // Otherwise startWithExtras runs. Either path finishes the activity only when
                    // shouldFinish is set.
                    if (this$0.hasIntentExtra("EXTRA_GOTO_MAIN") && this$0.getIntent().getBooleanExtra("EXTRA_GOTO_MAIN", false)) {
                        this$0.routeIntentExtra("EXTRA_ID");
                        this$0.routeIntentExtra("EXTRA_TEXT_SHARE");
                        this$0.routeIntentExtra("EXTRA_TEXT_SEARCH");
                        if (this$0.shouldFinish) {
                            this$0.finish();
                            return;
                        }
                        return;
                    }
                    SplashActivity.startWithExtras(this$0);
                    if (this$0.shouldFinish) {
                        this$0.finish();
                        return;
                    }
                    return;
                }
                ViewUtils.prepareView(tvStart);
                ViewUtils.prepareView(tvAds);
                LanguageFragment languageFragment = new LanguageFragment();
                new LanguageFragment();
                // The fragment is tagged with its class name.
                this$0.showFragment(languageFragment, LanguageFragment.class.getName());
                return;
        }
    }
}
