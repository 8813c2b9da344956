/*
 * Base fragment whose view comes from createBinding. In onViewCreated it registers with EventBus
 * if asked, creates a progress dialog helper and restores state. It then loads a banner into
 * getBannerContainer and a native ad into getNativeAdHolder, and calls setupContent and
 * onContentReady. The fragment owns its native ad: each new ad replaces and destroys the old one,
 * and onDestroyView destroys the held ad and unregisters from EventBus.
 */
package app.ads.base;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

import androidx.fragment.app.Fragment;

import app.banner.BannerAdManager;
import app.base.ActionLambda;
import app.dialog.ProgressDialogHelper;
import app.nativead2.NativeAdListener;
import settings.SettingsManager;
import app.prefs.AdPreferences;
import app.ui.CallbackFunction;

public abstract class BaseAdFragment<T extends androidx.viewbinding.ViewBinding> extends Fragment implements AdScreen {
    public NativeAd nativeAd;
    /**
     * Counter of native ad requests; NativeAdLoadCallback checks its own id against the latest
     * value here.
     */
    public long adRequestId;
    /**
     * Set false on resume and true when state is saved.
     */
    public boolean resumed;
    /**
     * Set in onCreateView; getBinding throws before that.
     */
    public T binding;
    public ProgressDialogHelper lifecycleHelper;
    public BannerAdManager bannerAdManager;
    public SettingsManager nativeHelper;
    public AdPreferences sharedPref;
    public final boolean bannerEnabled;
    public final boolean nativeAdEnabled;

    public BaseAdFragment() {
        this.bannerEnabled = true;
        this.nativeAdEnabled = true;
    }

    public void releaseHelper() {
        ProgressDialogHelper progressDialogHelper = this.lifecycleHelper;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissDialog();
        }
    }

    public final T getBinding() {
        T current = this.binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Null, the default, skips banner handling entirely; a non-null container is hidden and
     * emptied when banners are disabled.
     */
    public ViewGroup getBannerContainer() {
        return null;
    }

    public NativeAdListener getNativeAdHolder() {
        return null;
    }

    public String getNativeAdUnitId() {
        return "YOUR_NATIVE_AD_UNIT_ID";
    }

    public final AdPreferences getSharedPref() {
        AdPreferences adPreferences = this.sharedPref;
        if (adPreferences != null) {
            return adPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    public boolean isBannerEnabled() {
        return this.bannerEnabled;
    }

    public boolean isNativeAdEnabled() {
        return this.nativeAdEnabled;
    }

    public boolean usesEventBus() {
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // createBinding's result is stored as T without a checked cast to the exact type, so a
        // wrong binding type only fails where a subclass uses it.
        this.binding = (T) createBinding();
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // Releasing the held ad with the view matches NativeAdLoadCallback, which destroys any ad
        // arriving after the view is gone.
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        this.nativeAd = null;
        releaseHelper();
        // Mirrors the registration in onViewCreated, so usesEventBus must give the same answer at
        // both points.
        if (usesEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        this.resumed = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (usesEventBus()) {
            EventBus.getDefault().register(this);
        }
        this.lifecycleHelper = new ProgressDialogHelper(requireActivity());
        restoreState(savedInstanceState);
        ViewGroup bannerContainer = getBannerContainer();
        if (bannerContainer != null) {
            if (!isBannerEnabled()) {
                bannerContainer.setVisibility(View.GONE);
                bannerContainer.removeAllViews();
            } else {
                BannerAdManager bannerManager = this.bannerAdManager;
                if (bannerManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bannerAdManager");
                    throw null;
                }
                BannerAdManager.loadBanner(bannerManager, "YOUR_BANNER_AD_UNIT_ID",
                        new CallbackFunction(2, this), new ActionLambda(7, this));
            }
        }
        reloadNativeAd();
        setupContent();
        onContentReady();
    }

    /**
     * With no holder this does nothing. When native ads are disabled, it reports that no ad is
     * available and releases the held ad without making a request.
     */
    public final void reloadNativeAd() {
        NativeAdListener nativeAdListener = getNativeAdHolder();
        if (nativeAdListener == null) {
            return;
        }
        if (!isNativeAdEnabled()) {
            nativeAdListener.onAdUnavailable();
            NativeAd nativeAd = this.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            this.nativeAd = null;
            return;
        }
        // Each request gets a new id so that late results of older requests are discarded.
        long requestId = this.adRequestId += 1L;
        SettingsManager backendComponents = this.nativeHelper;
        if (backendComponents == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeHelper");
            throw null;
        }
        // The callback carries requestId. For example, after two quick calls with ids 1 and 2, a
        // late answer to request 1 is destroyed instead of replacing ad 2.
        SettingsManager.loadNativeAd(backendComponents, getNativeAdUnitId(), new NativeAdLoadCallback(this, requestId));
    }
}
