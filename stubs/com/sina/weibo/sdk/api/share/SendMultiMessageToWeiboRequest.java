// Stand-in for the old Weibo SDK's SendMultiMessageToWeiboRequest (com.sina.weibo.sdk.api.share, Weibo SDK 4.x, not
// served): a request that posts one WeiboMultiMessage (text and/or image).
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {
    public WeiboMultiMessage multiMessage;
}
