// Stand-in for the old Weibo SDK's SendMessageToWeiboResponse (com.sina.weibo.sdk.api.share, Weibo SDK 4.x, not
// served): the answer read from the extras of the intent the Weibo app returns with.
package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

public class SendMessageToWeiboResponse extends BaseResponse {
    public static final String KEY_ERR_CODE = "_weibo_resp_errcode";
    public static final String KEY_ERR_MSG = "_weibo_resp_errstr";

    public SendMessageToWeiboResponse(Bundle extras) {
        if (extras != null) {
            errCode = extras.getInt(KEY_ERR_CODE);
            errMsg = extras.getString(KEY_ERR_MSG);
        }
    }
}
