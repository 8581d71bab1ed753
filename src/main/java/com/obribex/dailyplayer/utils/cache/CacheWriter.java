package com.obribex.dailyplayer.utils.cache;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.util.Util;

import java.io.EOFException;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Caches a DataSpec's byte range into a Cache, reading only the gaps that are not cached yet. It
 * keeps the cancel flag of the most recent call so that it can be read or replaced from outside.
 */
public final class CacheWriter {

  public interface ProgressListener {

    /**
     * Called when progress is made during a cache operation.
     *
     * @param contentLength   The length of the content being cached in bytes, or {@link
     *                        C#LENGTH_UNSET} if unbounded.
     * @param bytesCached     The number of bytes that are cached.
     * @param newBytesCached  The number of bytes that have been newly cached since the last progress
     *                        update.
     */
    void onProgress(CacheWriter cacheWriter, long contentLength, long bytesCached, long newBytesCached);

  }

  /**
   * Keeps track of the length of the content being cached, and the number of bytes that have been
   * cached so far.
   */
  private static final class ProgressTracker {

    private final ProgressListener listener;
    private CacheWriter owner;
    private long contentLength;
    private long bytesCached;

    public ProgressTracker(CacheWriter owner, ProgressListener listener) {
      this.listener = listener;
      this.owner = owner;
    }

    public void onStart(long contentLength, long bytesCached) {
      this.contentLength = contentLength;
      this.bytesCached = bytesCached;
      listener.onProgress(owner, contentLength, bytesCached, 0 /* newBytesCached */);
    }

    public void onBytesRead(long bytesRead) {
      bytesCached += bytesRead;
      listener.onProgress(owner, contentLength, bytesCached, bytesRead);
    }

    /**
     * This only takes effect once, when the length was unset and a real length arrives; later
     * values are ignored. For example, if the length is unset and 5000 arrives, the listener gets
     * (5000, bytesCached, 0).
     */
    public void setLength(long contentLength) {
      if (this.contentLength == C.LENGTH_UNSET && contentLength != C.LENGTH_UNSET) {
        this.contentLength = contentLength;
        listener.onProgress(owner, contentLength, bytesCached, 0 /* newBytesCached */);
      }
    }
  }

  /**
   * The default buffer size to be used while caching.
   */
  public static final int DEFAULT_BUFFER_SIZE = 8 * 1024;

  /**
   * Default {@link CacheKeyFactory}.
   */
  public final CacheKeyFactory defaultKeyFactory = dataSpec -> dataSpec.key != null ? dataSpec.key : uriToCacheKey(dataSpec.uri);

  /**
   * A null factory falls back to defaultKeyFactory, which uses dataSpec.key when set and otherwise
   * the URI string.
   */
  private String resolveCacheKey(DataSpec dataSpec, @Nullable CacheKeyFactory keyFactory) {
    if (keyFactory == null) {
      keyFactory = defaultKeyFactory;
    }
    return keyFactory.buildCacheKey(dataSpec);
  }

  /**
   * An explicit DataSpec length wins. Otherwise the value derived from the key's content metadata
   * is used, minus the start position: a value of 10000 with absoluteStreamPosition 4000 gives
   * 6000. LENGTH_UNSET passes through unchanged.
   */
  private long resolveContentLength(DataSpec dataSpec, Cache cache, String key) {
    if (dataSpec.length != C.LENGTH_UNSET) {
      return dataSpec.length;
    } else {
      long contentLength = ContentMetadata.getContentLength(cache.getContentMetadata(key));
      return contentLength == C.LENGTH_UNSET ? C.LENGTH_UNSET
          : contentLength - dataSpec.absoluteStreamPosition;
    }
  }

  /**
   * This is overwritten by every cacheRange and readFromSource call, and the read loops check it.
   */
  private AtomicBoolean cancelFlag;

