package app.nativead;

import R.n_2;
import R.u0_2;

import android.view.View;

/**
 * Holds the padding the view had before any insets arrived. Each insets pass adds to this fixed
 * base, so padding from earlier passes does not pile up.
 */
public final class InsetsPaddingListener implements n_2 {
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
    public final u0_2 w(View v, u0_2 insets) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
        J.c_2 systemInsets = insets.a.f(519);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(systemInsets, "getInsets(...)");
        // Keep the original padding and add the top and bottom insets on top of it
        v.setPadding(
                this.paddingLeft,
                this.paddingTop + systemInsets.b,
                this.paddingRight,
                this.paddingBottom + systemInsets.d);
        return insets;
    }
}
