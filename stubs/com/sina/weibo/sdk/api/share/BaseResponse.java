// Stand-in for the old Weibo SDK's BaseResponse (com.sina.weibo.sdk.api.share, Weibo SDK 4.x, not served): the Weibo
// app's answer; errCode 0 = sent, 1 = cancelled, 2 = failed.
package com.sina.weibo.sdk.api.share;

public abstract class BaseResponse {
    public int errCode;
    public String errMsg;
}
