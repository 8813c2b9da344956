package app.noise.ffmpeg;

import ffmpegkit.Statistics;

import android.util.Log;

/**
 * Turns FFmpeg statistics into a percentage for the executor that created it; one instance is
 * built per execute() call.
 */
public final class ProgressCallback {
    public final FfmpegExecutor executor;
    public final float duration;

    public ProgressCallback(FfmpegExecutor executor, float f) {
        this.executor = executor;
        this.duration = f;
    }

    public final void onStatistics(Statistics statistics) {
        FfmpegExecutor executor = this.executor;
        // Progress in percent of the expected duration
        executor.resultLiveData.postValue((int) (float) ((int) statistics.time * 100 / (int) duration));
        Log.d(executor.getName(), "progress ->: " + executor.resultLiveData.d());
    }
}
