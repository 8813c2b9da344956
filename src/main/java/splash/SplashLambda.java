package splash;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Producers of a screen's view-model lazies: kind 0 the factory, 1 the store, 2 the creation
 * extras, all from the activity; kinds 3 to 5 do the same for the screen's second view model.
 */
public final class SplashLambda implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public SplashLambda(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind % 3) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
