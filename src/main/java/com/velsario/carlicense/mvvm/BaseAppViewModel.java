package com.velsario.carlicense.mvvm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.ToastUtils;

import com.velsario.carlicense.mvvm.base.BaseViewModel;

public abstract class BaseAppViewModel extends BaseViewModel {

    /**
     * Returns an activity owner directly and a fragment owner's host activity (null if the
     * fragment is detached). Any other owner, or a null one, gives null.
     */
    public FragmentActivity getFragmentActivity() {
        if (lifecycleOwner instanceof FragmentActivity) {
            return ((FragmentActivity) lifecycleOwner);
        }
        if (lifecycleOwner instanceof Fragment) {
            return ((Fragment) lifecycleOwner).getActivity();
        }
        return null;
    }

    public void showNetworkError() {
        ToastUtils.showShortToast("网络错误，请稍后重试！");
    }

}
