package com.applovin.exoplayer2.video;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.applovin.exoplayer2.decoder.DecoderCounters;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

import gauges.CpuMetricCollector;
import logging.Tag;

/**
 * kind picks the action. 0 dispatches video disabled, 1 ends a scheduled job, and any other value
 * records a CPU reading. The two fields are cast to the types that branch expects.
 */
public final class AdsManager implements Runnable {
    public final int kind;
    public final Object my_first_message;
    public final Object my_second_message;

    public AdsManager(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.my_first_message = obj;
        this.my_second_message = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoRendererEventListener.EventDispatcher.dispatchVideoDisabled((VideoRendererEventListener.EventDispatcher) this.my_first_message, (DecoderCounters) this.my_second_message);
                return;
            case 1:
                JobService jobService = (JobInfoSchedulerService) this.my_first_message;
                JobParameters jobParameters = (JobParameters) this.my_second_message;
                int defaultValue = JobInfoSchedulerService.defaultValue;
                // false tells the system that the finished job needs no rescheduling.
                jobService.jobFinished(jobParameters, false);
                return;
            default:
                CpuMetricCollector this$0 = (CpuMetricCollector) this.my_first_message;
                Timer timer = (Timer) this.my_second_message;
                Tag tag = CpuMetricCollector.TAG;
                CpuMetricReading reading = this$0.collect(timer);
                // A null reading from collect is dropped, so readings only ever holds non-null
                // entries.
                if (reading != null) {
                    this$0.readings.add(reading);
                    return;
                }
                return;
        }
    }
}
