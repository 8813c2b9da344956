/*
 * Onboarding pager that walks through content pages with optional full-screen native ad pages
 * between them, then opens MainActivity. restoreState builds the page list in order, reading two
 * boolean preferences to decide whether each ad page is inserted, and hands the list to the pager
 * adapter. nextPage compares the pager's current item with the last index of that same list, so it
 * depends on restoreState having filled it. The component manager is created lazily; its
 * saved-state holders are set up in onCreate and cleared in onDestroy.
 */
package com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding;

import androidx.core.os.BundleKt;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBindings;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.nativead.NativeAdFragment;

import app.ads.base.BaseAdActivity;

import callbacks.ContextAvailableCallback;

import databinding.ActivityOnboardingBinding;

import onboardingadapter.OnboardingPagerAdapter;

import onboardingcallbacks.PageChangeCallback;

import app.onboarding.model.OnboardingPage;

import app.onboarding.OnboardingFragment;

import app.prefs.AdPreferences;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import com.dalravik.noisereduser.removenoise.manipulation.R;

/**
 * Paged onboarding. It always has three OnboardingFragment pages. A NativeAdFragment page
 * can follow the first page and another can follow the second, so the pager holds 3 to 5 pages.
 */
public final class OnboardingActivity extends BaseAdActivity<ActivityOnboardingBinding> implements GeneratedComponentManagerHolder {
    public static final int DEFAULT_INDEX = 0;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;
    /**
     * Pages in pager order, filled by restoreState and passed to the pager adapter as this same
     * list. nextPage uses its last index to decide when onboarding ends.
     */
    public final ArrayList pages;

    public OnboardingActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ContextAvailableCallback(this, 2));
        this.pages = new ArrayList();
    }

    @Override
    public final boolean isNativeAdEnabled() {
        // Reports false to BaseAdActivity; the ads on this screen come from NativeAdFragment pages
        // inside the pager.
        return false;
    }

    // Lazily creates the component manager using double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    // Opens the main screen from the last page, otherwise moves to the next page.
    public final void nextPage() {
        // With both ad pages present the last index is 4, so item 4 opens MainActivity and items 0
        // through 3 advance by one; with neither ad page it is 2. If pages were still empty,
        // getLastIndex gives -1 and the call would only advance.
        if (getBinding().viewPager.getCurrentItem() == CollectionsKt.getLastIndex(this.pages)) {
            startActivity(new Intent(this, (Class<?>) MainActivity.class));
            // finish removes this activity from the back stack, so Back from MainActivity doesn't
            // return to onboarding.
            finish();
        } else {
            // The one-argument setCurrentItem scrolls smoothly to the next page.
            getBinding().viewPager.setCurrentItem(getBinding().viewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onContentReady() {
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_onboarding, (ViewGroup) null, false);
        // i changes to R.id.viewPager only when that lookup fails, so the exception names
        // whichever required view is missing.
        int i = R.id.animation;
        LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.animation);
        if (animation != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager);
            if (viewPager != null) {
                return new ActivityOnboardingBinding(constraintLayout, animation, viewPager);
            }
            i = R.id.viewPager;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupContent() {
        ViewPager2 viewPager = getBinding().viewPager;
        // Callback index 1 is registered here and index 0 in restoreState. ViewPager2 keeps both
        // and notifies each on page changes.
        viewPager.registerOnPageChangeCallback(new PageChangeCallback(this, 1));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        Fragment firstPage = new OnboardingFragment();
        // Each content page receives its OnboardingPage value under the arg_data key.
        firstPage.setArguments(BundleKt.bundleOf(new Pair("arg_data", OnboardingPage.FIRST)));
        ArrayList pageList = this.pages;
        pageList.add(firstPage);
        AdPreferences firstSharePref = getSharedPref();
        // A null preferences object throws UninitializedPropertyAccessException named sharePref
        // before any flag is read.
        if (firstSharePref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharePref");
            throw null;
        }
        // The flag defaults to true, so without a stored value the first ad page goes right after
        // the first content page.
        if (firstSharePref.sharedPref.getBoolean("native_full_1_on_off", true)) {
            Fragment firstAdPage = new NativeAdFragment();
            Bundle bundle2 = new Bundle();
            // NATIVE_FULL_1 and NATIVE_FULL_2 match the positions OnboardingWhyUseAppActivity
            // preloads.
            bundle2.putString("native_ad_position", "NATIVE_FULL_1");
            firstAdPage.setArguments(bundle2);
            pageList.add(firstAdPage);
        }
        Fragment secondPage = new OnboardingFragment();
        secondPage.setArguments(BundleKt.bundleOf(new Pair("arg_data", OnboardingPage.SECOND)));
        pageList.add(secondPage);
        AdPreferences secondSharePref = getSharedPref();
        if (secondSharePref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharePref");
            throw null;
        }
        // Same rule for the second ad page, placed between the second and third content pages.
        // With native_full_1 off and native_full_2 on, the order is FIRST, SECOND, ad, THIRD, and
        // the last index is 3.
        if (secondSharePref.sharedPref.getBoolean("native_full_2_on_off", true)) {
            Fragment secondAdPage = new NativeAdFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putString("native_ad_position", "NATIVE_FULL_2");
            secondAdPage.setArguments(bundle3);
            pageList.add(secondAdPage);
        }
        Fragment thirdPage = new OnboardingFragment();
        thirdPage.setArguments(BundleKt.bundleOf(new Pair("arg_data", OnboardingPage.THIRD)));
        pageList.add(thirdPage);
        getBinding().viewPager.setAdapter(new OnboardingPagerAdapter(this, pageList));
        // Swiping is enabled only when the first page is a NativeAdFragment. Otherwise the pager
        // moves only through setCurrentItem, as in nextPage.
        getBinding().viewPager.setUserInputEnabled(pageList.get(0) instanceof NativeAdFragment);
        ViewPager2 viewPager = getBinding().viewPager;
        viewPager.registerOnPageChangeCallback(new PageChangeCallback(this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Pairs with clearSavedStateHandleHolders in onDestroy, which likewise runs after the
        // super call.
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }
}
