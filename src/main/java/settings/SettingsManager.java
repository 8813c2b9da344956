package settings;

import android.content.Context;

import app.prefs.AdPreferences;
import consent.info.ConsentInfoHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import language.LocaleSorter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * The language settings (the saved choice and the supported list) and a one-shot native ad load
 * for a screen's ad slot.
 */
public final class SettingsManager {
    public final int kind;
    public final AdPreferences sharedPref;
    public final LocaleSorter localeSorter;

    public SettingsManager(int kind, AdPreferences sharedPref, LocaleSorter localeSorter) {
        Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
        Intrinsics.checkNotNullParameter(localeSorter, "localeSorter");
        this.kind = kind;
        this.sharedPref = sharedPref;
        this.localeSorter = localeSorter;
    }

    // Calls back once, with the loaded ad or with null when no ad may or can be loaded.
    public static void loadNativeAd(SettingsManager helper, String adUnitId, final Function1 onResult) {
        Context context = helper.localeSorter.context;
        if (helper.sharedPref.isAdFree() || !ConsentInfoHolder.getInstance(context).consentInformation.canRequestAds()) {
            onResult.invoke(null);
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(onResult::invoke)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        onResult.invoke(null);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
