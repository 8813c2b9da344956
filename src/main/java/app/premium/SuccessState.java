package app.premium;

import products.PurchaseInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * A PurchaseState carrying the completed purchase that onResult received; the observer shows a
 * success dialog and calls onPurchased for it. Two instances are equal when their purchases are
 * equal, and the hash code is the purchase's own.
 */
public final class SuccessState extends PurchaseState {
    public final PurchaseInfo purchase;

    public SuccessState(PurchaseInfo purchase) {
        this.purchase = purchase;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SuccessState)) {
            return false;
        } else {
            SuccessState otherSuccess = (SuccessState)other;
            if (!Intrinsics.areEqual(this.purchase, otherSuccess.purchase)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        return this.purchase.hashCode();
    }

    public final String toString() {
        return "Success(purchase=" + this.purchase + ")";
    }
}
