/*
 * Creates a streaming AudioTrack from the channel count, sample rate, encoding and buffer size
 * fixed at construction. It uses AudioTrack.Builder on API 29 and later and the older constructor
 * below that. A construction failure, or a track that does not reach the initialized state,
 * becomes an InitializationException carrying the same configuration. The outer catch passes every
 * throwable through unchecked, so callers see the original exception type.
 */
package androidx.core;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

public final class AudioTrackFactory {
    public final StreamConfig audioAttributes;
    public final int bufferSize;
    public final TrackListener listener;
    /**
     * A value of 1 requests offloaded playback; every other value disables it.
     */
    public final int offload;
    public final int pcmEncoding;
    public final int sampleRate;
    public final int channelCount;
    public final int streamType;
    public final int usage;

    public AudioTrackFactory(StreamConfig audioAttributes, int streamType, int offload, int usage, int channelCount, int sampleRate, int pcmEncoding, int bufferSize, TrackListener listener) {
        this.audioAttributes = audioAttributes;
        this.streamType = streamType;
        this.offload = offload;
        this.usage = usage;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.pcmEncoding = pcmEncoding;
        this.bufferSize = bufferSize;
        this.listener = listener;
    }

    public final AudioTrack createTrack(int sessionId, AttributesSource audioAttributes) {
        try {
            boolean offload = this.offload == 1;

            int sdkInt;
            try {
                sdkInt = AudioUtil.sdkInt;
            } catch (UnsupportedOperationException | IllegalArgumentException e) {
                // Failures here and during construction report state 0, since no track exists
                // whose state could be read.
                throw new InitializationException(0, this.channelCount, this.sampleRate, this.bufferSize, this.audioAttributes, offload, e);
            }

            AudioFormat fmt = null;

            AudioTrack audioTrack = null;
            try {
                // Offloaded playback can only be requested through the Builder; the older
                // constructor path ignores the offload flag.
                if (sdkInt >= 29) {
                    fmt = AudioUtil.setFormat(this.channelCount, this.sampleRate, this.pcmEncoding);

                    // Transfer mode 1 is AudioTrack.MODE_STREAM, the same mode passed as the
                    // fourth argument to the older constructor.
                    audioTrack = new AudioTrack.Builder()
                            .setAudioAttributes((AudioAttributes) audioAttributes.get().attributes)
                            .setAudioFormat(fmt)
                            .setTransferMode(1)
                            .setBufferSizeInBytes(this.bufferSize)
                            .setSessionId(sessionId)
                            .setOffloadedPlayback(offload)
                            .build();
                } else {

                    audioTrack = new AudioTrack((AudioAttributes) audioAttributes.get().attributes,
                            AudioUtil.setFormat(this.channelCount, this.sampleRate, this.pcmEncoding),
                            this.bufferSize, 1, sessionId);
                }
            } catch (UnsupportedOperationException | IllegalArgumentException e2) {
                throw new InitializationException(0, this.channelCount, this.sampleRate, this.bufferSize, this.audioAttributes, offload, e2);
            }

            int state = audioTrack.getState();
            // State 1 is AudioTrack.STATE_INITIALIZED; any other state means the native track was
            // not set up.
            if (state == 1) {
                return audioTrack;
            } else {
                try {
                    // The half-built track is released to free its native resources, and a failure
                    // while releasing is ignored so that the InitializationException with the real
                    // state is what gets thrown.
                    audioTrack.release();
                } catch (Exception e) {
                }
                throw new InitializationException(state, this.channelCount, this.sampleRate, this.bufferSize, this.audioAttributes, offload, null);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler accepts the throw;
        // the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
