// Stand-in for FFmpegKit (its native build is gone from the registries): runs the machine's ffmpeg.
package com.arthenica.ffmpegkit;

/** One line that ffmpeg wrote while a session ran. */
public class Log {
    private final long sessionId;
    private final String message;

    public Log(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getMessage() {
        return message;
    }
}
