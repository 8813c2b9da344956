package app.noisefilter;

import kotlin.ResultKt;

import H7.i_2;

import kotlin.jvm.functions.Function1;
import O7.p_2;

import kotlin.coroutines.Continuation;

import noise.NoisePreview;

import app.coroutines.u_2;

import com.bumptech.glide.f_2;

/**
 * All three modes run the same steps. The resumed value goes through f_2.n, then the preview is
 * passed to the callback once. The mode is kept so that j recreates a copy in the same mode.
 */
public final class TrackCoroutine extends i_2 implements p_2 {
    public final l_2 callback;
    public final int mode;
    public final NoisePreview noiseSetting;

    public TrackCoroutine(l_2 callback, NoisePreview noiseSetting, Continuation continuation, int kind) {
        super(2, continuation);
        this.mode = kind;
        this.callback = callback;
        this.noiseSetting = noiseSetting;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        TrackCoroutine coroutine;
        u_2 coroutineScope = (u_2) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.mode) {
            case 0:
                // A fresh copy bound to the continuation does the work, and this instance only
                // produces it.
                coroutine = (TrackCoroutine) j(continuation, coroutineScope);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                coroutine.l(unit);
                return unit;
            case 1:
                coroutine = (TrackCoroutine) j(continuation, coroutineScope);
                unit = kotlin.Unit.INSTANCE;
                coroutine.l(unit);
                return unit;
            default:
                coroutine = (TrackCoroutine) j(continuation, coroutineScope);
                unit = kotlin.Unit.INSTANCE;
                coroutine.l(unit);
                return unit;
        }
    }

    @Override
    public final Continuation j(Continuation continuation, Object obj) {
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
    public final Object l(Object obj) {
        int kind = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        NoisePreview noisePreview = this.noiseSetting;
        l_2 clickAction = this.callback;
        // The branches are identical, so adding a mode means changing j and h as well.
        switch (kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                clickAction.b(noisePreview);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                clickAction.b(noisePreview);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                clickAction.b(noisePreview);
                return unit;

        }
    }
}
