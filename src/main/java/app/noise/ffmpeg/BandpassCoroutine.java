/*
 * Builds an FFmpeg command that keeps one frequency band of an audio file, cut to a time window,
 * and runs it through the AudioExtractor. As a Kotlin suspend lambda, invoke makes a fresh copy
 * through create and runs invokeSuspend directly. invokeSuspend has no suspension point; it calls
 * execute, which blocks until FFmpeg is done.
 */
package app.noise.ffmpeg;

import kotlin.ResultKt;

import app.audio.model.Audio;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

public final class BandpassCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Audio media;
    public final int highpassHz;
    public final int lowpassHz;
    /**
     * The command divides both by 1000, so callers pass milliseconds.
     */
    public final float startSec;
    public final float endSec;
    public final File outputFile;
    public final AudioExtractor executor;

    public BandpassCoroutine(Audio audio, int highpassHz, int lowpassHz, float startSec, float endSec, File file, AudioExtractor audioExtractor, Continuation continuation) {
        super(2, continuation);
        this.media = audio;
        this.highpassHz = highpassHz;
        this.lowpassHz = lowpassHz;
        this.startSec = startSec;
        this.endSec = endSec;
        this.outputFile = file;
        this.executor = audioExtractor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        BandpassCoroutine coroutine = (BandpassCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BandpassCoroutine(this.media, this.highpassHz, this.lowpassHz, this.startSec, this.endSec, this.outputFile, this.executor, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result; callers here pass Unit.
        ResultKt.throwOnFailure(obj);
        StringBuilder builder = new StringBuilder();
        builder.append("-i \"");
        builder.append(this.media.url);
        // highpass removes content below highpassHz and lowpass removes content above lowpassHz,
        // leaving the band between them.
        builder.append("\" -af \"highpass=f=");
        builder.append(this.highpassHz);
        builder.append(", lowpass=f=");
        builder.append(this.lowpassHz);
        builder.append("\" -ss ");
        // Times go in as seconds: start 1500 and end 4000 become -ss 1.5 -to 4.0.
        builder.append(this.startSec / 1000.0f);
        builder.append(" -to ");
        builder.append(this.endSec / 1000.0f);
        builder.append(" \"");
        builder.append(this.outputFile.getAbsolutePath());
        builder.append('\"');

        String command = builder.toString();
        // The expected length is passed in the same milliseconds, 2500 in the example, and is the
        // base for the progress percentage.
        this.executor.execute(command, this.endSec - this.startSec);

        return Unit.INSTANCE;
    }
}
