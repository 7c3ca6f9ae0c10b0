/*
 * Defines the callbacks for a video renderer's events and a dispatcher that delivers them on a
 * Handler. The renderer calls the dispatcher's public on* methods, and each one posts a task to
 * the handler. That task later calls a private notify* method, which invokes the listener on the
 * handler's thread. Without a listener the handler is null, and every on* call is a no-op. The
 * static dispatch* methods let separate Runnable classes such as AdsManager reach the private
 * notify* methods from a posted task.
 */
package com.applovin.exoplayer2.video;

import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.Format;
import com.applovin.exoplayer2.decoder.DecoderCounters;
import com.applovin.exoplayer2.decoder.DecoderReuseEvaluation;
import com.applovin.exoplayer2.util.Assertions;
import com.applovin.exoplayer2.util.Util;

public interface VideoRendererEventListener {

    final class EventDispatcher {
        @Nullable
        private final Handler handler;
        @Nullable
        private final VideoRendererEventListener listener;

        /**
         * Assertions.checkNotNull throws when a listener is given without a handler. A handler
         * passed with a null listener is discarded.
         */
        public EventDispatcher(@Nullable Handler handler, @Nullable VideoRendererEventListener videoRendererEventListener) {
            // Events are only posted when a listener is present.
            this.handler = videoRendererEventListener != null ? Assertions.checkNotNull(handler) : null;
            this.listener = videoRendererEventListener;
        }

        private void notifyCodecError(Exception exc) {
            // castNonNull holds because notify* methods run only from posted tasks. Tasks are only
            // posted when handler is non-null, which happens only when the listener is non-null.
            Util.castNonNull(this.listener).onVideoCodecError(exc);
        }

        private void notifyDroppedFrames(int droppedFrameCount, long elapsedMs) {
            Util.castNonNull(this.listener).onDroppedFrames(droppedFrameCount, elapsedMs);
        }

        private void notifyInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
            // Both overloads are called, the deprecated one-argument form first, so a listener
            // that implements either one receives the change.
            Util.castNonNull(this.listener).onVideoInputFormatChanged(format);
            Util.castNonNull(this.listener).onVideoInputFormatChanged(format, decoderReuseEvaluation);
        }

        private void notifyRenderedFirstFrame(Object obj, long renderTimeMs) {
            Util.castNonNull(this.listener).onRenderedFirstFrame(obj, renderTimeMs);
        }

        private void notifyVideoDecoderInitialized(String str, long timestampMs, long durationMs) {
            Util.castNonNull(this.listener).onVideoDecoderInitialized(str, timestampMs, durationMs);
        }

        private void notifyVideoDecoderReleased(String str) {
            Util.castNonNull(this.listener).onVideoDecoderReleased(str);
        }

        private void notifyVideoDisabled(DecoderCounters decoderCounters) {
            // The counters are updated again on the handler thread, right before the listener
            // reads them.
            decoderCounters.ensureUpdated();
            Util.castNonNull(this.listener).onVideoDisabled(decoderCounters);
        }

        private void notifyVideoEnabled(DecoderCounters decoderCounters) {
            Util.castNonNull(this.listener).onVideoEnabled(decoderCounters);
        }

        private void notifyVideoFrameProcessingOffset(long totalOffset, int frameCount) {
            Util.castNonNull(this.listener).onVideoFrameProcessingOffset(totalOffset, frameCount);
        }

        private void notifyVideoSizeChanged(VideoSize videoSize) {
            Util.castNonNull(this.listener).onVideoSizeChanged(videoSize);
        }

        /**
         * Static forwarders like this give external task classes access to the private notify*
         * methods. For example, AdsManager kind 0 calls dispatchVideoDisabled.
         */
        public static void dispatchCodecError(EventDispatcher eventDispatcher, Exception exc) {
            eventDispatcher.notifyCodecError(exc);
        }

        public static void dispatchInputFormatChanged(EventDispatcher eventDispatcher, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
            eventDispatcher.notifyInputFormatChanged(format, decoderReuseEvaluation);
        }

