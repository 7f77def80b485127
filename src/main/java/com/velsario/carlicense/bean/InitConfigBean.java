/*
 * Holds four boolean switches read at startup, each false until a setter or deserializer sets it.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

public class InitConfigBean implements Serializable {

    /**
     * The fields carry an is prefix, but the setters drop it, for example setLimitTimeNoAds. Bean
     * tools therefore derive property names from the accessors, not from the field names.
     */
    private boolean isLimitTimeNoAds;
    private boolean isPlayAudioWhenNavi;
    private boolean isShowAdSwitch;
    private boolean isShowAlipayEntry;

    public boolean isLimitTimeNoAds() {
        return isLimitTimeNoAds;
    }

    public boolean isPlayAudioWhenNavi() {
        return isPlayAudioWhenNavi;
    }

    public boolean isShowAdSwitch() {
        return isShowAdSwitch;
    }

    public boolean isShowAlipayEntry() {
        return isShowAlipayEntry;
    }

    public void setLimitTimeNoAds(boolean limitTimeNoAds) {
        isLimitTimeNoAds = limitTimeNoAds;
    }

    public void setPlayAudioWhenNavi(boolean playAudioWhenNavi) {
        isPlayAudioWhenNavi = playAudioWhenNavi;
    }

    public void setShowAdSwitch(boolean showAdSwitch) {
        isShowAdSwitch = showAdSwitch;
    }

    public void setShowAlipayEntry(boolean showAlipayEntry) {
        isShowAlipayEntry = showAlipayEntry;
    }
}
