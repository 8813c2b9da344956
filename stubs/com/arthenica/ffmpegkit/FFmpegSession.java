// Stand-in for FFmpegKit (its native build is gone from the registries): runs the machine's ffmpeg.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/** One ffmpeg run: its arguments, the lines it logged and its return code once done. */
public class FFmpegSession {
    private static final AtomicLong ids = new AtomicLong(1);

    private final long sessionId = ids.getAndIncrement();
    private final String[] arguments;
    private final List<Log> logs = new ArrayList<>();
    private ReturnCode returnCode;

    FFmpegSession(String[] arguments) {
        this.arguments = arguments;
    }

    public static FFmpegSession create(String[] arguments) {
        return new FFmpegSession(arguments);
    }

    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    public synchronized List<Log> getAllLogs() {
        return new ArrayList<>(logs);
    }

    public String getAllLogsAsString() {
        StringBuilder text = new StringBuilder();
        for (Log log : getAllLogs()) {
            text.append(log.getMessage()).append('\n');
        }
        return text.toString();
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    synchronized void addLog(Log log) {
        logs.add(log);
    }

    void setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }
}
