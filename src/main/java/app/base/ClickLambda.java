/*
 * Handles home-screen clicks as one Function1 class whose invoke switches on kind. Kind 1 opens
 * settings over the home fragment, kinds 2 to 4 pass a freshly built screen to
 * requestStoragePermissions, and any other kind launches the premium activity. Every branch first
 * checks that the clicked View is non-null.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.audio.ui.MediaCreationFragment;
import app.navigation.FragmentNavigator;
import app.ui2.SettingsFragment;
import app.ui.tabs.MainTabsFragment;

import com.dalravik.noisereduser.removenoise.manipulation.feature.premium.PremiumActivity;

/**
 * One handler type for HomeFragment clicks and callbacks. kind picks the action, and every
 * branch returns the unit value.
 */
public final class ClickLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final HomeFragment homeFragment;

    public ClickLambda(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                FragmentNavigator.addFragment(homeFragment, new SettingsFragment());
                return unit;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                // The fragment is created here and passed on; whether and when it is shown is left
                // to requestStoragePermissions.
                homeFragment.requestStoragePermissions(new MediaCreationFragment());
                return unit;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                homeFragment.requestStoragePermissions(new MainTabsFragment());
                return unit;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                homeFragment.requestStoragePermissions(new app.home.HomeFragment());
                return unit;
            // Every kind outside 1 to 4 ends up here.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                Context context = homeFragment.requireContext();
                Intent intent = new Intent(context, (Class<?>) PremiumActivity.class);
                // The boolean extra is always false when the premium screen is opened from this
                // handler.
                intent.putExtra("arg_data", false);
                homeFragment.startActivity(intent);
                return unit;
        }
    }
}
