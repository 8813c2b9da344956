/*
 * Sets a track's preferred output device; a null wrapper passes null, which clears the preference.
 */
package app.audio.track;

import android.media.AudioTrack;

public abstract class AudioTrackDeviceHelper {
    public static void applyPreferredDevice(AudioTrack audioTrack, AudioDeviceWrapper device) {
        audioTrack.setPreferredDevice(device == null ? null : device.deviceInfo);
    }
}
