/*
 * Holds the views of the why-use-app onboarding layout. Seven of them are passed in by the caller:
 * the native ad, the get-started button, the scroll view, a RecyclerView and two texts. The
 * eighth, optionView, is found by id from the root. getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout activity_onboarding_why_use_app. */
public final class ActivityOnboardingWhyUseAppBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BigNativeAdView nativeAdView;
    public final AppCompatTextView btnGetStarted;
    public final NestedScrollView scrollView;
    public final RecyclerView voiceMoodList;
    public final AppCompatTextView voiceToRemove;
    public final AppCompatTextView tvHint;
    public final View optionView;

    public ActivityOnboardingWhyUseAppBinding(ConstraintLayout rootView, BigNativeAdView nativeAdView, AppCompatTextView btnGetStarted, NestedScrollView scrollView, RecyclerView voiceMoodList, AppCompatTextView voiceToRemove, AppCompatTextView tvHint) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.btnGetStarted = btnGetStarted;
        this.scrollView = scrollView;
        this.voiceMoodList = voiceMoodList;
        this.voiceToRemove = voiceToRemove;
        this.tvHint = tvHint;
        // findViewById searches the root's subtree and returns null when no optionView id is
        // present, so this field may be null.
        this.optionView = rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.optionView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
