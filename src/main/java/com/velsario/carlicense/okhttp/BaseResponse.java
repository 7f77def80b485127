/*
 * One reply of any kind, with T the type of its data; getMessage is another name for getMsg.
 */
package com.velsario.carlicense.okhttp;

/**
 * The backend's reply envelope, parsed by fastjson: {"code":0,"msg":"...","data":...,"millis":...,
 * "serverTime":...,"url":"..."}. code 0 means success.
 */
public class BaseResponse<T> {

    /**
     * An int, so a reply with no code reads as 0, which looks the same as success.
     */
    private int code;
    private String msg;
    /**
     * Null when the reply carries no data, even when code is 0, so callers check it.
     */
    private T data;
    private long millis;
    /**
     * Kept, like millis, as a plain long; nothing here converts its unit or time zone.
     */
    private long serverTime;
    private String url;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getMillis() {
        return millis;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
