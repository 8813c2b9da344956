package dialogs;

/**
 * The screen behind the purchase-success dialog; it is closed when the dialog is confirmed.
 */
public interface PremiumDialogListener {
}
