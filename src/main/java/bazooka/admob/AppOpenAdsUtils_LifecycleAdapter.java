/*
 * Forwards lifecycle events to AppOpenAdsUtils without reflection. Only ON_START is passed on, to
 * onStart, and the on-any pass returns at once. When a MethodCallsLogger is supplied, its
 * approveCall must return true, which the lifecycle library uses so that one method is not called
 * twice for one event.
 */
package bazooka.admob;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenAdsUtils_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenAdsUtils appOpenAdsUtils;

    public AppOpenAdsUtils_LifecycleAdapter(AppOpenAdsUtils appOpenAdsUtils) {
        this.appOpenAdsUtils = appOpenAdsUtils;
    }

    @Override
    public final void callMethods(Lifecycle.Event event, boolean
        onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall()) {
                appOpenAdsUtils.onStart();
            }
        }
    }

}
