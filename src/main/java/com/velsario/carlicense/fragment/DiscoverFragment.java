/*
 * Builds a discovery screen with two four-column shortcut grids, a membership card and an optional
 * banner ad. onCreateView inflates the layout and looks up the views. onActivityCreated then wires
 * the card, requests the banner, fills both grids, and subscribes to two event-bus keys so the
 * card's visibility follows membership state, which onResume also rechecks. A grid tap records its
 * position and then opens a web page through launchWebView, starts another activity, shows a
 * CameraTypeFragment or opens the report dialog. The banner passes from initBannerAd to
 * loadBannerAd, whose load callback keeps a single expressAd, binds its listeners and renders it
 * into adContainer; onDestroyView destroys it.
 */
package com.velsario.carlicense.fragment;

import dialog.DislikeDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adsdk.AdManager;

import app.util.AnalyticsUtils;
import app.util.CommonUtils;
import app.util.LogUtils;
import app.util.PrefsUtil;

import app.util.ScreenUtils;
import common.ToastUtil;

import com.velsario.carlicense.R;
import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.activity.CameraSearchActivity;
import com.velsario.carlicense.activity.LoginActivity;
import com.velsario.carlicense.activity.ShareAppActivity;
import com.velsario.carlicense.activity.VideoCourseActivity;
import com.velsario.carlicense.activity.VipCenterActivity;
import com.velsario.carlicense.activity.WebViewActivity;
import com.velsario.carlicense.utils.SpannableUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import user.UserManager;

import dialog.CommonDialog2;

import listener.CameraActionListener;

import ui.adapter.IconSelectAdapter;
import ui.adapter.ThumbnailSelectAdapter;

/**
 * Each view-dependent field below is filled in onCreateView or onActivityCreated, so the methods
 * that use them are only valid after both callbacks have run.
 */
public class DiscoverFragment extends Fragment {

    public View rootView;

    /** 快捷功能列表的布局管理与适配器 */
    public GridLayoutManager menuLayoutManager;
    public ThumbnailSelectAdapter menuAdapter;
    /**
     * The click switch in initMenu keys only on position, so the order of this list decides which
     * page each tile opens.
     */
    public List<String> menuTitles;
    public RecyclerView menuRecycler;

    /** 工具网格的布局管理与适配器 */
    public GridLayoutManager toolLayoutManager;
    public IconSelectAdapter toolAdapter;
    public List<String> toolTitles;
    public RecyclerView toolRecycler;

    /** VIP 卡片 */
    public CardView vipCard;

    /** 当前选中的索引 */
    public int selectedIndex;

    // Banner 广告容器与加载器
    public TTAdNative adNative;
    /**
     * Set just before render() so the render callbacks can log how many milliseconds rendering
     * took.
     */
    public long renderStartTime = 0;
    /**
     * Holds the rendered banner view; every path that adds or drops a banner clears it first, so
     * at most one banner view sits inside.
     */
    public FrameLayout adContainer;

    /**
     * Application context taken in onActivityCreated; ad and dislike callbacks toast through it
     * instead of calling getActivity().
     */
    public Context appContext;
    /**
     * The one ad this fragment owns. A newly loaded ad destroys the previous one, and
     * onDestroyView destroys it and sets it to null.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Latch set on the first onDownloadActive callback and never cleared in this class, so the
     * "downloading" toast appears at most once per fragment instance.
     */
    public boolean downloading = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the layout root's layout attributes are not resolved against
        // container; the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.main_fragment_discover, null);
        vipCard = rootView.findViewById(R.id.card_vip);

        menuRecycler = rootView.findViewById(R.id.rv_menu_list);
        toolRecycler = rootView.findViewById(R.id.rv_tool_grid);

        adContainer = rootView.findViewById(R.id.fr_content);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getActivity() is non-null here because onActivityCreated runs only while the fragment is
        // attached.
        appContext = getActivity().getApplicationContext();

        // 初始化头部 UI
        setupHeader();

        // Must run after onCreateView has set vipCard, or setting the click listener would throw.
        setupVipCard();

        initBannerAd();

        // 初始化列表数据
        initLists();

        // 初始化其他功能
        initExtras();

