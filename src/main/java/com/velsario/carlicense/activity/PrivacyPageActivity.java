/*
 * A data-bound screen that uses the launch page layout with a PrivacyPageViewModel bound to its
 * viewModel variable. It does no setup of its own in initData. Each time it starts, it replaces
 * the window background with the privacy page colour.
 */
package com.velsario.carlicense.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.velsario.carlicense.BR;
import com.velsario.carlicense.R;
import com.velsario.carlicense.databinding.ActivityLaunchPageBinding;
import com.velsario.carlicense.mvvm.BaseAppMVVMActivity;
import com.velsario.carlicense.viewmodel.PrivacyPageViewModel;

public class PrivacyPageActivity extends BaseAppMVVMActivity<ActivityLaunchPageBinding,PrivacyPageViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_launch_page;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public PrivacyPageViewModel createViewModel() {
        return new PrivacyPageViewModel();
    }

    @Override
    public void onStart() {
        // Runs on every start, so the background is set again after the activity returns from the
        // background.
        super.onStart();
        Drawable wallpaperDrawable = ContextCompat.getDrawable(this, R.color.privacy_page_bg);
        getWindow().setBackgroundDrawable(wallpaperDrawable);
    }
}
