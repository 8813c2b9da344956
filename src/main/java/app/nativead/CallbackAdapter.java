/*
 * Forwards the b callback to one of two delegates, chosen by the constructor used. Kind 0 calls b
 * on an l_2 with null, so the error is dropped. Kind 1 passes wo.U3 of the error to R3 on a wo.
 */
package app.nativead;


import com.google.android.gms.internal.ads.wo;

import L4.b_2;

import java.util.Objects;

public final class CallbackAdapter extends b_2 {
    public final Object delegate;
    public final int kind;

    public CallbackAdapter(l_2 clickAction) {
        this.kind = 0;
        this.delegate = clickAction;
    }

    @Override
    public final void b(L4.l_2 loadError) {
        switch (this.kind) {
            case 0:
                ((l_2) this.delegate).b(null);
                return;
            default:
                ((wo) this.delegate).R3(wo.U3(loadError));
                return;
        }
    }

    public CallbackAdapter(wo interstitial) {
        this.kind = 1;
        // A null wo fails here, at construction, and not later inside b.
        Objects.requireNonNull(interstitial);
        this.delegate = interstitial;
    }
}
