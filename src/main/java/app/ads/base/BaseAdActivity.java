package app.ads.base;

import dagger.hilt.android.EntryPointAccessors;

import app.ads.AdGapCheck;
import app.adshow.AppComponent;
import ads.AdRepoState;
import app.banner.BannerAdManager;
import app.base.ActionLambda;
import app.coroutines.ThemeLambda;
import app.dialog.ProgressDialogHelper;
import app.dispatch.ContextReadyCallback;
import app.dispatch.LambdaDispatcher;
import app.entrypoint.SettingsEntryPoint;
import app.nativead2.NativeAdListener;
import app.nativehelper.BackendComponents;
import app.network.TaskWrapper;
import app.prefs.AdPreferences;
import app.stateprovider.DelegateStateProvider;
import app.ui.CallbackFunction;
import app.view.ViewUtils;

import ads.AdLoader;
import ads.AdTimerCallback;

import language.LocaleSorter;

import C7.j;

import O7.l_2;

import kotlin.jvm.internal.Intrinsics;

import R.F_2;
import R.O_2;
import R.v0_2;
import R.w0_2;
import R.x0;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView;
import com.google.android.gms.internal.ads.Sb;
import com.google.android.gms.internal.measurement.B1_2;
import com.google.android.gms.internal.measurement.c2_2;

import d.n_2;
import d.o_2;
import d.p_2;
import d.r_2;
import d.s_2;
import d.z_2;

import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import n0.K_2;
import n0.m_2;
import n0.v_2;

/**
 * Base activity that sets up the lazy binding, locale, edge-to-edge window, banner, native and
 * interstitial ads, and dialog cleanup.
 */
public abstract class BaseAdActivity extends i.g_2 implements AdScreen {
    public boolean contentLoaded;
    public BannerAdManager bannerAdManager;
    public AdLoader interstitialManager;
    public BackendComponents nativeHelper;
    public ProgressDialogHelper progressDialogHelper;
    public boolean stateSaved;
    public AdPreferences sharedPref;
    public final j bindingLazy;
    public final boolean bannerAdEnabled;
    public final String bannerAdUnitId;
    public final boolean nativeAdEnabled;
    public final String nativeAdUnitId;

    public BaseAdActivity() {
        ((A4.b_2) B.A).E("androidx:appcompat", new DelegateStateProvider(this));
        i(new ContextReadyCallback(this, 7));
        ActionLambda bindingFactory = new ActionLambda(4, this);
        // The binding is built on the first getBinding call, not in the constructor.
        bindingLazy = new j(bindingFactory);
        nativeAdEnabled = true;
        nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
        bannerAdEnabled = true;
        bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    }

    // Dismisses every dialog fragment in the hierarchy, including nested child managers.
    public static void dismissAllDialogs(K_2 fm) {
        for (v_2 fragment : (List<v_2>) fm.c.n()) {
            if (fragment instanceof m_2) {
                ((m_2) fragment).j0(true, false);
            }
            K_2 childFragmentManager = fragment.u();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            dismissAllDialogs(childFragmentManager);
        }
    }

