/*
 * Listener for two events: a PurchaseInfo result and a changed index.
 */
package callbacks;

import products.PurchaseInfo;

public interface Callback {
    void onResult(PurchaseInfo result);
    void onIndexChanged(int index);
}
