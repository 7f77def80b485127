/*
 * Wraps a payment start reply: a notify URL, a PayWxBean in appRsp and the appAliRsp value kept as
 * plain text. It has only getters and setters and does not check which reply is present.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

public class WxPayBean implements Serializable {

    public String notifyUrl;
    public PayWxBean appRsp;
    public String appAliRsp;

    public String getAppAliRsp() {
        return appAliRsp;
    }

    public PayWxBean getAppRsp() {
        return appRsp;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setAppAliRsp(String appAliRsp) {
        this.appAliRsp = appAliRsp;
    }

    public void setAppRsp(PayWxBean appRsp) {
        this.appRsp = appRsp;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }
}
