/*
 * Lists camera review messages through a data-bound view model. A "key_type" extra of 1 means
 * unread messages only and adds a right-hand action that restarts this screen with type 0 and
 * closes the current one. A banner ad is created for users with no VIP time left, or whenever
 * logging is on. It is hidden when a VIP payment event finds VIP time left, and destroyed together
 * with the activity.
 */
package com.velsario.carlicense.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.ads.BannerAdHelper;
import app.util.LogUtils;

import com.velsario.carlicense.BR;
import com.velsario.carlicense.R;
import com.velsario.carlicense.databinding.ActivityCameraReviewMsgListBinding;
import com.velsario.carlicense.mvvm.BaseAppMVVMActivity;
import com.velsario.carlicense.viewmodel.CameraReviewViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import user.UserManager;

public class CameraReviewMsgListActivity extends BaseAppMVVMActivity<ActivityCameraReviewMsgListBinding, CameraReviewViewModel> {

    public BannerAdHelper adBanner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_review_msg_list;
    }

    @Override
    public int getVariableId() {
        // data-binding variable id of the view model
        return BR.viewModel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        int type = getIntent().getIntExtra("key_type", 0);
        if (type == 1) {
            binding.titleBar.setLeftTitle("摄像头评论消息 - 未读");
            binding.titleBar.setRightText("所有消息", new ShowAllMessagesListener());
        } else {
            binding.titleBar.setLeftTitle("摄像头评论消息");
            binding.titleBar.setRightText(null, null);
        }

        // A VIP time left of zero or less, or logging being enabled, creates the banner. The null
        // check stops a repeated initView from creating a second banner or a second observer.
        if (UserManager.getCurrentUser().fetchVipLeftMillis() <= 0 || LogUtils.enabled) {
            if (null == adBanner) {
                adBanner = new BannerAdHelper(this, binding.layoutAdBanner, "YOUR_REVIEW_BANNER_AD_SLOT_ID");
                LiveEventBus.get("vip_pay_success").observe(this, this::onVipPaySuccess);

            }
        }
    }

    @Override
    public CameraReviewViewModel createViewModel() {
        return new CameraReviewViewModel();
    }

    public void onVipPaySuccess(Object obj) {
        // Hides the banner only if the payment actually left VIP time; the event payload itself is
        // ignored.
        if (UserManager.getCurrentUser().fetchVipLeftMillis() > 0) {
            if (null != adBanner) {
                this.adBanner.hide();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onDestroy() {
        if (null != this.adBanner) {
            this.adBanner.destroy();
            // The field is cleared after destroy, so later null checks see that no banner exists.
            this.adBanner = null;
        }
        super.onDestroy();
    }

    public class ShowAllMessagesListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(CameraReviewMsgListActivity.this, CameraReviewMsgListActivity.class);
            intent.putExtra("key_type", 0);
            startActivity(intent);
            finish();
        }
    }
}
