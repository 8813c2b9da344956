/*
 * Holds the settings for one streaming AudioTrack and builds the track from them. createAudioTrack
 * calls buildAudioTrack and turns both kinds of failure into an AudioTrackInitException that
 * carries the settings. One kind is a constructor that throws; the other is a track that comes
 * back not initialized, which is released first. buildAudioTrack picks a construction path by
 * Util.SDK_INT: the Builder from API 29, the attributes constructor from API 21, and a legacy
 * stream type below that. Audio attributes come from the AttributesSource unless tunneling is
 * requested.
 */
package app.audio.track;

import common.Util;

import media.FormatSpec;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public final class AudioTrackConfig {
    public final FormatSpec mediaFormat;
    public final int streamType;
    public final int offloadMode;
    public final int channelMask;
    public final int sampleRate;
    public final int channelConfig;
    public final int encoding;
    public final int bufferSize;
    public final AudioAttributesConfig attributesConfig;
    public final boolean offloadEnabled;

    public AudioTrackConfig(
            FormatSpec format,
            int streamType,
            int offloadMode,
            int channelMask,
            int sampleRate,
            int channelConfig,
            int encoding,
            int bufferSize,
            AudioAttributesConfig attributesConfig,
            boolean offloadEnabled) {
        this.mediaFormat = format;
        this.streamType = streamType;
        this.offloadMode = offloadMode;
        this.channelMask = channelMask;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.encoding = encoding;
        this.bufferSize = bufferSize;
        this.attributesConfig = attributesConfig;
        this.offloadEnabled = offloadEnabled;
    }

    /**
     * With tunneling the source is not read: fixed movie and media attributes are returned with
     * FLAG_HW_AV_SYNC, which the platform needs for hardware audio/video sync.
     */
    public static AudioAttributes buildAudioAttributes(AttributesSource attributesSource, boolean enableTunneling) {
        if (enableTunneling) {
            return new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .setFlags(AudioAttributes.FLAG_HW_AV_SYNC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();
        }

        // Throws ClassCastException if the stored value is not an AudioAttributes.
        return (AudioAttributes) attributesSource.getAttributes().attributes;
    }

    public final AudioTrack createAudioTrack(boolean tunneling, AttributesSource attributesSource, int sessionId) throws AudioTrackInitException {
        AudioTrack track;
        try {
            track = buildAudioTrack(tunneling, attributesSource, sessionId);
        } catch (UnsupportedOperationException | IllegalArgumentException e) {
            // Construction threw before any track existed, so the state reported is
            // STATE_UNINITIALIZED and the cause is kept; offloadMode 1 is reported as offloaded.
            boolean offload = (offloadMode == 1);
            throw new AudioTrackInitException(
                    AudioTrack.STATE_UNINITIALIZED,
                    sampleRate,
                    channelConfig,
                    bufferSize,
                    mediaFormat,
                    offload,
                    e
            );
        }

        // A constructor can return without throwing yet leave the track unusable, so the state is
        // checked before the track is handed out.
        int state = track.getState();
        if (state == AudioTrack.STATE_INITIALIZED) {
            return track;
        }

        // Frees the native track before reporting; a failure here is swallowed so the caller sees
        // the init exception rather than the release error.
        try {
            track.release();
        } catch (Exception ignored) {}

        boolean offload = (offloadMode == 1);
        throw new AudioTrackInitException(
                state,
                sampleRate,
                channelConfig,
                bufferSize,
                mediaFormat,
                offload,
                null
        );
    }

    public final AudioTrack buildAudioTrack(boolean tunneling, AttributesSource attributesSource, int sessionId) {
        int sdkInt = Util.SDK_INT;
        // Only this path honours offloadMode, through setOffloadedPlayback; the API 21 path below
        // has no offload option.
        if (sdkInt >= 29) {
            AudioFormat audioFormat = AudioSink.buildFormat(sampleRate, channelConfig, encoding);
            AudioAttributes attrs = buildAudioAttributes(attributesSource, tunneling);

            // MODE_STREAM means audio is written in chunks into a buffer of bufferSize bytes, not
            // loaded once.
            AudioTrack.Builder builder = new AudioTrack.Builder()
                    .setAudioAttributes(attrs)
                    .setAudioFormat(audioFormat)
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .setBufferSizeInBytes(bufferSize)
                    .setSessionId(sessionId)
                    .setOffloadedPlayback(offloadMode == 1);

            return builder.build();
        }

        // Same attributes and format as above, passed straight to the constructor.
        if (sdkInt >= 21) {
            return new AudioTrack(
                    buildAudioAttributes(attributesSource, tunneling),
                    AudioSink.buildFormat(sampleRate, channelConfig, encoding),
                    bufferSize,
                    AudioTrack.MODE_STREAM,
                    sessionId
            );
        }

        // Older devices take a stream type instead of audio attributes
        int legacyStream;
        // Tunneling has no effect on this path. Each listed usageType code maps to a stream; any
        // other code, 1 or 0 for example, falls to STREAM_MUSIC.
        switch (attributesSource.usageType) {
            case 13: legacyStream = AudioManager.STREAM_SYSTEM; break;
            case 2: legacyStream = AudioManager.STREAM_VOICE_CALL; break;
            case 6: legacyStream = AudioManager.STREAM_RING; break;
            case 3: legacyStream = AudioManager.STREAM_DTMF; break;
            case 4: legacyStream = AudioManager.STREAM_ALARM; break;
            case 5:
            case 7:
            case 8:
            case 9:
            case 10: legacyStream = AudioManager.STREAM_NOTIFICATION; break;
            default: legacyStream = AudioManager.STREAM_MUSIC; break;
        }

        // No session id given
        if (sessionId == 0) {
            // Without a session id argument the platform assigns a new audio session.
            return new AudioTrack(
                    legacyStream,
                    sampleRate,
                    channelConfig,
                    encoding,
                    bufferSize,
                    AudioTrack.MODE_STREAM
            );
        }

        // Attaches the track to the given audio session.
        return new AudioTrack(
                legacyStream,
                sampleRate,
                channelConfig,
                encoding,
                bufferSize,
                AudioTrack.MODE_STREAM,
                sessionId
        );
    }
}
