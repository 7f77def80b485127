package com.velsario.carlicense.mvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Fragment whose view is the data-binding layout getLayoutId(). onViewCreated calls initView and
 * initData.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends Fragment {

    public B binding;

    public abstract int getLayoutId();

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Runs between initView and initData; the MVVM fragment binds its view model here.
     */
    protected void onBindingCreated(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        onBindingCreated(savedInstanceState);
        initData(savedInstanceState);
    }
}
