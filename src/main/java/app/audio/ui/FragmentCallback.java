/*
 * Runs one of two actions on a MediaCreationFragment as a Kotlin no-argument function. Kind 0
 * hands a kind-1 instance to the activity's showInterstitialThen, and any other kind navigates the
 * fragment back; both return Unit.
 */
package app.audio.ui;

import app.ads.base.BaseAdActivity;
import app.navigation.FragmentNavigator;

public final class FragmentCallback implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final MediaCreationFragment owner;

    public FragmentCallback(MediaCreationFragment mediaCreationFragment, int kind) {
        this.kind = kind;
        this.owner = mediaCreationFragment;
    }

    @Override
    public final Object invoke() {
        MediaCreationFragment mediaCreationFragment = owner;
        switch (this.kind) {
            case 0:
                // The host activity must be a BaseAdActivity, or the cast on the next line throws
                // ClassCastException.
                FragmentCallback fragmentCallback = new FragmentCallback(mediaCreationFragment, 1);
                ((BaseAdActivity) mediaCreationFragment.requireActivity()).showInterstitialThen(fragmentCallback);
                break;
            default:
                FragmentNavigator.navigateBack(mediaCreationFragment);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
