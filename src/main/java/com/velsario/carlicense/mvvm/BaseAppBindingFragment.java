package com.velsario.carlicense.mvvm;

import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.mvvm.base.BaseBindingFragment;

/**
 * describe：dataBinding的基类
 */
public abstract class BaseAppBindingFragment<B extends ViewDataBinding> extends BaseBindingFragment<B> {

}
