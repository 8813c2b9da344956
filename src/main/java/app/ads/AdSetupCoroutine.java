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

import app.prefs.AdPreferences;

import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.placement.AdPosition;

import com.dalravik.noisereduser.removenoise.manipulation.App;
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
    public final int variant;
    public final Object first;
    public final Object second;
    public Object subject;

    public AdSetupCoroutine(Object firstValue, Object secondValue, Continuation completion, int kind) {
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
                        AdPreferences gatePrefs = adConfig.prefs;
                        AdPreferences gatePrefs2 = adConfig.prefs;
                        long aLong = remoteConfig.getLong("gap_inter_openad");
                        SharedPreferences sharedPref = gatePrefs.sharedPref;
                        SharedPreferences.Editor edit = sharedPref.edit();
                        edit.putLong("gap_inter_openad", aLong);
                        edit.apply();
                        long aLong2 = remoteConfig.getLong("open_ads_gap");
                        SharedPreferences sharedPref2 = gatePrefs2.sharedPref;
                        SharedPreferences.Editor edit2 = sharedPref2.edit();
                        edit2.putLong("open_ads_gap", aLong2);
                        edit2.apply();
                        long aLong3 = remoteConfig.getLong("gap_inter_inter");
                        SharedPreferences sharedPref3 = gatePrefs2.sharedPref;
                        SharedPreferences.Editor edit3 = sharedPref3.edit();
                        edit3.putLong("gap_inter_inter", aLong3);
                        edit3.apply();
                        boolean aBoolean = remoteConfig.getBoolean("banner_splash_on_off");
                        SharedPreferences sharedPref4 = gatePrefs2.sharedPref;
                        SharedPreferences.Editor edit4 = sharedPref4.edit();
                        edit4.putBoolean("banner_splash_on_off", aBoolean);
                        edit4.apply();
                        boolean aBoolean2 = remoteConfig.getBoolean("inter_splash_on_off");
                        SharedPreferences sharedPref5 = gatePrefs2.sharedPref;
                        SharedPreferences.Editor edit5 = sharedPref5.edit();
                        edit5.putBoolean("inter_splash_on_off", aBoolean2);
                        edit5.apply();
                        boolean aBoolean3 = remoteConfig.getBoolean("native_onboarding_1_on_off");
                        SharedPreferences sharedPref6 = gatePrefs2.sharedPref;
                        SharedPreferences.Editor edit6 = sharedPref6.edit();
                        edit6.putBoolean("native_onboarding_1_on_off", aBoolean3);
                        edit6.apply();
                        boolean aBoolean4 = remoteConfig.getBoolean("native_onboarding_1_click_on_off");
                        SharedPreferences sharedPref7 = gatePrefs2.sharedPref;
                        SharedPreferences.Editor edit7 = sharedPref7.edit();
                        edit7.putBoolean("native_onboarding_1_click_on_off", aBoolean4);
                        edit7.apply();
                        boolean aBoolean5 = remoteConfig.getBoolean("native_full_1_on_off");
                        SharedPreferences sharedPref8 = gatePrefs2.sharedPref;
                        SharedPreferences.Editor edit8 = sharedPref8.edit();
                        edit8.putBoolean("native_full_1_on_off", aBoolean5);
                        edit8.apply();
                        boolean aBoolean6 = remoteConfig.getBoolean("native_full_2_on_off");
                        SharedPreferences sharedPref9 = gatePrefs2.sharedPref;
                        SharedPreferences.Editor edit9 = sharedPref9.edit();
                        edit9.putBoolean("native_full_2_on_off", aBoolean6);
                        edit9.apply();
                        boolean aBoolean7 = remoteConfig.getBoolean("native_language_1_on_off");
                        SharedPreferences sharedPref10 = gatePrefs2.sharedPref;
                        SharedPreferences.Editor edit10 = sharedPref10.edit();
                        edit10.putBoolean("native_language_1_on_off", aBoolean7);
                        edit10.apply();
                        boolean aBoolean8 = remoteConfig.getBoolean("native_language_2_on_off");
                        SharedPreferences sharedPref11 = gatePrefs2.sharedPref;
                        SharedPreferences.Editor edit11 = sharedPref11.edit();
                        edit11.putBoolean("native_language_2_on_off", aBoolean8);
                        edit11.apply();
                        boolean aBoolean9 = remoteConfig.getBoolean("banner_inapp_on_off");
                        SharedPreferences sharedPref12 = gatePrefs2.sharedPref;
                        SharedPreferences.Editor edit12 = sharedPref12.edit();
                        edit12.putBoolean("banner_inapp_on_off", aBoolean9);
                        edit12.apply();
                        boolean aBoolean10 = remoteConfig.getBoolean("native_home_on_off");
                        SharedPreferences sharedPref13 = gatePrefs2.sharedPref;
                        SharedPreferences.Editor edit13 = sharedPref13.edit();
                        edit13.putBoolean("native_home_on_off", aBoolean10);
                        edit13.apply();
                        boolean aBoolean11 = remoteConfig.getBoolean("native_inapp_on_off");
                        SharedPreferences sharedPref14 = gatePrefs2.sharedPref;
                        SharedPreferences.Editor edit14 = sharedPref14.edit();
                        edit14.putBoolean("native_inapp_on_off", aBoolean11);
                        edit14.apply();
                        boolean aBoolean12 = remoteConfig.getBoolean("native_collap_inapp_on_off");
                        SharedPreferences sharedPref15 = gatePrefs2.sharedPref;
                        SharedPreferences.Editor edit15 = sharedPref15.edit();
                        edit15.putBoolean("native_collap_inapp_on_off", aBoolean12);
                        edit15.apply();
                        boolean aBoolean13 = remoteConfig.getBoolean("inter_inapp_on_off");
                        SharedPreferences sharedPref16 = gatePrefs2.sharedPref;
                        SharedPreferences.Editor edit16 = sharedPref16.edit();
                        edit16.putBoolean("inter_inapp_on_off", aBoolean13);
                        edit16.apply();
                        boolean aBoolean14 = remoteConfig.getBoolean("open_ads_on_off");
                        SharedPreferences sharedPref17 = gatePrefs2.sharedPref;
                        SharedPreferences.Editor edit17 = sharedPref17.edit();
                        edit17.putBoolean("open_ads_on_off", aBoolean14);
                        edit17.apply();
                    }
                    InterstitialAdManager interstitialAdManager = adConfig.adLoader;
                    interstitialAdManager.adUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
                    Log.d("OpexxxxxnAd", "setAdUnitId adUnitId=".concat("YOUR_APP_OPEN_AD_UNIT_ID"));
                    interstitialAdManager.setShowCondition(new AdGapCheck(1, adConfig));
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
                    StringBuilder sb = new StringBuilder();
                    App app = App.app;
                    File filesDir = ViewUtils.getAppContext().getFilesDir();
                    File file = new File(filesDir, "video_editor");
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    String string = sb.append(file.getAbsolutePath()).append("/output.mp4").toString();
                    File file2 = new File(string);
                    if (file2.exists()) {
                        file2.delete();
                    }
                    ((AudioExtractor) this.subject)
                            .execute("-i \"" + videoItem.url + "\" -i \"" + ((Audio) secondValue).url + "\" -c:v copy -map 0:v:0 -map 1:a:0 "
                            + file2.getAbsolutePath(), videoItem.duration * 1.0f);
                    return file2;
                }
            case 2:
                {
                    NativeAdViewModel nativeAdViewModel = (NativeAdViewModel) firstValue;
                    LinkedHashMap linkedHashMap = nativeAdViewModel.adsByPosition;
                    AdPosition adPosition = (AdPosition) secondValue;
                    if (Intrinsics.areEqual((LifecycleOwnerState) this.subject, LifecycleOwnerState.RESUMED)) {
                        NativeAd ad = nativeAdViewModel.repository.getAd(adPosition);
                        if (!Intrinsics.areEqual((NativeAd) linkedHashMap.get(adPosition), ad)) {
                            linkedHashMap.put(adPosition, ad);
                            Log.d("hehehehe", "observeAllPositions: " + ad + " ---- " + adPosition);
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
                    MutableLiveData exportState = ((ExportService) firstValue).getExportTasks().get(((DataExport) secondValue).getFileName());
                    if (exportState != null) {
                        exportState.postValue(exportedData);
                    }
                    return done;
                }
        }
    }

    public AdSetupCoroutine(Object subjectValue, Object firstValue, Object secondValue, Continuation completion, int kind) {
        super(2, completion);
        variant = kind;
        subject = subjectValue;
        first = firstValue;
        second = secondValue;
    }
}
