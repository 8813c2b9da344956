/*
 * A coroutine body that hands a NoisePreview to a callback; FileSelectTask starts it in mode 1,
 * and TrackLoadTask starts it in modes 0 and 2. When it is launched, the coroutine machinery calls
 * create to get a fresh copy bound to its continuation, and then invokeSuspend runs to the end
 * without suspending.
 */
package app.noisefilter;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import noise.NoisePreview;

import kotlinx.coroutines.CoroutineScope;

/**
 * All three modes run the same steps. The resumed value is checked for a failure, then the preview is
 * passed to the callback once. The mode is kept so that create recreates a copy in the same mode.
 */
public final class TrackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final int mode;
    public final NoisePreview noiseSetting;

    /**
     * kind is stored as mode; the instance handed to launch has a null continuation and serves as
     * the template that create copies.
     */
    public TrackCoroutine(Function1 callback, NoisePreview noiseSetting, Continuation continuation, int kind) {
        super(2, continuation);
        this.mode = kind;
        this.callback = callback;
        this.noiseSetting = noiseSetting;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TrackCoroutine coroutine;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.mode) {
            case 0:
                coroutine = (TrackCoroutine) create(coroutineScope, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            case 1:
                coroutine = (TrackCoroutine) create(coroutineScope, continuation);
                unit = kotlin.Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                coroutine = (TrackCoroutine) create(coroutineScope, continuation);
                unit = kotlin.Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new TrackCoroutine(this.callback, this.noiseSetting, continuation, 0);
            case 1:
                return new TrackCoroutine(this.callback, this.noiseSetting, continuation, 1);
            default:
                return new TrackCoroutine(this.callback, this.noiseSetting, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        NoisePreview noisePreview = this.noiseSetting;
        Function1 clickAction = this.callback;
        // The branches are identical, so adding a mode means changing create and invoke as well.
        switch (kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                clickAction.invoke(noisePreview);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                clickAction.invoke(noisePreview);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                clickAction.invoke(noisePreview);
                return unit;

        }
    }
}
