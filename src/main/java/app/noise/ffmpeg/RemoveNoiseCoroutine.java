package app.noise.ffmpeg;

import kotlin.ResultKt;

import app.audio.model.Audio;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.util.Log;

import java.io.File;

/**
 * Builds a noise-removal ffmpeg command for one audio range and runs it through the given
 * AudioExtractor.
 */
public final class RemoveNoiseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String filterType;
    public final int noiseLevel;
    public final Audio media;
    public final float startSec;
    public final float endSec;
    public final File outputFile;
    public final AudioExtractor executor;

    public RemoveNoiseCoroutine(String str, int i, Audio audio, float f, float f2, File file, AudioExtractor audioExtractor, Continuation continuation) {
        super(2, continuation);
        this.filterType = str;
        this.noiseLevel = i;
        this.media = audio;
        this.startSec = f;
        this.endSec = f2;
        this.outputFile = file;
        this.executor = audioExtractor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        RemoveNoiseCoroutine coroutine = (RemoveNoiseCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveNoiseCoroutine(this.filterType, this.noiseLevel, this.media, this.startSec, this.endSec, this.outputFile, this.executor, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = this.filterType;

        String str2 = "";
        // The sample rate option is only kept for the afftdn filters
        String str3 = "-ar 44100";

        // Only the six listed filter names pick a filter. An unknown name leaves the filter empty
        // and drops "-ar 44100".
        switch (str.hashCode()) {
            case -1325499095:
                if (str.equals("RecordNoise")) {
                    str2 = "afftdn=nt=s:nr=" + this.noiseLevel + ":tn=1:tr=1";
                    break;
                }
                str3 = "";
                break;
            case 14652417:
                if (str.equals("TVRadioNoise")) {
                    str2 = "afftdn=nt=w:nr=" + this.noiseLevel + ":tn=1:tr=1";
                    break;
                }
                str3 = "";
                break;
            case 727503268:
                if (str.equals("TurntableMotor")) {
                    str2 = "afftdn=nt=v:nr=" + this.noiseLevel + ":tn=1:tr=1";
                    break;
                }
                str3 = "";
                break;
            case 1601203772:
                if (str.equals("AirConditionerNoise")) {
                    // This uses a float division, so a level of 7 gives "anlmdn=s=0.7".
                    str2 = "anlmdn=s=" + (float) this.noiseLevel / 10;
                    str3 = "";
                    break;
                }
                str3 = "";
                break;
            case 1680716758:
                if (str.equals("RecordedTooLoud")) {
                    str2 = "adeclip=t=" + this.noiseLevel;
                    str3 = "";
                    break;
                }
                str3 = "";
                break;
            case 2104798338:
                if (str.equals("ExplosionsGunfireNoise")) {
                    str2 = "adeclick=t=" + this.noiseLevel;
                    str3 = "";
                    break;
                }
                str3 = "";
                break;
            default:
                str3 = "";
                break;
        }

        StringBuilder builder = new StringBuilder();
        // The input URL and output path are wrapped in double quotes for FfmpegExecutor's
        // splitter. Neither may contain a double quote, or the argument would end there.
        builder.append("-i \"");
        builder.append(this.media.url).append("\" -vn -af \"").append(str2).append("\" -ss ");
        // startSec and endSec are divided by 1000, so 2500 and 8500 become -ss 2.5 -to 8.5. Placed
        // after -i, the trim applies to the output.
        builder.append(this.startSec / 1000.0f);
        builder.append(" -to ");
        builder.append(this.endSec / 1000.0f);
        builder.append(' ');
        builder.append(str3);
        builder.append(" \"");
        builder.append(this.outputFile.getAbsolutePath());
        builder.append('\"');
        String sb = builder.toString();
        Log.d("log_remonoi", "removeNoise: " + sb);
        // The undivided difference (6000 in the example above) is the duration that
        // ProgressCallback divides by.
        this.executor.execute(sb, this.endSec - this.startSec);
        return Unit.INSTANCE;
    }
}
