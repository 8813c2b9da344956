/*
 * Each instance runs one branch of the language screen's logic, chosen by kind when it is created.
 * Each branch reads and writes fields on the same OnboardingLanguageActivity: its binding,
 * adapter, languageSelected flag, ad view model and list of ad binders. The languageSelected flag
 * links the branches. Kind 0 sets it, kind 3 binds the first ad only while it is false, and kind 4
 * shows the second ad only once it is true. Every call returns Unit.
 */
package languagecallbacks;

import adholder.NativeAdHolder;
import app.core.AnalyticsEvent;
import app.core.AnalyticsLogger;
import app.nativead2.NativeAdBinder;
import app.placement.AdPosition;
import app.view.ViewUtils;
import com.dalravik.noisereduser.removenoise.manipulation.feature.language.OnboardingLanguageActivity;
import databinding.ActivityOnboardingLanguageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import language.LanguageListResult;

/**
 * The language screen's callbacks. kind 0: a language was chosen; 1: the list arrived; 2: the
 * loading flag changed; 3 and 4: the LANGUAGE_1 and LANGUAGE_2 ads changed.
 */
public final class LanguageCallback implements Function1 {
    public final OnboardingLanguageActivity activity;
    public final int kind;

    public LanguageCallback(OnboardingLanguageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The binding is fetched before the switch, so every branch uses the activity's current
        // views.
        ActivityOnboardingLanguageBinding binding = activity.getBinding();
        switch (kind) {
            case 0:
                // The first choice swaps the LANGUAGE_1 ad for LANGUAGE_2; later ones only log.
                binding.btnNext.setSelected(true);
                AnalyticsLogger.logEvent(AnalyticsEvent.CLICK_LANG);
                if (!activity.languageSelected) {
                    activity.languageSelected = true;
                    activity.showLanguage2NativeAd();
                }
                break;
            case 1:
                // A null list result is ignored, which leaves the adapter's current list
                // unchanged.
                if (value != null) {
                    activity.adapter.submitList(((LanguageListResult) value).languages);
                }
                break;
            case 2:
                // Boolean.TRUE.equals treats null and false alike, so a null loading value hides
                // the progress bar.
                if (Boolean.TRUE.equals(value)) {
                    ViewUtils.show(binding.progressBar);
                } else {
                    ViewUtils.hide(binding.progressBar);
                }
                break;
            case 3:
                // Once a language is chosen, a late LANGUAGE_1 update is dropped, so it cannot
                // replace the LANGUAGE_2 ad.
                if (!activity.languageSelected) {
                    NativeAdHolder adHolder = activity.getNativeAdViewModel().getAdHolder(AdPosition.LANGUAGE_1);
                    // The preference defaults to true, so the ad is allowed when
                    // native_language_1_on_off was never saved.
                    binding.nativeAdView.setShouldShowAd(activity.getSharedPref().sharedPref.getBoolean("native_language_1_on_off", true));
                    NativeAdBinder adBinder = new NativeAdBinder(adHolder, binding.nativeAdView);
                    adBinder.bind();
                    // Kept in the activity's list, so the binder outlives this call.
                    activity.adBinders.add(adBinder);
                }
                break;
            // Handles kind 4 and any other value not listed above.
            default:
                if (activity.languageSelected) {
                    activity.showLanguage2NativeAd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
