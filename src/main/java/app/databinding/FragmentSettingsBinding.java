/*
 * Holds the settings screen's root, six LinearLayout rows and a nested toolbar binding, all passed
 * in by the caller.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout fragment_settings. */
public final class FragmentSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout layoutFeedback;
    public final LinearLayout layoutPrivacyPolicy;
    public final LinearLayout layoutPrivacyOptions;
    public final LinearLayout layoutRateApp;
    public final LinearLayout layoutShareApp;
    public final LinearLayout layoutDeveloperPage;
    public final FullScreenNativeBinding layoutBanner;

    /**
     * The six row parameters share one type, so the compiler cannot catch a swapped pair such as
     * layoutRateApp and layoutShareApp; each field simply keeps the argument in its position.
     * layoutBanner arrives already built, with its views resolved under its own root.
     */
    public FragmentSettingsBinding(LinearLayout rootView, LinearLayout layoutFeedback, LinearLayout layoutPrivacyPolicy, LinearLayout layoutPrivacyOptions, LinearLayout layoutRateApp, LinearLayout layoutShareApp, LinearLayout layoutDeveloperPage, FullScreenNativeBinding layoutBanner) {
        this.rootView = rootView;
        this.layoutFeedback = layoutFeedback;
        this.layoutPrivacyPolicy = layoutPrivacyPolicy;
        this.layoutPrivacyOptions = layoutPrivacyOptions;
        this.layoutRateApp = layoutRateApp;
        this.layoutShareApp = layoutShareApp;
        this.layoutDeveloperPage = layoutDeveloperPage;
        this.layoutBanner = layoutBanner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
