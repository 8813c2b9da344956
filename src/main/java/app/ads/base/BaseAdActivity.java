/*
 * Base activity for screens built on a view binding that also host ads. Before creation it swaps
 * in a context localized to the saved language. onCreate then optionally loads a banner into
 * banner_container and a native ad into the subclass's view. It enables edge-to-edge with the
 * navigation bar hidden and sets the lazily built binding as content. Last it calls restoreState,
 * setupContent and onContentReady, in that order. showInterstitialThen puts an interstitial in
 * front of an action, and the lifecycle callbacks keep stateSaved current and dismiss dialogs on
 * stop.
 */
package app.ads.base;

import dagger.hilt.android.EntryPointAccessors;

import app.ads.AdGapCheck;
import app.adshow.AppComponent;
import ads.AdRepoState;
import app.banner.BannerAdManager;
import app.base.ActionLambda;
import app.dialog.ProgressDialogHelper;
import app.dispatch.LambdaDispatcher;
import app.nativead2.NativeAdListener;
import app.network.TaskWrapper;
import app.prefs.AdPreferences;
import app.ui.CallbackFunction;
import app.view.ViewUtils;

import ads.InterstitialAdLoader;
import ads.AdTimerCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import settings.SettingsManager;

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

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public abstract class BaseAdActivity<T extends ViewBinding> extends AppCompatActivity implements AdScreen {
    /**
     * When this is true by the time onCreate reaches its check, for example after being set inside
     * restoreState, which runs just before, setupContent and onContentReady are skipped.
     */
    public boolean contentLoaded;
    public BannerAdManager bannerAdManager;
    public InterstitialAdLoader interstitialManager;
    public SettingsManager nativeHelper;
    public ProgressDialogHelper progressDialogHelper;
    /**
     * True only from onSaveInstanceState until the next onStart, onResume or onCreate, so it tells
     * whether state has been saved.
     */
    public boolean stateSaved;
    public AdPreferences sharedPref;
    /**
     * Kotlin lazy built in the constructor: the binding is created on the first getBinding call,
     * and that same instance is returned after.
     */
    public final Lazy bindingLazy;
    public final boolean bannerAdEnabled;
    public final String bannerAdUnitId;
    public final boolean nativeAdEnabled;
    public final String nativeAdUnitId;

    public BaseAdActivity() {
        ActionLambda bindingFactory = new ActionLambda(4, this);
        bindingLazy = LazyKt.lazy(bindingFactory);
        nativeAdEnabled = true;
        nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
        bannerAdEnabled = true;
        bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    }

    // Dismisses every dialog fragment in the hierarchy, including nested child managers.
    public static void dismissAllDialogs(FragmentManager fm) {
        // dismissAllowingStateLoss lets this work even after state was saved, as in onStop. The
        // recursion then visits each fragment's children, so dialogs nested at any depth are
        // reached.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            dismissAllDialogs(childFragmentManager);
        }
    }

    /**
     * Any exception is printed and swallowed, leaving the window as it was. The navigation bar is
     * hidden until the user swipes it in.
     */
    public static void setupEdgeToEdge(Window window) {
        try {
            // With the decor no longer fitting system windows, content is laid out behind the
            // system bars instead of between them.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            View decorView = window.getDecorView();
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
            controller.hide(WindowInsetsCompat.Type.navigationBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs onCollapseListener at once when the in-app interstitial pref (default on) is off or the
     * user is ad-free; otherwise the action is routed through the interstitial loader. Throws if
     * interstitialManager was never assigned.
     */
    public final void showInterstitialThen(Function0 onCollapseListener) {
        if (!getSharedPref().sharedPref.getBoolean("inter_inapp_on_off", true) || getSharedPref().isAdFree()) {
            onCollapseListener.invoke();
            return;
        }
        InterstitialAdLoader adLoader = this.interstitialManager;
        if (adLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialManager");
            throw null;
        }
        InterstitialAd interstitialAd = adLoader.interstitialAd;
        // With no ad held yet, one is requested (within its time gaps) and the action goes on.
        if (adLoader != null) {
            // Each path below either runs onDone directly or hands it to the show callback, so the
            // action is not dropped when no ad appears.
            ActionLambda onDone = new ActionLambda(6, onCollapseListener);
            if (interstitialAd == null) {
                adLoader.loadIfReady();
            } else if (!AdRepoState.isAdShowing) {
                AdGapCheck adGapCheck = adLoader.retryPolicy;
                if (adGapCheck == null || adGapCheck.canShowAd()) {
                    // The ad is taken out of the loader and a replacement is requested before
                    // showing, so later calls cannot pick up this same ad object.
                    InterstitialAd interstitialAd2 = adLoader.interstitialAd;
                    if (interstitialAd2 != null) {
                        adLoader.interstitialAd = null;
                        adLoader.loadIfReady();
                        // The action is handed to AdTimerCallback here instead of being run
                        // directly.
                        interstitialAd2.setFullScreenContentCallback(new AdTimerCallback(adLoader, onDone, 0));
                        interstitialAd2.show(this);
                    }
                    return;
                }
            }
            onDone.invoke();
            return;
        }
        onCollapseListener.invoke();
    }

    public boolean isNativeAdEnabled() {
        return this.nativeAdEnabled;
    }

    public String getNativeAdUnitId() {
        return this.nativeAdUnitId;
    }

    @SuppressWarnings("unchecked")
    public final T getBinding() {
        return (T) this.bindingLazy.getValue();
    }

    public boolean usesEventBus() {
        return false;
    }

    /**
     * Subclasses return their native ad view to have one loaded in onCreate; null, the default,
     * skips native ads. A non-null view whose getShouldShowAd is false must be a BigNativeAdView,
     * since it is cast in order to hide it.
     */
    public NativeAdListener getNativeAdView() {
        return null;
    }

    /**
     * Throws UninitializedPropertyAccessException when called before sharedPref has been assigned.
     */
    public final AdPreferences getSharedPref() {
        AdPreferences adPreferences = this.sharedPref;
        if (adPreferences != null) {
            return adPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    /**
     * Does nothing if no helper was created. Called from onDestroy so a showing progress dialog
     * goes away with the activity.
     */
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
        SettingsManager settingsManager = EntryPointAccessors.fromApplication(applicationContext, AppComponent.class).createSettingsManager();
        String string = settingsManager.sharedPref.sharedPref.getString("language_config", "");
        if (string == null) {
            string = "";
        }
        if (string.length() == 0 || string.equals("default") || string.equals("none")) {
            string = settingsManager.localeSorter.context.getResources().getConfiguration().getLocales().get(0).getLanguage();
            Intrinsics.checkNotNullExpressionValue(string, "getLanguage(...)");
            if (string.isBlank()) {
                string = "en";
            }
        }
        if (string.contains("-")) {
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
        // The process-wide default changes too, so code that reads the default locale outside this
        // context also sees the chosen one.
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        Context context;
        // From API 25 a new configuration context is built; older versions update newBase's
        // resources in place and keep newBase.
        if (Build.VERSION.SDK_INT >= 25) {
            context = newBase.createConfigurationContext(configuration);
        } else {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            context = newBase;
        }
        // The localized context is the one the screen runs with, so its texts use the language.
        super.attachBaseContext(new ContextWrapper(context));
    }

    @Override
    public void onContentReady() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createBinding();
        if (this.bannerAdEnabled) {
            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.banner_container);
            if (viewGroup != null) {
                BannerAdManager bannerManager = this.bannerAdManager;
                if (bannerManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bannerAdManager");
                    throw null;
                }
                LambdaDispatcher onAdLoad = new LambdaDispatcher(3, this, viewGroup);
                ActionLambda onAdFailed = new ActionLambda(5, viewGroup);
                BannerAdManager.loadBanner(bannerManager, this.bannerAdUnitId, onAdLoad, onAdFailed);
            }
        } else {
            View viewFindViewById = findViewById(R.id.banner_container);
            if (viewFindViewById != null) {
                // GONE, so the empty slot takes no space.
                viewFindViewById.setVisibility(View.GONE);
            }
        }
        NativeAdListener nativeAdView = getNativeAdView();
        if (nativeAdView != null) {
            if (!nativeAdView.getShouldShowAd()) {
                ViewUtils.hide((BigNativeAdView) nativeAdView);
            } else {
                SettingsManager backendComponents = this.nativeHelper;
                if (backendComponents == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nativeHelper");
                    throw null;
                }
                SettingsManager.loadNativeAd(backendComponents, getNativeAdUnitId(), new CallbackFunction(1, nativeAdView));
            }
        }
        // -16777216 is 0xFF000000, opaque black: the status bar is always styled as dark; the
        // navigation bar follows the theme with the default scrims.
        EdgeToEdge.enable(this, SystemBarStyle.dark(-16777216));
        // The unregister in onDestroy also depends on usesEventBus, so an override must return the
        // same value for the activity's whole life.
        if (usesEventBus()) {
            EventBus.getDefault().register(this);
        }
        setContentView(getBinding().getRoot());
        View root = getBinding().getRoot();
        TaskWrapper insetsListener = new TaskWrapper(18, this);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        setupEdgeToEdge(window);
        this.progressDialogHelper = new ProgressDialogHelper(this);
        restoreState(savedInstanceState);
        this.stateSaved = false;
        // Returning here skips only setupContent and onContentReady; the binding and all ad setup
        // above have already run.
        if (this.contentLoaded) {
            return;
        }
        setupContent();
        onContentReady();
    }

    @Override
    public void onDestroy() {
        if (usesEventBus()) {
            EventBus.getDefault().unregister(this);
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
        // Applied again on each resume, so the navigation bar is hidden again when the user comes
        // back to the screen.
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
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        // Dialogs are dismissed on every stop, so none remain when the activity returns; state
        // loss is allowed because state may already have been saved by now.
        dismissAllDialogs(fragmentManager);
    }
}
