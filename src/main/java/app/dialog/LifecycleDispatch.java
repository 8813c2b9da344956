/*
 * Lifecycle observer whose reaction is chosen by kind, with target and payload holding the objects
 * that kind needs, cast on each event. Kind 0 ties a FrameViewHolder to a J2.a_2 adapter. Kind 1
 * removes a pending d0 from a Handler on ON_DESTROY. Kind 2 posts a delayed D_2 on resume and
 * forwards events to an optional downstream observer. Kind 3 acts once on ON_START. Any other
 * kind, including 4 from the s_2 constructor, routes events to handler lists kept for the
 * observer's class.
 */
package app.dialog;

import A5.D_2;
import A5.d0;

import R.O_2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.s_2;
import androidx.lifecycle.v_2;

import i0.i_2;

import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

// One observer class whose behaviour is picked by kind.
public final class LifecycleDispatch implements LifecycleEventObserver {
    /**
     * Values 0 to 3 pick their own branch in onStateChanged, and anything else takes the default
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Looks up the entry for the observer's class in the map of androidx.lifecycle.d_2.c. It calls
     * infoCache.a(observerClass, null) only when that map has no entry.
     */
    public LifecycleDispatch(s_2 observer) {
        this.kind = 4;
        this.target = observer;
        androidx.lifecycle.d_2 infoCache = androidx.lifecycle.d_2.c;
        Class<?> observerClass = observer.getClass();
        androidx.lifecycle.b_2 callbackInfo = (androidx.lifecycle.b_2) infoCache.a.get(observerClass);
        this.payload = callbackInfo == null ? infoCache.a(observerClass, null) : callbackInfo;
    }

    public LifecycleDispatch(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Payload takes the adapter and target takes the holder, the reverse of the argument order.
     */
    public LifecycleDispatch(J2.a_2 adapter, FrameViewHolder frameViewHolder) {
        this.kind = 0;
        this.payload = adapter;
        this.target = frameViewHolder;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int kind = this.kind;
        Object target = this.target;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                FrameViewHolder frameViewHolder = (FrameViewHolder) target;
                J2.a_2 adapter = (J2.a_2) payload;
                // When adapter.C.L() is true, the observer stays registered and does nothing, so
                // it is checked again on the next event.
                if (adapter.C.L()) {
                    return;
                }
                // Removed before acting, so the holder is passed on at most once per registration.
                source.getLifecycle().f(this);
                View itemView = (FrameLayout) frameViewHolder.a;
                // reading O_2.a makes sure O_2 is initialized
                WeakHashMap viewRegistry = O_2.a;
                // Only an attached item view reaches adapter.q. A detached one is dropped, because
                // this observer is already removed.
                if (itemView.isAttachedToWindow()) {
                    adapter.q(frameViewHolder);
                    return;
                }
                return;
            case 1:
                // Every other event is ignored, so the callback stays posted until the owner is
                // destroyed.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ((Handler) target).removeCallbacks((d0) payload);
                    source.getLifecycle().f(this);
                    return;
                }
                return;
            case 2:
                i_2 resumeObserver = (i_2) target;
                switch (event) {
                    case ON_CREATE:
                    case ON_START:
                    case ON_PAUSE:
                    case ON_STOP:
                    case ON_DESTROY:
                        break;
                    case ON_RESUME:
                        // post on the main looper, with an async handler from API 28 on
                        if (Build.VERSION.SDK_INT < 28) {
                            new Handler(Looper.getMainLooper()).postDelayed(new D_2(1), 500);
                        } else {
                            i0.a_2.a(Looper.getMainLooper()).postDelayed(new D_2(1), 500);
                        }
                        resumeObserver.y.f(resumeObserver);
                        break;
                    case ON_ANY:
                        // ON_ANY is a wildcard that must never arrive as a real event, so it is
                        // rejected here.
                        throw new IllegalArgumentException("ON_ANY must not been send by anybody");
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                // Every event except ON_ANY reaches this point, including ON_RESUME after its
                // extra work. A null payload simply means nothing is forwarded.
                LifecycleEventObserver downstream = (LifecycleEventObserver) payload;
                if (downstream != null) {
                    downstream.onStateChanged(source, event);
                    return;
                }
                return;
            case 3:
                // The observer removes itself from the v_2 target before calling H on payload, so
                // H runs at most once per registration.
                if (event == Lifecycle.Event.ON_START) {
                    ((v_2) target).f(this);
                    ((A4.b_2) payload).H();
                    return;
                }
                return;
            default:
                // Runs the handler list registered for this exact event, then the ON_ANY list,
                // both through b_2.a with the wrapped observer.
                androidx.lifecycle.b_2 callbackInfo = (androidx.lifecycle.b_2) payload;
                s_2 wrapped = (s_2) target;
                HashMap handlers = callbackInfo.a;
                List list = (List) handlers.get(event);
                androidx.lifecycle.b_2.a(list, source, event, wrapped);
                androidx.lifecycle.b_2.a((List) handlers.get(Lifecycle.Event.ON_ANY), source, event, wrapped);
                return;
        }
    }
}