    /**
     * Any exception is printed and swallowed, leaving the window as it was. The controller class
     * is picked by SDK level at 35, 30 and 26.
     */
    public static void setupEdgeToEdge(Window window) {
        try {
            B1_2.k(window, false);
            View decorView = window.getDecorView();
            E1.d_2 windowCallbackHolder = new E1.d_2(decorView);
            int i = Build.VERSION.SDK_INT;
            c2_2 controller = i >= 35 ? new x0(window, windowCallbackHolder, 1) : i >= 30 ? new v0_2(window, windowCallbackHolder, 1) : i >= 26 ? new w0_2(window, windowCallbackHolder, 0) : new v0_2(window, windowCallbackHolder, 0);
            controller.j();
            controller.A();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener runs on every path: at once when ads are off, ad-free, unloaded, already in
     * progress or refused by the gap check; otherwise through the ad callback.
     */
    public final void showInterstitialThen(O7.a_2 onCollapseListener) {
        // The "inter_inapp_on_off" preference counts as on when unset.
        if (!getSharedPref().sharedPreferences.getBoolean("inter_inapp_on_off", true) || getSharedPref().isAdFree()) {
            onCollapseListener.a();
            return;
        }
        AdLoader adLoader = this.interstitialManager;
        if (adLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialManager");
            throw null;
        }
        Sb interstitialAd = adLoader.interstitialAd;
        if (interstitialAd != null) {
            ActionLambda onDone = new ActionLambda(6, onCollapseListener);
            if (interstitialAd == null) {
                adLoader.loadIfReady();
            } else if (!AdRepoState.isAdShowing) {
                AdGapCheck adGapCheck = adLoader.retryPolicy;
                if (adGapCheck == null || adGapCheck.canShowAd()) {
                    Sb interstitialAd2 = adLoader.interstitialAd;
                    if (interstitialAd2 != null) {
                        // The held ad is cleared and a new load started before showing, so the
                        // same ad is never shown twice.
                        adLoader.interstitialAd = null;
                        adLoader.loadIfReady();
                        interstitialAd2.b(new AdTimerCallback(adLoader, onDone, 0));
                        interstitialAd2.c(this);
                    }
                    return;
                }
            }
            onDone.a();
            return;
        }
        onCollapseListener.a();
    }

    public boolean getNativeAdEnabled() {
        return this.nativeAdEnabled;
    }

    public String getNativeAdUnitId() {
        return this.nativeAdUnitId;
    }

    public final R0.a_2 getBinding() {
        return (R0.a_2) this.bindingLazy.getValue();
    }

    public boolean usesEventBus() {
        return false;
    }

    public NativeAdListener getNativeAdView() {
        return null;
    }

    /**
     * Never returns null; reading before sharedPref is assigned ends in an exception.
     */
    public final AdPreferences getSharedPref() {
        AdPreferences adPreferences = this.sharedPref;
        if (adPreferences != null) {
            return adPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    public void releaseProgressDialogHelper() {
        ProgressDialogHelper progressDialogHelper = this.progressDialogHelper;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissDialog();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        Locale locale;
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        Context applicationContext = newBase.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        A4.b_2 settingsManager = ((AppComponent) (SettingsEntryPoint) EntryPointAccessors.fromApplication(applicationContext, SettingsEntryPoint.class)).createSettingsManager();
        String string = ((AdPreferences) settingsManager.z).sharedPreferences.getString("language_config", "");
        if (string == null) {
            string = "";
        }
        // An empty, "default" or "none" setting falls back to the first system locale's language,
        // and then to "en".
        if (string.length() == 0 || string.equals("default") || string.equals("none")) {
            string = ((LocaleSorter) settingsManager.A).context.getResources().getConfiguration().getLocales().get(0).getLanguage();
            Intrinsics.checkNotNullExpressionValue(string, "getLanguage(...)");
            if (Y7.f_2.J(string)) {
                string = "en";
            }
        }
        // Tags with a "-", such as "pt-BR", are parsed as language tags; plain codes go to the
        // Locale constructor.
        if (Y7.f_2.D(string, "-")) {
            locale = Locale.forLanguageTag(string);
        } else {
            locale = new Locale(string);
        }
        Intrinsics.checkNotNull(locale);
        Resources resources = newBase.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
        LocaleList localeList = new LocaleList(locale);
        // This replaces the process-wide default locale list, not just this activity's.
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        Context context;
        if (Build.VERSION.SDK_INT >= 25) {
            context = newBase.createConfigurationContext(configuration);
        } else {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            context = newBase;
        }
        new ContextWrapper(context);
        super.attachBaseContext(newBase);
    }

    @Override
    public void onContentReady() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createBinding();
        if (this.bannerAdEnabled) {
            // Without this container in the layout, no banner is requested.
            ViewGroup viewGroup = (ViewGroup) findViewById(2131361902);
            if (viewGroup != null) {
                BannerAdManager bannerManager = this.bannerAdManager;
                if (bannerManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bannerAdManager");
                    throw null;
                }
                LambdaDispatcher onAdLoad = new LambdaDispatcher(3, this, viewGroup);
                ActionLambda onAdFailed = new ActionLambda(5, viewGroup);
                android.support.v4.media.session.b_2.t(bannerManager, this.bannerAdUnitId, onAdLoad, onAdFailed);
            }
        } else {
            View viewFindViewById2 = findViewById(2131361902);
            if (viewFindViewById2 != null) {
                // 8 is View.GONE, so the empty slot takes no space.
                viewFindViewById2.setVisibility(8);
            }
        }
        NativeAdListener nativeAdView = getNativeAdView();
        if (nativeAdView != null) {
            if (!nativeAdView.getShouldShowAd()) {
                ViewUtils.hide((BigNativeAdView) nativeAdView);
            } else {
                BackendComponents backendComponents = this.nativeHelper;
                if (backendComponents == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nativeHelper");
                    throw null;
                }
                BackendComponents.loadNativeAd(backendComponents, getNativeAdUnitId(), new CallbackFunction(1, nativeAdView));
            }
        }
        ThemeLambda themeLambda;
        // -16777216 is 0xFF000000, opaque black, used for both scrims of the status bar.
        z_2 statusBarStyle = new z_2(-16777216, -16777216, 2, themeLambda = new ThemeLambda(1));
        int lightScrim = d.m_2.a;
        int darkScrim = d.m_2.b;
        l_2 themeLambda2 = new ThemeLambda(2);
        z_2 navigationBarStyle = new z_2(lightScrim, darkScrim, 0, themeLambda2);
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        Resources resources = decorView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        themeLambda.b(resources);
        // The status bar is always styled as dark, whatever the theme lambda returns.
        boolean statusBarDark = Boolean.TRUE;
        Resources resources2 = decorView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
        boolean navigationBarDark = (Boolean) themeLambda2.b(resources2);
        // The edge-to-edge implementation is chosen once by SDK level and cached in d.m_2.c for
        // later activities.
        o6.b_2 edgeToEdgeImpl = d.m_2.c;
        if (edgeToEdgeImpl == null) {
            int sdk = Build.VERSION.SDK_INT;
            edgeToEdgeImpl = sdk >= 35 ? new s_2() : sdk >= 30 ? new r_2() : sdk >= 29 ? new d.q_2() : sdk >= 28 ? new p_2() : sdk >= 26 ? new o_2() : new n_2();
            d.m_2.c = edgeToEdgeImpl;
        }
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        edgeToEdgeImpl.t(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        Window window1 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window1, "getWindow(...)");
        edgeToEdgeImpl.b(window1);
        // Registration is paired with unregistering in onDestroy under the same usesEventBus
        // check.
        if (usesEventBus()) {
            v8.d_2.b().i(this);
        }
        setContentView(getBinding().getRoot());
        View root = getBinding().getRoot();
        TaskWrapper insetsListener = new TaskWrapper(18, this);
        WeakHashMap weakHashMap = O_2.a;
        F_2.j(root, insetsListener);
        Window window2 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window2, "getWindow(...)");
        setupEdgeToEdge(window2);
        this.progressDialogHelper = new ProgressDialogHelper(this);
        restoreState(savedInstanceState);
        // stateSaved is true only between onSaveInstanceState and the next create, start or
        // resume.
        this.stateSaved = false;
        // When contentLoaded is already set, setupContent and onContentReady are skipped.
        if (this.contentLoaded) {
            return;
        }
        setupContent();
        onContentReady();
    }

    @Override
    public void onDestroy() {
        if (usesEventBus()) {
            v8.d_2.b().k(this);
        }
        releaseProgressDialogHelper();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.stateSaved = false;
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        // Edge-to-edge is reapplied on every resume.
        setupEdgeToEdge(window);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        this.stateSaved = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.stateSaved = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        K_2 fragmentManager = w();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        // Open dialogs are dismissed on every stop, including nested ones.
        dismissAllDialogs(fragmentManager);
    }
}
