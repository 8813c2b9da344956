/*
 * Keeps a view's padding in step with the window insets. The listener stores the view's padding
 * once, and on each insets pass it sets that base padding plus the top and bottom insets, so
 * repeated passes don't stack. For example, a base top of 16 and a top inset of 24 gives a top
 * padding of 40 on every pass. Left and right stay at their base values, and the insets are
 * returned unconsumed.
 */
package app.nativead;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;

    public InsetsPaddingListener(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
        Insets systemInsets = insets.getInsets(519);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(systemInsets, "getInsets(...)");
        // Keep the original padding and add the top and bottom insets on top of it
        v.setPadding(
                this.paddingLeft,
                this.paddingTop + systemInsets.top,
                this.paddingRight,
                this.paddingBottom + systemInsets.bottom);
        return insets;
    }
}
