/*
 * Switches an EditText between masked and plain text while marking a toggle view, and checks
 * e-mail addresses against the platform pattern.
 */
package app.util;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

/**
 * Password-field and e-mail input helpers.
 */
public class InputUtils {

    /**
     * hidden true masks the text; the toggle view is selected while the text shows.
     */
    public static void togglePasswordMask(Activity activity, EditText editText, View toggleView, boolean hidden) {
        // The password transformation shows dots, and HideReturns shows the text as typed, so
        // hidden false reveals the password.
        editText.setTransformationMethod(hidden ? PasswordTransformationMethod.getInstance()
                : HideReturnsTransformationMethod.getInstance());
        if (toggleView != null) {
            toggleView.setSelected(!hidden);
        }
    }

    public static void setPasswordHidden(Activity activity, EditText editText, View toggleView, boolean hidden) {
        togglePasswordMask(activity, editText, toggleView, hidden);
    }

    public static boolean isValidEmail(String email) {
        // Null, or any string that the platform's e-mail pattern does not match in full, returns
        // false.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
