package app.noise.ffmpeg;

import kotlin.LazyKt;

import app.audio.model.Audio;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import com.arthenica.ffmpegkit.FFmpegSession;

import com.arthenica.ffmpegkit.ReturnCode;

import app.view.ViewUtils;

import video.VideoItem;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;


import java.io.File;
import java.io.IOException;
import java.io.Serializable;

/**
 * kind 1 holds a Lazy for results. Every other kind holds the class's simple name as a
 * String.
 */
public final class AudioExtractor extends FfmpegExecutor {
    public final int kind;
    public final Serializable lazyState;

    @Override
    public String getName() {
        // Only kind 0 reports "AudioExtractor". Other kinds use the base name.
        switch (kind) {
            case 0: return (String) lazyState;
            default: return super.getName();
        }
    }

    public AudioExtractor(int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 1:
                lazyState = (Serializable) LazyKt.lazy(MutableLiveData::new);
                break;
            default:
                lazyState = AudioExtractor.class.getSimpleName();
                break;
        }
    }

    /**
     * Needs kind 1: lazyState is cast to Lazy, and for other kinds that throws a
     * ClassCastException, which is not caught below.
     */
    public void extractAudio(VideoItem video) {
        try {
            File fileDir = new File(ViewUtils.appContext().getFilesDir() , "video_editor");
            if (!fileDir.exists()) fileDir.mkdir();
            String outputPath = fileDir.getAbsolutePath() + "/audio.mp3";
            File file = new File(outputPath);
            // Any earlier audio.mp3 is removed first, so a stale file from a previous run is never
            // handed out.
            if (file.exists()) {
                file.delete();
            }
            // Video streams are left out: the mp3 takes the sound alone.
            String cmd = "-i \"" + video.url + "\" -vn \"" + outputPath + "\"";
            execute(cmd, video.duration * 1.0f);
            MutableLiveData result = (MutableLiveData) ((Lazy) lazyState).getValue();
            FFmpegSession ffmpegSession = this.session;
            ReturnCode returnCode = null;
            if (ffmpegSession != null) returnCode = ffmpegSession.getReturnCode();
            Audio audio = null;
            // Only a successful run yields an Audio. Any failure, a cancel too, passes null to result.
            if (ReturnCode.isSuccess(returnCode)) {
                long id = video.id;
                Uri uri = Uri.fromFile(file);Intrinsics.checkNotNullExpressionValue(uri, "fromFile(...)");
                String absolutePath = file.getAbsolutePath();Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                String fileName = file.getName();Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                audio = new Audio(id,uri, absolutePath, fileName, video.duration, video.timeAdded, null, null,null, 4032);
            } else {
                FFmpegSession ffmpegSession2 = this.session;
                ReturnCode returnCode2 = null;
                if (ffmpegSession2!= null) { returnCode2 = ffmpegSession2.getReturnCode();
                }
                // A cancelled run (255) is not started again: it ends here, with no audio
                if (returnCode2 != null && returnCode2.getValue() == 255) {
                    result.postValue(null);
                    return;
                }
            }
            result.postValue(audio);
        } catch (Exception e) {
            // I/O failures are ignored, anything else is passed on
            if (!(e instanceof IOException)) {
                throw e;
            }
        }
    }

    /** Runs the noise filter over [start, end] ms of the audio into output; blocks until done. */
    public void removeNoise(Audio audio, String filterType, int level, float start, float end, File output) {
        new RemoveNoiseCoroutine(filterType, level, audio, start, end, output, this, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** Keeps highpassHz..lowpassHz over [start, end] ms of the audio into output; blocks until done. */
    public void applyFrequencyFilter(Audio audio, int highpassHz, int lowpassHz, float start, float end, File output) {
        new BandpassCoroutine(audio, highpassHz, lowpassHz, start, end, output, this, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
