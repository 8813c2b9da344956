package onboardingcallbacks;

import androidx.viewpager2.widget.ViewPager2;

import app.nativead.NativeAdFragment;
import app.view.ViewUtils;
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.OnboardingActivity;
import databinding.ActivityOnboardingBinding;

/**
 * Page changes of the onboarding. kind 0: swiping is allowed only on the full-screen ad pages,
 * content pages go on with their button. kind 1: the swipe hint animation shows on ad pages.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final OnboardingActivity activity;
    public final int kind;

    public PageChangeCallback(OnboardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        boolean adPage = activity.pages.get(position) instanceof NativeAdFragment;
        ActivityOnboardingBinding binding = activity.getBinding();
        if (kind == 0) {
            binding.viewPager.setUserInputEnabled(adPage);
        } else if (adPage) {
            ViewUtils.show(binding.animation);
        } else {
            ViewUtils.hide(binding.animation);
        }
    }
}
