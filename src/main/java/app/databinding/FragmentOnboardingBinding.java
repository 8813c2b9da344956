/*
 * Holds the onboarding fragment's root and nine child views: two nested ConstraintLayouts, two
 * images and five text views. Every one is supplied by the caller and stored as given, and getRoot
 * returns the root.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout fragment_onboarding. */
public final class FragmentOnboardingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView welcomeImage;
    public final AppCompatTextView continueButton;
    public final AppCompatTextView nextButton;
    public final AppCompatImageView pageImage;
    public final ConstraintLayout pageContent;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView marqueeText;
    public final AppCompatTextView titleText;
    public final ConstraintLayout welcomeContent;

    /**
     * Parameter order matters here. The two AppCompatImageView arguments share a type, and so do
     * the five AppCompatTextView arguments. Swapping, say, continueButton and nextButton still
     * compiles but wires each field to the other view.
     */
    public FragmentOnboardingBinding(ConstraintLayout rootView, AppCompatImageView welcomeImage, AppCompatTextView continueButton, AppCompatTextView nextButton, AppCompatImageView pageImage, ConstraintLayout pageContent, AppCompatTextView descriptionText, AppCompatTextView marqueeText, AppCompatTextView titleText, ConstraintLayout welcomeContent) {
        this.rootView = rootView;
        this.welcomeImage = welcomeImage;
        this.continueButton = continueButton;
        this.nextButton = nextButton;
        this.pageImage = pageImage;
        this.pageContent = pageContent;
        this.descriptionText = descriptionText;
        this.marqueeText = marqueeText;
        this.titleText = titleText;
        this.welcomeContent = welcomeContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
