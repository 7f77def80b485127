package com.velsario.carlicense.mvvm.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import base.BaseView;

/**
 * Data-binding activity with a view model: after initView it creates the view model, sets it as
 * the layout variable getVariableId() and calls its onCreate; onStop and onDestroy are passed on.
 */
public abstract class BaseMVVMActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<B> implements BaseView {

    public VM viewModel;

    public abstract int getVariableId();

    public abstract VM createViewModel();

    @Override
    protected void onBindingCreated(Bundle savedInstanceState) {
        viewModel = createViewModel();
        viewModel.lifecycleOwner = this;
        binding.setVariable(getVariableId(), viewModel);
        viewModel.onCreate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }
}
