/*
 * Adapts the callback-style platform MeasurementManager to Kotlin suspend calls that take an
 * explicit continuation. Each public method forwards to a static do helper, passing this
 * controller along. The status, source and trigger helpers build an h_2 from the caller's
 * continuation and call t() on it. They then hand the manager a mode-0 SwitchingExecutor plus an
 * N.e_2 wrapping that h_2, and return what s() yields. The only state is the manager stored once
 * by the constructor.
 */
package adservices;


import kotlin.Unit;

import app.coroutines.h_2;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

public abstract class MeasurementController {

    /**
     * Final and set only in the constructor; the static helpers read it through their controller
     * argument instead of through this.
     */
    public final MeasurementManager mManager;

    /**
     * The Kotlin null check throws before the field is stored, so a controller never holds a null
     * manager.
     */
    public MeasurementController(MeasurementManager mMeasurementManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mMeasurementManager, "mMeasurementManager");
        this.mManager = mMeasurementManager;
    }

    public static Object doRegisterWebSource(
            MeasurementController controller, WebSourceRequest request, kotlin.coroutines.Continuation<? super Unit> continuation) {
        h_2 cancellable = new h_2(1, com.bumptech.glide.c_2.m(continuation));
        cancellable.t();
        MeasurementManager manager = controller.mManager;
        throw null;
    }

    /**
     * Follows the same sequence as the registration helpers: the h_2 is made from c_2.m of the
     * caller's continuation and t() is called on it before the manager is used.
     */
    public static Object doGetMeasurementApiStatus(
            MeasurementController controller, kotlin.coroutines.Continuation<? super Integer> continuation) {
        h_2 cancellable = new h_2(1, com.bumptech.glide.c_2.m(continuation));
        cancellable.t();
        // Mode 0 of SwitchingExecutor runs each task on the thread that calls execute, so the
        // callback runs wherever the manager delivers it. N.e_2 sits in the platform's
        // outcome-receiver slot.
        controller.mManager.getMeasurementApiStatus(new SwitchingExecutor(0), new N.e_2(cancellable));
        // Whatever s() yields is returned unchanged, without the Unit mapping the registration
        // helpers use, because this call's declared result is the Integer status rather than Unit.
        return cancellable.s();
    }

    /**
     * Does not talk to the manager directly. It runs the kind-0 body of SuspendWork, which carries
     * this controller as its first value, through w_2.d.
     */
    public static Object doDeleteRegistrations(
            MeasurementController controller, RegistrationsDeleteRequest request, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Object result = w_2.d(new SuspendWork(controller, null, 0), continuation);
        // A COROUTINE_SUSPENDED marker has to go back to the caller untouched so the caller
        // suspends too. Any other value is replaced by Unit.
        if(result == G7.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object doRegisterSource(
            MeasurementController controller, Uri uri, InputEvent inputEvent, kotlin.coroutines.Continuation<? super Unit> continuation) {
        h_2 cancellable = new h_2(1, com.bumptech.glide.c_2.m(continuation));
        cancellable.t();
        // The InputEvent is passed to the platform call as given, next to the source Uri, the same
        // mode-0 executor and an N.e_2 wrapping the h_2.
        controller.mManager.registerSource(uri, inputEvent, new SwitchingExecutor(0), new N.e_2(cancellable));
        Object result = cancellable.s();
        // The marker is passed up unchanged, while any completed value is dropped and Unit
        // returned, since registration reports only that it finished.
        if(result == G7.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object doRegisterTrigger(
            MeasurementController controller, Uri uri, kotlin.coroutines.Continuation<? super Unit> continuation) {
        h_2 cancellable = new h_2(1, com.bumptech.glide.c_2.m(continuation));
        cancellable.t();
        // Same sequence as registerSource, but only the trigger Uri goes to the platform call,
        // with no InputEvent.
        controller.mManager.registerTrigger(uri, new SwitchingExecutor(0), new N.e_2(cancellable));
        Object result = cancellable.s();
        if(result == G7.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object doRegisterWebTrigger(
            MeasurementController controller, WebTriggerRequest request, kotlin.coroutines.Continuation<? super Unit> continuation) {
        h_2 cancellable = new h_2(1, com.bumptech.glide.c_2.m(continuation));
        cancellable.t();
        MeasurementManager manager = controller.mManager;
        throw null;
    }

    public static Object doRegisterAppSource(
            MeasurementController controller, AppSourceRequest request, kotlin.coroutines.Continuation<? super Unit> continuation) {
        h_2 cancellable = new h_2(1, com.bumptech.glide.c_2.m(continuation));
        cancellable.t();
        MeasurementManager manager = controller.mManager;
        throw null;
    }

    /**
     * Every public method here just calls the matching static helper with this, so a behaviour
     * change belongs in the static helper.
     */
    public Object registerWebSource(WebSourceRequest request, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return MeasurementController.doRegisterWebSource(this, request, continuation);
    }

    public Object getMeasurementApiStatus(kotlin.coroutines.Continuation<? super Integer> continuation) {
        return MeasurementController.doGetMeasurementApiStatus(this, continuation);
    }

    public Object deleteRegistrations(RegistrationsDeleteRequest request, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return MeasurementController.doDeleteRegistrations(this, request, continuation);
    }

    public Object registerSource(Uri uri, InputEvent inputEvent, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return MeasurementController.doRegisterSource(this, uri, inputEvent, continuation);
    }

    public Object registerTrigger(Uri uri, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return MeasurementController.doRegisterTrigger(this, uri, continuation);
    }

    public Object registerWebTrigger(WebTriggerRequest request, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return MeasurementController.doRegisterWebTrigger(this, request, continuation);
    }

    public Object registerAppSource(AppSourceRequest request, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return MeasurementController.doRegisterAppSource(this, request, continuation);
    }
}
