/*
 * Lives only long enough to pass data between the app and WeChat. It finishes right after sending
 * a payment, or right after handing the incoming intent to the WeChat API, which dispatches it to
 * onReq or onResp. Sign-in then goes on in two chained static HTTP calls that outlive the
 * activity: the first trades the code for an access token and open id, and the second fetches the
 * profile with them. The follow-up work only shows toasts and writes shared app state, never the
 * activity.
 */
package com.velsario.carlicense.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.pay.WeChatManager;
import app.util.CommonUtils;
import app.util.LogUtils;
import app.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.velsario.carlicense.activity.ShowFromWXActivity;
import com.velsario.carlicense.bean.PayWxBean;

import net.elrarix.NetworkResult;

import user.PayState;

/**
 * WeChat's callback screen. Started by the app with "key_object" (PayWxBean) it sends that payment
 * to WeChat; started by WeChat it hands the reply to the API. A payment reply only marks that the
 * user came back from paying: the VIP centre then asks the server whether the order was paid. A sign-in
 * reply's code is exchanged at WeChat's web API for the user's profile, which is saved as the logged-in
 * user (LoginActivity closes on its next resume); a message WeChat asks the app to show opens ShowFromWXActivity.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read as a Serializable extra; any other value, or none, means WeChat started the screen.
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
            // sendReq returning false means the request did not reach WeChat; the screen finishes
            // either way.
            if (!WeChatManager.getApi().sendReq(req)) {
                ToastUtils.showShortToast("微信支付请求失败");
            }
            finish();
            return;
        }
        // The API dispatches the intent to onReq or onResp; the screen then closes.
        WeChatManager.getApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest intent instead of the one that
        // first started the screen.
        setIntent(intent);
        WeChatManager.getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Only show-message requests are handled; any other request is ignored.
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
            Intent intent = new Intent(this, ShowFromWXActivity.class);
            intent.putExtra("showmsg_title", showReq.message.title);
            intent.putExtra("showmsg_message", showReq.message.description);
            intent.putExtra("showmsg_thumb_data", showReq.message.thumbData);
            startActivity(intent);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.debug("WXEntryActivity onResp type:" + resp.getType() + " errCode:" + resp.errCode + " errStr:" + resp.errStr);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Set for every payment reply whatever its errCode, including a cancel, so payment
            // success is not read from the reply here.
            PayState.returnedFromPay = true;
        } else if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtils.showShortToast("微信授权未完成");
        } else if (resp instanceof SendAuth.Resp) {
            // A successful sign-in reply carries the authorization code that the token request
            // needs.
            requestAccessToken(((SendAuth.Resp) resp).code);
        }
    }

    public static void requestAccessToken(String code) {
        // The request is built from the app id, the secret and the code; the reply body is JSON
        // and is read below.
        OkGo.<String>get(WeChatManager.API_URL + "sns/oauth2/access_token?appid=" + WeChatManager.APP_ID
                + "&secret=" + WeChatManager.APP_SECRET + "&code=" + code + "&grant_type=authorization_code")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(NetworkResult<String> response) {
                        JSONObject token = JSON.parseObject(response.getValue());
                        // A body that is not a JSON object, or that has no access_token, ends
                        // sign-in with a toast.
                        if (token == null || token.getString("access_token") == null) {
                            ToastUtils.showShortToast("微信登录失败");
                            return;
                        }
                        // The open id from the same reply names the user in the profile request.
                        requestUserInfo(token.getString("access_token"), token.getString("openid"));
                    }

                    @Override
                    public void onError(NetworkResult<String> response) {
                        ToastUtils.showShortToast("网络错误，请稍后重试！");
                    }
                });
    }

    public static void requestUserInfo(String accessToken, String openId) {
        OkGo.<String>get(WeChatManager.API_URL + "sns/userinfo?access_token=" + accessToken + "&openid=" + openId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(NetworkResult<String> response) {
                        JSONObject user = JSON.parseObject(response.getValue());
                        // A profile without an openid is treated as a failed sign-in, and nothing
                        // is saved.
                        if (user == null || user.getString("openid") == null) {
                            ToastUtils.showShortToast("微信登录失败");
                            return;
                        }
                        // An account is ensured before the WeChat profile is saved.
                        CommonUtils.ensureUserAccount();
                        CommonUtils.saveWxUserInfo(user.getString("headimgurl"), user.getString("nickname"),
                                user.getString("openid"), String.valueOf(user.getIntValue("sex")),
                                user.getString("province"), user.getString("city"), user.getString("country"));
                    }

                    @Override
                    public void onError(NetworkResult<String> response) {
                        ToastUtils.showShortToast("网络错误，请稍后重试！");
                    }
                });
    }
}
