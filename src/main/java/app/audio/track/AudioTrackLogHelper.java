/*
 * Tags an AudioTrack with the player's metrics log session id when there is one.
 */
package app.audio.track;

import player.LogSessionHolder;

import player.LogSessionIdHolder;

import player.LogSessionUtils;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

import java.util.Objects;

public abstract class AudioTrackLogHelper {

    public static void applyLogSessionId(AudioTrack audioTrack, LogSessionHolder logSessionHolder) {
        LogSessionIdHolder holder = logSessionHolder.idHolder;
        // idHolder must be set, or NullPointerException is thrown; an id that LogSessionUtils
        // reports as none is not applied.
        Objects.requireNonNull(holder);
        LogSessionId sessionId = holder.logSessionId;
        LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        if (!LogSessionUtils.isNone(sessionId)) {
            audioTrack.setLogSessionId(sessionId);
        }
    }
}
