// Stand-in for FFmpegKit (its native build is gone from the registries): runs the machine's ffmpeg.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Runs a session with the machine's ffmpeg and reports its log lines and progress. */
public class FFmpegKitConfig {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static volatile LogCallback logCallback;
    private static volatile StatisticsCallback statisticsCallback;
    static volatile Process running;

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    /** Runs the session to its end on the calling thread. */
    public static void ffmpegExecute(FFmpegSession session) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-hide_banner");
        for (String argument : session.getArguments()) {
            command.add(argument);
        }
        android.util.Log.d("FFmpegKit", String.join(" ", command));
        try {
            // FFmpegKit runs its bundled ffmpeg inside the app process, but this stub starts the
            // ffmpeg on the path as a child process, with stderr merged so that each output line
            // becomes a Log.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            running = process;
            process.getOutputStream().close();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Log log = new Log(session.getSessionId(), line);
                    session.addLog(log);
                    LogCallback logs = logCallback;
                    if (logs != null) {
                        logs.apply(log);
                    }
                    Matcher time = TIME.matcher(line);
                    StatisticsCallback statistics = statisticsCallback;
                    if (statistics != null && time.find()) {
                        // Only the time is parsed: time=00:01:02.5 gives 62,500 ms. The library's
                        // frame, size and speed values are absent.
                        double ms = (Integer.parseInt(time.group(1)) * 3600 + Integer.parseInt(time.group(2)) * 60
                                + Double.parseDouble(time.group(3))) * 1000.0;
                        statistics.apply(new Statistics(session.getSessionId(), ms));
                    }
                }
            }
            int exit = process.waitFor();
            session.setReturnCode(new ReturnCode(exit == 0 ? ReturnCode.SUCCESS : (running == null ? ReturnCode.CANCEL : exit)));
        } catch (IOException e) {
            session.addLog(new Log(session.getSessionId(), String.valueOf(e)));
            session.setReturnCode(new ReturnCode(1));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            session.setReturnCode(new ReturnCode(ReturnCode.CANCEL));
        } finally {
            running = null;
        }
    }
}
