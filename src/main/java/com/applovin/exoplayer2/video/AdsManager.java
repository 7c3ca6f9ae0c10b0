/*
 * Holds three deferred actions behind one Runnable. kind selects the action, and first and second
 * are cast to the types that action needs. Kind 0 forwards a video-disabled event through an
 * EventDispatcher. Kind 1 finishes a JobInfoSchedulerService job. Every other kind collects a CPU
 * reading. EventDispatcher.onVideoDisabled posts kind 0 onto its handler.
 */
package com.applovin.exoplayer2.video;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.applovin.exoplayer2.decoder.DecoderCounters;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

import gauges.CpuMetricCollector;

public final class AdsManager implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public AdsManager(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 and 1 have cases, so kind 2 and kind -1 both reach the CPU branch.
        switch (this.kind) {
            case 0:
                VideoRendererEventListener.EventDispatcher.dispatchVideoDisabled((VideoRendererEventListener.EventDispatcher) this.first, (DecoderCounters) this.second);
                return;
            case 1:
                JobService jobService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                // Passing false to jobFinished tells the JobService the job should not be
                // rescheduled.
                jobService.jobFinished(jobParameters, false);
                return;
            default:
                CpuMetricCollector collector = (CpuMetricCollector) this.first;
                Timer timer = (Timer) this.second;
                CpuMetricReading reading = collector.collect(timer);
                // A null reading is dropped, so readings only ever gains non-null entries.
                if (reading != null) {
                    collector.readings.add(reading);
                    return;
                }
                return;
        }
    }
}