  /**
   * Caches the data defined by {@code dataSpec} while skipping already cached data. Caching stops
   * early if the end of the input is reached.
   *
   * @param dataSpec    Defines the data to be cached.
   * @param cache       A {@link Cache} to store the data.
   * @param keyFactory  An optional factory for cache keys.
   * @param dataSource  A {@link DataSource} for reading data from the network.
   * @param progressListener A listener to receive progress updates, or {@code null}.
   * @throws IOException    If an error occurs reading from the input or writing to the cache.
   * @throws InterruptedException If the thread was interrupted or {@code isCanceled} was set.
   */
  @WorkerThread
  public void cacheData(
      DataSpec dataSpec,
      Cache cache,
      @Nullable CacheKeyFactory keyFactory,
      DataSource dataSource,
      @Nullable ProgressListener progressListener,
      @Nullable AtomicBoolean isCanceled)
      throws IOException, InterruptedException {
    // The source is wrapped in a CacheDataSource over the same cache so that what is read lands in
    // that cache. It uses a fresh 8 KiB buffer, no priority manager and no EOFException.
    CacheDataSource cachedDataSource = new CacheDataSource(cache, dataSource);
    cacheRange(dataSpec, cache, keyFactory, cachedDataSource, new byte[DEFAULT_BUFFER_SIZE],
        /* priorityTaskManager= */ null, /* priority= */ 0, progressListener, isCanceled, false);
  }

  /**
   * Caches the data defined by {@code dataSpec} while skipping the already cached data.
   *
   * @param dataSpec          Defines the data to be cached.
   * @param cache             A {@link Cache} to store the data.
   * @param keyFactory        An optional factory for cache keys.
   * @param dataSource        A {@link CacheDataSource} that works on the {@code cache}. If
   *                          the {@link CacheDataSource} (and hence {@link Cache}) are not the same as in
   *                          the {@code cache} parameter, then it wouldn't fail but useless data will
   *                          be downloaded.
   * @param temporaryBuffer   A temporary buffer to be used during caching.
   * @param priorityTaskManager If not null it's used to check whether it is allowed to proceed with
   *                            caching.
   * @param priority            The priority of this task. Used with {@code priorityTaskManager}.
   * @param progressListener A listener to receive progress updates, or {@code null}.
   * @param isCanceled        If not null, caching is interrupted once this flag is true.
   * @param enableEOFException Whether to throw an {@link EOFException} if end of input has been
   *     reached unexpectedly.
   * @throws IOException    If an error occurs reading from the input or writing to the cache.
   * @throws InterruptedException If the thread was interrupted or {@code isCanceled} was set.
   */
  @WorkerThread
  public void cacheRange(
      DataSpec dataSpec,
      Cache cache,
      @Nullable CacheKeyFactory keyFactory,
      CacheDataSource dataSource,
      byte[] temporaryBuffer,
      @Nullable PriorityTaskManager priorityTaskManager,
      int priority,
      @Nullable ProgressListener progressListener,
      @Nullable AtomicBoolean isCanceled,
      boolean enableEOFException)
      throws IOException, InterruptedException {
    // This is stored before any other work so that getCancelFlag reflects the current run.
    this.cancelFlag = isCanceled;
    Assertions.checkNotNull(dataSource);
    Assertions.checkNotNull(temporaryBuffer);

    String key = resolveCacheKey(dataSpec, keyFactory);
    ProgressTracker tracker = null;
    long contentLength = C.LENGTH_UNSET;
    // With a listener, the cache is scanned once up front to report bytes already cached. The
    // first value of the pair is the same length that resolveContentLength would give.
    if (progressListener != null) {
      tracker = new ProgressTracker(this, progressListener);
      Pair<Long, Long> lengthAndBytesAlreadyCached = getCachedRange(dataSpec, cache, keyFactory);
      tracker.onStart(lengthAndBytesAlreadyCached.first, lengthAndBytesAlreadyCached.second);
      contentLength = lengthAndBytesAlreadyCached.first;
    } else {
      contentLength = resolveContentLength(dataSpec, cache, key);
    }

    long position = dataSpec.absoluteStreamPosition;
    // When the length is unset, contentLength stays LENGTH_UNSET and never reaches 0. The loop
    // then ends only through the short read below.
    boolean lengthUnset = contentLength == C.LENGTH_UNSET;
    while (contentLength != 0) {
      checkInterrupted(cancelFlag);
      // A positive result is the length of a cached block at position. A negative result is minus
      // the length of the gap up to the next cached data, capped at the max length.
      long blockLength =
          cache.getCachedLength(
              key, position, lengthUnset ? Long.MAX_VALUE : contentLength);
      if (blockLength > 0) {
        // Skip already cached data
      } else {
        // There is a hole in the cache which is at least "-blockLength" long.
        blockLength = -blockLength;
        // A gap of Long.MAX_VALUE means nothing is cached up to an unknown end, so the source is
        // read until its end of input.
        long length = blockLength == Long.MAX_VALUE ? C.LENGTH_UNSET : blockLength;
        // dataLengthKnown is true only when this gap covers all the remaining content. Only then
        // may the resolved length update the tracker.
        long read = readFromSource(dataSpec, position, length, dataSource, temporaryBuffer,
            priorityTaskManager, priority, tracker, length == contentLength, isCanceled);
        // A short read means the input ended before the gap was filled. With an unknown length, a
        // Long.MAX_VALUE gap always ends here.
        if (read < blockLength) {
          // Reached to the end of the data.
          if (enableEOFException && !lengthUnset) {
            throw new EOFException();
          }
          return;
        }
      }
      // For example, with position 0, contentLength 10000 and 3000 cached, position becomes 3000
      // and contentLength becomes 7000.
      position += blockLength;
      if (!lengthUnset) {
        contentLength -= blockLength;
      }
    }
  }

