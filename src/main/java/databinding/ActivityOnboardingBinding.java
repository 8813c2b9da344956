/*
 * Holds the root, a Lottie animation view and a ViewPager2 from the onboarding layout, all passed
 * in by the caller. getRoot returns the ConstraintLayout root.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout activity_onboarding. */
public final class ActivityOnboardingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LottieAnimationView animation;
    public final ViewPager2 viewPager;

    public ActivityOnboardingBinding(ConstraintLayout rootView, LottieAnimationView animation, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.animation = animation;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
