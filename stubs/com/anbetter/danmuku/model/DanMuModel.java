// Stand-in for DanMuku's DanMuModel (com.anbetter:danmuku, not served): one bullet comment to show on a DanMuView.
// Sizes and margins are in pixels.
package com.anbetter.danmuku.model;

import android.graphics.drawable.Drawable;

public class DanMuModel {
    public int type;
    public int priority;
    public CharSequence text;
    public float textSize;
    public int textColor;
    public Drawable textBackground;
    public int marginLeft;
    public int textMarginLeft;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public void setType(int type) {
        this.type = type;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
