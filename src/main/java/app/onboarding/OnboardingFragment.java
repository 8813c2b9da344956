/*
 * Shows one onboarding page as a BaseAdFragment. It inflates and checks its layout, reads the page
 * from its arguments and fills either the welcome layout or the regular page layout. It also logs
 * a view event for each page type it knows. The page it reads is kept in onboardingData, which the
 * next-button listener reads at click time to choose its click event. Both buttons hand control to
 * OnboardingClickListener, which moves the hosting OnboardingActivity to its next page.
 */
package app.onboarding;

import app.view.ViewUtils;

import androidx.viewbinding.ViewBindings;

import app.ads.base.BaseAdFragment;

import app.databinding.FragmentOnboardingBinding;

import app.core.AnalyticsEvent;
import app.core.AnalyticsLogger;

import app.onboarding.model.OnboardingPage;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.Glide;
import androidx.core.os.BundleCompat;
import com.dalravik.noisereduser.removenoise.manipulation.R;


public final class OnboardingFragment extends BaseAdFragment<FragmentOnboardingBinding> {
    /**
     * The page shown here, set in restoreState from the arg_data argument. It stays null when
     * there are no arguments or no such entry.
     */
    public OnboardingPage onboardingData;

    @Override
    public final void setupContent() {
    }

    @Override
    public final Object createBinding() {
        // Required views are checked in order. The first one missing puts its ID in missingId and
        // ends in a NullPointerException naming that resource.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_onboarding, null, false);
        // This starts at the first view checked. If welcomeImage is absent, the outer if is
        // skipped and the exception names it; each else branch below overwrites this with the view
        // that failed.
        int missingId = R.id.welcomeImage;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.welcomeImage);
        if (appCompatImageView != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.continueButton);
            if (appCompatTextView != null) {
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.nextButton);
                if (appCompatTextView2 != null) {
                    // Views looked up only by numeric ID must be present, but they are not passed
                    // to the binding. Only their absence matters here.
                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362020)) != null) {
                        if (((Guideline) ViewBindings.findChildViewById(inflate, 2131362179)) != null) {
                            if (((Guideline) ViewBindings.findChildViewById(inflate, 2131362180)) != null) {
                                if (((Guideline) ViewBindings.findChildViewById(inflate, 2131362181)) != null) {
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.pageImage);
                                    if (appCompatImageView2 != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.pageContent);
                                        if (constraintLayout != null) {
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.descriptionText);
                                            if (appCompatTextView3 != null) {
                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.marqueeText);
                                                if (appCompatTextView4 != null) {
                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.titleText);
                                                    if (appCompatTextView5 != null) {
                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362666)) != null) {
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.welcomeContent);
                                                            if (constraintLayout2 != null) {
                                                                // The root is cast to ConstraintLayout, so the
                                                                // layout's root must be one. The binding receives
                                                                // nine child views in this fixed order.
                                                                return new FragmentOnboardingBinding((ConstraintLayout) inflate, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatImageView2, constraintLayout, appCompatTextView3, appCompatTextView4, appCompatTextView5, constraintLayout2);
                                                            }
                                                            missingId = R.id.welcomeContent;
                                                        } else {
                                                            missingId = 2131362666;
                                                        }
                                                    } else {
                                                        missingId = R.id.titleText;
                                                    }
                                                } else {
                                                    missingId = R.id.marqueeText;
                                                }
                                            } else {
                                                missingId = R.id.descriptionText;
                                            }
                                        } else {
                                            missingId = R.id.pageContent;
                                        }
                                    } else {
                                        missingId = R.id.pageImage;
                                    }
                                } else {
                                    missingId = 2131362181;
                                }
                            } else {
                                missingId = 2131362180;
                            }
                        } else {
                            missingId = 2131362179;
                        }
                    } else {
                        missingId = 2131362020;
                    }
                } else {
                    missingId = R.id.nextButton;
                }
            } else {
                missingId = R.id.continueButton;
            }
        }
        // getResourceName turns the ID into its full resource name. For example, a missing
        // titleText gives a message ending in id/titleText.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onContentReady() {
        FragmentOnboardingBinding binding = getBinding();
        // Type 0 logs a page-specific click event before advancing; type 1 only advances.
        binding.nextButton.setOnClickListener(new OnboardingClickListener(this, 0));
        binding.continueButton.setOnClickListener(new OnboardingClickListener(this, 1));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        FragmentOnboardingBinding binding = getBinding();
        Bundle bundle2 = getArguments();
        // BundleCompat reads the Serializable under arg_data with a class check. A missing bundle
        // or entry leaves the page null and skips all filling and logging below.
        OnboardingPage onboardingData = bundle2 != null ? BundleCompat.getSerializable(bundle2, "arg_data", OnboardingPage.class) : null;
        this.onboardingData = onboardingData;
        if (onboardingData != null) {
            int drawableResId = onboardingData.imageRes;
            int year = onboardingData.type;
            // Type 4 is the welcome layout: its image goes into welcomeImage, welcomeContent is
            // shown and pageContent is hidden. Every other type leaves visibility as the layout
            // sets it. It loads pageImage and sets the title and description from the page's
            // string resources. Glide loads the drawable resource ID with fitCenter scaling in
            // both cases.
            if (year == 4) {
                Glide.with(this).load(Integer.valueOf(drawableResId)).fitCenter().into(binding.welcomeImage);
                ViewUtils.show(binding.welcomeContent);
                ViewUtils.hide(binding.pageContent);
            } else {
                Glide.with(this).load(Integer.valueOf(drawableResId)).fitCenter().into(binding.pageImage);
                binding.titleText.setText(getString(onboardingData.titleRes));
                binding.descriptionText.setText(getString(onboardingData.descriptionRes));
            }
            // View events exist only for types 2, 3 and 4; other types log nothing.
            if (year != 2) {
                if (year != 3) {
                    if (year == 4) {
                        AnalyticsLogger.logEvent(AnalyticsEvent.WELCOME_VIEW);
                    }
                } else {
                    AnalyticsLogger.logEvent(AnalyticsEvent.ONBOARDING_3_VIEW);
                }
            } else {
                AnalyticsLogger.logEvent(AnalyticsEvent.ONBOARDING_2_VIEW);
            }
        }
        // A TextView scrolls marquee text only while selected, so this runs even when no page was
        // read.
        getBinding().marqueeText.setSelected(true);
    }
}
