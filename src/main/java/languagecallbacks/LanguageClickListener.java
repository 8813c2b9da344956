/*
 * Handles clicks on the language screen's back and next buttons. Kind 0 forwards to the activity's
 * back dispatcher. Otherwise, while no language is chosen, it shows the hint once and starts a
 * UiCoroutine in the activity's lifecycle scope. After a choice, it logs the click, saves the
 * adapter's selected code and clears isNeedShowLanguage. It then opens onboarding or the main
 * screen, depending on isFirstLaunch, and finishes the activity.
 */
package languagecallbacks;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.core.AnalyticsEvent;
import app.core.AnalyticsLogger;
import app.coroutine.UiCoroutine;
import app.view.ViewUtils;
import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.language.OnboardingLanguageActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.OnboardingWhyUseAppActivity;
import databinding.ActivityOnboardingLanguageBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * kind 0: back. kind 1: next; without a chosen language it shows the hint for a while, otherwise
 * it saves the language, marks the language screen done and goes on with the onboarding.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final OnboardingLanguageActivity activity;
    public final int kind;

    public LanguageClickListener(OnboardingLanguageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        ActivityOnboardingLanguageBinding binding = activity.getBinding();
        if (!activity.languageSelected) {
            // The hint's tag marks that it is already showing. While the tag is TRUE, more taps
            // neither show it again nor launch another coroutine.
            if (!Boolean.TRUE.equals(binding.hintView.getTag())) {
                ViewUtils.show(binding.hintView);
                binding.hintView.setTag(Boolean.TRUE);
                // The coroutine is tied to the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new UiCoroutine(activity, null, 0));
            }
            return;
        }
        AnalyticsLogger.logEvent(AnalyticsEvent.CLICK_NEXT_IN_LANG);
        // apply writes the preferences in the background and does not report failure. The next
        // screen reads the in-memory values right away.
        activity.getSharedPref().sharedPref.edit()
                .putString("language_config", activity.adapter.selectedCode)
                .putBoolean("isNeedShowLanguage", false)
                .apply();
        // isFirstLaunch defaults to true, so a missing key sends the user to
        // OnboardingWhyUseAppActivity rather than MainActivity.
        boolean firstLaunch = activity.getSharedPref().sharedPref.getBoolean("isFirstLaunch", true);
        activity.startActivity(new Intent(activity, firstLaunch ? OnboardingWhyUseAppActivity.class : MainActivity.class));
        // Finishing means back from the next screen does not return to the language list.
        activity.finish();
    }
}
