package app.premium;

/**
 * Outcome of a purchase on the premium screen: IdleState, SuccessState or ErrorState.
 */
public abstract class PurchaseState {
}
