/*
 * Shows the signed-in user's profile and VIP status, a menu of rows that open other screens or web
 * pages, and a banner ad for users who are not VIP. onCreateView binds the views, then
 * onActivityCreated wires the clicks, starts the ad load, fills in the profile and subscribes to
 * two bus events that re-run refreshVipState. A successful login leads to uploadUserInfo, then
 * UserInsertCallback, then loadVipData, then VipSelectCallback, and finally a route sync that
 * calls refreshUserData. Profile data is shared through PrefsUtil keys and UserManager's current
 * user. The ad fields are shared by the load, bind, render and destroy steps.
 */
package com.velsario.carlicense.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.util.ScreenUtils;

import dialog.DislikeDialog;
import app.util.AnalyticsUtils;
import app.util.CommonUtils;
import app.util.LogUtils;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import common.ToastUtil;

import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.activity.AboutUsActivity;
import com.velsario.carlicense.activity.CameraReviewMsgListActivity;
import com.velsario.carlicense.activity.FeedbackActivity;
import com.velsario.carlicense.activity.LoginActivity;
import com.velsario.carlicense.activity.PersonalActivity;
import com.velsario.carlicense.activity.ShareAppActivity;
import com.velsario.carlicense.activity.VideoCourseActivity;
import com.velsario.carlicense.activity.VipCenterActivity;
import com.velsario.carlicense.activity.WebViewActivity;
import com.velsario.carlicense.bean.UserAccount;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velsario.carlicense.R;

import app.data.repo.MyLocationRepository;
import app.data.repo.RoutePathRepository;
import app.ads.RouteSyncManager;
import app.net.ApiClient;
import app.net.SingleResponseCallback;
import user.UserManager;
import app.task.ResultCallback;
import app.adsdk.AdManager;

import java.util.List;

public class MyFragment extends Fragment {

    public View rootView;

    public RelativeLayout userInfoLayout;
    public ImageView avatarImage;
    public TextView nicknameText;
    public TextView vipExpireText;
    public TextView vipTagText;
    public CardView vipCard;

    public RelativeLayout rateLayout;
    public RelativeLayout feedbackLayout;
    public RelativeLayout reviewMsgLayout;
    public RelativeLayout unusedLayout;
    public RelativeLayout customerServiceLayout;
    public RelativeLayout userGuideLayout;
    public RelativeLayout videoCourseLayout;
    public RelativeLayout shareAppLayout;
    public RelativeLayout aboutUsLayout;
    public RelativeLayout termsLayout;
    public RelativeLayout privacyLayout;
    public RelativeLayout icpLayout;

    public FrameLayout adContainer;

    /**
     * Application context taken in onCreateView. The ad and dislike callbacks use it for their
     * toasts, so those toasts do not need the fragment's activity.
     */
    public Context appContext;

    /**
     * The banner ad held right now. onNativeExpressAdLoad destroys the previous ad before
     * replacing it, and onDestroy releases it and sets it to null.
     */
    public TTNativeExpressAd expressAd;
    public TTAdNative adNative;
    /**
     * Set to the current time just before render is called. The render callbacks log the
     * milliseconds elapsed since this stamp.
     */
    public long adLoadTime = 0;
    /**
     * Becomes true on the first download-progress callback, so the "downloading" toast shows once.
     * It is not set back in this class, so later progress callbacks show nothing.
     */
    public boolean downloading = false;

    /**
     * Attaches the interaction listener and dislike handling to a freshly loaded ad. It adds a
     * download listener only for download-type ads. It must run before render so that
     * onRenderSuccess can put the rendered view into the container.
     */
    public final void bindExpressAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                ToastUtil.show(appContext, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                ToastUtil.show(appContext, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.error("ExpressView", "render fail:" + (System.currentTimeMillis() - adLoadTime));
                ToastUtil.show(appContext, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.error("ExpressView", "render suc:" + (System.currentTimeMillis() - adLoadTime));
                ToastUtil.show(appContext, "渲染成功");
                // Clearing first keeps exactly one ad view in the container, even if a second
                // render succeeds.
                adContainer.removeAllViews();
                adContainer.addView(view);
            }
        });

        // Passing false chooses the SDK dislike callback branch of setupDislike instead of the
        // custom DislikeDialog.
        setupDislike(ad, false);

