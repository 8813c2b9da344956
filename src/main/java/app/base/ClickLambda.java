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
 * One handler type for HomeFragment clicks and callbacks. classId picks the action, and every
 * branch returns the unit value.
 */
public final class ClickLambda implements kotlin.jvm.functions.Function1 {
    public final int $r8$classId;
    public final HomeFragment this$0;

    public /* synthetic */ ClickLambda(HomeFragment homeFragment, int classId) {
        this.$r8$classId = classId;
        this.this$0 = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = $r8$classId;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        HomeFragment homeFragment = this.this$0;
        switch (classId) {
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                // Settings is added directly, but the next three screens open only through the
                // storage-permission request.
                FragmentNavigator.addFragment(homeFragment, new SettingsFragment());
                return unit;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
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
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                int ignored = PremiumActivity.DEFAULT_VALUE;
                Context context = homeFragment.requireContext();
                Intent intent = new Intent(context, (Class<?>) PremiumActivity.class);
                // PremiumActivity gets "arg_data" set to false, and it is started from the
                // fragment rather than the activity.
                intent.putExtra("arg_data", false);
                homeFragment.startActivity(intent);
                return unit;
        }
    }
}
