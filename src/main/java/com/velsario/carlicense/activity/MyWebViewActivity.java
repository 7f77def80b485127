/*
 * Shows a traffic-camera web page with crowd tags: agree and disagree counters, scrolling
 * DanMuView comments and, when keyType is 2, an ad strip with a close button. initWebView takes
 * the camera id from the url, binds the views and loads the existing tags. TagListCallback fills
 * in the counters, records which sides the current user has already tagged, and moves
 * myAgreeAction and myDisagreeAction from -1 (not loaded) to 0 or 1. Tapping a counter before that
 * reloads the tags. After that, a tap opens a RadioGroupFragment whose result posts a new tag,
 * raises the counter text and adds a comment for it.
 */
package com.velsario.carlicense.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.navigation.util.NaviUtils;
import app.net.ApiClient;
import app.net.SingleResponseCallback;
import app.util.AnalyticsUtils;
import app.util.CommonUtils;
import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

import com.anbetter.danmuku.DanMuView;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.CameraDiscussBean;
import com.velsario.carlicense.bean.TrafficCameraWithDanMu;
import com.velsario.carlicense.fragment.RadioGroupFragment;
import com.velsario.carlicense.okhttp.BaseResponse;

import com.anbetter.danmuku.model.DanMuModel;
import app.util.ScreenUtils;
import user.UserManager;

import java.util.List;

public class MyWebViewActivity extends WebViewActivity implements View.OnClickListener {

    public FrameLayout adContainer;
    public TextView adTextView;
    public ImageView adCloseButton;
    /**
     * Ensures the automatic scroll happens at most once per activity, even if progress reaches 100
     * more than once.
     */
    public boolean hasScrolled = false;
    public TextView disagreeCount;
    public TextView agreeCount;

    public DanMuView danMuView;
    public Activity activity;

    public String cameraId;
    public String keyText;

    /**
     * -1 means tags are not loaded yet, 0 means not tagged, 1 means tagged; TagListCallback and
     * updateTagCount set these values.
     */
    public int myAgreeAction = -1;
    public int myDisagreeAction = -1;
    public ImageView disagreeIcon;
    public ImageView agreeIcon;

    @Override
    public int getLayoutId() {
        // keyType comes from the base activity; only the value 2 selects the layout with the ad
        // container.
        if (keyType == 2) {
            return R.layout.webview_layout_contain_ad;
        }
        return R.layout.webview_layout;
    }

    /**
     * Uses the views found in initWebView; calling this earlier would throw a NullPointerException.
     */
    @Override
    public void setListeners() {

        adTextView.setOnClickListener(this);
        adCloseButton.setOnClickListener(this);

        disagreeIcon.setOnClickListener(this);
        disagreeCount.setOnClickListener(this);
        agreeIcon.setOnClickListener(this);
        agreeCount.setOnClickListener(this);
    }

    @Override
    public void initWebView() {
        super.initWebView();

        // The camera id sits between "?" and the last "." of the url
        int start = url.indexOf("?") + 1;
        int end = url.lastIndexOf(".");
        // Example: for "page?123.html", start is 5 and end is 8, giving "123". With no "?", start
        // is 0 and the check fails. With the last "." before "?", end is below start. In both
        // cases cameraId stays null and no tags load.
        if (start > 0 && end >= start) {
            cameraId = url.substring(start, end);
        }
        keyText = getIntent().getStringExtra("key_text");

        titleBar.setRightIcon(R.drawable.web_title_bar_icon, new ShareClickListener());
        adContainer = findViewById(R.id.fl_ad_container);
        danMuView = findViewById(R.id.danMuView);

        adCloseButton = findViewById(R.id.iv_ad_popbg);
        adTextView = findViewById(R.id.tv_ad_text);

        disagreeIcon = findViewById(R.id.iv_disagree_text_icon);
        disagreeCount = findViewById(R.id.tv_disagree_text);
        agreeIcon = findViewById(R.id.iv_agree_text_icon);
        agreeCount = findViewById(R.id.tv_agree_text);

        View adLayout = findViewById(R.id.linear_ad_status);
        // The ad row is shown only for keyType 2 and removed from layout otherwise.
        adLayout.setVisibility(keyType == 2 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(cameraId)) {
            loadCameraTags(cameraId);
        }
    }

