/*
 * Onboarding screen that lists four VoiceMood items, each an icon and a string resource, with a
 * native ad and a get-started button. setupContent throws unless voiceMoodAdapter has already been
 * set, and restoreState is where it is set and filled. onContentReady observes the ONBOARDING_1
 * and ONBOARDING_1_CLICK ad states. showOnboardingClickNativeAd binds the click-position ad into
 * nativeAdView and records the binder. onDestroy runs the base teardown and then destroys every
 * recorded ad.
 */
package com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.ViewModelLazy;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.nativead2.NativeAdBinder;

import adholder.NativeAdHolder;

import app.placement.AdPosition;

import app.nativead.NativeAdViewModel;

import app.core.AnalyticsEvent;
import app.core.AnalyticsLogger;

import app.ads.base.BaseAdActivity;

import app.dispatch.MultiClickListener;
import callbacks.ContextAvailableCallback;
import app.dispatch.LiveDataObserver;

import databinding.ActivityOnboardingWhyUseAppBinding;

import onboardingadapter.VoiceMoodAdapter;

import splash.SplashLambda;
import onboardingcallbacks.WhyUseAppCallback;

import tasks.TaskRunnable;

import voicemood.VoiceMood;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class OnboardingWhyUseAppActivity extends BaseAdActivity<ActivityOnboardingWhyUseAppBinding> implements GeneratedComponentManagerHolder {
    public static final int DEFAULT_INDEX = 0;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;
    /**
     * Creates NativeAdViewModel on the first getValue() call. Following ViewModelLazy's argument
     * order, SplashLambda 1 is the store producer, 0 the factory producer and 2 the extras
     * producer.
     */
    public final ViewModelLazy nativeAdViewModelLazy;
    /**
     * Binders recorded by showOnboardingClickNativeAd; onDestroy walks this list and then empties
     * it.
     */
    public final ArrayList adBinders;
    /**
     * Assigned in restoreState. setupContent and restoreState both throw
     * UninitializedPropertyAccessException if they read it while it is still null.
     */
    public VoiceMoodAdapter voiceMoodAdapter;
    public boolean nativeAdShown;

    public OnboardingWhyUseAppActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ContextAvailableCallback(this, 3));
        SplashLambda factoryProducer = new SplashLambda(this, 0);
        this.nativeAdViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NativeAdViewModel.class), new SplashLambda(this, 1), factoryProducer, new SplashLambda(this, 2));
        this.adBinders = new ArrayList();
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

    public final NativeAdViewModel getNativeAdViewModel() {
        return (NativeAdViewModel) this.nativeAdViewModelLazy.getValue();
    }

    public final void showOnboardingClickNativeAd() {
        // Holder for ONBOARDING_1_CLICK, one of the two positions OnboardingLanguageActivity
        // preloads.
        NativeAdHolder adHolder = getNativeAdViewModel().getAdHolder(AdPosition.ONBOARDING_1_CLICK);
        BigNativeAdView bigNativeAdView = getBinding().nativeAdView;
        // The preference defaults to true, so the ad view may show when the key was never set. The
        // flag is applied before bind runs.
        getBinding().nativeAdView.setShouldShowAd(getSharedPref().sharedPref.getBoolean("native_onboarding_1_click_on_off", true));
        NativeAdBinder adBinder = new NativeAdBinder(adHolder, bigNativeAdView);
        adBinder.bind();
        // Each call appends another binder. If two binders share a holder, onDestroy's null check
        // prevents a second destroy.
        this.adBinders.add(adBinder);
    }

    /**
     * Runs the base teardown first and then clears the component manager's saved-state holders.
     * onDestroy calls this before it releases any ads.
     */
    public final void destroyHiltComponents() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onContentReady() {
        // Both observers follow this activity's lifecycle, and each ad position has its own
        // WhyUseAppCallback index.
        getNativeAdViewModel().getAdState(AdPosition.ONBOARDING_1).observe(this, new LiveDataObserver(new WhyUseAppCallback(this, 1), 4));
        getNativeAdViewModel().getAdState(AdPosition.ONBOARDING_1_CLICK).observe(this, new LiveDataObserver(new WhyUseAppCallback(this, 2), 4));
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_onboarding_why_use_app, (ViewGroup) null, false);
        // i is set to each id just before its lookup, so the exception names the first missing
        // view. For example, with voiceMoodList absent, i is R.id.voiceMoodList when the chain
        // ends.
        int i = R.id.nativeAdView;
        BigNativeAdView bigNativeAdView = (BigNativeAdView) ViewBindings.findChildViewById(inflate, R.id.nativeAdView);
        if (bigNativeAdView != null) {
            i = R.id.btnNext;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.btnNext);
            if (appCompatTextView != null) {
                i = 2131362174;
                // Required but not stored in the binding, like the text view checked by numeric id
                // further down.
                if (((Guideline) ViewBindings.findChildViewById(inflate, 2131362174)) != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i = R.id.scrollView;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.scrollView);
                    if (nestedScrollView != null) {
                        i = R.id.voiceMoodList;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.voiceMoodList);
                        if (recyclerView != null) {
                            i = 2131362635;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362635)) != null) {
                                i = R.id.voiceToRemove;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.voiceToRemove);
                                if (appCompatTextView2 != null) {
                                    i = R.id.tvHint;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvHint);
                                    if (appCompatTextView3 != null) {
                                        return new ActivityOnboardingWhyUseAppBinding(constraintLayout, bigNativeAdView, appCompatTextView, nestedScrollView, recyclerView, appCompatTextView2, appCompatTextView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupContent() {
        // The get-started click goes to a MultiClickListener built with this activity.
        getBinding().btnGetStarted.setOnClickListener(new MultiClickListener(6, this));
        // Reads the adapter that restoreState created. If restoreState has not run yet, the else
        // branch throws instead of leaving item clicks unhandled.
        VoiceMoodAdapter adapter = this.voiceMoodAdapter;
        if (adapter != null) {
            adapter.onItemClick = new WhyUseAppCallback(this, 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("voiceMoodAdapter");
            throw null;
        }
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // Logged on every restoreState call.
        AnalyticsLogger.logEvent(AnalyticsEvent.ONBOARDING_1_VIEW);
        getBinding().btnGetStarted.setSelected(false);
        // voiceToRemove starts selected and btnGetStarted starts unselected.
        getBinding().voiceToRemove.setSelected(true);
        // The task is posted to the scroll view, so it runs on the main thread at least 500 ms
        // later, and never before this method returns.
        getBinding().scrollView.postDelayed(new TaskRunnable(6, this), 500L);
        // NATIVE_FULL_1 and NATIVE_FULL_2 are the positions OnboardingActivity passes to its ad
        // pages as native_ad_position.
        getNativeAdViewModel().preloadAd(AdPosition.NATIVE_FULL_1);
        getNativeAdViewModel().preloadAd(AdPosition.NATIVE_FULL_2);
        // Four moods in a fixed display order (wind, traffic, crowd, hum), each pairing a drawable
        // with its string.
        VoiceMood[] voiceMoods = new VoiceMood[4];
        String string = getString(R.string.mood_wind);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        voiceMoods[0] = new VoiceMood(R.drawable.ic_mood_wind, string);
        String string2 = getString(R.string.mood_traffic);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        voiceMoods[1] = new VoiceMood(R.drawable.ic_mood_traffic, string2);
        String string3 = getString(R.string.mood_crowd);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        voiceMoods[2] = new VoiceMood(R.drawable.ic_mood_crowd, string3);
        String string4 = getString(R.string.mood_hum);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        voiceMoods[3] = new VoiceMood(R.drawable.ic_mood_hum, string4);
        // listOf over the array yields a fixed-size list holding the four moods in array order.
        List moodList = CollectionsKt.listOf(voiceMoods);
        // A new adapter replaces any earlier one, so setupContent's click handler lands on this
        // instance only if setupContent runs after this line.
        this.voiceMoodAdapter = new VoiceMoodAdapter();
        RecyclerView recyclerView = getBinding().voiceMoodList;
        VoiceMoodAdapter adapter = this.voiceMoodAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voiceMoodAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        VoiceMoodAdapter moodAdapter = this.voiceMoodAdapter;
        if (moodAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voiceMoodAdapter");
            throw null;
        }
        ArrayList items = moodAdapter.items;
        // Clearing first keeps the items to exactly these four. notifyDataSetChanged then redraws
        // the whole list, since no finer change event is sent.
        items.clear();
        items.addAll(moodList);
        moodAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        componentManager().initSavedStateHandleHolders();
    }

    // Releases the native ads bound on this screen.
    @Override
    public final void onDestroy() {
        // Base teardown and component-manager cleanup run before the ads are released.
        destroyHiltComponents();
        ArrayList binders = this.adBinders;
        int size = binders.size();
        int i = 0;
        // size is captured once, and nothing in the loop changes the list.
        while (i < size) {
            Object binder = binders.get(i);
            i++;
            NativeAdHolder adHolder = ((NativeAdBinder) binder).adHolder;
            NativeAd nativeAd = (NativeAd) adHolder.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            // Cleared even if it was already null, so later readers of this holder see no ad
            // rather than a destroyed one.
            adHolder.nativeAd = null;
        }
        // Emptying the list drops this activity's references to the binders.
        binders.clear();
    }
}
