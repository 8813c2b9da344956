package ads;

/** App-wide ad and list state shared by the screens. */
public final class AdRepoState {
    /** A full-screen ad (interstitial or app-open) is on screen. */
    public static volatile boolean isAdShowing;
    /** A new output was saved, so the audio lists reload when they show again. */
    public static volatile boolean needsReload;

    private AdRepoState() {
    }
}
