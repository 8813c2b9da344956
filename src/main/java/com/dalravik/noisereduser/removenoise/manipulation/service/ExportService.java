package com.dalravik.noisereduser.removenoise.manipulation.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import androidx.lifecycle.MutableLiveData;

import app.ads.AdSetupCoroutine;
import app.audio.model.Audio;
import app.core.NoiseDirectories;
import app.export.DataExport;
import app.export.ExportedData;
import app.noise.ffmpeg.AudioExtractor;
import app.noise.ffmpeg.FfmpegExecutor;
import com.arthenica.ffmpegkit.FFmpegKit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import noise.NoiseType;
import video.VideoItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bound service that runs an export: the noise filter over the whole audio, for a video the
 * merge of the new audio into it, then the copy into the public folders. Each export's result
 * (ExportedData, or null on failure) is posted under its file name in exportTasks, and the
 * FFmpeg progress in percent on taskQueue.resultLiveData.
 */
public final class ExportService extends Service {
    public static boolean isExporting;
    public final HashMap<String, MutableLiveData> exportTasks = new HashMap<>();
    public final AudioExtractor noiseProcessor = new AudioExtractor(0);
    public final AudioExtractor videoExecutor = new AudioExtractor(0);
    public final FfmpegExecutor taskQueue = noiseProcessor;
    public ArrayList ffmpegSessions = new ArrayList();
    public Job exportJob;

    /** Hands the running service to the screen that binds it. */
    public final class LocalBinder extends Binder {
        public ExportService getService() {
            return ExportService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    /** The export screen left (its cancel unbinds): the running export stops and nothing is saved. */
    @Override
    public boolean onUnbind(Intent intent) {
        if (exportJob != null) {
            exportJob.cancel(null);
        }
        FFmpegKit.cancel();
        isExporting = false;
        return false;
    }

    public HashMap<String, MutableLiveData> getExportTasks() {
        return exportTasks;
    }

    private void postResult(DataExport request, ExportedData result) {
        MutableLiveData state = exportTasks.get(request.getFileName());
        if (state != null) {
            state.postValue(result);
        }
    }

    public void onExportFailed(DataExport request) {
        postResult(request, null);
        isExporting = false;
    }

    /** A video export's result is the saved video alone (the result screen shows audio first). */
    public void onExportFinished(DataExport request, VideoItem video) {
        postResult(request, new ExportedData(null, video));
    }

    /** Copies the processed audio into the noise folder under name and reports it. */
    public void saveAudio(DataExport request, String name, File file) {
        File saved = copyTo(file, new File(NoiseDirectories.getNoiseDir(), name));
        if (saved == null) {
            onExportFailed(request);
            return;
        }
        Audio source = request.audio.audio;
        Audio audio = new Audio(source.id, Uri.fromFile(saved), saved.getAbsolutePath(), saved.getName(), source.duration,
                (int) (System.currentTimeMillis() / 1000), null, null, null, 4032);
        postResult(request, new ExportedData(audio, null));
    }

    /** Copies the merged video into the removed-noise folder under name, then calls onSaved. */
    public void saveVideo(String name, File file, Function1<VideoItem, Unit> onSaved) {
        File saved = copyTo(file, new File(NoiseDirectories.getRemovedNoiseDir(), name));
        if (saved == null) {
            return;
        }
        onSaved.invoke(new VideoItem(0L, Uri.fromFile(saved), saved.getAbsolutePath(), saved.getName(), 0,
                (int) (System.currentTimeMillis() / 1000)));
    }

    /** Replaces the video's sound with the audio; returns the new video or null. */
    public File mergeVideo(Audio audio, NoiseType noiseType, VideoItem video) {
        File output = (File) new AdSetupCoroutine(videoExecutor, video, audio, null, 1).invokeSuspend(Unit.INSTANCE);
        return output.exists() ? output : null;
    }

    private File copyTo(File from, File to) {
        if (!from.getAbsolutePath().equals(to.getAbsolutePath())) {
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                return null;
            }
        }
        MediaScannerConnection.scanFile(this, new String[]{to.getAbsolutePath()}, null, null);
        return to;
    }
}
