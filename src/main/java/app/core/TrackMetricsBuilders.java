/*
 * Static one-call helpers that set single fields on Android's PlaybackMetrics.Builder and
 * TrackChangeEvent.Builder, passing each value through with no checks or conversion. Only
 * playerName and playerVersion return the builder, so only they can sit in a call chain. They
 * write fixed strings rather than a caller's value.
 */
package app.core;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

/**
 * These builder classes come from android.media.metrics, which exists only from API level 31.
 * Callers must check the SDK level before reaching any helper here.
 */
public abstract class TrackMetricsBuilders {
    public static void videoFramesDropped(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesDropped(value);
    }

    public static void videoFramesPlayed(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesPlayed(value);
    }

    public static void audioUnderrunCount(PlaybackMetrics.Builder builder, int value) {
        builder.setAudioUnderrunCount(value);
    }

    public static PlaybackMetrics.Builder playerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static PlaybackMetrics.Builder playerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.10.1");
    }

    public static void drmType(PlaybackMetrics.Builder builder, int value) {
        builder.setDrmType(value);
    }

    public static void streamSource(PlaybackMetrics.Builder builder, int value) {
        builder.setStreamSource(value);
    }

    public static void networkTransferDurationMillis(PlaybackMetrics.Builder builder, long value) {
        builder.setNetworkTransferDurationMillis(value);
    }

    public static void networkBytesRead(PlaybackMetrics.Builder builder, long value) {
        builder.setNetworkBytesRead(value);
    }

    /**
     * From here down, the helpers take a TrackChangeEvent.Builder rather than a
     * PlaybackMetrics.Builder, so a track-change builder must be supplied.
     */
    public static void containerMimeType(TrackChangeEvent.Builder builder, String value) {
        builder.setContainerMimeType(value);
    }

    public static void sampleMimeType(TrackChangeEvent.Builder builder, String value) {
        builder.setSampleMimeType(value);
    }

    public static void codecName(TrackChangeEvent.Builder builder, String value) {
        builder.setCodecName(value);
    }

    public static void bitrate(TrackChangeEvent.Builder builder, int value) {
        builder.setBitrate(value);
    }

    public static void width(TrackChangeEvent.Builder builder, int value) {
        builder.setWidth(value);
    }

    public static void height(TrackChangeEvent.Builder builder, int value) {
        builder.setHeight(value);
    }

    public static void channelCount(TrackChangeEvent.Builder builder, int value) {
        builder.setChannelCount(value);
    }
}
