/*
 * Activity base for MVVM screens that implements the view-side callbacks with platform calls and
 * app utilities. Navigation and finishing map to Activity methods, messages to a short toast, and
 * loading state to `LoadingDialogUtils`. Pause and resume also report to the Umeng analytics
 * agent.
 */
package com.velsario.carlicense.mvvm;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.util.LoadingDialogUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtils;

import com.velsario.carlicense.mvvm.base.BaseMVVMActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * describe：MVVM模式基类基类
 */
public abstract class BaseAppMVVMActivity<B extends ViewDataBinding, VM extends BaseAppViewModel> extends BaseMVVMActivity<B, VM> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied after `super.onCreate` so the window already exists when the status bar text is
        // darkened.
        StatusBarUtils.setStatusBarDarkText(this);

    }

    @Override
    public void onBackPressedSupport() {

        onBackPressed();

    }

    @Override
    public void setResultAndFinish(int resultCode, Intent intent) {

        // The result is set before `finish` so the calling activity receives it.
        setResult(resultCode, intent);
        finish();

    }

    @Override
    public void finishActivity() {

        finish();

    }

    @Override
    public void openActivity(Intent intent) {

        startActivity(intent);

    }

    @Override
    public void openActivityForResult(Intent intent, int requestCode) {

        startActivityForResult(intent, requestCode);

    }

    @Override
    public void showMsg(String msg) {

        ToastUtils.showShortToast(msg);

    }

    @Override
    public void showLoadingDialog(String msg) {

        // Passes `true` as the cancelable flag, so the user can dismiss the loading dialog.
        LoadingDialogUtils.showLoadingCancelable(msg, getSupportFragmentManager(), true);

    }

    /**
     * `startLogin`, `loadUserInfo` and `jumpMainPage` do nothing here; a subclass must override
     * them to act.
     */
    @Override
    public void startLogin(String... postion) {

    }

    @Override
    public void loadUserInfo(String... postion) {

    }

    @Override
    public void jumpMainPage(String... postion) {

    }

    @Override
    public void onPause() {

        super.onPause();
        // Paired with `MobclickAgent.onResume` below so each visible period is reported.
        MobclickAgent.onPause(this);

    }

    @Override
    public void onResume() {

        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    public void disMissLoadingDialog() {

        LoadingDialogUtils.dismissLoading();

    }
}
