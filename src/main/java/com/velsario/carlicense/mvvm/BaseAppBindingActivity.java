/*
 * Data-binding activity base that adds the `BaseView` contract to `BaseBindingActivity`; its
 * `onCreate` only delegates to the superclass.
 */
package com.velsario.carlicense.mvvm;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import base.BaseView;

import com.velsario.carlicense.mvvm.base.BaseBindingActivity;

/**
 * describe：dataBinding的基类
 */
public abstract class BaseAppBindingActivity<B extends ViewDataBinding> extends BaseBindingActivity<B> implements BaseView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
