/*
 * Each constant pairs an enum name with the lowercase string that AnalyticsLogger.logEvent sends
 * as the analytics event name. For example, SPLASH_VIEW_RO sends "splash_view_re".
 */
package app.core;

public enum AnalyticsEvent {
    SPLASH_VIEW("splash_view"),
    SPLASH_VIEW_RO("splash_view_re"),
    LANG_SCREEN_VIEW("language_screen_view"),
    CLICK_LANG("click_language"),
    CLICK_NEXT_IN_LANG("click_btn_next"),
    ONBOARDING_1_VIEW("onboarding_1_view"),
    ONBOARDING_1_CLICK_NEXT("onboarding_1_click_next"),
    ONBOARDING_2_VIEW("onboarding_2_view"),
    ONBOARDING_2_CLICK_NEXT("onboarding_2_click_next"),
    ONBOARDING_3_VIEW("onboarding_3_view"),
    ONBOARDING_3_CLICK_NEXT("onboarding_3_click_next"),
    WELCOME_VIEW("welcome_view"),
    WELCOME_CLICK("welcome_click"),
    HOME_VIEW("home_view"),
    HOME_VIEW_RO("home_view_re");
    
    public final String value;

    private AnalyticsEvent(String value) {
        this.value = value;
    }
}
