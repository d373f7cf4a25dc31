/*
 * Tracks how far an AudioTrack has played by turning its 32-bit playback head into a continuous
 * frame count, and frame counts into microseconds. getPlaybackPosition polls the head at most
 * every 5 ms and extends it past wrap-around with wrapCount and wrapOffset. getEstimatedPositionUs
 * builds on that or on getCurrentTimeUs, subtracts offsetUs and, while pauseStartUs is set, caps
 * the result at stopPositionFrames. reportPositionOffset turns the gap past pendingReportUs into a
 * wall-clock time and posts it on the owner's handler thread. Time fields holding Long.MIN_VALUE +
 * 1 are unset.
 */
package app.core;

import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.math.RoundingMode;

public final class AudioTrackPositionTracker {
    public long baseTimeUs;
    public final SdkHolder owner;
    public long startTimeUs;
    public final CachePolicy clock;
    public final AudioTrack audioTrack;
    public final int sampleRate;
    public final AudioTrackTimestampTracker timestampPoller;
    public final boolean hasLatency;
    public final long frameDurationUs;
    public long lastPlaybackHead;
    public long wrapCount;
    public boolean hasPendingWrap;
    public long wrapOffset;
    public long noTimestampStartMs;
    public long pauseStartUs;
    public long stopPositionFrames;
    public long pendingOffset;
    public long offsetUs;
    public float playbackSpeed;
    public int playbackState;
    public long lastTimeUs;
    public long lastPollTimeMs;
    public int bufferState;
    public Method getLatencyMethod;
    public long lastLatencyUs;
    public long lastLatencyTimeUs;
    public final long[] latencyHistory;
    public long pendingReportUs;

    public AudioTrackPositionTracker(SdkHolder sdkHolder, CachePolicy cachePolicy, AudioTrack audioTrack, int encoding, int frameSize, int bufferSize) {
        this.owner = sdkHolder;
        this.clock = cachePolicy;
        this.audioTrack = audioTrack;
        try {
            // Looked up by reflection; the exception is swallowed, so the field stays null when
            // the platform AudioTrack has no getLatency method.
            this.getLatencyMethod = AudioTrack.class.getMethod("getLatency", null);
        } catch (NoSuchMethodException e) {
        }
        this.latencyHistory = new long[10];
        // Long.MIN_VALUE + 1 is the unset marker for time fields throughout the class.
        this.lastLatencyUs = -9223372036854775807L;
        this.lastLatencyTimeUs = -9223372036854775807L;
        this.timestampPoller = new AudioTrackTimestampTracker(audioTrack, sdkHolder);
        this.sampleRate = audioTrack.getSampleRate();
        this.hasLatency = ChannelCount.isLinearEncoding(encoding);
        // Only linear encodings get a buffer duration: bufferSize / frameSize gives frames, e.g.
        // 17640 bytes at 4 bytes per frame is 4410 frames, which framesToDurationUs converts at
        // the track's sample rate; otherwise the field is left unset.
        this.frameDurationUs = this.hasLatency ? ChannelCount.framesToDurationUs(this.sampleRate, bufferSize / frameSize) : -9223372036854775807L;
        this.lastPlaybackHead = 0L;
        this.wrapCount = 0L;
        this.hasPendingWrap = false;
        this.wrapOffset = 0L;
        this.pauseStartUs = -9223372036854775807L;
        this.noTimestampStartMs = -9223372036854775807L;
        this.pendingOffset = 0L;
        this.offsetUs = 0L;
        this.playbackSpeed = 1.0f;
        this.pendingReportUs = -9223372036854775807L;
    }

    public final long getCurrentTimeUs() {
        // Play state 2 is AudioTrack.PLAYSTATE_PAUSED; while paused the base time is returned with
        // nothing added.
        if (this.audioTrack.getPlayState() == 2) {
            return this.baseTimeUs;
        }
        // getClass() only forces a NullPointerException when clock is null; the time itself comes
        // straight from SystemClock.
        this.clock.getClass();
        // Otherwise elapsed real time, converted to microseconds and measured from pauseStartUs,
        // is scaled by playbackSpeed and then passed with sampleRate and 1000000 to
        // scaleLargeValue, rounding up, before being added to baseTimeUs.
        return this.baseTimeUs + ChannelCount.scaleLargeValue(ChannelCount.scaleBySpeed(this.playbackSpeed, ChannelCount.msToUs(SystemClock.elapsedRealtime()) - this.pauseStartUs), this.sampleRate, 1000000L, RoundingMode.UP);
    }

