package com.velsario.carlicense.mvvm.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Activity whose content view is the data-binding layout getLayoutId(). onCreate sets it, then
 * calls initView and initData.
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding> extends AppCompatActivity {

    public B binding;

    public abstract int getLayoutId();

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Runs between initView and initData; the MVVM activity binds its view model here.
     */
    protected void onBindingCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        initView(savedInstanceState);
        onBindingCreated(savedInstanceState);
        initData(savedInstanceState);
    }
}
