// Stand-in for FFmpegKit (its native build is gone from the registries): runs the machine's ffmpeg.
package com.arthenica.ffmpegkit;

/** Synchronous ffmpeg runs on the calling thread, and cancelling the one that runs. */
public class FFmpegKit {
    public static FFmpegSession executeWithArguments(String[] arguments) {
        FFmpegSession session = FFmpegSession.create(arguments);
        FFmpegKitConfig.ffmpegExecute(session);
        return session;
    }

    public static void cancel() {
        Process process = FFmpegKitConfig.running;
        FFmpegKitConfig.running = null;
        if (process != null) {
            process.destroy();
        }
    }
}
