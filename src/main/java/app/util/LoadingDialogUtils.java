/*
 * Keeps one shared loading dialog in a static field. showLoadingCancelable creates and shows a new
 * dialog only when none is currently showing, and dismissLoading dismisses it and clears the
 * field.
 */
package app.util;

import androidx.fragment.app.FragmentManager;

import com.velsario.carlicense.fragment.LoadingDialogFragment;

public class LoadingDialogUtils {

    public static LoadingDialogFragment loadingDialog;

    public static void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public static void showLoading(String tip, FragmentManager fragmentManager) {
        showLoadingCancelable(tip, fragmentManager, true);
    }

    public static void showLoadingCancelable(String tip, FragmentManager fragmentManager,
                                             boolean cancelable) {
        // If a dialog is already showing, the call does nothing, so the new tip and cancelable
        // value are ignored.
        if (loadingDialog == null ||
                loadingDialog.getDialog() == null || !loadingDialog.getDialog().isShowing()) {
            loadingDialog = new LoadingDialogFragment(tip);
            loadingDialog.showSafely(fragmentManager);
            loadingDialog.setCancelable(cancelable);
        }
    }
}
