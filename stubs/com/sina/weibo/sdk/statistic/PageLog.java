// Stand-in for the old Weibo SDK's PageLog (com.sina.weibo.sdk.statistic, Weibo SDK 4.x, not served; the served 11.x
// SDK has no statistic package): one logged page, named when it is made.
package com.sina.weibo.sdk.statistic;

public class PageLog {
    protected String mPage_id;

    public PageLog(String pageName) {
        this.mPage_id = pageName;
    }
}
