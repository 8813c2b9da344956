/*
 * Converts FFmpegKit statistics into a whole percentage of the expected duration and posts it to
 * the executor's resultLiveData.
 */
package app.noise.ffmpeg;

import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;

import android.util.Log;

public final class ProgressCallback implements StatisticsCallback {
    public final FfmpegExecutor executor;
    public final float duration;

    public ProgressCallback(FfmpegExecutor executor, float duration) {
        this.executor = executor;
        this.duration = duration;
    }

    @Override
    public final void apply(Statistics statistics) {
        // Time 1250 over duration 2500 gives 1250 * 100 / 2500 = 50; a duration below 1 casts to 0
        // and the division throws ArithmeticException.
        FfmpegExecutor executor = this.executor;
        // Progress in percent of the expected duration
        executor.resultLiveData.postValue((int) (float) ((int) statistics.getTime() * 100 / (int) duration));
        Log.d(executor.getName(), "progress ->: " + executor.resultLiveData.getValue());
    }
}
