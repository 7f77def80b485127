package com.velsario.carlicense.activity;

import android.content.Intent;
import android.os.Bundle;

import app.util.AnalyticsUtils;

import com.velsario.carlicense.BR;
import com.velsario.carlicense.R;
import com.velsario.carlicense.databinding.ActivityVideoCourseBinding;
import com.velsario.carlicense.mvvm.BaseAppMVVMActivity;
import com.velsario.carlicense.viewmodel.VideoCourseViewModel;

public class VideoCourseActivity extends BaseAppMVVMActivity<ActivityVideoCourseBinding, VideoCourseViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_video_course;
    }

    // data binding variable id of the view model
    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String source = intent.getStringExtra("key_source"); // 获取传入数据
        // source is null when the starting intent carries no such extra; the event is still
        // sent with that label.
        AnalyticsUtils.onEventWithLabel("EnterVideoCourseAty", source);
    }

    @Override
    public VideoCourseViewModel createViewModel() {
        return new VideoCourseViewModel();
    }



}
