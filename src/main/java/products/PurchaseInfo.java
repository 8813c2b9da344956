/*
 * A value class that compares purchases by their product list and token, so two instances
 * describing the same purchase are equal and hash alike.
 */
package products;

import java.util.List;
import java.util.Objects;

/** A completed purchase: its products and token. */
public final class PurchaseInfo {
    public final List<String> products;
    public final String purchaseToken;

    public PurchaseInfo(List<String> products, String purchaseToken) {
        this.products = products;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals lets either field be null. Products compare element by element, in list
        // order.
        return this == other || other instanceof PurchaseInfo && Objects.equals(products, ((PurchaseInfo) other).products)
                && Objects.equals(purchaseToken, ((PurchaseInfo) other).purchaseToken);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, which keeps the hash consistent with equality.
        return Objects.hash(products, purchaseToken);
    }

    @Override
    public String toString() {
        return "PurchaseInfo(products=" + products + ", purchaseToken=" + purchaseToken + ")";
    }
}
