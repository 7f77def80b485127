/*
 * Creates the fragment's view model after initView, gives it the fragment as its lifecycle owner,
 * sets it as layout variable getVariableId() and calls its onCreate before initData runs. onStop
 * and onDestroy are passed on to it.
 */
package com.velsario.carlicense.mvvm.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import base.BaseView;

/**
 * Data-binding fragment with a view model, bound the same way as in BaseMVVMActivity.
 */
public abstract class BaseMVVMFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingFragment<B> implements BaseView {

    public VM viewModel;

    public abstract int getVariableId();

    public abstract VM createViewModel();

    @Override
    protected void onBindingCreated(Bundle savedInstanceState) {
        viewModel = createViewModel();
        // The owner is the fragment itself, not the view lifecycle that the binding uses.
        viewModel.lifecycleOwner = this;
        binding.setVariable(getVariableId(), viewModel);
        viewModel.onCreate();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }
}
