/*
 * Builds a settings screen with rows for rating, feedback, sharing, the privacy policy, the
 * developer page and consent privacy options, plus an ad area. createBinding checks seven views in
 * a fixed order and throws naming the first one missing. onContentReady gives each row a
 * MenuClickListener with its own id. restoreState sets the toolbar title and hides the privacy
 * options row unless consent information says it is required. The toolbar and consent holder come
 * from the base class's injection. Both lifecycle methods throw an uninitialized-property
 * exception when the toolbar is null, and restoreState does the same for the consent holder.
 */
package app.ui2;

import com.google.android.ump.ConsentInformation;
import androidx.viewbinding.ViewBindings;

import app.databinding.FragmentSettingsBinding;
import app.databinding.FullScreenNativeBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.base.ActionLambda;
import app.livedata.SearchBar;
import app.view.ViewUtils;
import consent.info.ConsentInfoHolder;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class SettingsFragment extends HiltAdsFragmentBase<FragmentSettingsBinding> {
    /**
     * Built during injection with the wrapped context, and given the ad area in restoreState.
     */
    public SearchBar toolbar;
    /**
     * restoreState reads its consentInformation to decide the privacy options row, and
     * MenuClickListener checks it before opening the form.
     */
    public ConsentInfoHolder adsConsentManager;

    @Override
    public final Object createBinding() {
        // Inflate the layout
        View rootView = this.getLayoutInflater().inflate(R.layout.fragment_settings, null, false);
        // id always names the view currently being looked up, so a failed lookup reports that
        // view.
        int id = R.id.layoutFeedback;

        LinearLayout layoutFeedback = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutFeedback != null) {
            id = R.id.layoutPrivacyPolicy;

            LinearLayout layoutPrivacyPolicy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPrivacyPolicy != null) {
                id = R.id.layoutPrivacyOptions;

                LinearLayout layoutPrivacyOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutPrivacyOptions != null) {
                    // The rate row is found under R.id.tvRate, and the cast expects a LinearLayout
                    // there.
                    id = R.id.tvRate;

                    LinearLayout layoutRateApp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutRateApp != null) {
                        id = R.id.layoutShareApp;

                        LinearLayout layoutShareApp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutShareApp != null) {
                            id = R.id.layoutDeveloperPage;

                            LinearLayout layoutDeveloperPage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutDeveloperPage != null) {
                                id = R.id.adBinding;

                                View layoutBanner = ViewBindings.findChildViewById(rootView, id);
                                if (layoutBanner != null) {
                                    // The ad container gets its own nested binding, read back in
                                    // restoreState as layoutBanner.
                                    FullScreenNativeBinding bannerBinding = FullScreenNativeBinding.bind(layoutBanner);
                                    // Return the binding object
                                    return new FragmentSettingsBinding((LinearLayout) rootView, layoutFeedback,
                                            layoutPrivacyPolicy, layoutPrivacyOptions, layoutRateApp,
                                            layoutShareApp, layoutDeveloperPage, bannerBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // If any required view is missing, throw an error
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if every row is found but adBinding is missing, id is R.id.adBinding and the
        // message carries that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void setupContent() {
        // No specific content setup needed
    }

    @Override
    public final void onContentReady() {
        SearchBar searchBar = this.toolbar;
        if (searchBar != null) {

            // Nothing is wired unless the toolbar exists; back handling is registered with the
            // activity and the view lifecycle owner.
            searchBar.bindBackAction(this.requireActivity(), this.getViewLifecycleOwner(), new ActionLambda(9, this));
            // The rows map to ids as follows: rate 0, feedback 1, share 2, privacy policy 3,
            // developer page 4 and privacy options 5. MenuClickListener handles 5 in its default
            // branch.
            this.getBinding().layoutRateApp.setOnClickListener(new MenuClickListener(this, 0));
            this.getBinding().layoutFeedback.setOnClickListener(new MenuClickListener(this, 1));
            this.getBinding().layoutShareApp.setOnClickListener(new MenuClickListener(this, 2));
            this.getBinding().layoutPrivacyPolicy.setOnClickListener(new MenuClickListener(this, 3));
            this.getBinding().layoutDeveloperPage.setOnClickListener(new MenuClickListener(this, 4));
            this.getBinding().layoutPrivacyOptions.setOnClickListener(new MenuClickListener(this, 5));
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        SearchBar searchBar;
        if (this.toolbar != null) {
            searchBar = this.toolbar;
            // The ad area is handed to the toolbar before updateSearchBar applies the settings
            // title.
            searchBar.binding = this.getBinding().layoutBanner;
            String title = this.getString(R.string.settings_title);
            int flags = 70;
            SearchBar.updateSearchBar(searchBar, title, flags);

            // This check runs after the toolbar update, so a missing consent holder throws only
            // once the title is already set.
            if (this.adsConsentManager == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }
            // The privacy options row stays visible only when the consent form requires it. Any
            // other status hides it.
            if (this.adsConsentManager.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                // The row keeps whatever visibility the layout gave it.
                return;
            }

            ViewUtils.hide(this.getBinding().layoutPrivacyOptions);
            return;
        }
        // Reached only when injection has not set the toolbar; the intrinsic always throws.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        throw null;
    }
}
