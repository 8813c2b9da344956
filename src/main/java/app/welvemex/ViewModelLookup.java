package app.welvemex;

import androidx.lifecycle.c0_2;

import kotlin.jvm.functions.Function0;

import jvm.Intrinsics;
import jvm.Lambda;

/**
 * Supplies, by kind, the three arguments createViewModelLazy takes for NoiseViewModel. All three
 * come from d0(), which is also the source PreviewPlayerFragment uses for NoiseViewModel.
 */
public final class ViewModelLookup extends Lambda implements Function0 {
    public final int kind;
    public final NoiseRemoveFragment fragment;

    public ViewModelLookup(NoiseRemoveFragment noiseRemoveFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = noiseRemoveFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.d0().k();
            case 1:
                return this.fragment.d0().f();
            default:
                c0_2 factory = this.fragment.d0().e();
                // A null factory is rejected here rather than when the model is first built.
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
