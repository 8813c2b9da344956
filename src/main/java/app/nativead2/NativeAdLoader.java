/*
 * Loads and caches native ads for each AdPosition, using parallel maps keyed by position: an
 * ordered list of ad unit ids, the index of the id to try, the loaded ads, a Boolean loading flag
 * and a StateFlow of LifecycleOwnerState. loadAd checks its guards and then requests an ad with
 * the current id. On success it caches the ad, sets the state to RESUMED and calls loadCallback;
 * on failure it retries with the next id or ends in cancelLoading. adUnitIds must hold the
 * position's ids before loadAd does anything, and getAd then serves the first cached ad when
 * showCondition allows.
 */
package app.nativead2;

import kotlin.collections.CollectionsKt;

import loadrules.LoadCondition;
import app.ads.AdGapCheck;
import app.placement.AdPosition;


import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import consent.info.ConsentInfoHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import java.util.List;

public final class NativeAdLoader {

    public final ConsentInfoHolder consentManager;

    /**
     * Position to List of String ad unit ids, tried in list order; loadAd only reads it, so it
     * must be filled from outside.
     */
    public final LinkedHashMap adUnitIds;
    /**
     * Position to Integer index into that position's id list; an absent entry means 0, and only a
     * failed load advances it.
     */
    public final LinkedHashMap adIndexes;
    public final LinkedHashMap loadedAds;

    /**
     * Position to MutableStateFlow of LifecycleOwnerState, created lazily by getLoadState: LOADING
     * during a request, RESUMED once an ad arrived, IDLE otherwise.
     */
    public final LinkedHashMap loadStates;
    /**
     * Position to Boolean, true while a request is in flight; an absent entry counts as false.
     */
    public final LinkedHashMap loadingFlags;
    public final int maxAds; // Maximum ads per position
    public final Context context;

    /**
     * Optional gate for getAd; null lets any cached ad be served.
     */
    public AdGapCheck showCondition;
    /**
     * Called with the position after each loaded ad; null skips the notice.
     */
    public Function1 loadCallback;
    /**
     * Optional extra veto checked by loadAd; null never blocks.
     */
    public LoadCondition additionalLoadCondition;

    public NativeAdLoader(Context context) {
        this.context = context;
        adUnitIds = new LinkedHashMap();
        adIndexes = new LinkedHashMap();
        loadedAds = new LinkedHashMap(); // Stores List<NativeAd> per position
        loadStates = new LinkedHashMap();
        loadingFlags = new LinkedHashMap();
        StateFlowKt.MutableStateFlow(LifecycleOwnerState.IDLE);
        maxAds = 1;
        consentManager = ConsentInfoHolder.getInstance(context);
    }

    /**
     * Creates the flow in IDLE on first use, so a caller that collects before any load gets the
     * same instance that loadAd later updates by casting it back to MutableStateFlow.
     */
    public final StateFlow getLoadState(AdPosition adPosition) {
        Object linkedHashMapValue = loadStates.get(adPosition);
        if (linkedHashMapValue == null) {
            linkedHashMapValue = StateFlowKt.MutableStateFlow(LifecycleOwnerState.IDLE);
            loadStates.put(adPosition, linkedHashMapValue);
        }
        return (StateFlow) linkedHashMapValue;
    }

    public final NativeAd getAd(AdPosition position) {
        Intrinsics.checkNotNullParameter(position, "position");

        // Check whether an ad may be shown at all
        AdGapCheck gap = showCondition;
        boolean canShowAd = gap != null ? gap.canShowAd() : true;
        if (!canShowAd) {
            return null;
        }

        List<NativeAd> ads = (List<NativeAd>) loadedAds.get(position);
        if (ads == null) {
            return null;
        }
        // The ad is read but not removed, so repeated calls return the same ad, and with maxAds at
        // 1 the cached entry keeps loadAd skipping this position; an empty list yields null.
        return CollectionsKt.firstOrNull(ads);
    }

