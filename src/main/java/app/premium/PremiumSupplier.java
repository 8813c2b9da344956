/*
 * Zero-argument function that, by its kind, returns the activity's default ViewModel factory (0),
 * its ViewModelStore (1), or its default creation extras (any other value), the three inputs a
 * ViewModel lookup for the activity takes.
 */
package app.premium;

import com.dalravik.noisereduser.removenoise.manipulation.feature.premium.PremiumActivity;

import kotlin.jvm.functions.Function0;

public final class PremiumSupplier
        implements Function0 {
    public final int kind;


    public final PremiumActivity activity;

    public PremiumSupplier(PremiumActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
