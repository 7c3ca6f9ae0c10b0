/*
 * Stand-in for the ad library's app-open-ad manager (AdMob open ads over a waterfall of unit ids).
 * The ad service is not reached here: a load never fills, and the manager reports nothing loaded.
 * The fields keep the short names that the app's code sets.
 */
package bazooka.optimizeEcpm.openad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import app.listener.OnListenerAction;
import appopenads.OpenAdCallback;

public class OpenAdEcpm implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final OpenAdEcpm INSTANCE = new OpenAdEcpm();
    /** the shortest time between two open ads, in ms */
    public static long s = 60000L;

    /** the application */
    public Application c;
    /** the ad unit ids, tried in order */
    public String[] q;
    /** ads removed: nothing loads or shows */
    public boolean i;
    /** told when an ad loads, shows or is dismissed */
    public OnListenerAction h;
    /** the screen on top takes no open ad (splash, tips) */
    public boolean o;
    /** another full-screen ad is showing */
    public boolean l;
    /** the screen on top's callback */
    public OpenAdCallback g;
    /** the activity an open ad would show over */
    public Activity e;
    private long lastShown;

    public static OpenAdEcpm c() {
        return INSTANCE;
    }

    /** Loads an open ad unless ads are removed; no ad fills here, so none is ever available to show. */
    public void i() {
    }

    /** Whether a loaded ad is waiting; none ever is. */
    public boolean e() {
        return false;
    }

    /** Whether the shortest time between two open ads has passed. */
    public boolean g() {
        return System.currentTimeMillis() - lastShown >= s;
    }

    /** Shows the waiting ad; there is none. */
    public void h() {
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