        // only download-type ads get a download listener
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                ToastUtil.show(MyFragment.this.getActivity(), "点击开始下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Each progress update calls this, so the flag limits the toast to the first
                // update.
                if (!downloading) {
                    downloading = true;
                    ToastUtil.show(MyFragment.this.getActivity(), "下载中，点击暂停", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                ToastUtil.show(MyFragment.this.getActivity(), "下载暂停，点击继续", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                ToastUtil.show(MyFragment.this.getActivity(), "下载失败，点击重新下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                ToastUtil.show(MyFragment.this.getActivity(), "点击安装", Toast.LENGTH_LONG);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                ToastUtil.show(MyFragment.this.getActivity(), "安装完成，点击图片打开", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * With isDislikeDialog true, it attaches a custom DislikeDialog built from the ad's filter
     * words. Otherwise it registers the SDK's dislike callback. Both branches empty the ad
     * container once the user picks a reason.
     */
    public final void setupDislike(TTNativeExpressAd ad, boolean isDislikeDialog) {
        if (isDislikeDialog) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // If the ad has no dislike info or no filter words, no custom dialog is attached and
            // the method returns without registering any dislike handling.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(this.getActivity(), dislikeInfo);
            dislikeDialog.setOnFilterWordListener(new DislikeDialog.FilterWordListener() {
                @Override
                public void onFilterWordClick(FilterWord filterWord) {
                    ToastUtil.show(appContext, "点击 " + filterWord.getName());
                    adContainer.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }

        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                ToastUtil.show(appContext, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                adContainer.removeAllViews();
                // The enforce flag reports that the SDK itself closed the view. The container has
                // already been emptied above in either case.
                if (enforce) {
                    ToastUtil.show(appContext, "模版Banner 穿山甲sdk强制将view关闭了");
                }
            }

            @Override
            public void onCancel() {
                ToastUtil.show(appContext, "点击取消 ");
            }
        });
    }

    /**
     * Reads profile values from preferences on every call. The avatar comes from the WeChat image
     * URL, or else the stored head image URL. The nickname comes from the first non-empty of
     * WeChat nickname, stored userName, and the current account's name, with the app name as the
     * last fallback. For example, an empty wxNickname and a userName of "abc" show "abc". It ends
     * by refreshing the VIP views, so every caller also updates the VIP state.
     */
    public final void updateUserInfo() {
        String avatarUrl = PrefsUtil.getString("wxHeadimgurl");
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = PrefsUtil.getString("userHeadImageUrl");
        }

        String wxNickName = PrefsUtil.getString("wxNickname");
        String userName = PrefsUtil.getString("userName");
        String accountName = UserManager.getUser().getUserName();
        if (!TextUtils.isEmpty(wxNickName)) {
            nicknameText.setText(wxNickName);
        } else if (!TextUtils.isEmpty(userName)) {
            nicknameText.setText(userName);
        } else if (!TextUtils.isEmpty(accountName)) {
            nicknameText.setText(accountName);
        } else {
            nicknameText.setText(R.string.app_name);
        }

        if (!TextUtils.isEmpty(avatarUrl)) {
            // Glide loads the URL into the view and shows the default avatar while loading and
            // when the load fails.
            com.bumptech.glide.Glide.with(avatarImage)
                    .load(avatarUrl)
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .into(avatarImage);
        } else {
            avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.default_avatar));
        }

        refreshVipState();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // the container. The fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_my, null);
        // The fragment is attached to its activity while onCreateView runs, so getActivity()
        // returns that activity here.
        appContext = this.getActivity().getApplicationContext();

        userInfoLayout = rootView.findViewById(R.id.rl_userinfo);
        avatarImage = rootView.findViewById(R.id.iv_avatar);
        nicknameText = rootView.findViewById(R.id.et_nickname);
        vipExpireText = rootView.findViewById(R.id.tv_renew_vip);
        vipTagText = rootView.findViewById(R.id.tv_vip_flag);
        vipCard = rootView.findViewById(R.id.vip_view);

        rateLayout = rootView.findViewById(R.id.rl_rate);
        feedbackLayout = rootView.findViewById(R.id.rl_feedback_custom);
        reviewMsgLayout = rootView.findViewById(R.id.rl_review_msg);
        unusedLayout = rootView.findViewById(R.id.rl_update_version);
        customerServiceLayout = rootView.findViewById(R.id.rl_customer_service);
        userGuideLayout = rootView.findViewById(R.id.rl_user_guide);
        videoCourseLayout = rootView.findViewById(R.id.rv_video_lineguide_entry);
        shareAppLayout = rootView.findViewById(R.id.rl_share_app);
        aboutUsLayout = rootView.findViewById(R.id.rl_about_us);
        termsLayout = rootView.findViewById(R.id.rl_terms);
        privacyLayout = rootView.findViewById(R.id.rl_privacy);
        icpLayout = rootView.findViewById(R.id.rl_icp);

        adContainer = rootView.findViewById(R.id.fl_container);

        return rootView;
    }

    /**
     * The order matters. Click wiring and the ad load use the views bound in onCreateView, and
     * updateUserInfo fills them in. The two observers are tied to the view lifecycle, so they are
     * removed when the view is destroyed and added again on the next onActivityCreated.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListeners();
        initMenuClicks();
        initBannerAd();
        updateUserInfo();
        LiveEventBus.get("vip_state_refresh").observe(getViewLifecycleOwner(), o -> refreshVipState());
        LiveEventBus.get("login_is_vip").observe(getViewLifecycleOwner(), o -> refreshVipState());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-reads preferences whenever the fragment starts again. For example, a profile change
        // made in another activity shows once the user returns here.
        updateUserInfo();
    }

    @Override
    public void onDestroy() {
        // Releases the SDK ad when the fragment is destroyed, and clears the field so a late
        // renderAd call only shows the "load first" toast.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        super.onDestroy();
    }

    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the fragment reaches the created state. On RESULT_OK, if the login flag is now false, an
     * empty UserAccount replaces the current user, so the nickname and VIP views fall back to
     * their defaults.
     */
    public ActivityResultLauncher<Intent> personalResultLauncher =
            registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (!PrefsUtil.getBoolean("isUserLogin")) {
                            UserManager.setUser(new UserAccount());
                        }
                        updateUserInfo();
                    }
                }
            });

    /**
     * On RESULT_OK it refreshes the profile. If the login flag is set, it then starts the upload
     * chain that creates or updates the server record and afterwards loads VIP data.
     */
    public ActivityResultLauncher<Intent> loginResultLauncher =
            registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        updateUserInfo();
                        Log.e("Hong", "mStartForResultFromLogin ...");
                        if (PrefsUtil.getBoolean("isUserLogin")) {
                            uploadUserInfo();
                            Log.e("Hong", "mStartForResultFromLogin insertOrUpdateUserInfoByDes");
                        }
                    }
                }
            });

    /**
     * Tapping the user header goes by the login flag. A logged-in user goes to PersonalActivity
     * and others go to LoginActivity, each through its own launcher so the matching result handler
     * runs.
     */
    public final void initPersonalClicks() {
        userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PrefsUtil.getBoolean("isUserLogin", false)) {
                    Intent intent = new Intent(MyFragment.this.getActivity(), PersonalActivity.class);
                    personalResultLauncher.launch(intent);
                } else {
                    Intent intent = new Intent(MyFragment.this.getActivity(), LoginActivity.class);
                    loginResultLauncher.launch(intent);
                }
            }
        });

        userInfoLayout.findViewById(R.id.iv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public final void initListeners() {
        initPersonalClicks();
    }

    /**
     * Opens the app's own store page through a market URI built from the package name. If no
     * activity can handle the URI, startActivity throws, and the catch shows a "no app store
     * found" toast.
     */
    public final void openMarket() {
        try {
            Uri uri = Uri.parse("market://details?id=" + this.getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.not_find_app_store), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wires every menu row to a screen, a dialog, a web page or the customer-service helper.
     */
    public final void initMenuClicks() {
        vipCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to LoginActivity through plain
                // startActivity. No result comes back here, so loginResultLauncher's callback does
                // not run on this path.
                if (!PrefsUtil.getBoolean("isUserLogin")) {
                    MyFragment.this.getActivity().startActivity(new Intent(MyFragment.this.getActivity(), LoginActivity.class));
                    return;
                }
                MyFragment.this.getActivity().startActivity(new Intent(MyFragment.this.getActivity(), VipCenterActivity.class));
            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog opens the store only from the positive button. The
                // negative button has no listener and only dismisses the dialog.
                new AlertDialog.Builder(MyFragment.this.getActivity()).setTitle(MyFragment.this.getActivity().getResources().getString(R.string.zan_praise)).setMessage(MyFragment.this.getActivity().getResources().getString(R.string.go_shop_zan)).setPositiveButton(MyFragment.this.getActivity().getResources().getString(R.string.go_to_praise), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        MyFragment.this.openMarket();
                    }
                }).setNegativeButton(MyFragment.this.getActivity().getResources().getString(R.string.not_now), null).show();
            }
        });

        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyFragment.this.getActivity(), FeedbackActivity.class);
                MyFragment.this.startActivity(intent);
            }
        });

        reviewMsgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyFragment.this.getActivity(), CameraReviewMsgListActivity.class);
                // The review list opens with key_type set to 1.
                intent.putExtra("key_type", 1);
                MyFragment.this.startActivity(intent);
            }
        });

        userGuideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebView("https://app.example/jingche/user_guide.html");
            }
        });

        customerServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openCustomerService(MyFragment.this.getActivity());
            }
        });

        videoCourseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyFragment.this.getActivity(), VideoCourseActivity.class);
                MyFragment.this.startActivity(intent);
            }
        });

        shareAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyFragment.this.getActivity().startActivity(new Intent(MyFragment.this.getActivity(), ShareAppActivity.class));
                // The analytics event is recorded after the share screen has been started.
                AnalyticsUtils.onEvent("GoShareApp");
            }
        });

        aboutUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent aboutIntent = new Intent(MyFragment.this.getActivity(), AboutUsActivity.class);
                MyFragment.this.startActivity(aboutIntent);
            }
        });

        termsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebView("https://app.example/jingche/terms_of_service.html");
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebView("https://app.example/jingche/privacy_policy.html");
            }
        });

        icpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebView("https://beian.miit.gov.cn/");
            }
        });
    }

    /**
     * Builds an account from the stored login data and posts it encrypted to the user-insert
     * endpoint. The server's reply is handled by UserInsertCallback.
     */
    public final void uploadUserInfo() {
        UserAccount person = new UserAccount();
        person.setUserId(PrefsUtil.getString("userId"));
        String userName = PrefsUtil.getString("userName");
        String wxNickName = PrefsUtil.getString("wxNickname");
        // The nickname prefers the stored userName and falls back to the WeChat nickname. This is
        // a different order from updateUserInfo, which tries the WeChat nickname first.
        if (TextUtils.isEmpty(userName)) {
            person.setNickName(wxNickName);
        } else {
            person.setNickName(userName);
        }

        person.setUserHeadImageUrl(PrefsUtil.getString("wxHeadimgurl"));

        // An empty wxSex leaves the sex fields unset. A non-numeric value makes parseInt throw
        // NumberFormatException before the request is sent.
        String wxSex = PrefsUtil.getString("wxSex");
        if (!TextUtils.isEmpty(wxSex)) {
            person.setUserSex(Integer.parseInt(wxSex));
        }
        // Device identity, a UUID tag and the app version code are sent with every upload,
        // whatever the login source.
        person.setDeviceId(CommonUtils.getDeviceIdentity());
        person.setDeviceTag(CommonUtils.getOrCreateUuid());
        person.setVersion(CommonUtils.getVersionCode(BaseApplication.getInstance()));
        person.setWxNickName(PrefsUtil.getString("wxNickname"));
        person.setWxOpenId(PrefsUtil.getString("wxOpenId"));
        person.setWxHeadImageUrl(PrefsUtil.getString("wxHeadimgurl"));
        if (!TextUtils.isEmpty(wxSex)) {
            person.setWxSex(Integer.parseInt(wxSex));
        }

        ApiClient.postEncrypted("jingche/user_insert", person, new UserInsertCallback());
    }

    /**
     * Empties the container, then asks the SDK for one express banner of the given width and
     * height. adNative must already exist, and initBannerAd creates it just before calling this.
     */
    public final void loadBannerAd(String adId, int adWidth, int adHeight) {
        adContainer.removeAllViews();
        AdSlot.Builder adSlot = new AdSlot.Builder()
                .setCodeId(adId);
        int adCount = 1;
        adSlot.setAdCount(adCount)
                .setExpressViewAcceptedSize(adWidth, adHeight);

        adNative.loadBannerExpressAd(adSlot.build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                String errMsg = "load error : " + code + ", " + message;
                LogUtils.error("Hong", errMsg);
                ToastUtil.show(MyFragment.this.getActivity(), errMsg);
                // On a load error the container stays empty, so no old ad view remains on screen.
                adContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list leaves the previous expressAd in place and renders nothing.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = ads.get(0);
                // The ad rotates its creatives every 30 * 1000 = 30000 ms, which is 30 seconds.
                expressAd.setSlideIntervalTime(30 * 1000);
                bindExpressAd(expressAd);
                // The timestamp is taken after binding and just before rendering, so the render
                // logs measure only the render time.
                adLoadTime = System.currentTimeMillis();
                ToastUtil.show(appContext, "load success!");
                renderAd();
            }
        });
    }

    /**
     * Loads the banner only when the user is not a logged-in VIP and the isShowAdSwitch preference
     * is true, which is also its default when unset. The ad is requested at the full screen width
     * and a height of 150.
     */
    public final void initBannerAd() {
        LogUtils.error("Hong", "show ad switch = " + PrefsUtil.getBoolean("isShowAdSwitch", true));
        if (!CommonUtils.isLoggedInVip() && PrefsUtil.getBoolean("isShowAdSwitch", true)) {
            adNative = AdManager.get().createAdNative(this.getActivity().getApplicationContext());
            loadBannerAd("YOUR_BANNER_CODE_ID", ScreenUtils.getAppScreenWidth(this.getActivity()), 150);

            LogUtils.error("Hong", "MyFragment show banner");
        } else {
            LogUtils.error("Hong", "MyFragment not show banner");
        }
    }

    /**
     * Starts rendering the held ad. The result arrives in onRenderSuccess or onRenderFail from
     * bindExpressAd.
     */
    public void renderAd() {
        if (expressAd != null) {
            expressAd.render();
        } else {
            ToastUtil.show(appContext, "请先加载广告..");
        }
    }

    /**
     * WebViewActivity gets the page address in the TAG_URL extra.
     */
    public final void openWebView(String url) {
        Intent intent = new Intent(this.getActivity(), WebViewActivity.class);
        intent.putExtra("TAG_URL", url);
        startActivity(intent);
    }

    /**
     * Posts the current user's id to the VIP lookup endpoint. Inside the login chain it runs after
     * UserInsertCallback has stored the server's account, so it uses the id the server returned.
     */
    public final void loadVipData() {
        ArrayMap<String, String> params = new ArrayMap();
        params.put("userId", UserManager.getUser().getUserId());
        ApiClient.postEncrypted("jingche/vip_select", params, new VipSelectCallback());
    }

    public final void showNetworkError() {
        ToastUtils.showShortToast("网络错误，请稍后重试！");
    }

    /**
     * Picks one of three layouts. For a logged-in VIP, the VIP tag and expiry line show and the
     * upgrade card is hidden. For a logged-in user who is not a VIP but has a positive VIP end
     * time, the expired-style line and the card show. In every other case both texts are hidden
     * and the card shows. For example, vipStatus false with a positive getVipToMillis and no
     * logged-in VIP takes the second branch, which shows vip_title_2 followed by the date in red.
     */
    public final void refreshVipState() {
        if (CommonUtils.isLoggedInVip()) {
            this.vipTagText.setVisibility(View.VISIBLE);

            // The expiry text is rewritten only when the account has VIP status or time left.
            // Otherwise the line is made visible below with its earlier text.
            if (UserManager.getUser().isVipStatus() || UserManager.getUser().fetchVipLeftMillis() > 0) {
                String time_str = CommonUtils.formatDate(UserManager.getUser().getVipToMillis(), "yyyy年MM月dd日");
                vipExpireText.setTextColor(getResources().getColor(R.color.white));
                String vipStr = getResources().getString(R.string.vip_title_3) + time_str;
                vipExpireText.setText(vipStr);
            }

            vipExpireText.setVisibility(View.VISIBLE);
            vipCard.setVisibility(View.GONE);
        } else if (PrefsUtil.getBoolean("isUserLogin") && !UserManager.getUser().isVipStatus() && UserManager.getUser().getVipToMillis() > 0) {
            this.vipTagText.setVisibility(View.GONE);

            String time_str = CommonUtils.formatDate(UserManager.getUser().getVipToMillis(), "yyyy年MM月dd日");
            vipExpireText.setTextColor(getResources().getColor(R.color.tv_color_ac1f3f));
            String vipStr = getResources().getString(R.string.vip_title_2) + time_str;
            vipExpireText.setText(vipStr);
            vipExpireText.setVisibility(View.VISIBLE);
            vipCard.setVisibility(View.VISIBLE);
        } else {
            this.vipTagText.setVisibility(View.GONE);
            vipExpireText.setVisibility(View.GONE);
            vipCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the current user's id to both repositories, so that later route and location data are
     * tied to that user.
     */
    public final void refreshUserData() {
        RoutePathRepository.updateUserId(UserManager.getUser().getUserId());
        MyLocationRepository.updateUserId(UserManager.getUser().getUserId());
    }

    /**
     * Used when the fragment sits in a pager. It refreshes the profile each time this page becomes
     * the visible one.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateUserInfo();
        }
    }

    /**
     * Handles the reply from the user-insert endpoint. On success it stores the returned account
     * in UserManager and in preferences, then posts refresh_user_object, and then chains into
     * loadVipData. A reply with no data shows the server's message if there is one, and a generic
     * network error toast otherwise.
     */
    public class UserInsertCallback extends SingleResponseCallback<UserAccount> {

        @Override
        public void onResponse(BaseResponse<UserAccount> result) {
            if (result != null && result.getData() != null) {
                UserAccount person = result.getData();
                UserManager.setUser(person);
                PrefsUtil.put("userId", person.getUserId());
                PrefsUtil.put("userName", person.getNickName());
                PrefsUtil.put("userHeadImageUrl", person.getUserHeadImageUrl());
                // The reply can arrive after the fragment has been detached. updateUserInfo reads
                // resources and views, so it runs only while the fragment is added.
                if (MyFragment.this.isAdded()) {
                    MyFragment.this.updateUserInfo();
                }

                // Stores the record's auto-increment id together with the user id under two keys.
                PrefsUtil.put("uid_auto_increment", result.getData().getId());
                PrefsUtil.put("user_id", result.getData().getUserId());
                PrefsUtil.put("userId", result.getData().getUserId());

                LiveEventBus.get("refresh_user_object", UserAccount.class).post(UserManager.getUser());

                MyFragment.this.loadVipData();

                // The login toast appears only for a WeChat login, which is recognised by a stored
                // openId, and only while the fragment is attached, since getString needs a
                // context.
                if(!TextUtils.isEmpty(PrefsUtil.getString("wxOpenId")) && MyFragment.this.isAdded()){
                    ToastUtils.showShortToast(MyFragment.this.getString(R.string.login_words));
                }

            } else if(result != null && !TextUtils.isEmpty(result.getMessage())) {
                ToastUtils.showShortToast(result.getMessage());
            } else {
                MyFragment.this.showNetworkError();
            }
        }

        /**
         * A failed insert shows the network error and stops the chain, so no VIP lookup follows.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            MyFragment.this.showNetworkError();
        }
    }

    /**
     * Handles the VIP lookup. A code of 0 counts as success. The returned data, or null to clear
     * it, goes into the current user, and isUserVip is stored as whether any VIP time is left.
     * vip_state_refresh is posted on every success, and login_is_vip only when time is left. This
     * fragment observes both events and re-runs refreshVipState.
     */
    public class VipSelectCallback extends SingleResponseCallback<UserAccount> {

        @Override
        public void onResponse(BaseResponse<UserAccount> result) {
            if (result != null && result.getCode() == 0) {
                if (result.getData() != null) {
                    UserManager.getUser().setVipDatas(result.getData());
                } else {
                    UserManager.getUser().setVipDatas(null);
                }
                PrefsUtil.putBoolean("isUserVip", UserManager.getUser().fetchVipLeftMillis() > 0);

                LiveEventBus.get("vip_state_refresh").post(null);
                if(UserManager.getUser().fetchVipLeftMillis() > 0) {
                    LiveEventBus.get("login_is_vip").post(null);
                }
            }

            // Runs whatever the result code was, so a route sync follows even when the VIP lookup
            // was rejected.
            RouteSyncManager.instance.requestServerRoutes(true, new VipRefreshCallback());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On a transport error it uses the forced variant of the route request instead.
            RouteSyncManager.instance.requestServerRoutesForce(true, true, new VipRefreshCallback());
        }

        /**
         * Called when the route sync ends. It passes the user id to the location and route
         * repositories through refreshUserData.
         */
        public class VipRefreshCallback implements ResultCallback {

            @Override
            public void onResult(Object extraData) {
                MyFragment.this.refreshUserData();
            }
        }
    }
}
