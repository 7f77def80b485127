/*
 * Fragment counterpart of the MVVM activity base. Back, result and finish calls go to the host
 * activity, messages go to a toast, and loading state goes to `LoadingDialogUtils`. Methods that
 * call `getActivity()` need the fragment to be attached; otherwise they throw a
 * NullPointerException.
 */
package com.velsario.carlicense.mvvm;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

import com.velsario.carlicense.mvvm.base.BaseMVVMFragment;

/**
 * describe：MVVM模式基类基类
 */
public abstract class BaseAppMVVMFragment<B extends ViewDataBinding, VM extends BaseAppViewModel> extends BaseMVVMFragment<B, VM> {

    @Override
    public void onBackPressedSupport() {

        getActivity().onBackPressed();

    }

    @Override
    public void setResultAndFinish(int resultCode, Intent intent) {

        getActivity().setResult(resultCode, intent);
        getActivity().finish();

    }

    @Override
    public void showMsg(String msg) {

        ToastUtils.showShortToast(msg);

    }

    @Override
    public void openActivity(Intent intent) {

        startActivity(intent);

    }

    @Override
    public void finishActivity() {

        getActivity().finish();

    }

    @Override
    public void showLoadingDialog(String msg) {

        // Uses the parent fragment manager and the non-cancelable variant, unlike the activity
        // base.
        LoadingDialogUtils.showLoading(msg, getParentFragmentManager());

    }

    @Override
    public void disMissLoadingDialog() {

        // Dismissal goes through the same static utility the activity base uses.
        LoadingDialogUtils.dismissLoading();

    }
}
