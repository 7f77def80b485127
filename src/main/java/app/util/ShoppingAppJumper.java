/*
 * Opens an item page in one of four shopping apps. Each method first checks the app's package with
 * CommonUtils.isAppInstalled and returns silently if it is missing. Otherwise it builds a
 * custom-scheme URI around the item ID and optional tracking parameters, then starts an
 * ACTION_VIEW intent from the application context. Nothing catches a failure to start the
 * activity, so it reaches the caller.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.velsario.carlicense.BaseApplication;

/**
 *   跳转到京东、淘宝、天猫、拼多多 App 的商品页
 */
public class ShoppingAppJumper {

    public static void openTaobaoItem(String itemId, String itemTrackCodeKey,
                                      String itemTrackCodeValue){
        if(!CommonUtils.isAppInstalled("com.taobao.taobao")){
            return;
        }

        String itemUrl = "taobao://item.taobao.com/item.htm?id=" + itemId;
        StringBuilder sBuff = new StringBuilder();
        sBuff.append(itemUrl);
        // The tracking pair is appended only when both key and value are non-empty, so ID 123 with
        // key k and value v gives the query id=123&k=v. Nothing is URL-encoded.
        if((!TextUtils.isEmpty(itemTrackCodeKey)) &&
                (!TextUtils.isEmpty(itemTrackCodeValue))){
            sBuff.append("&");
            sBuff.append(itemTrackCodeKey);
            sBuff.append("=");
            sBuff.append(itemTrackCodeValue);
        }

        Uri uri = Uri.parse(sBuff.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);

    }

    public static void openTmallItem(String itemId, String keyword, String value){
        if(!CommonUtils.isAppInstalled("com.tmall.wireless")){
            LogUtils.logDebug("tmall app 没有安装");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The item ID is placed inside a JSON-style query string, and keyword and value are not
        // added.
        Uri content_url = Uri.parse("tmall://tmallclient/?{\"action\":\"item:id=" + itemId + "\"}");
        intent.setData(content_url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    public static void openJdProduct(String productId, String trackCodeKey, String trackCodeValue){
        if(!CommonUtils.isAppInstalled("com.jingdong.app.mall")){
            return;
        }
        StringBuffer sBuff = new StringBuffer();
        sBuff.append("openApp.jdMobile://virtual?params=");
        // The tracking key and value are always spliced in, so a null becomes the text null in the
        // JSON.
        String jdParams = "{\"category\":\"jump\",\"des\":\"productDetail\",\"skuId\":\""+ productId +"\",\"sourceType\":\"JSHOP_SOURCE_TYPE\",\"sourceValue\":\"JSHOP_SOURCE_VALUE\",\"" + trackCodeKey
                + "\":\"" + trackCodeValue + "\"}";
        sBuff.append(jdParams);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(sBuff.toString());
        intent.setData(content_url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    public static void openPinduoduoCoupon(String itemId, String keyword, String value){
        if(!CommonUtils.isAppInstalled("com.xunmeng.pinduoduo")){
            return;
        }
        StringBuilder sBuff = new StringBuilder();
        sBuff.append("pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?");
        sBuff.append("goods_id=")
                .append(itemId)
                .append("&refer_share_uid=YOUR_REFER_SHARE_UID&refer_share_channel=cjj");

        // As in openTaobaoItem, the extra pair is added only when both parts are non-empty.
        if(!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(value)) {
            sBuff.append("&").append(keyword).append("=").append(value);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sBuff.toString()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }
}