    @Override
    public void onProgressUpdated(int progress) {
        super.onProgressUpdated(progress);
        // Once the page is fully loaded, it scrolls down a fixed 1400 pixels, once only.
        if (keyType == 2 && progress == 100) {
            if (!hasScrolled) {
                hasScrolled = true;
                webView.scrollTo(0, 1400);
            }

        }
    }

    /**
     * Also used as a retry from onClick when the user's tag state is still unknown.
     */
    public final void loadCameraTags(String cameraId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("id", UserManager.getInstance().getId());
        params.put("cameraId", cameraId);
        ApiClient.postEncrypted("jingche/camera_tag_data_list", params, new TagListCallback());
    }

    public class TagListCallback extends SingleResponseCallback<TrafficCameraWithDanMu> {

        @Override
        public void onResponse2(BaseResponse<TrafficCameraWithDanMu> response) {
            // Returning early leaves both action flags at -1, so the next counter tap retries the
            // load.
            if (response == null || response.getData() == null) {
                return;
            }
            showDanMuList(response.getData().getListDanMu());
            // A count of zero leaves the counter text from the layout unchanged.
            if (response.getData().getCountOk() > 0) {
                agreeCount.setText(getString(R.string.traffic_camera_tag_ok) + " " + response.getData().getCountOk());
            }
            if (response.getData().getCountNo() > 0) {
                disagreeCount.setText(getString(R.string.traffic_camera_tag_act) + " " + response.getData().getCountNo());
            }
            // Positive actions mark agree and negative actions mark disagree; an action of 0 marks
            // neither.
            if (response.getData().getMyAction() != null) {
                int size = response.getData().getMyAction().size();
                for (int i = 0; i < size; i++) {
                    CameraDiscussBean discussBean = response.getData().getMyAction().get(i);
                    if (discussBean.getAction() > 0) {
                        agreeCount.setTextColor(ContextCompat.getColor(activity, R.color.routing_preference_text_selector_night));
                        myAgreeAction = 1;
                    } else if (discussBean.getAction() < 0) {
                        disagreeCount.setTextColor(ContextCompat.getColor(activity, R.color.setting_radio_text_color_day_selector));
                        myDisagreeAction = 1;
                    }
                }
            }
            // Values still at -1 after a successful load become 0, so later taps open the picker
            // instead of reloading.
            if (myDisagreeAction < 0) {
                myDisagreeAction = 0;
            }
            if (myAgreeAction < 0) {
                myAgreeAction = 0;
            }
        }
    }

    public final void showDanMuList(List<CameraDiscussBean> cameraDiscussBeans) {
        if (cameraDiscussBeans == null) {
            return;
        }
        int size = cameraDiscussBeans.size();
        for (int i = 0; i < size; i++) {
            showDanMu(cameraDiscussBeans.get(i));
        }
    }

