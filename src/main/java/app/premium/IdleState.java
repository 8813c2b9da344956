/*
 * The single shared PurchaseState that uiState starts from.
 */
package app.premium;

public final class IdleState extends PurchaseState {
    public static final IdleState INSTANCE;

    static {
        IdleState instance = new IdleState();
        INSTANCE = instance;
    }
}
