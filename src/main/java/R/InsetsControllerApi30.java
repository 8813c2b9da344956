/*
 * Subclass of the insets controller base whose appearance step casts its stored controller to the
 * platform WindowInsetsController and passes it to a utility setter.
 */
package R;

import android.view.Window;
import android.view.WindowInsetsController;

import windowcompat.WindowCallbackHolder;

public final class InsetsControllerApi30 extends InsetsControllerBase {
    @Override // viewcompat.InsetsControllerBase
    public final void applyInsetsAppearance() {
        InsetsControllerUtil.setAppearance((WindowInsetsController) this.controller);
    }

    public InsetsControllerApi30(final Window window, final WindowCallbackHolder callback, final int i) {
        super(window, callback, i);
    }
}
