/*
 * Wraps one AudioDeviceInfo so routing code can store it and hand it to tracks as the preferred
 * device.
 */
package app.audio.track;

import android.media.AudioDeviceInfo;

public final class AudioDeviceWrapper {
    public final AudioDeviceInfo deviceInfo;

    public AudioDeviceWrapper(AudioDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