        // Both keys lead to the same visibility check and ignore their payload. Observing with the
        // view lifecycle owner ties each subscription to the current view, so observation stops
        // when the view is destroyed.
        LiveEventBus.get("vip_state_refresh").observe(getViewLifecycleOwner(), o -> onVipStateChanged());
        LiveEventBus.get("login_is_vip").observe(getViewLifecycleOwner(), o -> onVipStateChanged());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks on every resume, so a state change made in another screen (login or VIP center)
        // is reflected on return even if no event arrived.
        onVipStateChanged();
    }

    @Override
    public void onDestroyView() {
        // The ad is destroyed before the view goes away. Nulling the field makes renderExpressAd
        // show its hint instead of touching a destroyed ad, and keeps a later load from destroying
        // it twice.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        super.onDestroyView();
    }

    /**
     * Logged-in VIP users get the card hidden and everyone else sees it; vipCard must already be
     * set, so this only works after onCreateView.
     */
    public final void onVipStateChanged() {
        // 根据 VIP 状态显示/隐藏 VIP 卡片
        if (CommonUtils.isLoggedInVip()) {
            vipCard.setVisibility(View.GONE);
        } else {
            vipCard.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // 调用更新
        refreshContent();
    }

    /**
     * 设置页签可见性变化时的响应
     *
     * @param isVisibleToUser true 表示可见，false 表示隐藏
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only delegates to the superclass; visibility changes trigger no extra work here.
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void refreshContent() {
    }

    public final void setupHeader() {
    }

    /**
     * 设置 VIP 卡片的点击事件（根据登录状态跳转）
     */
    public final void setupVipCard() {
        vipCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login test reads the "isUserLogin" preference, while onVipStateChanged asks
                // CommonUtils.isLoggedInVip, so visibility and tap routing rely on different
                // sources.
                if (!PrefsUtil.getBoolean("isUserLogin")) {
                    // 尚未登录 -> 跳转登录
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);

                } else {
                    // 已登录 -> 跳转 VIP 中心
                    Intent intent = new Intent(getActivity(), VipCenterActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * 初始化两个列表的数据与点击事件
     */
    public final void initLists() {
        // Both grids are rebuilt from scratch on each call, replacing their title lists, layout
        // managers and adapters.
        initMenu();
        initToolGrid();
    }


    /**
     * 初始化快捷功能（缩略图列表）
     */
    public final void initMenu() {
        menuTitles = new ArrayList<String>();
        menuTitles.add(getResources().getString(R.string.discover_car_enter_beijing));
        menuTitles.add(getResources().getString(R.string.discover_car_limit_political));
        menuTitles.add(getResources().getString(R.string.discover_car_enter_punish));
        menuTitles.add(getResources().getString(R.string.vip_keyword_search));
        menuTitles.add(getResources().getString(R.string.vip_channel));
        menuTitles.add(getResources().getString(R.string.vip_high_picture));
        menuTitles.add(getResources().getString(R.string.vip_view_desc_word));
        menuTitles.add(getResources().getString(R.string.vip_no_water_mark_download));

        // 每项对应的缩略图（drawable id）
        List<Integer> thumbnails = new ArrayList<>();
        thumbnails.add(R.drawable.vip_input_no_limit);
        thumbnails.add(R.drawable.vip_generate_no_limit);
        thumbnails.add(R.drawable.vip_unlock_style_blue);
        thumbnails.add(R.drawable.vip_keyword_search);
        thumbnails.add(R.drawable.vip_channel);
        thumbnails.add(R.drawable.vip_view_desc_word);
        thumbnails.add(R.drawable.vip_high_picture);
        thumbnails.add(R.drawable.vip_no_water_mark_download);

        // 设置 4 列网格
        menuLayoutManager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
        menuRecycler.setLayoutManager(menuLayoutManager);

        // 绑定适配器与点击事件
        menuAdapter = new ThumbnailSelectAdapter(getActivity(), menuTitles, thumbnails);
        // Each tap stores its position and opens a fixed page in WebViewActivity. A position with
        // no matching case does nothing.
        menuAdapter.setListener(new ThumbnailSelectAdapter.OnThumbnailClickListener() {
            @Override
            public void onItemClick(View view, int dataPosition) {
                // 记录当前选中位置
                selectedIndex = dataPosition;

                switch (dataPosition) {
                    case 0: {
                        launchWebView("https://www.app-host.example/pages/handle_car_license.html");
                        break;
                    }
                    case 1: {
                        launchWebView("https://www.app-host.example/pages/car_limit_political.html");
                        break;
                    }
                    case 2: {
                        launchWebView("https://www.app-host.example/pages/punishment_rule.html");
                        break;
                    }
                    case 3: {
                        launchWebView("https://jtgl.beijing.gov.cn/jgj/lszt/659722/10936724/index.html");
                        break;
                    }
                    case 4: {
                        launchWebView("https://jtgl.beijing.gov.cn/jgj/lszt/659722/626861/index.html");
                        break;
                    }
                    case 5: {
                        launchWebView("https://jtgl.beijing.gov.cn/jgj/lszt/659722/10936724/10936732/10962745/index.html");
                        break;
                    }
                    case 6: {
                        launchWebView("https://jtgl.beijing.gov.cn/jgj/lszt/659722/659725/index.html");
                        break;
                    }
                    case 7: {
                        launchWebView("https://jtgl.beijing.gov.cn/jgj/93950/95302/index.html");
                        break;
                    }
                    case 8: {
                        launchWebView("https://map.beijing.gov.cn/jgjmap/tag?tagId=5eb65cebbd15badca5f65d4f");
                        break;
                    }
                }
            }
        });
        menuRecycler.setAdapter(menuAdapter);
    }

    /**
     * 初始化工具网格
     */
    public final void initToolGrid() {
        // Positions here are mapped to actions by the switch in the listener below, so inserting
        // an entry shifts every later action.
        toolTitles = new ArrayList<String>();
        toolTitles.add(getResources().getString(R.string.discover_car_newer_reading));
        toolTitles.add(getResources().getString(R.string.discover_car_search_camera));
        toolTitles.add(getResources().getString(R.string.invite_friend));
        toolTitles.add(getResources().getString(R.string.discover_car_upload_punish));
        toolTitles.add(getResources().getString(R.string.my_setting_video_course));
        toolTitles.add(getResources().getString(R.string.discover_camera_type));

        // 每项对应的图标（drawable id）
        List<Integer> icons = new ArrayList<>();
        icons.add(R.drawable.item_icon_toudi);
        icons.add(R.drawable.item_icon_cancle_attention);
        icons.add(R.drawable.item_icon_shoucang);
        icons.add(R.drawable.item_icon_pingbi);
        icons.add(R.drawable.item_icon_video2);
        icons.add(R.drawable.item_icon_camera);

        // 设置 4 列网格
        toolLayoutManager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
        toolRecycler.setLayoutManager(toolLayoutManager);

        // 绑定适配器与点击事件
        toolAdapter = new IconSelectAdapter(getActivity(), toolTitles, icons);
        toolAdapter.setListener(new IconSelectAdapter.OnIconClickListener() {
            @Override
            public void onItemClick(View view, int dataPosition) {
                // 记录当前选中位置
                selectedIndex = dataPosition;

                // Positions 1, 2 and 4 start activities from the host activity, 0 opens a web
                // page, 3 shows the report dialog and 5 shows a fragment; any other position is
                // ignored.
                switch (dataPosition) {
                    case 0: { // 用户手册
                        launchWebView("https://www.app-host.example/pages/user_guide.html");
                        break;
                    }
                    case 1: { // 摄像头位置查询
                        Intent intent = new Intent(getActivity(), CameraSearchActivity.class);
                        getActivity().startActivity(intent);
                        break;
                    }
                    case 2: { // 分享APP
                        Intent intent = new Intent(getActivity(), ShareAppActivity.class);
                        getActivity().startActivity(intent);
                        break;
                    }
                    case 3: { // 上报违章
                        showReportDialog();
                        break;
                    }
                    case 4: { // 视频教程
                        Intent intent1 = new Intent(getActivity(), VideoCourseActivity.class);
                        getActivity().startActivity(intent1);

                        break;
                    }
                    case 5: {
                        CameraTypeFragment cameraTypeFragment = new CameraTypeFragment();
                        // Shown through the host activity's support fragment manager, which needs
                        // the fragment to be attached at tap time.
                        cameraTypeFragment.showSafely(DiscoverFragment.this.getActivity().getSupportFragmentManager());
                        break;
                    }
                }
            }
        });
        toolRecycler.setAdapter(toolAdapter);
    }

    public final void initBannerAd() {


        // Logs the ad switch value, reading it with the same default of true that the check below
        // uses.
        LogUtils.error("Hong","show ad switch = " + PrefsUtil.getBoolean("isShowAdSwitch",true));

        // A banner is requested only for users who are not logged-in VIPs and only while the
        // "isShowAdSwitch" preference is true; an unset preference counts as true. Otherwise
        // adNative stays null and no load happens.
        if (!CommonUtils.isLoggedInVip() && PrefsUtil.getBoolean("isShowAdSwitch",true)) {
            adNative = AdManager.get().createAdNative(getActivity().getApplicationContext());

            // The requested template size is the app's full screen width in pixels by a height of
            // 150.
            loadBannerAd("953819131",ScreenUtils.getAppScreenWidth(getActivity()), 150);

            LogUtils.error("Hong", "DiscoverFragment show banner");
        }else {
            LogUtils.error("Hong", "DiscoverFragment not show banner");
        }

    }

    /**
     * 加载Banner广告
     *
     * @param codeId 广告位id
     * @param expressWidth 广告宽
     * @param expressHeight 广告高
     */
    public final void loadBannerAd(String codeId, int expressWidth, int expressHeight) {
        // Clears any earlier banner before the new request, so a failed or empty load leaves the
        // area blank instead of stale.
        adContainer.removeAllViews();

        //step3:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setAdCount(1) //请求广告数量为1
                .setExpressViewAcceptedSize(expressWidth,expressHeight) //期望模板广告view的size
                .build();
        //step4:请求广告，对请求回调的广告作渲染处理
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Error code and message are joined into one string that is both logged and
                // toasted, e.g. code 20001 with message "no ad" gives "load error : 20001, no ad".
                String errString = "load error : " + code + ", " + message;
                LogUtils.error("Hong",errString);
                ToastUtil.showToast(getActivity(), errString);
                adContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns early and leaves the current expressAd untouched.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                // The previous ad is destroyed before the field is overwritten, so only one loaded
                // ad is held at a time.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = ads.get(0);
                // 30 * 1000 sets a 30000 ms interval between slides of the banner.
                expressAd.setSlideIntervalTime(30 * 1000);
                // Listeners are bound before render() is called, so onRenderSuccess and
                // onRenderFail are in place when rendering reports back.
                bindExpressAd(expressAd);
                renderStartTime = System.currentTimeMillis();
                ToastUtil.showToast(appContext, "load success!");
                renderExpressAd();
            }
        });
    }

    /**
     * 设置广告的交互监听回调
     *
     * @param ad
     */
    public final void bindExpressAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                ToastUtil.showToast(appContext, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                ToastUtil.showToast(appContext, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Elapsed time is now minus renderStartTime; a render started at 1000 ms that
                // fails at 1450 ms logs 450.
                LogUtils.error("ExpressView", "render fail:" + (System.currentTimeMillis() - renderStartTime));
                ToastUtil.showToast(appContext, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.error("ExpressView", "render suc:" + (System.currentTimeMillis() - renderStartTime));
                ToastUtil.showToast(appContext, "渲染成功");
                // The rendered view replaces whatever the container held, keeping a single banner
                // on screen.
                adContainer.removeAllViews();
                adContainer.addView(view);
            }
        });
        //dislike设置
        setDislikeHandler(ad,false);
        //如果是下载类型的广告，注册下载监听器
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag is checked before the toast, so repeated progress callbacks do not pile
                // up toasts.
                if (!downloading) {
                    downloading = true;
                    ToastUtil.showToast(getActivity(), "下载中，点击暂停", 1);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                ToastUtil.showToast(getActivity(), "下载暂停，点击继续", 1);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                ToastUtil.showToast(getActivity(), "下载失败，点击重新下载", 1);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                ToastUtil.showToast(getActivity(), "安装完成，点击图片打开", 1);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                ToastUtil.showToast(getActivity(), "点击安装", 1);
            }

            @Override
            public void onIdle() {
                ToastUtil.showToast(getActivity(), "点击开始下载", 1);
            }
        });

    }

    /*
    * 设置dislike方式
    * useAlterDislikeDialog 是否使用自定义的Dislike弹窗
    * */
    public final void setDislikeHandler(TTNativeExpressAd ad, boolean useAlterDislikeDialog) {
        // The custom path returns early when the ad offers no filter words, and in that case no
        // dislike handler is set at all.
        if (useAlterDislikeDialog) {
            //自定义dislike弹窗
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            // Picking a filter word in the custom dialog toasts the word's name and removes the
            // banner from the container.
            final DislikeDialog dislikeDialog = new DislikeDialog(getActivity(), dislikeInfo);
            dislikeDialog.setOnFilterWordListener(new DislikeDialog.FilterWordListener() {
                @Override
                public void onFilterWordClick(FilterWord filterWord) {
                    ToastUtil.showToast(appContext, "点击 " + filterWord.getName());
                    adContainer.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                ToastUtil.showToast(appContext, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                adContainer.removeAllViews();
                // When enforce is true the SDK has closed the view itself, and the toast reports
                // that.
                if (enforce) {
                    ToastUtil.showToast(appContext, "模版Banner 穿山甲sdk强制将view关闭了");
                }
            }

            @Override
            public void onCancel() {
                ToastUtil.showToast(appContext, "点击取消 ");
            }
        });
    }

    /**
     * Depends on a loaded ad; the load callback calls this right after binding, and with no ad it
     * only shows a hint toast.
     */
    public void renderExpressAd() {
        if (expressAd != null) {
            expressAd.render();
        } else {
            ToastUtil.showToast(appContext, "请先加载广告..");
        }
    }

    /**
     * 在 WebView 中加载指定 URL
     *
     * @param url 需要加载的页面地址
     */
    public final void launchWebView(String url) {
        // Shared by every web entry in both grids; the page address travels under the "TAG_URL"
        // string extra, so the receiving activity must read that same key.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("TAG_URL", url);
        startActivity(intent);
    }

    /**
     * Empty body; onActivityCreated calls it last, so it adds no setup yet.
     */
    public final void initExtras() {
    }


    /**
     * Confirming the report dialog opens customer service from the host activity; cancelling does
     * nothing in this listener.
     */
    public class ReportDialogListener implements CameraActionListener {
        @Override
        public void onConfirm() {
            CommonUtils.openCustomerService(getActivity());
        }

        @Override
        public void onCancel() {

        }
    }

    // 上报违章文本中高亮、可点击的 Span
    public class CameraSearchSpan extends ClickableSpan {

        /**
         * Activity captured when the span is built and used as the context for the launch.
         */
        public final Activity mActivity;

        public CameraSearchSpan(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Tapping the highlighted text opens the camera search screen, the same screen as tool
            // grid position 1.
            mActivity.startActivity(new Intent(mActivity, CameraSearchActivity.class));
        }
    }

    /**
     * The dialog is shown before its content is built and set, and the analytics event is recorded
     * after setup on every call.
     */
    public final void showReportDialog() {
        final CommonDialog2 dialog = new CommonDialog2(this.getActivity());
        dialog.show();
        SpannableUtil spannableUtil = new SpannableUtil();
        // The highlight color comes from a resource through the application instance, so it does
        // not depend on the fragment's context.
        int color = ContextCompat.getColor(BaseApplication
                .getInstance(), R.color.setting_radio_text_color_day_selector);
        spannableUtil.append("由于北京拍摄外地车摄像头偶有增加，若您意外产生违章，请上报新的摄像头位置。防止其他外地车车主再次产生违章，互帮互助。" +
                "\n上报六环内及通州违章得VIP，1分100元送2个月；0分0元送1个月；六环外暂不赠送，不限次数建议您办证。" +
                 "\n请先在本页面，");
        // Only this segment is clickable, underlined and colored; the segment after it shares the
        // color but has no click action.
        spannableUtil.append("点击搜索摄像头").setColor(color)
                .setUnderline()
                .setClickSpan(new CameraSearchSpan(getActivity()));
        spannableUtil.append("，搜索是否已经存在。")
                .setColor(color);
        spannableUtil.append("摄像头位置必须为新增！");
        // The sentence pointing to the dialog's report button and the customer-service page is
        // added only when UserManager.userAccount is non-null.
        if (UserManager.userAccount != null) {
            spannableUtil.append("\n上报请点击点击本弹框\"上报违章\"按钮，或去到我的页面->人工客服进行违章上报，");
        }
        spannableUtil.append("发送12123违章截图及车友ID。");
        // Both touching outside the dialog and pressing back dismiss it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContent("上报违章", spannableUtil.build(), "取消",
                "上报违章", true, true);
        // A new listener instance is attached each time the dialog is built.
        dialog.setListener(new ReportDialogListener());
        AnalyticsUtils.onEvent("ClickUploadDriveAgainst");
    }
}
