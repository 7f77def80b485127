/*
 * Shows the home screen: a banner, a map view, and a card with today's Beijing tail-number driving
 * restriction, which turns red when the saved plate digit is restricted. onCreateView binds views,
 * sets up the map and click handlers, and starts an HTTP request whose callback stores the week's
 * rules, picks today's entry and repaints the card. Tapping the card opens a rules dialog, from
 * which the user can open a plate-input dialog. The input is saved under the "last_car_numbers"
 * preference, and the card is repainted. The fields carLimitList and targetCarNumberList connect
 * the network callback to the dialog and the card.
 */
package com.velsario.carlicense.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;

import app.util.CommonUtils;
import app.util.CrashUtils;
import app.util.LogUtils;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.R;
import com.velsario.carlicense.activity.MainActivity;
import com.velsario.carlicense.bean.BannerBean;
import com.velsario.carlicense.bean.JingCarLimitBean;
import com.velsario.carlicense.bean.JingCarLimitRuleBean;
import com.velsario.carlicense.utils.SpannableUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.util.BannerUtils;

import app.navigation.util.NaviUtils;
import net.elrarix.NetworkResult;
import com.lzy.okgo.OkGo;
import dialog.CommonDialog2;
import dialog.PlateInputDialog;
import com.lzy.okgo.callback.StringCallback;
import listener.CameraActionListener;
import listener.InputListener;
import ui.adapter.BannerImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    public ImageView headerIcon;
    public TextView headerTip;
    public List<BannerBean> bannerList = new ArrayList<>();

    public CardView carLimitLayout;
    public TextView carLimitText;
    public LinearLayout carLimitBg;

    public View rootView;
    public MapView mapView;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Full list of rules from the last response that had a non-empty result; showLimitDialog shows
     * it.
     */
    public List<JingCarLimitBean> carLimitList;

    /**
     * Today's restricted-number text, or null when no rule's date matched today;
     * refreshCarLimitView hides the card when it is null or empty.
     */
    public String targetCarNumberList;

    public final ObservableInt mUpgradeState = new ObservableInt(
            0);


    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up before initListener and reqBjLimitRule run, because both use these
        // fields and the network callback writes to carLimitText.
        rootView = inflater.inflate(R.layout.fragment_main, null);

        headerIcon = rootView.findViewById(R.id.iv_icon);
        headerTip = rootView.findViewById(R.id.tv_tips);
        carLimitLayout = rootView.findViewById(R.id.car_limit_layout);
        carLimitBg = rootView.findViewById(R.id.car_limit_bg);
        carLimitText = rootView.findViewById(R.id.tv_limit_desc);

        initMapView();

        initListener();

        reqBjLimitRule();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView gets the fragment's lifecycle callbacks by hand: resume here, pause in
        // onPause, destroy in onDestroyView.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Needs rootView, so it runs in onActivityCreated, after onCreateView has inflated the layout.
     */
    public final void initBanner() {
        bannerList = BannerBean.getBannerData();
        Banner banner = rootView.findViewById(R.id.banner);
        banner.setAdapter(new BannerImageAdapter(getActivity(), bannerList));
        banner.setBannerRound(BannerUtils.dp2px(5));
        banner.setIndicator(new RoundLinesIndicator(getActivity()));
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(15));
    }

    /**
     * When no plate digit has been saved, the input dialog opens first and the method then goes
     * on. The rules dialog opens only when the card text has both "尾号" and "限行" and some rules
     * have loaded. The "不限行" text also has both substrings.
     */
    public final void showLimitDialog() {
        String localNum = PrefsUtil.getString("last_car_numbers");

        if (TextUtils.isEmpty(localNum)) {
            showPlateInputDialog();
        }

        String textHint = carLimitText.getText().toString();
        LogUtils.logDebug("textHint3:" + textHint);

        if (textHint != null && textHint.contains("尾号") && textHint.contains("限行")) {
            if (carLimitList != null && carLimitList.size() > 0) {
                CommonDialog2 commonDialog = new CommonDialog2(getActivity());
                commonDialog.show();
                commonDialog.setContent("北京尾号限行", NaviUtils.buildCarLimitText(carLimitList),
                        TextUtils.isEmpty(localNum)?"设置尾号":"重新设置尾号", "我知道了", true, true, false);
                commonDialog.setListener(new LimitDialogListener());
            }
        }

    }

    public final void showPlateInputDialog() {
        PlateInputDialog plateInputDialog = new PlateInputDialog(getActivity());
        plateInputDialog.show();
        plateInputDialog.setHint("点击输入车牌尾号");
        plateInputDialog.setTips("温馨提示：北京外地车五环内尾号限行按0执行，尾号为英文字母按0号管理");
        plateInputDialog.setInputListener(new PlateInputListener(plateInputDialog));
    }


    public final void initMapView() {
        mapView = rootView.findViewById(R.id.map_view);
        mapView.getMap().setMapType(AMap.MAP_TYPE_NORMAL);

        // A new empty Bundle means no saved map state is restored; onCreate must run before the
        // onResume forwarded later.
        mapView.onCreate(new Bundle());
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mapView.getMap().getUiSettings().setRotateGesturesEnabled(false);
    }

    public final void initListener() {
        headerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission();
            }
        });

        headerTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission();
            }
        });

        carLimitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLimitDialog();
            }
        });
    }

    /**
     * The explanation dialog appears until the user confirms it once. Confirming sets the flag, so
     * later taps go straight to MainActivity. Cancelling leaves the flag unset, so the dialog
     * shows again next time.
     */
    public final void requestPermission() {
        boolean tipShowed = PrefsUtil.getBoolean("dialog_request_location_permission", false);

        if (!tipShowed) {
            CommonDialog2 commonDialog2 = new CommonDialog2(getActivity());
            commonDialog2.show();
            commonDialog2.setContent("权限申请提示", BaseApplication.getInstance().getResources().getString(R.string.string_permission),
                    "取消", "申请权限", false, true, false);
            commonDialog2.setListener(new CameraActionListener() {
                @Override
                public void onConfirm() {
                    commonDialog2.dismiss();
                    PrefsUtil.putBoolean("dialog_request_location_permission", true);
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onCancel() {
                    commonDialog2.dismiss();
                }
            });
        } else {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Picks one of four states from today's text and the saved digit: not restricted (blue), no
     * saved digit (normal), saved digit not in today's text (normal), or saved digit in today's
     * text (red warning).
     */
    public final void refreshCarLimitView() {
        if (TextUtils.isEmpty(targetCarNumberList)) {
            carLimitLayout.setVisibility(View.GONE);
            return;
        }

        String jtLimitNumber = this.targetCarNumberList;

        String localNum = PrefsUtil.getString("last_car_numbers");

        //针对当日限行不做限制
        if ("不限行".equals(jtLimitNumber)) {
            carLimitText.setText(buildHighlightText("五环内今日尾号 不限行"));
            carLimitBg.setBackground(getResources().getDrawable(R.drawable.link_button_blue));
        }
        //如果绑定车辆号码为空，正常颜色显示
        else if (TextUtils.isEmpty(localNum)) {
            carLimitText.setText(buildHighlightText(String.format("五环内今日尾号限行 %s", jtLimitNumber)));
            carLimitBg.setBackground(getResources().getDrawable(R.drawable.link_button));
        }
        //如果不需要显示限行警告，正常颜色显示；非数字尾号按0处理
        else if (!jtLimitNumber.contains(
                Character.isDigit(localNum.charAt(0)) ? localNum : "0")) {
            carLimitText.setText(buildHighlightText(String.format("五环内今日尾号限行 %s", jtLimitNumber)));
            carLimitBg.setBackground(ContextCompat.getDrawable(
                    getActivity(), R.drawable.link_button));
        }
        //需要显示限行警告，使用醒目的红色
        else {
            carLimitText.setText(buildHighlightText(String.format("请注意！请注意！五环内今日尾号限行 %s", jtLimitNumber)));
            carLimitBg.setBackground(ContextCompat.getDrawable(
                    getActivity(), R.drawable.link_button_red));
        }
    }

    public final void reqBjLimitRule() {
        // The host comes from the system property "carlicense.limitRuleHost", with a built-in
        // default, and the fixed service path is appended.
        OkGo.<String>get(System.getProperty("carlicense.limitRuleHost", "http://yw.jtgl.beijing.gov.cn") + "/jgjxx/services/getRuleWithWeek")
                .execute(new LimitRuleCallback());
    }

    /**
     * Appends four spaces and a bold "详情" at size 18. Null or empty input is returned unchanged,
     * with no suffix.
     */
    public final CharSequence buildHighlightText(String text) {
        CharSequence charSequence = text;
        if (!TextUtils.isEmpty(text)) {
            SpannableUtil spannableUtil = new SpannableUtil();
            spannableUtil.append(text);
            spannableUtil.append("    ");
            spannableUtil.append("详情")
                    .setFontSize(18, true)
                    .setBold();
            charSequence = spannableUtil.create();
        }

        return charSequence;
    }

    public class LimitRuleCallback extends StringCallback {

        @Override
        public void onError(NetworkResult<String> result) {
            super.onError(result);
        }

        /**
         * Parses the body as JingCarLimitRuleBean and looks for the first rule whose limitedTime
         * equals today's date as "yyyy年MM月dd日". That rule's limitedNumber is stored and the card
         * is repainted. With no match, the stored value becomes null and the card is hidden. An
         * empty result list leaves everything unchanged. Parse errors are logged and reported, not
         * rethrown.
         */
        @Override
        public void onSuccess(NetworkResult<String> result) {
            if (result != null) {
                try {
                    JingCarLimitRuleBean ruleBean = JSON.parseObject(result.getValue(), JingCarLimitRuleBean.class);
                    if (ruleBean != null && ruleBean.getResult() != null) {
                        int size = ruleBean.getResult().size();
                        if (size > 0) {
                            carLimitList = ruleBean.getResult();
                            String today = CommonUtils.formatDate(System.currentTimeMillis(), "yyyy年MM月dd日");
                            String todayLimitedNumber = null;
                            for (int i = 0; i < size; i++) {
                                JingCarLimitBean limitBean = ruleBean.getResult().get(i);
                                if (today.equals(limitBean.getLimitedTime())) {
                                    todayLimitedNumber = limitBean.getLimitedNumber();
                                    break;
                                }
                            }
                            targetCarNumberList = todayLimitedNumber;
                            refreshCarLimitView();
                        }
                    }
                } catch (Exception e) {
                    LogUtils.logException(e);
                    CrashUtils.postCaughtException(e, "reqBjLimitRule");
                }
            }
        }
    }

    public class LimitDialogListener implements CameraActionListener {

        @Override
        public void onConfirm() {

        }

        @Override
        public void onCancel() {
            showPlateInputDialog();
        }
    }

    public class PlateInputListener implements InputListener {

        public final PlateInputDialog mInputDialog;

        public PlateInputListener(PlateInputDialog inputDialog) {
            mInputDialog = inputDialog;
        }

        @Override
        public void onInput(String result, boolean state) {
            if (result != null && result.trim().length() == 1) {
                int numberResult = 0;
                try {
                    numberResult = Integer.valueOf(result);
                } catch (Exception e) {
                }

                PrefsUtil.putString("last_car_numbers", "" + numberResult);
                mInputDialog.dismiss();

                refreshCarLimitView();

            } else {
                ToastUtils.showShortToast("请输入一个字母或数字");
            }
        }
    }
}