    public final void loadAd(AdPosition position) {
        Intrinsics.checkNotNullParameter(position, "position");
        long startTime = System.currentTimeMillis();
        Log.d("native_debug", "loadAd START: " + position + " - " + startTime);

        // This is a containsKey check, so a key mapped to null passes here and then fails below
        // with IllegalStateException.
        if (!adUnitIds.containsKey(position)) {
            Log.w("native_debug", "No Ad IDs set for " + position + ", skip load");
            return;
        }

        // Optional additionalLoadCondition check (if set)
        LoadCondition condition = additionalLoadCondition;
        boolean shouldLoad = true;

        // The guards run in a fixed order (request in flight, consent, cache full, extra
        // condition), and the first one that matches ends the call with only a log line.
        if ((Boolean) loadingFlags.get(position) != null ? (Boolean) loadingFlags.get(position) : false) {
            Log.d("native_debug", "Skip load: Already loading for " + position);
            shouldLoad = false;
        } else if (!consentManager.consentInformation.canRequestAds()) {
            Log.d("native_debug", "Skip load: Can't request ads (consent) for " + position);
            shouldLoad = false;
        } else {
            // Check if we've reached the max ads limit for this position
            List<NativeAd> ads = (List<NativeAd>) loadedAds.get(position);
            int currentAdCount = (ads != null) ? ads.size() : 0;
            // Example: one cached ad and maxAds 1 give 1 >= 1, so no new request is made.
            if (currentAdCount >= maxAds) {
                Log.d("native_debug", "Skip load: Already have " + currentAdCount + "/" + maxAds + " ads for " + position);
                shouldLoad = false;
            } else if (condition != null && condition.isBlocked()) {
                Log.d("native_debug", "Skip load: Blocked by additionalLoadCondition for " + position);
                shouldLoad = false;
            }
        }

        if (shouldLoad) {
            // Get list of ad IDs for this position
            final List<String> adIdList = (List<String>) adUnitIds.get(position);
            if (adIdList == null) {
                throw new IllegalStateException("Ad IDs not set for " + position);
            }

            int index = (Integer) adIndexes.get(position) != null ? (Integer) adIndexes.get(position) : 0;
            // An index outside the list falls back to the first id: with two ids and a stored
            // index of 5, the first id is used; an empty list makes first throw
            // NoSuchElementException.
            String adId = index >= 0 && index < adIdList.size() ? adIdList.get(index) : CollectionsKt.first(adIdList);

            Log.d("native_debug", "Using Ad ID: " + adId + " for " + position);

            // The flag goes up before the request, so any loadAd for this position made before a
            // callback runs stops at the first guard.
            loadingFlags.put(position, true);
            StateFlow loadState = getLoadState(position);

            ((MutableStateFlow) loadState).setValue(LifecycleOwnerState.LOADING);

            // The position and the index used now are captured for the callbacks, so a failure
            // advances from this attempt's index, not from whatever the map holds later.
            final AdPosition loadPosition = position;
            final int loadIndex = index;
            AdLoader adLoader = new AdLoader.Builder(context, adId)
                    .forNativeAd(nativeAd -> {
                        // The ad joins the position's cache, the load ends and the state moves to
                        // loaded before the owner is told.
                        List<NativeAd> cached = (List<NativeAd>) loadedAds.get(loadPosition);
                        if (cached == null) {
                            cached = new ArrayList<>();
                            loadedAds.put(loadPosition, cached);
                        }
                        cached.add(nativeAd);
                        // The index is not reset, so the next load for this position starts from
                        // the id that just succeeded.
                        loadingFlags.put(loadPosition, false);
                        ((MutableStateFlow) getLoadState(loadPosition)).setValue(LifecycleOwnerState.RESUMED);
                        if (loadCallback != null) {
                            loadCallback.invoke(loadPosition);
                        }
                    })
                    .withAdListener(new AdListener() {
                        // A failed id hands over to the next one; after the last, loading stops.
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            // Example with three ids: index 0 fails, so 1 is stored and the flag
                            // is cleared, which lets the recursive loadAd pass its first guard; if
                            // index 2 later fails, 3 is not below 3, cancelLoading ends the
                            // attempt and the stored index stays at 2.
                            if (loadIndex + 1 < adIdList.size()) {
                                adIndexes.put(loadPosition, loadIndex + 1);
                                loadingFlags.put(loadPosition, false);
                                loadAd(loadPosition);
                            } else {
                                cancelLoading(loadPosition);
                            }
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Clears the flag and sets the state to IDLE, leaving the cached ads and the stored id index
     * untouched.
     */
    public final void cancelLoading(AdPosition position) {
        loadingFlags.put(position, false);
        ((MutableStateFlow) getLoadState(position)).setValue(LifecycleOwnerState.IDLE);
    }
}