        public static void dispatchVideoDecoderReleased(EventDispatcher eventDispatcher, String str) {
            eventDispatcher.notifyVideoDecoderReleased(str);
        }

        public static void dispatchVideoDisabled(EventDispatcher eventDispatcher, DecoderCounters decoderCounters) {
            eventDispatcher.notifyVideoDisabled(decoderCounters);
        }

        public static void dispatchVideoEnabled(EventDispatcher eventDispatcher, DecoderCounters decoderCounters) {
            eventDispatcher.notifyVideoEnabled(decoderCounters);
        }

        public static void dispatchVideoSizeChanged(EventDispatcher eventDispatcher, VideoSize videoSize) {
            eventDispatcher.notifyVideoSizeChanged(videoSize);
        }

        public void onVideoCodecError(Exception exc) {
            if (this.handler != null) {
                this.handler.post(new androidx.window.layout.LayoutRunnable(1, this, exc));
            }
        }

        public void onDroppedFrames(int droppedFrameCount, long elapsedMs) {
            if (this.handler != null) {
                // The lambda captures the arguments now, but the listener receives them later on
                // the handler's thread, not the caller's thread.
                this.handler.post(() -> notifyDroppedFrames(droppedFrameCount, elapsedMs));
            }
        }

        public void onVideoDecoderInitialized(String str, long timestampMs, long durationMs) {
            if (this.handler != null) {
                this.handler.post(() -> notifyVideoDecoderInitialized(str, timestampMs, durationMs));
            }
        }

        public void onVideoDecoderReleased(String str) {
            if (this.handler != null) {
                this.handler.post(new androidx.core.content.res.ResourcesRunnable(3, this, str));
            }
        }

        public void onVideoDisabled(DecoderCounters decoderCounters) {
            // Counters are updated on the caller's thread even when there is no listener, because
            // this call comes before the handler check.
            decoderCounters.ensureUpdated();
            if (this.handler != null) {
                // AdsManager kind 0 calls dispatchVideoDisabled once the handler runs the task.
                this.handler.post(new AdsManager(0, this, decoderCounters));
            }
        }

        public void onVideoEnabled(DecoderCounters decoderCounters) {
            if (this.handler != null) {
                this.handler.post(new androidx.constraintlayout.motion.widget.WidgetRunnable(4, this, decoderCounters));
            }
        }

        public void onVideoFrameProcessingOffset(long totalOffset, int frameCount) {
            if (this.handler != null) {
                this.handler.post(() -> notifyVideoFrameProcessingOffset(totalOffset, frameCount));
            }
        }

        public void onVideoInputFormatChanged(Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
            if (this.handler != null) {
                this.handler.post(new TaskRunnable(0, this, format, decoderReuseEvaluation));
            }
        }

        public void onVideoSizeChanged(VideoSize videoSize) {
            if (this.handler != null) {
                this.handler.post(new callbacks.CallbackRunnable(2, this, videoSize));
            }
        }

        public void onRenderedFirstFrame(Object obj) {
            if (this.handler != null) {
                // The timestamp is taken before posting. If the task waits 5 ms in the queue,
                // renderTimeMs still holds the earlier reading.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                this.handler.post(() -> notifyRenderedFirstFrame(obj, elapsedRealtime));
            }
        }
    }

    void onDroppedFrames(int droppedFrameCount, long elapsedMs);

    void onRenderedFirstFrame(Object obj, long renderTimeMs);

    void onVideoCodecError(Exception exc);

    void onVideoDecoderInitialized(String str, long timestampMs, long durationMs);

    void onVideoDecoderReleased(String str);

    void onVideoDisabled(DecoderCounters decoderCounters);

    void onVideoEnabled(DecoderCounters decoderCounters);

    void onVideoFrameProcessingOffset(long totalOffset, int frameCount);

    /**
     * notifyInputFormatChanged still calls this deprecated overload, just before the two-argument
     * one.
     */
    @Deprecated
    void onVideoInputFormatChanged(Format format);

    /**
     * decoderReuseEvaluation may be null, and it is passed through as given.
     */
    void onVideoInputFormatChanged(Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    void onVideoSizeChanged(VideoSize videoSize);
}
