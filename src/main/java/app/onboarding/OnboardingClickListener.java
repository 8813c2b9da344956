/*
 * Handles clicks on the onboarding buttons. Each listener carries a click type chosen by
 * OnboardingFragment. For type 0 it logs an analytics event that depends on the fragment's current
 * page type, then asks the hosting OnboardingActivity for its next page.
 */
package app.onboarding;

import app.core.AnalyticsEvent;
import app.core.AnalyticsLogger;
import app.onboarding.model.OnboardingPage;

import android.view.View;

import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.OnboardingActivity;

public final class OnboardingClickListener implements View.OnClickListener {
    public final int clickType;
    public final OnboardingFragment fragment;

    public OnboardingClickListener(OnboardingFragment onboardingFragment, int clickType) {
        this.clickType = clickType;
        this.fragment = onboardingFragment;
    }

    @Override
    public final void onClick(View view) {
        Integer num = null;
        // Type 0 is the next button and logs before advancing. Any other type, such as 1 for the
        // continue button, only advances.
        switch (this.clickType) {
            case 0:
                OnboardingFragment fragment = this.fragment;
                OnboardingPage itemDate = fragment.onboardingData;
                // The page is read at click time, so a fragment whose restoreState found no page
                // logs nothing but still advances.
                if (itemDate != null) {
                    num = Integer.valueOf(itemDate.type);
                }
                // Page type 2 logs ONBOARDING_2_CLICK_NEXT, type 3 logs ONBOARDING_3_CLICK_NEXT
                // and type 4 logs WELCOME_CLICK. Any other type logs nothing.
                if (num == null || num.intValue() != 2) {
                    if (num == null || num.intValue() != 3) {
                        if ((num != null && num.intValue() == 4)) {
                            AnalyticsLogger.logEvent(AnalyticsEvent.WELCOME_CLICK);
                        }
                    } else {
                        AnalyticsLogger.logEvent(AnalyticsEvent.ONBOARDING_3_CLICK_NEXT);
                    }
                } else {
                    AnalyticsLogger.logEvent(AnalyticsEvent.ONBOARDING_2_CLICK_NEXT);
                }
                ((OnboardingActivity) fragment.requireActivity()).nextPage();
                return;
            default:
                ((OnboardingActivity) this.fragment.requireActivity()).nextPage();
                return;
        }
    }
}