    public final long getEstimatedPositionUs(long j) {
        long jAj;
        int i = this.playbackState;
        int i2 = this.sampleRate;
        // Playback state 0 reads the position from the track: the frozen time when pauseStartUs is
        // set, otherwise the polled head. Any other state derives it from the caller's time j plus
        // startTimeUs, scaled by playbackSpeed.
        if (i == 0) {
            if (this.pauseStartUs != -9223372036854775807L) {
                jAj = ChannelCount.framesToDurationUs(i2, getCurrentTimeUs());
            } else {
                jAj = ChannelCount.framesToDurationUs(i2, getPlaybackPosition());
            }
        } else {
            jAj = ChannelCount.scaleBySpeed(this.playbackSpeed, j + this.startTimeUs);
        }
        // Subtracting offsetUs is clamped at zero, so an offset larger than the position gives 0
        // instead of a negative time.
        long jMax = Math.max(0L, jAj - this.offsetUs);
        // While pauseStartUs is set, the result never exceeds the duration of stopPositionFrames.
        return this.pauseStartUs != -9223372036854775807L ? Math.min(ChannelCount.framesToDurationUs(i2, this.stopPositionFrames), jMax) : jMax;
    }

    public final long getPlaybackPosition() {
        if (this.pauseStartUs != -9223372036854775807L) {
            long currentTimeUs = getCurrentTimeUs();
            return Math.min(this.stopPositionFrames, currentTimeUs);
        }
        this.clock.getClass();
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        // The head is polled at most once per 5 ms; between polls the cached lastPlaybackHead and
        // wrap state are reused.
        if (jElapsedRealtime - this.lastPollTimeMs >= 5) {
            AudioTrack audioTrack = this.audioTrack;
            int playState = audioTrack.getPlayState();
            headUpdate:
            if (playState != 1) {
                // Masking with 0xFFFFFFFF reads the head as an unsigned 32-bit count.
                long playbackHeadPosition = audioTrack.getPlaybackHeadPosition() & 4294967295L;
                if (Build.VERSION.SDK_INT <= 29) {
                    // On API 29 and below, a zero head reported while playing (state 3) after a
                    // nonzero head is treated as spurious. noTimestampStartMs records when this
                    // first happened.
                    if (playbackHeadPosition == 0 && this.lastPlaybackHead > 0 && playState == 3) {
                        if (this.noTimestampStartMs == -9223372036854775807L) {
                            this.noTimestampStartMs = jElapsedRealtime;
                        }
                        // A zero head while playing is ignored; the last known head is kept.
                        break headUpdate;
                    } else {
                        // A usable head clears the spurious-zero marker.
                        this.noTimestampStartMs = -9223372036854775807L;
                    }
                }
                long j = this.lastPlaybackHead;
                // A head smaller than the last one means the count went backwards. A pending wrap
                // folds the old head into wrapOffset once; otherwise wrapCount grows, and each
                // count adds 2^32 frames.
                if (j > playbackHeadPosition) {
                    if (this.hasPendingWrap) {
                        this.wrapOffset += j;
                        this.hasPendingWrap = false;
                    } else {
                        this.wrapCount++;
                    }
                }
                this.lastPlaybackHead = playbackHeadPosition;
            }
            this.lastPollTimeMs = jElapsedRealtime;
        }
        // Example: lastPlaybackHead 10, wrapOffset 0 and wrapCount 1 give 10 + 4294967296 =
        // 4294967306 frames.
        return this.lastPlaybackHead + this.wrapOffset + (this.wrapCount << 32);
    }

    public final void reportPositionOffset(long j) {
        long j2 = this.pendingReportUs;
        // Does nothing unless pendingReportUs is set and j has reached it.
        if (j2 == -9223372036854775807L || j < j2) {
            return;
        }
        long j3 = j - j2;
        float f = this.playbackSpeed;
        String str = ChannelCount.DEVICE_DESCRIPTION;
        if (f != 1.0f) {
            // A non-unity speed converts media time to real time, e.g. a 2000000 us gap at speed
            // 2.0 becomes 1000000 us.
            j3 = Math.round((double) j3 / f);
        }
        this.clock.getClass();
        // This is the wall-clock millisecond at which pendingReportUs was reached. Clearing
        // pendingReportUs next means each report fires only once.
        long jAq = System.currentTimeMillis() - ChannelCount.usToMs(j3);
        this.pendingReportUs = -9223372036854775807L;
        AudioOutput output = (AudioOutput) this.owner.target;
        ThreadHandler handler = output.handler;
        handler.getClass();
        // The task is posted only when this runs on the handler's own thread.
        if (Thread.currentThread() == handler.thread) {
            PositionReportTask task = new PositionReportTask(jAq);
            output.handler.post(-1, task);
        }
    }
}
