package galtalia;

import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise.RemoveGaltaLiaActivity;

import kotlin.jvm.functions.Function0;

/**
 * Modes 3, 4 and 5 return the same values as 0, 1 and 2. Any mode above 5, and any negative mode,
 * behaves like 2.
 */
public final class ActivityValueSupplier implements Function0 {

    public final int mode;
    public final RemoveGaltaLiaActivity activity;

    public ActivityValueSupplier(RemoveGaltaLiaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                return activity.resolveFirst();
            case 1:
                return activity.resolveSecond();
            case 2:
                return activity.resolveThird();
            case 3:
                return activity.resolveFirst();
            case 4:
                return activity.resolveSecond();
            default:
                return activity.resolveThird();
        }
    }
}
