/*
 * Shows the membership purchase screen: a grid of feature icons, a grid of plans, and a button
 * that starts a WeChat or Alipay payment for the plan at selectedPosition. Plans come first from a
 * cached map or a fallback list, and are replaced by the server list when loadVipPrices returns.
 * For WeChat, the button stores tradeNo, the prepay callback sets waitingWechatPay, and onResume
 * later queries the order by that same tradeNo. A successful query marks the user as VIP locally,
 * records the bill and asks the server to add VIP days for the selected plan. When the server
 * confirms, the screen reloads the VIP data and closes.
 */
package com.velsario.carlicense.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.RouteSyncManager;
import app.net.ApiClient;
import app.net.SingleResponseCallback;
import app.pay.PayManager;
import app.pay.WeChatManager;
import user.PayState;
import user.UserManager;
import app.util.CommonUtils;
import app.util.LoadingDialogUtils;
import app.util.LogUtils;
import app.util.PrefsUtil;
import app.util.StatusBarUtils;
import app.util.ToastUtils;
import com.velsario.carlicense.bean.PayBean;
import com.velsario.carlicense.bean.UserAccount;
import com.velsario.carlicense.bean.VipPriceBean;
import com.velsario.carlicense.bean.WXPrepayBean;
import com.velsario.carlicense.bean.WXTransactionBean;
import com.velsario.carlicense.okhttp.BaseResponse;
import ui.adapter.PlainIconAdapter;
import ui.adapter.VipPriceAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velsario.carlicense.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipCenterActivity extends BaseActivity {

    public RecyclerView categoryRecycler;
    public RecyclerView priceRecycler;
    public RadioGroup payTypeGroup;
    public RadioButton wechatRadio;
    public RadioButton alipayRadio;
    public TextView payButton;
    /**
     * Index into prices of the chosen plan. It starts at 0, so the first plan is paid for when no
     * item is tapped. addVipByRules reads it again after the payment returns.
     */
    public int selectedPosition;
    /**
     * Both setup methods reassign this. Because onCreate sets up the category grid first, the
     * field ends up holding the price grid's manager.
     */
    public GridLayoutManager gridLayoutManager;
    public List<String> categoryLabels;
    public VipPriceAdapter priceAdapter;
    /**
     * loadVipPrices replaces this as a whole list rather than refilling it, so the adapter is
     * handed the new list through setPrices.
     */
    public List<VipPriceBean> prices = new ArrayList<>();
    /**
     * Set on each pay click and read in onResume, so a second click before returning overwrites
     * the order number that will be queried.
     */
    public String tradeNo;
    /**
     * Set only after the WeChat request is sent. Together with PayState.returnedFromPay it decides
     * whether onResume queries the order.
     */
    public boolean waitingWechatPay = false;


    // 解析交易时间（去掉 "T" 和时区部分），为空时返回当前时间
    public final long parseDateToMillis(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return System.currentTimeMillis();
        }
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Only "T" is replaced, and only text from a "+" after index 0 is cut. DateFormat.parse
        // reads from the start of the string, so text left after the seconds does not stop the
        // parse. The result is read in the device's default time zone.
        String cleanedDateString = dateString.replace("T", " ");
        if (cleanedDateString.indexOf("+") > 0) {
            cleanedDateString = cleanedDateString.substring(0, cleanedDateString.indexOf("+"));
        }
        Date date;
        try {
            date = simpleDateFormat.parse(cleanedDateString);
        } catch (ParseException e) {
            // A string that does not match the pattern ends in an unchecked exception, which no
            // caller in this class catches.
            throw new RuntimeException(e);
        }
        return date.getTime();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarDarkText(this);
        setContentView(R.layout.activity_vip_center);
        WeChatManager.register();
        bindViews();
        setupCategoryList();
        setupPriceList();
        setupPayButton();
        // Runs after setupPriceList because its callback uses priceAdapter, which is created
        // there.
        loadVipPrices();
    }

    public final void setupPayButton() {
        payButton.setOnClickListener(v -> {
            // The dialog is not tied to the payment result; the handler below dismisses it after
            // 3000 ms whatever happens.
            LoadingDialogUtils.showLoadingCancelable("支付中...", getSupportFragmentManager(), false);
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                // 3 秒后执行的代码
                LoadingDialogUtils.dismissLoading();
            }, 3000);

            tradeNo = CommonUtils.generateUuid();
            LogUtils.error("Rowan", "mVipPayUnlockBtn tradeNo = " + tradeNo);
            int total = prices.get(selectedPosition).getFee();
            // The fee and the plan time both come from the plan at selectedPosition. The
            // description is the app name, then the plan's time text, then "Vip".
            String description = getResources().getString(R.string.app_name) + prices.get(selectedPosition).getTime() + "Vip";
            PayBean payBean = new PayBean();
            payBean.setOutTradeNo(tradeNo);
            payBean.setTotal(total);
            payBean.setDescription(description);
            //标记本地存在待支付的订单
            UserManager.savePendingPay(payBean);

            // WeChat gets the fee unchanged as an integer string. Alipay gets only the first 15
            // characters of tradeNo and the fee multiplied by 0.01, so each channel sees a
            // different order number and amount scale for the same plan.
            if (wechatRadio.isChecked()) {
                payWithWechat(tradeNo, String.valueOf(total), description);
            } else {
                payWithAlipay(tradeNo.substring(0, 15), String.valueOf(total * 0.01), description);
            }
        });
    }

    public final void setupPriceList() {
        prices.clear();
        // Cached plans from UserManager take priority, and the four built-in plans are used only
        // when that map is empty. Either list can still be replaced by the server response.
        if(UserManager.vipPrices.size() > 0) {
            prices.addAll(UserManager.vipPrices.values());
        } else {
            VipPriceBean priceBean1 = new VipPriceBean(1, 2400, 3000, 31, "一个月");
            VipPriceBean priceBean2 = new VipPriceBean(2, 4800, 9000, 92, "三个月");
            VipPriceBean priceBean3 = new VipPriceBean(3, 9000, 18000, 183, "半年");
            VipPriceBean priceBean4 = new VipPriceBean(4, 16000, 36000, 365, "一年");
            prices.add(priceBean1);
            prices.add(priceBean2);
            prices.add(priceBean3);
            prices.add(priceBean4);
        }

        gridLayoutManager = new GridLayoutManager(this,4,RecyclerView.VERTICAL,false);
        priceRecycler.setLayoutManager(gridLayoutManager);
        priceAdapter = new VipPriceAdapter(this, prices);
        priceAdapter.setListener(new VipPriceAdapter.OnPriceClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a plan only stores its position; nothing else on screen changes here.
                selectedPosition = position;
            }
        });
        priceRecycler.setAdapter(priceAdapter);
    }

    public final void bindViews() {
        categoryRecycler = findViewById(R.id.vip_center_category_list);
        priceRecycler = findViewById(R.id.vip_center_grid_list);
        payTypeGroup = findViewById(R.id.vip_center_pay_radio_group);
        wechatRadio = findViewById(R.id.vip_center_wechat_radio);
        alipayRadio = findViewById(R.id.vip_center_alipay_radio);
        payButton = findViewById(R.id.vip_center_pay_btn);
        //支付宝支付入口默认不显示
        boolean isShow = PrefsUtil.getBoolean("showAlipayEntry", false);
        // INVISIBLE hides the radio but keeps its space in the layout.
        alipayRadio.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    public final void setupCategoryList() {
        categoryLabels = new ArrayList<>();
        // Eight labels and eight icons are added in the same order, so the nth label lines up with
        // the nth icon.
        categoryLabels.add(getResources().getString(R.string.login_primary_data));
        categoryLabels.add(getResources().getString(R.string.login_card_grade_message));
        categoryLabels.add(getResources().getString(R.string.login_similar_type_car_message));
        categoryLabels.add(getResources().getString(R.string.login_main_assist_subject_message));
        categoryLabels.add(getResources().getString(R.string.login_main_assist_coach_message));
        categoryLabels.add(getResources().getString(R.string.login_train_period_message));
        categoryLabels.add(getResources().getString(R.string.login_car_select_message));
        categoryLabels.add(getResources().getString(R.string.login_get_ride_card_message));

        List<Integer> categoryIcons = new ArrayList<>();
        categoryIcons.add(R.drawable.ic_login_data);
        categoryIcons.add(R.drawable.ic_login_grade);
        categoryIcons.add(R.drawable.ic_login_similar_type);
        categoryIcons.add(R.drawable.ic_login_main_assist_subject);
        categoryIcons.add(R.drawable.ic_login_main_assist_coach);
        categoryIcons.add(R.drawable.ic_login_train_period);
        categoryIcons.add(R.drawable.ic_login_car_select);
        categoryIcons.add(R.drawable.ic_login_get_card);
        gridLayoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        categoryRecycler.setLayoutManager(gridLayoutManager);
        PlainIconAdapter categoryAdapter = new PlainIconAdapter(this, categoryLabels, categoryIcons);
        categoryRecycler.setAdapter(categoryAdapter);
    }

    public final void payWithAlipay(String tradeNo, String total, String description) {
        PayManager.pay(this, tradeNo, total, description);
    }

    public final void payWithWechat(String tradeNo, String total, String description) {
        Map<String, String> params = new HashMap<>();
        // The server gets the fee as the raw integer string, together with the tradeNo that
        // queryWechatOrder uses later.
        params.put("tradeNo", tradeNo);
        params.put("total", total);
        params.put("description", description);
        ApiClient.post("jingche/wechat_request_prepay", params, new SingleResponseCallback<WXPrepayBean>() {
            @Override
            public void onSuccess(BaseResponse<WXPrepayBean> response) {
                if (response != null && response.getData() != null) {
                    WXPrepayBean bean = response.getData();
                    IWXAPI api = WeChatManager.getApi();
                    PayReq req = new PayReq();
                    // The prepay fields are copied one to one into PayReq. waitingWechatPay is set
                    // only after sendReq, so onResume ignores returns from a prepay that failed.
                    req.appId = bean.getAppid();
                    req.partnerId = bean.getPartnerId();
                    req.prepayId = bean.getPrepayId();
                    req.packageValue = bean.getPackageVal();
                    req.nonceStr = bean.getNonceStr();
                    req.timeStamp = bean.getTimestamp();
                    req.sign = bean.getSign();
                    api.sendReq(req);
                    waitingWechatPay = true;
                } else {
                    ToastUtils.showShortToast(getString(R.string.vip_center_pre_prepared_failed));
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LogUtils.error("Rowan", "payWithWechat fail = " + t.getMessage());
                ToastUtils.showShortToast(getString(R.string.vip_center_pre_prepared_except));
            }
        });
    }

    public final void loadVipPrices() {
        ApiClient.get("jingche/select_vip_price", null, new SingleResponseCallback<List<VipPriceBean>>() {
            @Override
            public void onSuccess(BaseResponse<List<VipPriceBean>> response) {
                // A null response or null data leaves the current plans in place. On success the
                // field is swapped for the server list before the adapter is refreshed, and
                // selectedPosition keeps its old value.
                if (response != null && response.getData() != null) {
                    prices = response.getData();
                    priceAdapter.setPrices(prices);
                    priceAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags are needed: this screen started a WeChat payment, and PayState reports a
        // return from paying. Clearing them keeps later resumes from querying the same order
        // again.
        if (waitingWechatPay && PayState.returnedFromPay) {
            PayState.returnedFromPay = false;
            queryWechatOrder(tradeNo);
            waitingWechatPay = false;
        }
    }

    public final void queryWechatOrder(String tradeNo) {
        Map<String, String> params = new HashMap<>();
        params.put("outTradeNo", tradeNo);
        ApiClient.get("jingche/wechat_query_order_by_trade_no", params, new SingleResponseCallback<WXTransactionBean>() {
            @Override
            public void onSuccess(BaseResponse<WXTransactionBean> response) {
                // Any response that carries data counts as a completed purchase. The steps below
                // then set the local VIP pref, notify listeners, request server VIP days and
                // record the bill, in that order.
                if (response != null && response.getData() != null) {
                    ToastUtils.showShortToast(getString(R.string.vip_center_purchas_member_successfully));

                    PrefsUtil.putBoolean("isUserVip", true);
                    //发送购买Vip成功的消息
                    LiveEventBus.get("vip_pay_success").post(null);
                    //更新登录界面vip状态
                    LiveEventBus.get("login_is_vip").post(null);

                    WXTransactionBean wxTransactionBean = response.getData();
                    // The transaction's success time becomes the VIP start time; an empty value
                    // makes parseDateToMillis use the current time.
                    addVipByRules(wxTransactionBean.getSuccessTime());
                    insertWechatBill(wxTransactionBean);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ToastUtils.showShortToast(getString(R.string.vip_center_query_order_error));
            }
        });
    }

    public final void insertWechatBill(WXTransactionBean wxTransactionBean) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", PrefsUtil.getString("userId"));
        params.put("userAutoId", "");
        params.put("outTradeNo", wxTransactionBean.getOutTradeNo());
        // total and openId are sent only when the amount and payer objects are present. userAutoId
        // is always empty, and errCode and errStr are fixed success values.
        if(wxTransactionBean.getAmount() != null) {
            params.put("total", "" + wxTransactionBean.getAmount().getTotal());
        }
        params.put("description", wxTransactionBean.getTradeStateDesc());
        params.put("timestamp", wxTransactionBean.getSuccessTime());
        if(wxTransactionBean.getPayer() != null) {
            params.put("openId", wxTransactionBean.getPayer().getOpenid());
        }
        params.put("transactionId", wxTransactionBean.getTransactionId());
        params.put("errCode", "0");
        params.put("errStr", "success");
        ApiClient.post("jingche/wechat_bill_insert", params, new SingleResponseCallback<WXTransactionBean>() {
            @Override
            public void onSuccess(BaseResponse<WXTransactionBean> response) {
                if (response != null && response.getData() != null) {
                    Log.d("Rowan", getString(R.string.vip_center_insert_success) + response.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Log.d("Rowan", getString(R.string.vip_center_insert_error));
            }
        });
    }

    public final void addVipByRules(String vipStartTime) {
        // The plan is looked up by selectedPosition at this point, so it reflects the list and
        // selection current when the order query returns, not necessarily those when the button
        // was pressed.
        UserAccount userAccount = new UserAccount();
        userAccount.setUserId(PrefsUtil.getString("userId"));
        //按所选套餐的天数设置会员类型
        userAccount.setVipType(prices.get(selectedPosition).getDays());
        userAccount.setVipStartMillis(parseDateToMillis(vipStartTime));

        // The account goes through postEncrypted, and AddVipCallback handles the reply.
        ApiClient.postEncrypted("jingche/add_vip_by_rules", userAccount, new AddVipCallback());
    }

    public class AddVipCallback extends SingleResponseCallback<BaseResponse> {
        @Override
        public void onSuccess(BaseResponse<BaseResponse> response) {
            // Success needs code 0 and non-null data; then VIP info is reloaded and the screen
            // closes. A failure with a message shows that message, while a null response or a
            // failure without one shows nothing.
            if (response != null && response.getCode() == 0 && response.getData() != null) {
                ToastUtils.showShortToast(getString(R.string.vip_center_add_success));
                loadUserVipInfo();
                finish();
            } else if(response != null && !TextUtils.isEmpty(response.getMessage())) {
                ToastUtils.showShortToast(response.getMessage());
            }
        }
    }

    public final void loadUserVipInfo() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The user id comes from UserManager's cached account here, while addVipByRules reads it
        // from prefs.
        params.put("userId", UserManager.getUserAccount().getUserId());
        ApiClient.postEncrypted("jingche/vip_select", params, new VipInfoCallback());
    }

    public class VipInfoCallback extends SingleResponseCallback<UserAccount> {
        @Override
        public void onSuccess(BaseResponse<UserAccount> response) {
            if (response != null && response.getCode() == 0 && response.getData() != null) {

                UserAccount userAccount = UserManager.getUserAccount();
                UserAccount remoteAccount = response.getData();
                // The remote VIP fields are merged into the cached account object rather than
                // replacing it. The route sync starts only after this merge.
                userAccount.setVipDatas(remoteAccount);
                //会员状态更改后，发起行程同步
                RouteSyncManager.instance.syncCloudRoutes();
            }
        }
    }
}
