package listener;

/**
 * Input dialog callback: the entered text, and whether it differs from the text the dialog was
 * opened with.
 */
public interface InputListener {

    void onInput(String text, boolean changed);
}
