package listener;

/**
 * Two-button dialog callback: onConfirm for the right (confirm) button, onCancel for the left
 * (cancel) button.
 */
public interface CameraActionListener {

    void onConfirm();

    void onCancel();
}
