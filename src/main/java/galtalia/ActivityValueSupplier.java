/*
 * Supplies one of the activity's view-model dependencies lazily, as a Kotlin Function0 whose mode
 * picks the factory, the store or the creation extras on each call.
 */
package galtalia;

import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise.RemoveGaltaLiaActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityValueSupplier implements Function0 {

    public final int mode;
    public final RemoveGaltaLiaActivity activity;

    public ActivityValueSupplier(RemoveGaltaLiaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 3 both return the factory, 1 and 4 the store, and 2, 5 and any other value
        // fall to the creation extras.
        switch (mode) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            case 2:
                return activity.getDefaultViewModelCreationExtras();
            case 3:
                return activity.getDefaultViewModelProviderFactory();
            case 4:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
