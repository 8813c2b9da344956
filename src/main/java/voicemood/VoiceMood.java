package voicemood;

/** One reason to use the app on the why-use screen: an icon and its text. */
public final class VoiceMood {
    public final int iconRes;
    public final String text;

    public VoiceMood(int iconRes, String text) {
        this.iconRes = iconRes;
        this.text = text;
    }
}
