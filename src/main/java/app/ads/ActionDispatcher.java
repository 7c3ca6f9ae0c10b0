/*
 * Bundles two captured values and an int selector into one object that can serve as any of several
 * callbacks: a realm transaction that swaps diary positions, a UI task that starts an activity, a
 * native-ad success listener, a Task continuation and an exoplayer listener. Each callback casts
 * first and second to the types it needs. The constructor arguments must therefore match the
 * callback the object is handed to, or the cast throws ClassCastException when the callback runs.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import cf.k_2;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.calsanor.writediary.dinotes.model.ActivityDiary;
import com.calsanor.writediary.dinotes.ui.activities.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.realm.w_2;

import java.util.Map;

import callback.NativeAdListener;
import app.util.UiScheduler;

public final class ActionDispatcher implements NativeAd.OnNativeAdLoadedListener, p_2.a_2, UiScheduler.Task2, w_2.a_2, Continuation {
    // Selects which listener call invoke() forwards to
    public final int kind;
    /**
     * first and second are untyped; each callback below reads them as a different pair of types.
     */
    public final Object first;
    public final Object second;

    public ActionDispatcher(int i, Object object, Object object2) {
        this.kind = i;
        this.first = object;
        this.second = object2;
    }

    @Override // io.realm.w_2.a_2
    public final void c(w_2 realm) {
        ActivityDiary activityFrom = (ActivityDiary) this.first;
        ActivityDiary activityTo = (ActivityDiary) this.second;
        k_2.e(activityFrom, "$activityFrom");
        k_2.e(activityTo, "$activityTo");
        // Swaps the two positions through a temporary, because the first setPosition overwrites
        // activityFrom's value: positions 3 and 7 become 7 and 3. Both objects are then passed to
        // realm.u.
        int position = activityFrom.getPosition();
        activityFrom.setPosition(activityTo.getPosition());
        activityTo.setPosition(position);
        realm.u(activityFrom);
        realm.u(activityTo);
    }

    @Override // app.util.UiScheduler.Task2
    public final void execute2() {
        MainActivity activity = (MainActivity) this.first;
        Intent intent = (Intent) this.second;
        int defaultValue = MainActivity.defaultValue;
        k_2.e(activity, "this$0");
        k_2.e(intent, "$intent");
        activity.startActivity(intent);
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Does the same as the inline success listener in NativeAdLoader.loadAd. Keep the two in
        // step.
        NativeAdLoader loader = (NativeAdLoader) this.first;
        // second must be a Context; it is only used when showWhenReady is set.
        Context context = (Context) this.second;
        // The next load starts again from the first ad unit id. Clearing loading lets loadAd
        // accept a new request.
        loader.retryIndex = 0;
        loader.loading = false;
        loader.nativeAd = nativeAd;
        NativeAdListener nativeAdListener = loader.listener;
        if (nativeAdListener != null) {
            nativeAdListener.onAdLoaded();
        }
        if (loader.showWhenReady) {
            loader.populateAdView(context);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b_2 handler = (com.google.firebase.remoteconfig.internal.b_2) this.first;
        Map configs = (Map) this.second;
        int[] counts = com.google.firebase.remoteconfig.internal.b_2.k;
        // Returns handler.c's result for the finished task, passing 0L and the configs map.
        return handler.c(0L, task, configs);
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        // kind 1 routes to R with second as e_2; every other value routes to u with second as
        // an.a_2.
        switch (this.kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.R((com.applovin.exoplayer2.a.b_2.a_2) this.first, (e_2) this.second,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
            default:
                com.applovin.exoplayer2.a.a_2.u((com.applovin.exoplayer2.a.b_2.a_2) this.first, (an.a_2) this.second,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
        }
    }

}
