package app.nativead2;

import loadrules.LoadCondition;
import app.ads.AdGapCheck;
import app.placement.AdPosition;

import D7.j;

import G4.F_2;

import J1.p_2;

import kotlin.jvm.internal.Intrinsics;

import Q4.U0_2;
import Q4.q_2;
import Q4.v0_2;
import Q4.w0_2;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.V9;
import com.google.android.gms.internal.ads.s9;
import com.google.android.gms.internal.ads.sa;
import com.google.android.gms.internal.ads.w9;

import consent.info.ConsentInfoHolder;

import d8.v_2;
import d8.z_2;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Loads native ads and caches them per AdPosition. Every map here is keyed by position, and a
 * position is skipped unless adUnitIds has an entry for it.
 */
public final class NativeAdLoader {

    public final ConsentInfoHolder consentManager;

    public final LinkedHashMap adUnitIds;
    public final LinkedHashMap adIndexes;
    public final LinkedHashMap loadedAds;

    public final LinkedHashMap viewModels;
    public final LinkedHashMap loadingFlags;
    public final int maxAds; // Maximum ads per position
    public final Context context;
    public final F_2 requestQueue;

    public AdGapCheck consentHelper;
    public D7.a_2 loadCallback;
    public LoadCondition additionalLoadCondition;

    public NativeAdLoader(Context context2) {
        context = context2;
        adUnitIds = new LinkedHashMap();
        adIndexes = new LinkedHashMap();
        loadedAds = new LinkedHashMap(); // Stores List<NativeAd> per position
        viewModels = new LinkedHashMap();
        loadingFlags = new LinkedHashMap();
        requestQueue = new F_2();
        new z_2(LifecycleStateConstants.INSTANCE);
        // With a limit of 1, loadAd stops requesting once a position holds a single ad.
        maxAds = 1;
        consentManager = ConsentInfoHolder.getInstance(context2);
    }

    /**
     * Creates the state holder lazily, in the lifecycle-default state, so a position gets the same
     * instance on every later call.
     */
    public final v_2 getViewModel(AdPosition adPosition) {
        Object linkedHashMapValue = viewModels.get(adPosition);
        if (linkedHashMapValue == null) {
            linkedHashMapValue = new z_2(LifecycleStateConstants.INSTANCE);
            viewModels.put(adPosition, linkedHashMapValue);
        }
        return (v_2) linkedHashMapValue;
    }

    public final NativeAd getAd(AdPosition position) {
        Intrinsics.checkNotNullParameter(position, "position");

        // Check whether an ad may be shown at all
        AdGapCheck gap = consentHelper;
        // With no gap check set, ads may be shown.
        boolean canShowAd = gap != null ? gap.canShowAd() : true;
        if (!canShowAd) {
            return null;
        }

        // Null when nothing has been loaded for this position yet.
        List<NativeAd> ads = (List<NativeAd>) loadedAds.get(position);
        if (ads == null) {
            return null;
        }
        return (NativeAd) j.L(ads);
    }

    public final void loadAd(AdPosition position) {
        Intrinsics.checkNotNullParameter(position, "position");
        long startTime = System.currentTimeMillis();
        Log.d("native_debug", "loadAd START: " + position + " - " + startTime);

        if (!adUnitIds.containsKey(position)) {
            Log.w("native_debug", "No Ad IDs set for " + position + ", skip load");
            return;
        }

        // Optional additionalLoadCondition check (if set)
        LoadCondition condition = additionalLoadCondition;
        boolean shouldLoad = true;

        // A missing flag counts as not loading.
        if ((Boolean) loadingFlags.get(position) != null ? (Boolean) loadingFlags.get(position) : false) {
            Log.d("native_debug", "Skip load: Already loading for " + position);
            shouldLoad = false;
        } else if (!consentManager.consentInformation.canRequestAds()) {
            Log.d("native_debug", "Skip load: Can't request ads (consent) for " + position);
            shouldLoad = false;
        } else {
            // Check if we've reached the max ads limit for this position
            List<NativeAd> ads = (List<NativeAd>) loadedAds.get(position);
            // A position with no list counts as zero ads.
            int currentAdCount = (ads != null) ? ads.size() : 0;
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
            List<String> adIdList = (List<String>) adUnitIds.get(position);
            // After the containsKey check, this only triggers when the stored list itself is null.
            if (adIdList == null) {
                throw new IllegalStateException("Ad IDs not set for " + position);
            }

            // A missing index means the first id. An index outside the list is not used; j.K picks
            // from the list instead.
            int index = (Integer) adIndexes.get(position) != null ? (Integer) adIndexes.get(position) : 0;
            String adId = index >= 0 && index < adIdList.size() ? adIdList.get(index) : (String) j.K(adIdList);

            Log.d("native_debug", "Using Ad ID: " + adId + " for " + position);

            // Set before the request is built, so a second loadAd for this position is skipped
            // while this one runs. cancelLoading clears it.
            loadingFlags.put(position, true);
            v_2 viewModel = getViewModel(position);

            ((z_2) viewModel).H(null, LoadingState.INSTANCE);

            L4.c_2 builder = new L4.c_2(context, adId);
            builder.b(new E4.c_2(17, position, this));
            builder.c(new com.google.ads.mediation.e_2(1, position, this));

            try {
                // If setting the options fails, the failure is logged and the load still goes
                // ahead.
                builder.b.u2(new sa(4, false, -1, false, 1, null, false, 0, 0, false, 1 - (true ? 1 : 0)));
            } catch (RemoteException e) {
                U4.j.i("Failed to specify native ad options", e);
            }
            L4.d_2 adLoader = builder.a();

            v0_2 requestBuilder = new v0_2();
            ((HashSet) requestBuilder.e).add("B3EEABB8EE11C2BE770B684D95219ECB");
            w0_2 request = new w0_2(requestBuilder);

            Context adLoaderContext = adLoader.a;
            w9.a(adLoaderContext);
            // When both flags are on, the request is sent from a background executor and the
            // method returns. Otherwise it is sent on this thread.
            if ((Boolean) V9.a.r()) {
                s9 loadFlag = w9.tc;
                if ((Boolean) q_2.e.c.a(loadFlag)) {
                    U4.b_2.b.execute(new p_2(1, adLoader, request));
                    return;
                }
            }
            try {
                // A failure here is logged, not thrown.
                adLoader.b.k0(U0_2.a(adLoaderContext, request));
            } catch (RemoteException e2) {
                U4.j.f("Failed to load ad.", e2);
            }
        }
    }

    /**
     * Clears the loading flag and resets the state to the lifecycle default. Ads already loaded
     * stay cached.
     */
    public final void cancelLoading(AdPosition position) {
        loadingFlags.put(position, false);
        ((z_2) getViewModel(position)).H(null, LifecycleStateConstants.INSTANCE);
    }
}
