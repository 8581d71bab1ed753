/*
 * Wraps ExoPlayer's DefaultLoadControl.Builder in a chained builder, so buffering thresholds can
 * be set before building one LoadControl.
 */
package com.obribex.dailyplayer.utils.cache;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;

public class LoadControlFactory {

    public static class LoadControlBuilder {
        private final DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();

        public LoadControlBuilder setPrioritizeTimeOverSizeThresholds(boolean prioritize) {
            builder.setPrioritizeTimeOverSizeThresholds(prioritize);
            return this;
        }

        /**
         * Values go straight to the library builder, which checks them when set: neither playback
         * threshold may exceed the minimum, nor the minimum the maximum.
         */
        public LoadControlBuilder setBufferDurationsMs(int minBufferMs, int maxBufferMs,
                int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
            builder.setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs,
                    bufferForPlaybackAfterRebufferMs);
            return this;
        }

        /**
         * The wrapped library builder allows only one build; a second call fails its check.
         */
        public LoadControl build() {
            return builder.build();
        }
    }
}
