package app.ads.base;

import E0.d0;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class BindingViewHolder extends d0 {
    public final R0.a_2 binding;

    /**
     * The binding's root becomes the item view; the binding is kept for binding row data.
     */
    public BindingViewHolder(R0.a_2 viewBinding) {
        super(viewBinding.getRoot());
        Intrinsics.checkNotNullParameter(viewBinding, "binding");
        this.binding = viewBinding;
        Context context = viewBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    }
}
