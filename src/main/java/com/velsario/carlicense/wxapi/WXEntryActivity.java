package com.velsario.carlicense.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.pay.WeChatManager;
import app.util.LogUtils;
import app.util.ToastUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.velsario.carlicense.bean.PayWxBean;

import user.PayState;

/**
 * WeChat's callback screen. Started by the app with "key_object" (PayWxBean) it sends that payment
 * to WeChat; started by WeChat it hands the reply to the API. A payment reply only marks that the
 * user came back from paying: the VIP centre then asks the server whether the order was paid.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object payObject = getIntent().getSerializableExtra("key_object");
        if (payObject instanceof PayWxBean) {
            PayWxBean bean = (PayWxBean) payObject;
            PayReq req = new PayReq();
            req.appId = bean.getAppid();
            req.partnerId = bean.getPartnerid();
            req.prepayId = bean.getPrepayid();
            req.packageValue = bean.getPackageValue();
            req.nonceStr = bean.getNoncestr();
            req.timeStamp = bean.getTimestamp();
            req.sign = bean.getSign();
            if (!WeChatManager.getApi().sendReq(req)) {
                ToastUtils.showShortToast("微信支付请求失败");
            }
            finish();
            return;
        }
        WeChatManager.getApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WeChatManager.getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.debug("WXEntryActivity onResp type:" + resp.getType() + " errCode:" + resp.errCode + " errStr:" + resp.errStr);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayState.returnedFromPay = true;
        } else if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtils.showShortToast("微信授权未完成");
        }
    }
}
