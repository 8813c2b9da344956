/*
 * Holds seven views of the onboarding language layout, all passed in by the caller: a native ad
 * view, back and next buttons, a progress bar, the language RecyclerView and a hint text. getRoot
 * returns the ConstraintLayout root. There are no aliases and no id lookups, so each field is
 * exactly the argument given for it.
 */
package databinding;

import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout activity_onboarding_language. */
public final class ActivityOnboardingLanguageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BigNativeAdView nativeAdView;
    public final AppCompatImageView btnBack;
    public final AppCompatImageView btnNext;
    public final ProgressBar progressBar;
    public final RecyclerView rcvLanguage;
    public final AppCompatTextView hintView;

    public ActivityOnboardingLanguageBinding(ConstraintLayout rootView, BigNativeAdView nativeAdView, AppCompatImageView btnBack, AppCompatImageView btnNext, ProgressBar progressBar, RecyclerView rcvLanguage, AppCompatTextView hintView) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.progressBar = progressBar;
        this.rcvLanguage = rcvLanguage;
        this.hintView = hintView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