  public String uriToCacheKey(Uri uri) {
    return uri.toString();
  }

  /**
   * This returns (contentLength, bytesAlreadyCached) without touching any source. Gaps are skipped
   * but not counted: for length 10000 with [0,3000) and [5000,10000) cached, it returns (10000,
   * 8000).
   */
  public Pair<Long, Long> getCachedRange(
      DataSpec dataSpec, Cache cache, @Nullable CacheKeyFactory keyFactory) {
    String key = resolveCacheKey(dataSpec, keyFactory);
    long position = dataSpec.absoluteStreamPosition;
    long bytesAlreadyCached = 0;
    long bytesLeft;
    long contentLength = resolveContentLength(dataSpec, cache, key);
    bytesLeft = contentLength;
    while (bytesLeft != 0) {
      long blockLength = cache.getCachedLength(key, position,
          bytesLeft != C.LENGTH_UNSET ? bytesLeft : Long.MAX_VALUE);
      if (blockLength > 0) {
        bytesAlreadyCached += blockLength;
      } else {
        blockLength = -blockLength;
        // With an unknown length, a trailing gap reaches Long.MAX_VALUE, so the scan stops there.
        if (blockLength == Long.MAX_VALUE) {
          break;
        }
      }
      position += blockLength;
      if (bytesLeft != C.LENGTH_UNSET) {
        bytesLeft -= blockLength;
      }
    }
    return Pair.create(contentLength, bytesAlreadyCached);
  }

  public AtomicBoolean getCancelFlag() {
    return cancelFlag;
  }

  /**
   * This walks the whole cause chain, so a matching DataSourceException wrapped in another
   * exception still counts.
   */
  boolean isRecoverableError(IOException error) {
    Throwable cause = error;
    while (cause != null) {
      if (cause instanceof DataSourceException) {
        DataSourceException dataSourceException = (DataSourceException) cause;
        if (dataSourceException.reason == 0) {
          return true;
        }
      }
      cause = cause.getCause();
    }
    return false;
  }

  private void checkInterrupted(@Nullable AtomicBoolean isCanceled)
      throws InterruptedException {
    // Thread.interrupted() clears the interrupt status. Both an interrupt and a set flag come out
    // as InterruptedException.
    if (Thread.interrupted() || (isCanceled != null && isCanceled.get())) {
      throw new InterruptedException();
    }
  }

