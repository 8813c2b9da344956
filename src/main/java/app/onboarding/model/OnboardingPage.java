/*
 * Lists the three onboarding pages, each with a type number and the image, title and description
 * resources that page shows.
 */
package app.onboarding.model;

import com.dalravik.noisereduser.removenoise.manipulation.R;

/** The onboarding's content pages: type 2 and 3 are feature pages, type 4 the welcome page. */
public enum OnboardingPage {
    /**
     * Types start at 2, so they differ from the ordinal: FIRST has ordinal 0 but type 2.
     */
    FIRST(2, R.drawable.onboarding_1, R.string.onboarding_title_1, R.string.onboarding_description_1),
    SECOND(3, R.drawable.onboarding_2, R.string.onboarding_title_2, R.string.onboarding_description_2),
    THIRD(4, R.drawable.onboarding_3, R.string.onboarding_title_3, R.string.onboarding_description_3);

    public final int type;
    public final int imageRes;
    public final int titleRes;
    public final int descriptionRes;

    OnboardingPage(int type, int imageRes, int titleRes, int descriptionRes) {
        this.type = type;
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }
}
