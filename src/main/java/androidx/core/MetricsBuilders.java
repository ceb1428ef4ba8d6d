/*
 * Static helpers that create and fill the platform's android.media.metrics builders for playback
 * metrics and track change events. Each apply method passes one value to the matching builder
 * setter. The player name and version helpers set fixed strings and return the builder so calls
 * can be chained; the other apply methods return nothing. These classes exist only from API level
 * 31, so each helper needs a device at that level or above.
 */
package androidx.core;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class MetricsBuilders {
    public static void applyAudioSampleRate(TrackChangeEvent.Builder builder, int i) {
        builder.setAudioSampleRate(i);
    }

    public static void applyAudioUnderrunCount(PlaybackMetrics.Builder builder, int i) {
        builder.setAudioUnderrunCount(i);
    }

    public static void applyLanguage(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguage(str);
    }

    public static void applyLanguageRegion(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguageRegion(str);
    }

    public static void applyMediaDurationMillis(PlaybackMetrics.Builder builder, long j) {
        builder.setMediaDurationMillis(j);
    }

    public static void applyNetworkBytesRead(PlaybackMetrics.Builder builder, long j) {
        builder.setNetworkBytesRead(j);
    }

    public static void applyNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long j) {
        builder.setNetworkTransferDurationMillis(j);
    }

    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
        // Sets a constant player name; no argument is taken.
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static PlaybackMetrics.Builder applyPlayerVersion(PlaybackMetrics.Builder builder) {
        // Sets a constant version string, like the player name above.
        return builder.setPlayerVersion("1.5.0-alpha01");
    }

    public static void applyPlaybackType(PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }

    public static void applyStreamSource(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamSource(i);
    }

    public static void applyStreamType(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamType(i);
    }

    public static void applyTrackStateAdded(TrackChangeEvent.Builder builder) {
        // 1 is TrackChangeEvent.TRACK_STATE_ON.
        builder.setTrackState(1);
    }

    public static void applyTrackStateRemoved(TrackChangeEvent.Builder builder) {
        // 0 is TrackChangeEvent.TRACK_STATE_OFF.
        builder.setTrackState(0);
    }

    public static void applyVideoFrameRate(TrackChangeEvent.Builder builder, float f) {
        builder.setVideoFrameRate(f);
    }

    public static void applyVideoFramesDropped(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesDropped(i);
    }

    public static void applyVideoFramesPlayed(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesPlayed(i);
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int i) {
        // The int is the track type that the TrackChangeEvent.Builder constructor requires.
        return new TrackChangeEvent.Builder(i);
    }
}
