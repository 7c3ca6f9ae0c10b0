package com.applovin.exoplayer2.video;

import android.view.Display;

import androidx.activity.result.ActivityResultCallback;

import analytics.Analytics;

import app.util.SharedPrefsUtil;
import app.util.UiScheduler;

import com.calsanor.writediary.dinotes.ui.activities.MainActivity;
import com.calsanor.writediary.dinotes.ui.activities.lockapp.LockAppActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;

import configstore.ConfigCache;
import configstore.ConfigResult;
import configstore.FileStore;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import message.Message;
import notification.NotificationHelper;
import queue.MessageQueue;
import remoteconfig.ConfigFetcher;
import sink.BufferingSink;
import sink.MessageSink;
import ui.binding.ActivityLockAppBinding;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One adapter serves several callback interfaces. Each method casts target to the type it expects,
 * so an instance must be passed only to the callback matching the object it wraps. A wrong pairing
 * throws ClassCastException.
 */
public final class CallbackAdapter implements DisplayTracker.Callbacks.Listener, ActivityResultCallback, UiScheduler.Task2, Analytics.Listener, MessageSink, Continuation {
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // obj is the Boolean grant result of the notification permission request.
        MainActivity this$0 = (MainActivity) this.target;
        Boolean it = (Boolean) obj;
        int defaultValue = MainActivity.defaultValue;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it.booleanValue()) {
            NotificationHelper.Scheduler.schedule();
        } else if (!this$0.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            SharedPrefsUtil.putBoolean("is_request_permission_notification", false);
        }
    }

    @Override // com.applovin.exoplayer2.video.DisplayTracker.Callbacks.Listener
    public void onDefaultDisplayChanged(Display display) {
        DisplayTracker.handleDisplayChanged((DisplayTracker) this.target, display);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        ConfigFetcher this$0 = (ConfigFetcher) this.target;
        boolean activated;
        if (task.isSuccessful()) {
            ConfigCache activatedCache = this$0.activatedCache;
            synchronized (activatedCache) {
                // The cached task is replaced by a completed null result and the backing file is
                // deleted. Each step runs under its own object's lock.
                activatedCache.cachedTask = Tasks.forResult(null);
            }
            FileStore fileStore = activatedCache.fileStore;
            synchronized (fileStore) {
                fileStore.context.deleteFile(fileStore.fileName);
            }
            if (task.getResult() != null) {
                JSONArray experiments = ((ConfigResult) task.getResult()).experiments;
                if (this$0.abTesting != null) {
                    try {
                        ArrayList list = ConfigFetcher.parseExperiments(experiments);
                        this$0.abTesting.replaceAllExperiments(list);
                    } catch (JSONException | AbtException e) {
                        // A failed experiment update does not fail the activation.
                    }
                }
            }
            activated = true;
        } else {
            activated = false;
        }
        return activated;
    }

    @Override
    public void send(Message message) {
        MessageQueue this$0 = (MessageQueue) this.target;
        synchronized (this$0) {
            // While the sink buffers, each message is also kept in pendingMessages before it is
            // sent. The queue's lock keeps the add and the send paired.
            if (this$0.sink instanceof BufferingSink) {
                this$0.pendingMessages.add(message);
            }
            this$0.sink.send(message);
        }
    }

    @Override
    public void execute2() {
        LockAppActivity this$0 = (LockAppActivity) this.target;
        int defaultValue = LockAppActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityLockAppBinding activityLockAppBinding = this$0.binding;
        Intrinsics.checkNotNull(activityLockAppBinding);
        // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE. Only an invisible lock view is
        // shown; a GONE one is left alone.
        if (activityLockAppBinding.content.lockView.getVisibility() == 4) {
            ActivityLockAppBinding activityLockAppBinding2 = this$0.binding;
            Intrinsics.checkNotNull(activityLockAppBinding2);
            activityLockAppBinding2.content.lockView.setVisibility(0);
        }
    }
}