  /**
   * Offsets here are relative to dataSpec.absoluteStreamPosition. For example, a start of 1000,
   * position 4000 and length 2000 give positionOffset 3000 and endOffset 5000. The method returns
   * the number of bytes read from position.
   */
  private long readFromSource(
      DataSpec dataSpec,
      long position,
      long length,
      DataSource dataSource,
      byte[] buffer,
      @Nullable PriorityTaskManager priorityTaskManager,
      int priority,
      @Nullable ProgressTracker progressTracker,
      boolean dataLengthKnown,
      @Nullable AtomicBoolean isCanceled)
      throws IOException, InterruptedException {
    this.cancelFlag = isCanceled;
    long positionOffset = position - dataSpec.absoluteStreamPosition;
    long endOffset = length != C.LENGTH_UNSET ? positionOffset + length : C.LENGTH_UNSET;
    // This is declared outside the retry loop, so a retry after PriorityTooLowException resumes
    // where the last pass stopped.
    long readPosition = positionOffset;
    while (true) {
      // proceed may block, or throw PriorityTooLowException, which is caught below and leads to
      // another pass.
      if (priorityTaskManager != null) {
        // Wait for any other thread with higher priority to finish its job.
        priorityTaskManager.proceed(priority);
      }
      checkInterrupted(cancelFlag);
      try {
        long resolvedLength = C.LENGTH_UNSET;
        boolean opened = false;
        // A bounded open is tried first. If it fails with a recoverable error and the length is
        // known, the source is closed and reopened unbounded. Any other failure is rethrown.
        if (endOffset != C.LENGTH_UNSET) {
          long subRequestBytes = endOffset - readPosition;
          try {
            resolvedLength = dataSource.open(dataSpec.subrange(readPosition, subRequestBytes));
            opened = true;
          } catch (IOException e) {
            if (dataLengthKnown && isRecoverableError(e)) {
              Util.closeQuietly(dataSource);
            } else {
              throw e;
            }
          }
        }
        if (!opened) {
          resolvedLength = dataSource.open(dataSpec.subrange(readPosition, C.LENGTH_UNSET));
        }
        // readPosition plus resolvedLength is the end offset of the content relative to the
        // DataSpec start.
        if (dataLengthKnown && progressTracker != null && resolvedLength != C.LENGTH_UNSET) {
          progressTracker.setLength(readPosition + resolvedLength);
        }
        // When endOffset is LENGTH_UNSET, readPosition never equals it, so only end of input
        // leaves this loop.
        while (readPosition != endOffset) {
          checkInterrupted(cancelFlag);
          System.nanoTime();
          long bytesNeedCapacity =
              (endOffset != C.LENGTH_UNSET ? endOffset - readPosition : C.LENGTH_UNSET);
          // The int cast cannot overflow because the value is capped at buffer.length.
          int remaining = endOffset != C.LENGTH_UNSET ? (int) Math.min(buffer.length, bytesNeedCapacity) : buffer.length;
          int n = dataSource.read(buffer, 0, remaining);
          if (n == C.RESULT_END_OF_INPUT) {
            if (progressTracker != null) {
              // Reaching end of input fixes the total length at readPosition, if it is still
              // unset.
              progressTracker.setLength(readPosition);
            }
            break;
          }
          readPosition += n;
          if (progressTracker != null) {
            progressTracker.onBytesRead(n);
          }
        }
        long readLength = readPosition - positionOffset;
        return readLength;
      } catch (PriorityTaskManager.PriorityTooLowException exception) {
        // Retry: the source is closed below and reopened on the next pass.
      } finally {
        // This runs on every pass, including return and retry, so each pass opens the source
        // afresh.
        Util.closeQuietly(dataSource);
      }
    }

  }

  /**
   * Removes all of the data specified by {@code dataSpec} from the cache.
   *
   * @param dataSpec The data to be removed.
   * @param cache A {@link Cache} to store the data.
   * @param keyFactory An optional factory for cache keys.
   */
  @WorkerThread
  public void removeCachedData(DataSpec dataSpec, Cache cache, @Nullable CacheKeyFactory keyFactory) {
    String key = resolveCacheKey(dataSpec, keyFactory);
    removeSpans(cache, key);
  }

  @WorkerThread
  public void removeSpans(Cache cache, String key) {
    for (CacheSpan cachedSpan : cache.getCachedSpans(key)) {
      cache.removeSpan(cachedSpan);
    }
  }

  public void setCancelFlag(AtomicBoolean cancelFlag) {
    this.cancelFlag = cancelFlag;
  }
}
