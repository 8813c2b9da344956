package app.placement;

/** The native ad slots of the language and onboarding screens. */
public enum AdPosition {
    LANGUAGE_1,
    LANGUAGE_2,
    ONBOARDING_1,
    ONBOARDING_1_CLICK,
    NATIVE_FULL_1,
    NATIVE_FULL_2
}
