/*
 * Shows the details of a camera record through a data-bound view model and decides whether to
 * place a banner ad above it. initView works out showAd from the current user, counters kept in
 * preferences and a device check, then raises the visit counter. createViewModel reads showAd,
 * which starts as true and can only be lowered by initView. Delayed runnables reveal the ad
 * buttons and hide a review hint, and a VIP payment event closes the ad through the close button.
 */
package com.velsario.carlicense.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.ads.ExpressBannerAd;
import app.navigation.util.NaviUtils;
import app.util.LogUtils;
import app.util.ScreenUtils;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import app.util.UserSessionManager;

import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.BR;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.UserAccount;
import com.velsario.carlicense.databinding.ActivityCameraDetailBinding;
import com.velsario.carlicense.mvvm.BaseAppMVVMActivity;
import com.velsario.carlicense.viewmodel.CameraDetailViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import user.UserManager;

public class CameraDetailActivity extends BaseAppMVVMActivity<ActivityCameraDetailBinding, CameraDetailViewModel> implements View.OnClickListener {

    public FrameLayout adContainer;
    public ImageView closeButton;
    public TextView closeAdText;
    public boolean showAd = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_detail;
    }

    @Override
    public int getVariableId() {
        // data-binding variable id of the view model
        return BR.viewModel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only the exact value "00" replaces the no-image text; any other value leaves the layout
        // text unchanged.
        String waysWeiZhang = UserManager.config.getWaysWeiZhang();
        if ("00".equals(waysWeiZhang)) {
            binding.tvNoImgDesc.setText("暂没有违章图片");
        }
        ((TextView) findViewById(R.id.observe_action_view)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        int screenWidth = ScreenUtils.getScreenWidth();

        this.adContainer = this.findViewById(R.id.ad_container);
        this.closeButton = this.findViewById(R.id.ad_close_button);
        this.closeAdText = this.findViewById(R.id.ad_vip_button);

        // The counter is read here and only incremented at the end of this method, so the checks
        // below use the count as stored before this visit.
        int times = PrefsUtil.getInt("times_show_banner_web");
        UserAccount defaultUser = UserManager.getCurrentUser();
        // There is no ad when no user is signed in or the user is a paying VIP. Users above
        // activity level 40 see the ad on even counts (0, 2, 4...). Other users see it when the
        // count is a multiple of getAdsInWebTimes (with 3, on counts 0, 3, 6), or otherwise when
        // more than one hour (3,600,000 ms) has passed since an ad was last shown.
        if (null != defaultUser) {
            if (defaultUser.obtainPayVip()) {
                showAd = false;
            } else {
                if (UserManager.getCurrentUser().obtainUserActiveLevel() > 40) {
                    showAd = times % 2 == 0;
                } else {
                    showAd = times % UserManager.config.getAdsInWebTimes() == 0;
                    if (!showAd) {
                        showAd = (System.currentTimeMillis() - PrefsUtil.getLong("times_show_banner_web_millis")) > 1 * 60 * 60 * 1000L;
                    }
                }
            }
        } else {
            showAd = false;
        }

        // A device check combined with a fixed timestamp overrides every rule above and turns the
        // ad off.
        if (NaviUtils.isOppoOrHuawei() && System.currentTimeMillis() < 1680080401000L) {
            showAd = false;
        }

        if (showAd) {
            new ExpressBannerAd(this, adContainer, screenWidth, screenWidth / 2, "YOUR_DETAIL_BANNER_AD_SLOT_ID");
            // The close and VIP buttons appear three seconds later, and only if the ad container
            // is still visible at that moment.
            closeAdText.postDelayed(new ShowAdViewsRunnable(), 3000);

            LiveEventBus.get("vip_pay_success").observe(this, new VipPaySuccessObserver());
            // Records when an ad was last shown; this feeds the one-hour rule above.
            PrefsUtil.putLong("times_show_banner_web_millis", System.currentTimeMillis());

        }

        // The counter restarts from 1 once it reaches Integer.MAX_VALUE / 4, which keeps the
        // increment far from overflow.
        PrefsUtil.putInt("times_show_banner_web", ((times >= Integer.MAX_VALUE / 4) ? 0 : times) + 1);

    }

    @Override
    public CameraDetailViewModel createViewModel() {
        viewModel = new CameraDetailViewModel();
        String keyText = viewModel.normalizeText(getIntent().getStringExtra("key_text"));
        binding.titleBar.setLeftTitle(BaseApplication.getInstance().getResources().getString(R.string.label_title_camera_detail));
        // When logging is on and the session is an admin, the title and a toast show the record id
        // taken from the "key_id" extra.
        if (LogUtils.enabled && UserSessionManager.getInstance().isAdmin()) {
            String id = getIntent().getStringExtra("key_id");
            binding.titleBar.setLeftTitle("ID:" + id + " " + keyText);
            ToastUtils.showShortToast(id);
        }

        if (!showAd) {
            showReviewHintIfNeeded();
        }
        return viewModel;
    }

    public final void showReviewHintIfNeeded() {
        // The hint is shown on counts 0, 3, 10, 20 and 30 and hidden after four seconds. From
        // count 32 (0x20) on, the counter stops rising and the hint is never shown again.
        int times = PrefsUtil.getInt("times_hint_click_review", 0);
        if (times < 0x20) {
            if (times == 0 || times == 3 || times % 10 == 0) {
                viewModel.isEmptyVisible.set(true);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new HideReviewHintRunnable(), 4000);
            }
            PrefsUtil.putInt("times_hint_click_review", times + 1);
        }
    }

    public class HideReviewHintRunnable implements Runnable {
        @Override
        public void run() {
            if (null != viewModel) {
                viewModel.isEmptyVisible.set(false);
            }
        }
    }

    public class VipPaySuccessObserver implements Observer<Object> {
        @Override
        public void onChanged(@Nullable Object message) {
            if (null != closeButton) {
                // Reuses the close button's click handling, so the ad views are hidden in one
                // place.
                closeButton.performClick();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.ad_vip_button == v.getId()) {
            NaviUtils.startVipOrLogin(this, "BannerAds-MyWeb");
            closeAdText.setVisibility(View.GONE);
        } else if (R.id.ad_close_button == v.getId()) {
            closeButton.setVisibility(View.GONE);
            closeAdText.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        }
    }

    public class ShowAdViewsRunnable implements Runnable {
        @Override
        public void run() {
            if (adContainer.getVisibility() == View.VISIBLE) {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(CameraDetailActivity.this);
                // A user with any VIP time left gets only the close button, not the VIP button.
                if (UserManager.getCurrentUser().fetchVipLeftMillis() != 0L) {
                    return;
                }
                closeAdText.setVisibility(View.VISIBLE);
                closeAdText.setOnClickListener(CameraDetailActivity.this);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
