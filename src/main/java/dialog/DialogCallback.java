package dialog;

/**
 * Callback of a dialog fragment: onConfirm for its confirm button, onDismiss when it is closed
 * otherwise.
 */
public interface DialogCallback {

    void onDismiss();

    void onConfirm();
}
