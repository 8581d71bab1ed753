/*
 * Custom ExoPlayer LoadControl that decides when to keep loading and when to start playback, using
 * buffered duration and allocated bytes. onTracksSelected sets a byte target from the track types
 * of the selected renderers. shouldContinueLoading keeps loading below the minimum duration, and
 * between minimum and maximum only while already loading and short of the byte target. Durations
 * are held in microseconds, an optional PriorityTaskManager gets priority 0 added and removed as
 * loading starts and stops, and no back buffer is kept.
 */
package com.obribex.dailyplayer.utils.cache;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.PriorityTaskManager;

public final class BufferLoadControl implements LoadControl {

    public static final int DEFAULT_MIN_BUFFER_MS = 15000;
    public static final int DEFAULT_MAX_BUFFER_MS = 30000;
    public static final int DEFAULT_PLAYBACK_BUFFER_MS = 2500;
    public static final int DEFAULT_REBUFFER_MS = 5000;
    private static final int TRACK_TYPE_VIDEO = 0;
    private static final int TRACK_TYPE_AUDIO = 1;
    private static final int TRACK_TYPE_TEXT = 2;

    private final DefaultAllocator allocator;
    private final long minBufferUs;
    private final long maxBufferUs;
    private final long playbackBufferUs;
    private final long rebufferUs;
    private final PriorityTaskManager priorityTaskManager;

    private boolean retainBackBuffer;
    private int targetBufferSize;
    private boolean isBuffering;

    public BufferLoadControl(boolean enableCacheBuffer) {
        this(new DefaultAllocator(true, 128));
        // Overrides the true set by the chained constructor; false makes shouldContinueLoading
        // always return false.
        this.retainBackBuffer = enableCacheBuffer;
    }

    public BufferLoadControl(DefaultAllocator allocator) {
        this(allocator, DEFAULT_MIN_BUFFER_MS, DEFAULT_MAX_BUFFER_MS, DEFAULT_PLAYBACK_BUFFER_MS, DEFAULT_REBUFFER_MS);
    }

    public BufferLoadControl(DefaultAllocator allocator, int minBufferMs, int maxBufferMs, long playbackBufferMs, long rebufferMs) {
        this(allocator, minBufferMs, maxBufferMs, playbackBufferMs, rebufferMs, null);
    }

    public BufferLoadControl(DefaultAllocator allocator, int minBufferMs, int maxBufferMs, long playbackBufferMs, long rebufferMs, PriorityTaskManager priorityTaskManager) {
        this.allocator = allocator;
        // Casting to long before multiplying by 1000 avoids int overflow for large millisecond
        // values.
        this.minBufferUs = (long) minBufferMs * 1000L;
        this.maxBufferUs = (long) maxBufferMs * 1000L;
        this.playbackBufferUs = playbackBufferMs * 1000L;
        this.rebufferUs = rebufferMs * 1000L;
        this.priorityTaskManager = priorityTaskManager;
        this.retainBackBuffer = true;
    }

    // bufferDuration 缓冲时长
    private int getBufferLevel(long bufferDuration) {
        // Level 0 means above the maximum, 2 means below the minimum and 1 means in between. With
        // the defaults, 20,000,000 us lies between 15,000,000 and 30,000,000 and gives 1.
        if (bufferDuration > this.maxBufferUs) {
            return 0;
        } else {
            return bufferDuration < this.minBufferUs ? 2 : 1;
        }
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return false;
    }

    @Override
    public long getBackBufferDurationUs() {
        return 0;
    }

    /**
     * Byte budget per track type, summed in onTracksSelected. Type 6 adds nothing, and any
     * unlisted type throws IllegalArgumentException out of onTracksSelected.
     */
    private static int getTargetBufferBytes(int trackType) {
        switch (trackType) {
            case 0:
                return 36438016;
            case 1:
                return 3538944;
            case 2:
                return 32768000;
            case 3:
            case 4:
            case 5:
                return 131072;
            case 6:
                return 0;
            default:
                throw new IllegalArgumentException();
        }
    }

    private void reset(boolean resetAllocator) {
        this.targetBufferSize = 0;
        // Removes the priority only while isBuffering is true, because only then was it added.
        if (this.priorityTaskManager != null && this.isBuffering) {
            this.priorityTaskManager.remove(0);
        }

        this.isBuffering = false;
        if (resetAllocator) {
            this.allocator.reset();
        }

    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }

    @Override
    public void onPrepared() {
        // Prepare keeps the allocator's memory, while release and stop also reset the allocator.
        this.reset(false);
    }

    @Override
    public void onReleased() {
        this.reset(true);
    }

    @Override
    public void onStopped() {
        this.reset(true);
    }


    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
        this.targetBufferSize = 0;

        for (int i = 0; i < renderers.length; ++i) {
            // Only renderers with a selected track count. For example, selected types 1 and 2 give
            // 3,538,944 + 32,768,000 = 36,306,944 bytes.
            if (trackSelections[i] != null) {
                this.targetBufferSize += getTargetBufferBytes(renderers[i].getTrackType());
            }
        }

        this.allocator.setTargetBufferSize(this.targetBufferSize);
    }

    /**
     * 缓存控制
     *
     * @param playedDuration 当前缓冲时长
     * @param playbackSpeed  播放速度
     * @return 是否继续加载
     */
    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long playedDuration, float playbackSpeed) {
        if (!retainBackBuffer) return false;
        int bufferIndex = getBufferLevel(playedDuration);
        // This local boolean shadows the field; it is true once allocated bytes reach the byte
        // target.
        boolean targetBufferSize = this.allocator.getTotalBytesAllocated() >= this.targetBufferSize;
        boolean targetBuffering = this.isBuffering;
        // Because && binds before ||, this reads as level 2, or level 1 while already buffering
        // and below the byte target. Level 0 always stops loading.
        this.isBuffering = bufferIndex == 2 || bufferIndex == 1 && targetBuffering && !targetBufferSize;
        /** 缓存时
         * 小于最小缓存量设置自动缓存为true
         * 大于最小缓存量，介于（min~max）之间，且设置缓存状态也是true，同时大于缓存实际量为true,继续继续缓存
         * 否则都不缓存
         */
        if (this.priorityTaskManager != null && targetBuffering != this.isBuffering) {
            // Only a change of state reaches here, so priority 0 is added once when loading starts
            // and removed once when it stops.
            if (this.isBuffering) {
                this.priorityTaskManager.add(0);
            } else {
                this.priorityTaskManager.remove(0);
            }
        }
        return this.isBuffering;
    }

    /**
     * 播放条件，当前的缓存量必须满足
     *
     * @param bufferedDuration 当前缓存时长
     * @param playbackSpeed    播放速度
     * @param rebuffering      是否处于重新缓冲
     * @return Whether to start or resume playback.
     */
    @Override
    public boolean shouldStartPlayback(long bufferedDuration, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        // targetMs holds microseconds, and rebuffering uses the rebuffer target (5,000,000 us by
        // default). A non-positive target starts playback at once. With the defaults and no
        // rebuffering, 1,000,000 us buffered is below 2,500,000 and returns false.
        long targetMs = rebuffering ? this.rebufferUs : this.playbackBufferUs;
        return targetMs <= 0L || bufferedDuration >= targetMs;
    }

}
