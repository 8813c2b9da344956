/*
 * Builds an FFmpeg command that applies one noise filter, picked by filterType with strength
 * noiseLevel, to a time window of an audio file with video dropped, and runs it through the
 * AudioExtractor. invoke copies the lambda through create and calls invokeSuspend, which blocks in
 * execute until FFmpeg finishes.
 */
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

public final class RemoveNoiseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String filterType;
    public final int noiseLevel;
    public final Audio media;
    /**
     * Divided by 1000 in the command, so these are milliseconds.
     */
    public final float startSec;
    public final float endSec;
    public final File outputFile;
    public final AudioExtractor executor;

    public RemoveNoiseCoroutine(String filterType, int noiseLevel, Audio audio, float startSec, float endSec, File file, AudioExtractor audioExtractor, Continuation continuation) {
        super(2, continuation);
        this.filterType = filterType;
        this.noiseLevel = noiseLevel;
        this.media = audio;
        this.startSec = startSec;
        this.endSec = endSec;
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
        String filter = "";
        // The sample rate option is only kept for the afftdn filters
        String sampleRateOption = "-ar 44100";

        // The three afftdn cases differ only in the nt noise type letter, and each passes
        // noiseLevel unchanged as nr.
        switch (this.filterType) {
            case "RecordNoise":
                filter = "afftdn=nt=s:nr=" + this.noiseLevel + ":tn=1:tr=1";
                break;
            case "TVRadioNoise":
                filter = "afftdn=nt=w:nr=" + this.noiseLevel + ":tn=1:tr=1";
                break;
            case "TurntableMotor":
                filter = "afftdn=nt=v:nr=" + this.noiseLevel + ":tn=1:tr=1";
                break;
            case "AirConditionerNoise":
                // Float division keeps the fraction: noiseLevel 5 gives s=0.5.
                filter = "anlmdn=s=" + (float) this.noiseLevel / 10;
                sampleRateOption = "";
                break;
            case "RecordedTooLoud":
                // adeclip and the adeclick case below take noiseLevel unchanged as their t option.
                filter = "adeclip=t=" + this.noiseLevel;
                sampleRateOption = "";
                break;
            case "ExplosionsGunfireNoise":
                filter = "adeclick=t=" + this.noiseLevel;
                sampleRateOption = "";
                break;
            // Any other filterType keeps filter as initialised and drops the rate option.
            default:
                sampleRateOption = "";
                break;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("-i \"");
        builder.append(this.media.url).append("\" -vn -af \"").append(filter).append("\" -ss ");
        // Start 1500 and end 4000 become -ss 1.5 -to 4.0.
        builder.append(this.startSec / 1000.0f);
        builder.append(" -to ");
        builder.append(this.endSec / 1000.0f);
        builder.append(' ');
        // With the option dropped this leaves two spaces in a row, which the executor's argument
        // split collapses.
        builder.append(sampleRateOption);
        builder.append(" \"");
        builder.append(this.outputFile.getAbsolutePath());
        builder.append('\"');
        String command = builder.toString();
        Log.d("log_remonoi", "removeNoise: " + command);
        // The expected length is passed in milliseconds, 2500 in the example, as the base for
        // progress percentages.
        this.executor.execute(command, this.endSec - this.startSec);
        return Unit.INSTANCE;
    }
}
