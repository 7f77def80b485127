// Stand-in for the old Weibo SDK's IWeiboShareAPI (com.sina.weibo.sdk.api.share, Weibo SDK 4.x, not served): the share
// entry point made by WeiboShareSDK.createWeiboAPI.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public interface IWeiboShareAPI {
    boolean registerApp();

    boolean isWeiboAppInstalled();

    boolean sendRequest(Activity activity, BaseRequest request);
}
