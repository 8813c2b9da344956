package app.audio.ui;

import androidx.lifecycle.c0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Indices 0–2 serve the HomeViewModel lazy and 3–5 the MediaViewModel lazy in
 * RemoveItemDialogFragment. Each pair returns the same calls on d0(), so both view models come
 * from the same source.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int index;
    public final RemoveItemDialogFragment fragment;

    public ViewModelStoreProvider(RemoveItemDialogFragment removeItemDialogFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = removeItemDialogFragment;
    }

    @Override
    public final Object invoke() {
        RemoveItemDialogFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                return fragment.d0().k();
            case 1:
                return fragment.d0().f();
            case 2: {
                c0_2 factory = fragment.d0().e();
                return factory;
            }
            case 3:
                return fragment.d0().k();
            case 4:
                return fragment.d0().f();
            default: {
                c0_2 factory = fragment.d0().e();
                return factory;
            }
        }
    }
}
