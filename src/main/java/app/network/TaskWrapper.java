/*
 * Holds one callback object that serves several listener interfaces. Each callback casts the
 * shared target to the type it expects. The insets callback also switches on kind. Supported pairs
 * are an FFmpeg log callback that keeps a rolling window of recent messages, a permission-error
 * listener that calls a function, and an insets listener that pads a view. setupAds configures
 * interstitial, open, native and banner ads for a splash screen from shared-preference switches.
 */
package app.network;


import app.ads.base.BaseAdActivity;
import app.banner.BannerAdManager;
import app.nativead.NativeAdViewModel;
import app.nativead2.NativeAdLoader;
import app.noise.ffmpeg.FfmpegExecutor;
import app.placement.AdPosition;
import app.view.ViewUtils;
import app.base.ActionLambda;
import app.dispatch.LambdaDispatcher;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.SplashActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class TaskWrapper
        implements
        OnApplyWindowInsetsListener,
        PermissionRequestErrorListener,
        LogCallback {

    // Selects which of the shared implementations below runs for this instance.
    public final int kind;
    /**
     * The object each callback acts on; its runtime type must match the cast in whichever method
     * is invoked.
     */
    public final Object target;

    public TaskWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void apply(Log record) {
        String text = record.getMessage();
        FfmpegExecutor recent = (FfmpegExecutor) this.target;
        // Keeps the last six messages, oldest first.
        String[] messages = recent.messages;
        // Each call drops slot 0 and moves the rest down by one. For example, messages a,b,c,d,e,f
        // plus new g become b,c,d,e,f,g. The array must have at least six slots.
        messages[0] = messages[1];
        messages[1] = messages[2];
        messages[2] = messages[3];
        messages[3] = messages[4];
        messages[4] = messages[5];
        messages[5] = text;
    }

    public void setupAds() {
        SplashActivity activity = (SplashActivity) this.target;
        Lazy viewModelLazy = activity.nativeAdViewModel;
        // Nothing runs for a finishing or destroyed activity, not even startProgress.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Every preference read here defaults to true, so a missing key enables its feature.
            if (activity.getSharedPref().sharedPref.getBoolean("inter_splash_on_off", true)) {
                activity.splashInterstitialManager.loadAd();
            }

            Pair[] entries = new Pair[6];
            Pair language1 = new Pair(CollectionsKt.listOf(new String[]{"YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2"}),
                    activity.getSharedPref().sharedPref.getBoolean("native_language_1_on_off", true));
            entries[0] = new Pair(AdPosition.LANGUAGE_1, language1);
            Pair language2 = new Pair(CollectionsKt.listOf(new String[]{"YOUR_AD_UNIT_ID_3", "YOUR_AD_UNIT_ID_4"}),
                    activity.getSharedPref().sharedPref.getBoolean("native_language_2_on_off", true));
            entries[1] = new Pair(AdPosition.LANGUAGE_2, language2);
            Pair onboarding1 = new Pair(CollectionsKt.listOf(new String[]{"YOUR_AD_UNIT_ID_5", "YOUR_AD_UNIT_ID_6"}),
                    activity.getSharedPref().sharedPref.getBoolean("native_onboarding_1_on_off", true));
            entries[2] = new Pair(AdPosition.ONBOARDING_1, onboarding1);
            Pair onboarding1Click = new Pair(CollectionsKt.listOf(new String[]{"YOUR_AD_UNIT_ID_7", "YOUR_AD_UNIT_ID_8"}),
                    activity.getSharedPref().sharedPref.getBoolean("native_onboarding_1_click_on_off", true));
            entries[3] = new Pair(AdPosition.ONBOARDING_1_CLICK, onboarding1Click);
            Pair full1 = new Pair(CollectionsKt.listOf(new String[]{"YOUR_AD_UNIT_ID_9", "YOUR_AD_UNIT_ID_10"}),
                    activity.getSharedPref().sharedPref.getBoolean("native_full_1_on_off", true));
            entries[4] = new Pair(AdPosition.NATIVE_FULL_1, full1);
            Pair full2 = new Pair(CollectionsKt.listOf(new String[]{"YOUR_AD_UNIT_ID_11", "YOUR_AD_UNIT_ID_12"}),
                    activity.getSharedPref().sharedPref.getBoolean("native_full_2_on_off", true));
            entries[5] = new Pair(AdPosition.NATIVE_FULL_2, full2);

            // Registers the ad unit ids of every enabled native position.
            for (Map.Entry entry : (Set<Map.Entry>) MapsKt.mapOf(entries).entrySet()) {
                AdPosition position = (AdPosition) entry.getKey();
                Pair value = (Pair) entry.getValue();
                List adIds = (List) value.getFirst();
                if ((Boolean) value.getSecond()) {
                    // The lazy view model is created on first access, so it is created only if
                    // something needs it.
                    NativeAdViewModel viewModel = (NativeAdViewModel) viewModelLazy.getValue();
                    NativeAdLoader repository = viewModel.repository;
                    repository.adUnitIds.put(position, adIds);
                    repository.adIndexes.put(position, 0);
                }
            }

            // Language ads are preloaded when the language screen is pending. Otherwise onboarding
            // ads are preloaded only on a first launch.
            if (activity.getSharedPref().sharedPref.getBoolean("isNeedShowLanguage", true)) {
                ((NativeAdViewModel) viewModelLazy.getValue()).preloadAd(AdPosition.LANGUAGE_1);
                ((NativeAdViewModel) viewModelLazy.getValue()).preloadAd(AdPosition.LANGUAGE_2);
            } else if (activity.getSharedPref().sharedPref.getBoolean("isFirstLaunch", true)) {
                ((NativeAdViewModel) viewModelLazy.getValue()).preloadAd(AdPosition.ONBOARDING_1);
                ((NativeAdViewModel) viewModelLazy.getValue()).preloadAd(AdPosition.ONBOARDING_1_CLICK);
            }

            if (activity.getSharedPref().sharedPref.getBoolean("open_ads_on_off", true)) {
                activity.openAdManager.load();
            }

            // The activity state is checked again before the layout is touched, because the loads
            // above ran in between.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (!activity.getSharedPref().sharedPref.getBoolean("banner_splash_on_off", true)) {
                    // When the splash banner is off, its container is hidden and no banner request
                    // is made.
                    ViewUtils.hide(activity.getBinding().adsSplash.rootLayout);
                } else {
                    LinearLayout container =
                            activity.getBinding().adsSplash.rootLayout;
                    BannerAdManager bannerAdManager = activity.bannerAdManager;
                    BannerAdManager.loadBanner(bannerAdManager, "YOUR_AD_UNIT_ID_13",
                            new LambdaDispatcher(2, activity, container), new ActionLambda(3, container));
                }
            }

            // Reached only when the first lifecycle check passed, whether or not the banner branch
            // ran.
            activity.startProgress();
        }
    }

    @Override
    public void onError(DexterError error) {
        ((Function1) this.target).invoke(0);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        switch (this.kind) {
            // Only kind 18 changes padding; every other kind returns the insets unchanged.
            case 18:
                BaseAdActivity activity = (BaseAdActivity) this.target;
                Insets values = windowInsets.getInsets(519);
                // Top padding comes from the insets only when the activity reports native ads
                // enabled; otherwise it is 0. Left, right and bottom always follow the insets.
                view.setPadding(values.left, activity.isNativeAdEnabled() ? values.top : 0, values.right, values.bottom);
                break;
        }

        return windowInsets;
    }

}