    public final void showDanMu(CameraDiscussBean cameraDiscussBean) {
        // prepare runs for every comment, but only when the view was found in the layout.
        if (danMuView != null) {
            danMuView.prepare();
        }

        int action = cameraDiscussBean.getAction();
        // createUts is in seconds, so for example 60 becomes 60000 ms before the relative-day
        // formatting.
        long createMills = cameraDiscussBean.getCreateUts() * 1000;

        String actionText = getString(R.string.traffic_camera_tag_act);
        int backgroundId = R.drawable.btn_bg_warn_t;

        // Positive actions use the ok text and warm background; zero or negative actions keep the
        // act text and warn background.
        if (action > 0) {
            actionText = getString(R.string.traffic_camera_tag_ok);
            backgroundId = R.drawable.btn_bg_warm_t;
        }
        if (!TextUtils.isEmpty(cameraDiscussBean.getDirection())) {
            actionText += " " + cameraDiscussBean.getDirection();
        }
        // Appended text is shown only when aValid is 1 and the text is non-empty.
        if (cameraDiscussBean.getaValid() == 1 && !TextUtils.isEmpty(cameraDiscussBean.getAppend())) {
            actionText += " " + cameraDiscussBean.getAppend();
        }

        DanMuModel danMuEvent = new DanMuModel();
        danMuEvent.setType(1);
        danMuEvent.setPriority(50);
        danMuEvent.marginLeft = ScreenUtils.dpToPx(16);
        danMuEvent.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
        danMuEvent.textColor = ContextCompat.getColor(activity, R.color.white);
        danMuEvent.textMarginLeft = ScreenUtils.dpToPx(5);

        // Produces the pattern 车友<userId>：<action text> (<relative day>).
        danMuEvent.text = String.format("车友%s：%s (%s)", cameraDiscussBean.getUserId(), actionText, CommonUtils.formatRelativeDay(createMills));
        danMuEvent.textBackground = ContextCompat.getDrawable(activity, backgroundId);
        danMuEvent.paddingLeft = ScreenUtils.dpToPx(12);
        danMuEvent.paddingTop = ScreenUtils.dpToPx(3);
        danMuEvent.paddingBottom = ScreenUtils.dpToPx(3);
        danMuEvent.paddingRight = ScreenUtils.dpToPx(12);

        danMuView.add(danMuEvent);
    }

    public final void showRadioGroup(int action, TextView textView) {
        // The chosen action and target counter pass through the listener unchanged to
        // onDirectionSelected.
        RadioGroupFragment radioGroupFragment = new RadioGroupFragment(keyText, action);
        radioGroupFragment.showSafely(getSupportFragmentManager());
        radioGroupFragment.setListener(new RadioGroupFragment.ResultCallback() {
            @Override
            public void onResult(String direction, String append, boolean valid) {
                onDirectionSelected(action, textView, direction, append, valid);
            }
        });
    }

    public void onDirectionSelected(int action, TextView toTextView, String direction, String append, boolean valid) {
        // Trims the extra text and replaces each newline with two spaces before submitting, which
        // keeps the comment on one line; the direction is sent as it is.
        submitCameraTag(action, direction, append.trim().replace("\n", "  "), toTextView);
    }

    public final void submitCameraTag(int action, String direction, String append, TextView textView) {
        // The loading dialog is dismissed on every path of SubmitTagCallback, including a null
        // response and a network error.
        LoadingDialogUtils.showLoading(null, getSupportFragmentManager());

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("id", UserManager.getInstance().getId());
        params.put("cameraId", cameraId);
        params.put("action", action);
        params.put("direction", direction);
        params.put("append", append);
        ApiClient.postDecrypted("jingche/camera_tag_set_insert", params, new SubmitTagCallback(action, textView, direction, append));
    }

    /**
     * Keeps the submitted values so that a successful post can update the counter and show the new
     * comment locally, without reloading the tag list.
     */
    public class SubmitTagCallback extends SingleResponseCallback<BaseResponse> {
        public final int action;
        public final TextView textView;
        public final String direction;
        public final String append;

        public SubmitTagCallback(int action, TextView textView, String direction, String append) {
            this.action = action;
            this.textView = textView;
            this.direction = direction;
            this.append = append;
        }

