package app.dispatch;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Producers for a view-model lazy: kind 0 the activity's store, kind 1 its creation extras, kind 2
 * the owner itself.
 */
public final class ViewModelStoreProvider implements Function0 {
    public final int kind;
    public final Object owner;

    public ViewModelStoreProvider(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ComponentActivity) this.owner).getViewModelStore();
            case 1:
                return ((ComponentActivity) this.owner).getDefaultViewModelCreationExtras();
            default:
                return this.owner;
        }
    }
}
