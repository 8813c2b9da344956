/*
 * Runs one of several small coroutine steps chosen by kind. The steps include adding or removing
 * an entry in an Mw value, comparing stored keys with a requested set, and registering with a
 * lifecycle or cancelling a job. Others launch ShowAppOpenAd or call load on the AppOpenManager,
 * extract audio, or set screen content. A caller invokes h with an argument and a continuation,
 * and h casts the argument to the type that kind expects. j then builds a fresh instance of the
 * same kind carrying first and second, and l on that copy does the work and returns its result. h
 * never runs l on its own instance; it acts only as a template.
 */
package adservices;

import kotlin.ResultKt;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;

import O7.p_2;

import P7.q_2;

import app.coroutines.S_2;
import app.coroutines.t_2;
import app.coroutines.u_2;

import ads.AppOpenManager;

import adshow.ShowAppOpenAd;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;

import app.datastore.h0_2;

import com.dalravik.noisereduser.removenoise.manipulation.App;
import com.google.android.gms.internal.ads.Jw;
import com.google.android.gms.internal.ads.Kw;
import com.google.android.gms.internal.ads.Mw;
import com.google.android.gms.internal.ads.jK;

import app.databinding.AudioDetailBinding;

import app.noise.ffmpeg.AudioExtractor;

import app.audio.library.AudioDetailFragment;

import items.ItemsScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import video.VideoItem;

/** Several coroutine bodies in one class; {@code kind} selects which one runs. */
public final class SuspendWork extends H7.i_2 implements p_2 {
    /**
     * Fixed at construction; it picks the cast in h, the copy made in j and the body run in l. In
     * j any value outside 0 to 9 takes the default branch, which builds kind 10, and in l every
     * such kind runs the Bitmap body.
     */
    public final int kind;
    /**
     * For kinds 0, 1, 4, 5, 6, 7 and 8, this is the only value j carries over; the per-call
     * argument becomes second.
     */
    public final Object first;
    /**
     * Not final because j assigns it after using the one-value constructor, and it stays null
     * until then.
     */
    public Object second;

    public SuspendWork(Object first, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.first = first;
    }

    /**
     * Used by kinds 2, 3, 9 and the default kind, whose copies in j take both stored values and
     * ignore the per-call argument.
     */
    public SuspendWork(Object second, Object first, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * The argument is cast before j runs. A value of the wrong type therefore fails here with
     * ClassCastException, even for kinds whose j ignores it. Kinds 1 and 8 expect g0.b_2, kind 5
     * h0_2, kinds 6 and 7 Mw, and every other kind u_2. The copy is then started with Unit as its
     * resume value.
     */
    @Override
    public final Object h(Object object, Object object2) {
        switch (kind) {
            case 0:
            {
                return ((SuspendWork) j((kotlin.coroutines.Continuation) object2, (u_2) object)).l(Unit.INSTANCE);
            }
            case 1:
            {
                return ((SuspendWork) j((kotlin.coroutines.Continuation) object2, (g0.b_2) object)).l(Unit.INSTANCE);
            }
            case 2:
            {
                return ((SuspendWork) j((kotlin.coroutines.Continuation) object2, (u_2) object)).l(Unit.INSTANCE);
            }
            case 3:
            {
                return ((SuspendWork) j((kotlin.coroutines.Continuation) object2, (u_2) object)).l(Unit.INSTANCE);
            }
            case 4:
                return ((SuspendWork)j((kotlin.coroutines.Continuation)object2, (u_2)object)).l(Unit.INSTANCE);
            case 5:
            {
                return ((SuspendWork) j((kotlin.coroutines.Continuation) object2, (h0_2) object)).l(Unit.INSTANCE);
            }
            case 6:
                return ((SuspendWork)j((kotlin.coroutines.Continuation)object2, (Mw)object)).l(Unit.INSTANCE);
            case 7:
                return ((SuspendWork)j((kotlin.coroutines.Continuation)object2, (Mw)object)).l(Unit.INSTANCE);
            case 8:
                return ((SuspendWork)j((kotlin.coroutines.Continuation)object2, (g0.b_2)object)).l(Unit.INSTANCE);
            case 9:
                return ((SuspendWork)j((kotlin.coroutines.Continuation)object2, (u_2)object)).l(Unit.INSTANCE);
            default:
        }
        return ((SuspendWork)j((kotlin.coroutines.Continuation)object2, (u_2)object)).l(Unit.INSTANCE);
    }

    /**
     * Each call returns a new instance, so the receiver's first and second are never overwritten.
     * The one-value kinds set second on the copy after construction, so the copy's l sees the
     * argument h was given.
     */
    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object object) {
        switch (kind) {
            default: {
                SuspendWork work = new SuspendWork((q_2)this.second, (AudioDetailFragment)this.first, continuation, 10);
                return work;
            }
            case 9:
                return new SuspendWork((ItemsScreen)this.second, (ArrayList)this.first, continuation, 9);
            case 8:
                SuspendWork setWork = new SuspendWork((Set)this.first, continuation, 8);
                setWork.second = object;
                return setWork;
            case 7: {
                SuspendWork work = new SuspendWork((Jw)this.first, continuation, 7);
                work.second = object;
                return work;
            }
            case 6: {
                SuspendWork work = new SuspendWork((String)this.first, continuation, 6);
                work.second = object;
                return work;
            }
            case 5: {
                SuspendWork work = new SuspendWork((h0_2)this.first, continuation, 5);
                work.second = object;
                return work;
            }
            case 4: {
                SuspendWork work = new SuspendWork((o_2)this.first, continuation, 4);
                work.second = object;
                return work;
            }
            case 3:
                return new SuspendWork((App)this.second, (Activity)this.first, continuation, 3);
            case 2:
                return new SuspendWork((AudioExtractor)this.second, (VideoItem)this.first, continuation, 2);
            case 1: {
                SuspendWork work = new SuspendWork((kotlin.jvm.functions.Function1)this.first, continuation, 1);
                work.second = object;
                return work;
            }
            case 0: {
                SuspendWork work = new SuspendWork((MeasurementController)this.first, continuation, 0);
                work.second = object;
                return work;
            }
        }
    }

