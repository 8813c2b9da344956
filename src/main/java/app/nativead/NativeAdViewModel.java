/*
 * Exposes per-placement native ad state to the UI, backed by NativeAdLoader. For every AdPosition,
 * the constructor creates a LiveData entry and takes the loader's load-state flow with
 * AdSetupCoroutine attached through onEach. It then launches a UiCoroutine over that flow in
 * viewModelScope, so the work ends when the view model is cleared. After the loop it sets
 * CallbackFunction(5, this) as the loader's loadCallback. Callers read state with getAdState,
 * start loads with preloadAd and get a fresh NativeAdHolder for each placement.
 */
package app.nativead;



import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ads.AdSetupCoroutine;

import app.placement.AdPosition;

import adholder.NativeAdHolder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.coroutine.UiCoroutine;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;


import java.util.LinkedHashMap;

import app.nativead2.NativeAdLoader;

import app.ui.CallbackFunction;

/**
 * Holds one live ad state per AdPosition, all created in the constructor. getAdState finds
 * an entry for every position.
 */
public final class NativeAdViewModel extends ViewModel {
    public final NativeAdLoader repository;
    /**
     * Keyed by AdPosition with a MutableLiveData value for each one. It is filled only in the
     * constructor.
     */
    public final LinkedHashMap adStates;
    public final LinkedHashMap adsByPosition;

    public NativeAdViewModel(NativeAdLoader nativeAdRepositoryMulti) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeAdRepositoryMulti, "nativeAdRepositoryMulti");
        this.repository = nativeAdRepositoryMulti;
        this.adsByPosition = new LinkedHashMap();
        this.adStates = new LinkedHashMap();
        java.util.Iterator iterator = java.util.Arrays.asList(AdPosition.values()).iterator();
        // One live state per ad position, fed from the repository's flow
        while (iterator.hasNext()) {
            AdPosition nativeAdPosition = (AdPosition) iterator.next();
            // Each entry starts with the value null, so an observer that attaches before any
            // update first receives null.
            this.adStates.put(nativeAdPosition, new MutableLiveData(null));
            NativeAdLoader nativeAdLoader = this.repository;
            nativeAdLoader.getClass();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeAdPosition, "position");
            StateFlow loadState = nativeAdLoader.getLoadState(nativeAdPosition);
            AdSetupCoroutine setup = new AdSetupCoroutine(this, nativeAdPosition, null, 2);
            Flow transformed = FlowKt.onEach(loadState, setup);
            // One coroutine is launched per position, and all of them live in viewModelScope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new UiCoroutine(transformed, null, 4));
        }
        CallbackFunction callbackFunction = new CallbackFunction(5, this);
        // The callback is set on the shared loader after the loop, replacing whatever loadCallback
        // the loader held before.
        this.repository.loadCallback = callbackFunction;
    }

    public final MutableLiveData getAdState(AdPosition position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "position");
        MutableLiveData liveData = (MutableLiveData) this.adStates.get(position);
        return liveData == null ? new MutableLiveData(null) : liveData;
    }

    public final NativeAdHolder getAdHolder(AdPosition nativeAdPosition) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeAdPosition, "nativeAdPosition");
        // Builds a new holder on every call. Holders for the same position share only the loader.
        return new NativeAdHolder(this.repository, nativeAdPosition);
    }

    public final void preloadAd(AdPosition position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "position");
        // Delegates straight to the loader. The result appears through that position's load-state
        // flow, not as a return value.
        this.repository.loadAd(position);
    }
}
