// Stand-in for the old Weibo SDK's BaseRequest (com.sina.weibo.sdk.api.share, Weibo SDK 4.x, not served; the served
// 11.x SDK has no api.share package): a request sent to the Weibo app, tagged with a transaction id.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
    public String transaction;
}
