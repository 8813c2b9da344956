/*
 * Returns the home fragment it was built with for every kind, serving HomeFragment as the source
 * of its view model store owner.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerLookup extends Lambda implements Function0 {
    public final HomeFragment fragment;
    public final int kind;

    public OwnerLookup(HomeFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Both branches return the same fragment, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return this.fragment;
            default:
                return this.fragment;
        }
    }
}
