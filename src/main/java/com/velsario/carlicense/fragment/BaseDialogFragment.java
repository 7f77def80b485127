/*
 * Supplies a shared dialog base whose subclasses set two public fields, height and dimAmount, in
 * their constructors before the dialog starts. onStart then styles the window: the custom dialog
 * background, full width, the chosen height, centred gravity and the chosen dim. A MATCH_PARENT
 * height is turned into the activity's visible display height in pixels. showSafely adds the
 * dialog under a tag built from the class's simple name and first dismisses any dialog already
 * under that tag. dismiss prefers the variant that tolerates saved instance state.
 */
package com.velsario.carlicense.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velsario.carlicense.R;

import app.util.CrashUtils;
import app.util.LogUtils;

/*
 *    base dialog ui fragment
 * */
public class BaseDialogFragment extends DialogFragment {

    /**
     * 取值：WRAP_CONTENT 或 MATCH_PARENT；MATCH_PARENT 时在 onStart() 中换算为可视区域高度
     */
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Copied into the window attributes only in onStart, so a change after the dialog has started
     * shows on the next onStart.
     */
    public float dimAmount = 0;//背景的暗度,0~1

    /**
     * 获取窗口可视区域高度(px)
     *
     * @param activity 所在的 Activity
     * @return 可视区域高度
     */
    public final int getVisibleHeight(Activity activity) {
        // The visible display frame leaves out areas covered by system decorations, so the result
        // is usually smaller than the full screen height.
        Rect visibleFrame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        return visibleFrame.height();
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss does not throw when the activity has already saved its state;
        // if it fails anyway, plain dismiss is tried and the exception logged.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            super.dismiss();
            LogUtils.logException(e);
        }
    }

    public void showSafely(FragmentManager fm) {
        // For CameraReplyDialog the tag is "dfCameraReplyDialog", so showing a second instance of
        // the same class this way closes the first.
        String tag = "df" + getClass().getSimpleName();
        try {
            DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(tag);
            if (dialog != null)
                dialog.dismissAllowingStateLoss(); // close the dialog already shown under this tag
            // A plain commit throws after the activity has saved its state; the catch below
            // reports and logs that, and the dialog is not shown.
            FragmentTransaction trans = fm.beginTransaction();
            trans.add(this, tag);
            trans.commit();
        } catch (Exception e) {
            CrashUtils.postCaughtException(e, "df_show");
            LogUtils.logException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_custom_dialog));

        // The field is overwritten with the pixel value, so later onStart calls reuse the first
        // measurement instead of measuring again.
        if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
            height = getVisibleHeight(getActivity());//获取可视部分高度
        }
        // The window always spans the full width.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);


        // Gravity and dim go through the attributes copy, which has no effect until it is written
        // back with setAttributes.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = dimAmount;//背景暗度
        attributes.gravity = Gravity.CENTER;//内容居中
        window.setAttributes(attributes);
    }
}