    /**
     * Every branch passes the resume value to ResultKt.throwOnFailure before doing its work, so a
     * failed result is rethrown instead of being acted on. Returned booleans are boxed because l
     * returns Object.
     */
    @Override
    public final Object l(Object object) {
        switch (kind) {
            default: {
                ResultKt.throwOnFailure(object);
                // A null y leaves the fragment's current image unchanged.
                Bitmap bitmap = (Bitmap)((q_2)this.second).y;
                if(bitmap != null) {
                    AudioDetailBinding binding = (AudioDetailBinding)((AudioDetailFragment)this.first).getBinding();
                    binding.image.setImageBitmap(bitmap);
                }
                return Unit.INSTANCE;
            }
            // Replaces the adapter's items with the list held in first; any exception from the
            // adapter propagates to the caller.
            case 9: {
                ResultKt.throwOnFailure(object);
                ((ItemsScreen)this.second).getAdapter().setItems((ArrayList)this.first);
                return Unit.INSTANCE;
            }
            case 8: {
                ResultKt.throwOnFailure(object);
                Iterable keys = ((g0.b_2)this.second).a().keySet();
                // The list's initial capacity is the int from D7.l_2.J(keys, 10). Each stored key
                // contributes its a string, and these names are what the requested set is checked
                // against.
                ArrayList names = new ArrayList<>(D7.l_2.J(keys, 10));
                for (g0.d_2 key : (Iterable<g0.d_2>) keys) {
                    names.add(key.a);
                }
                Set keysToCheck = (Set)this.first;
                // Compared by identity: a set that is exactly f0.i_2.a yields true without looking
                // at the stored keys.
                if(keysToCheck == f0.i_2.a) {
                    return true;
                }
                // A non-null empty set yields false. For example, stored names {"x", "y"} with
                // requested {"x"} yield false, while requested {"x", "z"} yield true because "z"
                // is missing.
                if(keysToCheck != null && keysToCheck.isEmpty()) {
                    return false;
                }
                // True as soon as one requested key is not among the stored key names
                Iterator iterator = keysToCheck.iterator();
                while(iterator.hasNext()) {
                    if(!names.contains((String)iterator.next())) {
                        return true;
                    }
                }
                return false;
            }
            case 7: {
                ResultKt.throwOnFailure(object);
                // The r() value of the current Mw is used as a builder; second is only read here.
                jK builder = (Kw)((Mw)this.second).r();
                // The result of this check is discarded; it only throws if the map view cannot be
                // built around a null map.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(Collections.unmodifiableMap(((Mw)builder.z).A()), "getQueryIdToAdQualityDataMapMap(...)");
                Jw jw = (Jw)this.first;
                // The key comes from first's C() and is checked non-null before anything is
                // written.
                String queryId = jw.C();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(queryId, "getGwsQueryId(...)");
                // b() is called on the builder before its z value is changed, and the Mw returned
                // comes from d() afterwards.
                builder.b();
                ((Mw)builder.z).D().put(queryId, jw);
                Mw a = (Mw)builder.d();
                return a;
            }
            case 6: {
                ResultKt.throwOnFailure(object);
                // Same builder sequence as kind 7, but it removes the entry keyed by the string in
                // first instead of putting one.
                jK builder = (Kw)((Mw)this.second).r();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(Collections.unmodifiableMap(((Mw)builder.z).A()), "getQueryIdToAdQualityDataMapMap(...)");
                String key = (String)this.first;
                // A null key throws before the builder is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                builder.b();
                ((Mw)builder.z).D().remove(key);
                Mw mw = (Mw)builder.d();
                return mw;
            }
            case 5: {
                ResultKt.throwOnFailure(object);
                h0_2 state = (h0_2)this.second;
                // True only when second is a c0.d_2 whose a is at most first's a. With first.a 5,
                // a second.a of 3 or 5 gives true and 6 gives false; any other h0_2 subtype gives
                // false.
                boolean z = state instanceof c0.d_2 && state.a <= ((h0_2)this.first).a;
                return z;
            }
            case 4: {
                ResultKt.throwOnFailure(object);
                u_2 scope = (u_2)this.second;
                o_2 lifecycleScope = (o_2)this.first;
                v_2 lifecycle = lifecycleScope.y;
                // Register only once the lifecycle is at least INITIALIZED, otherwise cancel the job
                if(lifecycle.d.compareTo(androidx.lifecycle.n_2.INITIALIZED) >= 0) {
                    lifecycle.a(lifecycleScope);
                    return Unit.INSTANCE;
                }
                // If the scope's context has no element for t_2.z, nothing is cancelled and the
                // step still returns Unit.
                S_2 job = (S_2)scope.j().c(t_2.z);
                if(job != null) {
                    job.b(null);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                App app = (App)this.second;
                ResultKt.throwOnFailure(object);
                // Any Throwable inside this block is swallowed, including the lateinit exception
                // for an unset openManager. This path always ends in Unit, although a failed
                // resume value was already rethrown above.
                try {
                    AppOpenManager manager = app.openManager;
                    if(manager == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("openManager");
                        throw null;
                    }
                    // A non-null loadedAd decides between showing and loading.
                    boolean adLoaded = manager.loadedAd != null;
                    if(adLoaded) {
                        Activity activity = (Activity)this.first;
                        // The show runs as a separate job in app.appScope with an empty context
                        // and default start, so this step returns without waiting for it.
                        BuildersKt.launch(app.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowAppOpenAd(activity, app, null));
                        return Unit.INSTANCE;
                    }
                    if(manager == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("openManager");
                        throw null;
                    }
                    // When no ad is loaded and canLoadAds() is false, nothing happens and Unit is
                    // returned.
                    if(manager.canLoadAds()) {
                        AppOpenManager current = app.openManager;
                        if(current == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("openManager");
                            throw null;
                        }
                        current.load();
                        return Unit.INSTANCE;
                    }
                }
                catch(Throwable ignored) {
                }
                return Unit.INSTANCE;
            }
            // extractAudio runs inline on the coroutine's current thread, and its exceptions
            // propagate to the caller.
            case 2: {
                ResultKt.throwOnFailure(object);
                ((AudioExtractor)this.second).extractAudio(((VideoItem)this.first));
                return Unit.INSTANCE;
            }
            // The function's own return value is discarded, and Unit is returned instead.
            case 1: {
                ResultKt.throwOnFailure(object);
                ((kotlin.jvm.functions.Function1)this.first).invoke(((g0.b_2)this.second));
                return Unit.INSTANCE;
            }
            case 0: {
                ResultKt.throwOnFailure(object);
                u_2 scope = (u_2)this.second;
                throw null;
            }
        }
    }
}