        @Override
        public void onResponse2(BaseResponse response) {

            LoadingDialogUtils.dismissLoading();

            if (response == null) {
                return;
            }
            // On code 0, the counter goes up and a local comment is built with the current user id
            // and the current time in seconds; showDanMu multiplies it back to milliseconds.
            if (response.getCode() == 0) {
                updateTagCount(action, textView);
                CameraDiscussBean cameraDiscussBean = new CameraDiscussBean();
                cameraDiscussBean.setUserId(UserManager.getInstance().getUserId());
                cameraDiscussBean.setAction(action);
                cameraDiscussBean.setDirection(direction);
                // When extra text was added, the toast says it will appear after review instead of
                // reporting plain success.
                if (!TextUtils.isEmpty(append)) {
                    cameraDiscussBean.setAppend(append);
                    ToastUtils.showShortToast("补充内容，审核后显示");
                } else {
                    ToastUtils.showShortToast("发布成功");
                }
                cameraDiscussBean.setCreateUts(System.currentTimeMillis() / 1000);
                showDanMu(cameraDiscussBean);
            } else {
                // Failure shows the server message, or the generic network error text when the
                // message is empty.
                if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.showShortToast(response.getMessage());
                } else {
                    ToastUtils.showShortToast(getString(R.string.network_error));
                }
                return;
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            LoadingDialogUtils.dismissLoading();
            ToastUtils.showShortToast(getString(R.string.network_error));
        }
    }

    /**
     * Collects every digit in the counter text into one number, cuts the text at the last place
     * that number appears, then adjusts the count. Example: "Ok 12" gives 12 and prefix "Ok ", and
     * an agree makes "Ok  13". Text with no digits counts as 0, so an agree gives "label 1". An
     * action of 0 subtracts one, floored at 0.
     */
    public final void updateTagCount(int action, TextView textView) {
        String source = textView.getText().toString().trim();
        StringBuilder builder = new StringBuilder();
        int count;
        int size = source.length();
        for (int i = 0; i < size; i++) {
            char ch = source.charAt(i);
            if (ch >= '0' && ch <= '9') {
                builder.append(ch);
            }
        }
        String countStr = builder.toString();
        if (!TextUtils.isEmpty(countStr)) {
            count = CommonUtils.parseIntSafe(countStr);
            source = source.substring(0, source.lastIndexOf(countStr));
        } else {
            count = 0;
        }
        if (action > 0) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.routing_preference_text_selector_night));
            myAgreeAction = 1;
            count += 1;
        } else if (action < 0) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.setting_radio_text_color_day_selector));
            myDisagreeAction = 1;
            count += 1;
        } else {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.traffic_camera_tag_normal));
            count -= 1;
        }
        if (count < 0) {
            count = 0;
        }
        textView.setText(source + " " + count);
    }


    @Override
    public void onClick(View v) {
        if (R.id.tv_ad_text == v.getId()) {
            // The ad text opens VIP or login and then hides only itself; the close button hides
            // the whole ad strip.
            NaviUtils.startVipOrLogin(this, "BannerAds-MyWeb");
            adTextView.setVisibility(View.GONE);
        } else if (R.id.iv_ad_popbg == v.getId()) {
            adCloseButton.setVisibility(View.GONE);
            adTextView.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        } else if (R.id.iv_disagree_text_icon == v.getId() || R.id.tv_disagree_text == v.getId()) {
            // While the disagree state is still unknown, a tap reloads the tags instead of opening
            // the picker.
            if (myDisagreeAction < 0) {
                loadCameraTags(cameraId);
                return;
            }
            showRadioGroup(-1, disagreeCount);
        } else if (R.id.iv_agree_text_icon == v.getId() || R.id.tv_agree_text == v.getId()) {
            // Same rule for agree: -1 triggers a reload, otherwise the picker opens with action 1.
            if (myAgreeAction < 0) {
                loadCameraTags(cameraId);
                return;
            }
            showRadioGroup(1, agreeCount);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        // Only forwards to the base class; the activity field is set in the single-argument
        // onCreate.
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so code run from the base class's onCreate already sees
        // a non-null activity.
        activity = this;
        super.onCreate(savedInstanceState);
    }

    public class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Shares plain text made of the app name, the location text from the intent and the
            // page url, then logs an analytics event labelled with the url.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "，位置：" + keyText + "，链接：" + url);
            intent.setType("text/plain");
            startActivity(intent);
            AnalyticsUtils.onEventWithLabel("ShareUrlInWeb", url);
        }
    }
}
