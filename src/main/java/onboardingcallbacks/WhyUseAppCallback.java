/*
 * Handles one of three why-use screen events, chosen by kind. The option view's selected state is
 * the flag for whether a mood has been chosen. Before any choice, ONBOARDING_1 ad updates are
 * bound into the screen's ad view, and each binder is added to the activity's list. After a
 * choice, click-ad updates show the click ad again.
 */
package onboardingcallbacks;

import adholder.NativeAdHolder;
import app.nativead2.NativeAdBinder;
import app.placement.AdPosition;
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.OnboardingWhyUseAppActivity;
import databinding.ActivityOnboardingWhyUseAppBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The why-use screen's callbacks. kind 0: a mood was chosen; 1 and 2: the ONBOARDING_1 and
 * ONBOARDING_1_CLICK ads changed.
 */
public final class WhyUseAppCallback implements Function1 {
    public final OnboardingWhyUseAppActivity activity;
    public final int kind;

    public WhyUseAppCallback(OnboardingWhyUseAppActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ActivityOnboardingWhyUseAppBinding binding = activity.getBinding();
        // This is read before case 0 sets it, so a repeat mood choice sees true and skips the ad
        // swap, and only Get Started is reselected.
        boolean chosen = binding.optionView.isSelected();
        switch (kind) {
            case 0:
                // The first choice enables Get Started and swaps in the click ad.
                binding.btnGetStarted.setSelected(true);
                if (!chosen) {
                    binding.optionView.setSelected(true);
                    activity.showOnboardingClickNativeAd();
                }
                break;
            case 1:
                if (!chosen) {
                    NativeAdHolder adHolder = activity.getNativeAdViewModel().getAdHolder(AdPosition.ONBOARDING_1);
                    // The ad view shows the ad only while this stored flag is on, and a missing
                    // key counts as on.
                    binding.nativeAdView.setShouldShowAd(activity.getSharedPref().sharedPref.getBoolean("native_onboarding_1_on_off", true));
                    NativeAdBinder adBinder = new NativeAdBinder(adHolder, binding.nativeAdView);
                    adBinder.bind();
                    activity.adBinders.add(adBinder);
                }
                break;
            default:
                if (chosen) {
                    activity.showOnboardingClickNativeAd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
