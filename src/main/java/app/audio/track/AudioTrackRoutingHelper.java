/*
 * Stores the device a sink is routed to and, when the sink already has a track, makes it that
 * track's preferred device; null clears both.
 */
package app.audio.track;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public abstract class AudioTrackRoutingHelper {

    public static void applyRoutedDevice(AudioOutput audioOutput, Object routedDevice) {
        // The casts throw ClassCastException unless the arguments are an AudioDeviceInfo or null,
        // and an AudioSink.
        AudioDeviceInfo deviceInfo = (AudioDeviceInfo) routedDevice;
        AudioSink sink = (AudioSink) audioOutput;
        AudioDeviceWrapper wrapper;

        if (deviceInfo == null) {
            wrapper = null;
        } else {
            wrapper = new AudioDeviceWrapper(deviceInfo);
        }

        sink.routedDevice = wrapper;

        AudioTrack track = sink.audioTrack;
        if (track != null) {
            AudioTrackDeviceHelper.applyPreferredDevice(track, wrapper);
        }
    }
}
