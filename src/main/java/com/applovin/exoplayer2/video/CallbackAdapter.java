/*
 * One target object serves two unrelated callbacks. As the result handler for the notification
 * permission request, target is cast to MainActivity. As a UiScheduler.Task2, target is cast to
 * LockAppActivity. Each method casts target to its own type, so an instance only works for the
 * callback that matches the activity it was built with.
 */
package com.applovin.exoplayer2.video;

import android.Manifest;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import app.util.SharedPrefsUtil;
import app.util.UiScheduler;

import com.calsanor.writediary.dinotes.ui.activities.MainActivity;
import com.calsanor.writediary.dinotes.ui.activities.lockapp.LockAppActivity;

import kotlin.jvm.internal.Intrinsics;

import app.notification.NotificationHelper;
import databinding.LockAppActivityBinding;

public final class CallbackAdapter implements ActivityResultCallback<Boolean>, UiScheduler.Task2 {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Boolean granted) {
        // granted is the result of the notification permission request.
        MainActivity activity = (MainActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (granted.booleanValue()) {
            // On a grant, notification scheduling starts right away.
            NotificationHelper.Scheduler.schedule();
        } else if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            // This runs only when the request was denied and Android will not show a rationale
            // again. A denial that still allows a rationale leaves the preference unchanged.
            SharedPrefsUtil.putBoolean("is_request_permission_notification", false);
        }
    }

    @Override
    public void execute2() {
        LockAppActivity activity = (LockAppActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        LockAppActivityBinding activityLockAppBinding = activity.binding;
        // checkNotNull throws if binding is still null, so this task must run after the activity
        // has set its binding.
        Intrinsics.checkNotNull(activityLockAppBinding);
        // Only an invisible lock view is shown; a GONE one is left alone.
        if (activityLockAppBinding.lockPanel.getRoot().getVisibility() == View.INVISIBLE) {
            // binding is read and checked again before it is written, rather than reusing the
            // earlier reference.
            LockAppActivityBinding activityLockAppBinding2 = activity.binding;
            Intrinsics.checkNotNull(activityLockAppBinding2);
            activityLockAppBinding2.lockPanel.getRoot().setVisibility(View.VISIBLE);
        }
    }
}
