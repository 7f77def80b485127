/*
 * Shows the share-app screen: a QR code image from the view model, a version label, and a snapshot
 * of the share layout that is stored back into the view model for sharing.
 */
package com.velsario.carlicense.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util.StatusBarUtils;
import app.util.CommonUtils;

import com.velsario.carlicense.BR;
import com.velsario.carlicense.R;
import com.velsario.carlicense.databinding.ActivityShareAppBinding;
import com.velsario.carlicense.mvvm.BaseAppMVVMActivity;
import com.velsario.carlicense.viewmodel.ShareAppViewModel;

public class ShareAppActivity extends BaseAppMVVMActivity<ActivityShareAppBinding, ShareAppViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_share_app;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public ShareAppViewModel createViewModel() {
        return new ShareAppViewModel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarDarkText(this);
        ((ImageView) findViewById(R.id.ivQrCode)).setImageBitmap(viewModel.qrBitmap);
    }


    public class DrawingCacheCapture implements Runnable {
        @Override
        public void run() {
            viewModel.shareBitmap = binding.layoutShare.getDrawingCache();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding == null) {
            return;
        }
        // Drawing cache is enabled before the delayed capture; the 50 ms delay lets the layout
        // draw first, and each resume takes a new snapshot.
        binding.ivShareWx.setDrawingCacheEnabled(true);
        binding.layoutShare.setDrawingCacheEnabled(true);
        binding.layoutShare.postDelayed(new DrawingCacheCapture(), 50);

        // The version label is set only when a version name exists.
        if (!TextUtils.isEmpty(CommonUtils.getVersionName())) {
            binding.versionName.setText(getResources().getString(R.string.version_code) + CommonUtils.getVersionName());
        }
    }


}
