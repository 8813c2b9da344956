/*
 * A single coroutine class that runs one of four unrelated jobs, chosen by variant. Variant 0
 * applies a remote config fetch to the ad settings. Variant 1 runs an ffmpeg command that pairs a
 * video's picture with another audio track. Variant 2 refreshes the native ad for a position while
 * the lifecycle state is RESUMED. Variant 3 posts export data to the matching LiveData. The fields
 * first, second and subject carry each job's inputs. create copies them into a fresh instance, and
 * invoke then calls invokeSuspend once, which runs to the end with no suspension point.
 */
package app.ads;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.noise.ffmpeg.AudioExtractor;

import app.nativead.NativeAdViewModel;

import kotlinx.coroutines.CoroutineScope;

import app.export.DataExport;
import app.export.ExportedData;

import app.audio.model.Audio;

import video.VideoItem;

import app.view.ViewUtils;

import app.nativead2.LifecycleOwnerState;

import ads.InterstitialAdLoader;

import app.ads2.InterstitialAdManager;


import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.placement.AdPosition;

import com.dalravik.noisereduser.removenoise.manipulation.service.ExportService;
import com.google.android.gms.ads.nativead.NativeAd;

import androidx.lifecycle.MutableLiveData;

import android.content.SharedPreferences;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

public final class AdSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read by invoke, create and invokeSuspend; values other than 0, 1 and 2 fall to the export
     * branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Not final because create sets it from the receiver after construction for variants 2 and 3.
     */
    public Object subject;

    /**
     * Leaves subject null so that create can fill it in for variants 2 and 3.
     */
    public AdSetupCoroutine(Object firstValue, Object secondValue, Continuation completion, int kind) {
        // Arity 2 matches Function2: the receiver plus the continuation.
        super(2, completion);
        variant = kind;
        first = firstValue;
        second = secondValue;
    }

    @Override
    public final Object invoke(final Object receiver, final Object completion) {
        switch (this.variant) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) receiver;
                    AdSetupCoroutine coroutine = (AdSetupCoroutine) create(scope, (Continuation) completion);
                    Unit done = Unit.INSTANCE;
                    coroutine.invokeSuspend(done);
                    return done;
                }
            case 1:
                {
                    CoroutineScope scope = (CoroutineScope) receiver;
                    return ((AdSetupCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                }
            case 2:
                {
                    LifecycleOwnerState state = (LifecycleOwnerState) receiver;
                    AdSetupCoroutine coroutine = (AdSetupCoroutine) create(state, (Continuation) completion);
                    Unit done = Unit.INSTANCE;
                    coroutine.invokeSuspend(done);
                    return done;
                }
            default:
                {
                    ExportedData exportedData = (ExportedData) receiver;
                    AdSetupCoroutine coroutine = (AdSetupCoroutine) create(exportedData, (Continuation) completion);
                    Unit done = Unit.INSTANCE;
                    coroutine.invokeSuspend(done);
                    return done;
                }
        }
    }

    @Override
    public final Continuation create(final Object receiver, final Continuation completion) {
        switch (this.variant) {
            case 0:
                return new AdSetupCoroutine((Task) subject, (AdConfigDefaults) first, (FirebaseRemoteConfig) second, completion, 0);
            case 1:
                return new AdSetupCoroutine((AudioExtractor) subject, (VideoItem) first, (Audio) second, completion, 1);
            case 2:
                {
                    AdSetupCoroutine coroutine = new AdSetupCoroutine((NativeAdViewModel) first, (AdPosition) second, completion, 2);
                    coroutine.subject = receiver;
                    return coroutine;
                }
            default:
                {
                    AdSetupCoroutine coroutine = new AdSetupCoroutine((ExportService) first, (DataExport) second, completion, 3);
                    coroutine.subject = receiver;
                    return coroutine;
                }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        int kind = this.variant;
        Unit done = Unit.INSTANCE;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (kind) {
            case 0:
                {
                    FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) secondValue;
                    AdConfigDefaults adConfig = (AdConfigDefaults) firstValue;
                    // Copy the fetched remote values into the local ad preferences.
                    if (((Task) this.subject).isSuccessful()) {
                        SharedPreferences sharedPref = adConfig.prefs.sharedPref;
                        sharedPref.edit().putLong("gap_inter_openad", remoteConfig.getLong("gap_inter_openad")).apply();
                        sharedPref.edit().putLong("open_ads_gap", remoteConfig.getLong("open_ads_gap")).apply();
                        sharedPref.edit().putLong("gap_inter_inter", remoteConfig.getLong("gap_inter_inter")).apply();
                        sharedPref.edit().putBoolean("banner_splash_on_off", remoteConfig.getBoolean("banner_splash_on_off")).apply();
                        sharedPref.edit().putBoolean("inter_splash_on_off", remoteConfig.getBoolean("inter_splash_on_off")).apply();
                        sharedPref.edit().putBoolean("native_onboarding_1_on_off", remoteConfig.getBoolean("native_onboarding_1_on_off")).apply();
                        sharedPref.edit().putBoolean("native_onboarding_1_click_on_off", remoteConfig.getBoolean("native_onboarding_1_click_on_off")).apply();
                        sharedPref.edit().putBoolean("native_full_1_on_off", remoteConfig.getBoolean("native_full_1_on_off")).apply();
                        sharedPref.edit().putBoolean("native_full_2_on_off", remoteConfig.getBoolean("native_full_2_on_off")).apply();
                        sharedPref.edit().putBoolean("native_language_1_on_off", remoteConfig.getBoolean("native_language_1_on_off")).apply();
                        sharedPref.edit().putBoolean("native_language_2_on_off", remoteConfig.getBoolean("native_language_2_on_off")).apply();
                        sharedPref.edit().putBoolean("banner_inapp_on_off", remoteConfig.getBoolean("banner_inapp_on_off")).apply();
                        sharedPref.edit().putBoolean("native_home_on_off", remoteConfig.getBoolean("native_home_on_off")).apply();
                        sharedPref.edit().putBoolean("native_inapp_on_off", remoteConfig.getBoolean("native_inapp_on_off")).apply();
                        sharedPref.edit().putBoolean("native_collap_inapp_on_off", remoteConfig.getBoolean("native_collap_inapp_on_off")).apply();
                        sharedPref.edit().putBoolean("inter_inapp_on_off", remoteConfig.getBoolean("inter_inapp_on_off")).apply();
                        sharedPref.edit().putBoolean("open_ads_on_off", remoteConfig.getBoolean("open_ads_on_off")).apply();
                    }
                    // Runs whether or not the fetch succeeded, so the gap checks then rely on
                    // values already in prefs or on their fallbacks.
                    InterstitialAdManager interstitialAdManager = adConfig.adLoader;
                    interstitialAdManager.adUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
                    Log.d("OpexxxxxnAd", "setAdUnitId adUnitId=".concat("YOUR_APP_OPEN_AD_UNIT_ID"));
                    interstitialAdManager.setShowCondition(new AdGapCheck(1, adConfig));
                    // Replaces adIds with a two-element list, and the retry policy becomes the
                    // kind 0 interstitial gap check.
                    List inters = CollectionsKt.listOf(new String[]{"YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                            "YOUR_INTERSTITIAL_AD_UNIT_ID_2"});
                    InterstitialAdLoader adLoader = adConfig.adRequests;
                    adLoader.adIds = inters;
                    adLoader.retryPolicy = new AdGapCheck(0, adConfig);
                    return done;
                }
            case 1:
                {
                    VideoItem videoItem = (VideoItem) firstValue;
                    // mkdir creates only this last folder, which is enough because getFilesDir
                    // returns an existing directory.
                    File editorDir = new File(ViewUtils.getAppContext().getFilesDir(), "video_editor");
                    if (!editorDir.exists()) {
                        editorDir.mkdir();
                    }
                    // The output path is fixed, so an earlier output.mp4 is deleted before the
                    // command writes a new one.
                    File output = new File(editorDir.getAbsolutePath() + "/output.mp4");
                    if (output.exists()) {
                        output.delete();
                    }
                    ((AudioExtractor) this.subject)
                            .execute("-i \"" + videoItem.url + "\" -i \"" + ((Audio) secondValue).url + "\" -c:v copy -map 0:v:0 -map 1:a:0 "
                            + output.getAbsolutePath(), videoItem.duration * 1.0f);
                    // Becomes invoke's return value for this variant.
                    return output;
                }
            case 2:
                {
                    NativeAdViewModel nativeAdViewModel = (NativeAdViewModel) firstValue;
                    LinkedHashMap linkedHashMap = nativeAdViewModel.adsByPosition;
                    AdPosition adPosition = (AdPosition) secondValue;
                    // Any state other than RESUMED leaves both the map and the LiveData unchanged.
                    if (Intrinsics.areEqual((LifecycleOwnerState) this.subject, LifecycleOwnerState.RESUMED)) {
                        NativeAd ad = nativeAdViewModel.repository.getAd(adPosition);
                        // Intrinsics.areEqual handles nulls, so an unchanged ad, including null
                        // followed by null, posts nothing.
                        if (!Intrinsics.areEqual((NativeAd) linkedHashMap.get(adPosition), ad)) {
                            linkedHashMap.put(adPosition, ad);
                            Log.d("hehehehe", "observeAllPositions: " + ad + " ---- " + adPosition);
                            // A position without a registered LiveData still gets its map entry
                            // updated; postValue hands the value over to observers on the main
                            // thread.
                            MutableLiveData adState = (MutableLiveData) nativeAdViewModel.adStates.get(adPosition);
                            if (adState != null) {
                                adState.postValue(ad);
                            }
                        }
                    }
                    return done;
                }
            default:
                {
                    ExportedData exportedData = (ExportedData) this.subject;
                    // The task LiveData is looked up by the export's file name; when none is
                    // registered under that name, the data is dropped.
                    MutableLiveData exportState = ((ExportService) firstValue).getExportTasks().get(((DataExport) secondValue).getFileName());
                    if (exportState != null) {
                        exportState.postValue(exportedData);
                    }
                    return done;
                }
        }
    }

    /**
     * Used by update and by create for variants 0 and 1, where subject is known when the instance
     * is built.
     */
    public AdSetupCoroutine(Object subjectValue, Object firstValue, Object secondValue, Continuation completion, int kind) {
        super(2, completion);
        variant = kind;
        subject = subjectValue;
        first = firstValue;
        second = secondValue;
    }
}
