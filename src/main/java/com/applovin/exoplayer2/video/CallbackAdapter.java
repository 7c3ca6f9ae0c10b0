package com.applovin.exoplayer2.video;

import androidx.activity.result.ActivityResultCallback;

import app.util.SharedPrefsUtil;
import app.util.UiScheduler;

import com.calsanor.writediary.dinotes.ui.activities.MainActivity;
import com.calsanor.writediary.dinotes.ui.activities.lockapp.LockAppActivity;

import kotlin.jvm.internal.Intrinsics;

import app.notification.NotificationHelper;
import databinding.LockAppActivityBinding;

/**
 * One adapter serves several callback interfaces. Each method casts target to the type it expects,
 * so an instance must be passed only to the callback matching the object it wraps. A wrong pairing
 * throws ClassCastException.
 */
public final class CallbackAdapter implements ActivityResultCallback<Boolean>, UiScheduler.Task2 {
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Boolean obj) {
        // obj is the Boolean grant result of the notification permission request.
        MainActivity this$0 = (MainActivity) this.target;
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it.booleanValue()) {
            NotificationHelper.Scheduler.schedule();
        } else if (!this$0.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            SharedPrefsUtil.putBoolean("is_request_permission_notification", false);
        }
    }

    @Override
    public void execute2() {
        LockAppActivity this$0 = (LockAppActivity) this.target;
        int defaultValue = LockAppActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LockAppActivityBinding activityLockAppBinding = this$0.binding;
        Intrinsics.checkNotNull(activityLockAppBinding);
        // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE. Only an invisible lock view is
        // shown; a GONE one is left alone.
        if (activityLockAppBinding.lockPanel.getRoot().getVisibility() == 4) {
            LockAppActivityBinding activityLockAppBinding2 = this$0.binding;
            Intrinsics.checkNotNull(activityLockAppBinding2);
            activityLockAppBinding2.lockPanel.getRoot().setVisibility(0);
        }
    }
}
