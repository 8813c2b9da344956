/*
 * A no-argument callback bound to an AudioDetailFragment; the kind fixed at construction picks
 * which FragmentNavigator step runs, and nothing else is read or changed.
 */
package app.audio.library;

import app.ui2.SettingsFragment;
import app.navigation.FragmentNavigator;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Kind 0 pops the back stack, and any other kind opens SettingsFragment. Returns Unit in both
 * cases.
 */
public final class ShowDialogAction implements Function0 {
    public final AudioDetailFragment fragment;
    public final int kind;

    public ShowDialogAction(AudioDetailFragment audioDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = audioDetailFragment;
    }

    @Override // app.util.Function0
    public final Object invoke() {
        int action = this.kind;
        Unit unit = Unit.INSTANCE;
        AudioDetailFragment audioDetailFragment = this.fragment;
        switch (action) {
            case 0:
                FragmentNavigator.navigateBack(audioDetailFragment);
                break;
            default:
                // A new SettingsFragment is created on each call; nothing here looks for one
                // already shown.
                FragmentNavigator.addFragment(audioDetailFragment, new SettingsFragment());
                break;
        }
        return unit;
    }
}
