/*
 * Maps the custom attributes of three views to index constants and attribute-id arrays that are
 * meant to be used together. An array such as topTitleBarAttrs is passed to
 * Context.obtainStyledAttributes, and each value is then read from the returned TypedArray at the
 * matching index. For example, KeyValueLayout_key is 1, so it reads the attribute whose id sits at
 * keyValueLayoutAttrs[1], which is 2130903682.
 */
package com.velsario.carlicense;

public final class R$styleable {
    public static final int KeyValueLayout_hideLine = 0;
    public static final int KeyValueLayout_key = 1;
    public static final int KeyValueLayout_value = 2;
    public static final int RotateLoading_loading_color = 0;
    public static final int RotateLoading_loading_speed = 1;
    public static final int RotateLoading_loading_width = 2;
    public static final int RotateLoading_shadow_position = 3;
    public static final int TopTitleBar_titleBarBackground = 0;
    public static final int TopTitleBar_titleBarLeftImage = 1;
    public static final int TopTitleBar_titleBarLeftTitle = 2;
    public static final int TopTitleBar_titleBarRightImage = 3;
    public static final int TopTitleBar_titleBarTitle = 4;
    public static final int TopTitleBar_titleBarTitleColor = 5;
    public static final int[] keyValueLayoutAttrs;
    public static final int[] rotateLoadingAttrs;
    public static final int[] topTitleBarAttrs;

    // Attribute resource ids, in the order of the index constants above
    static {
        int[] keyValueLayout = new int[3];
        keyValueLayout[0] = 2130903609;
        keyValueLayout[1] = 2130903682;
        keyValueLayout[2] = 2130904452;
        keyValueLayoutAttrs = keyValueLayout;
        int[] rotateLoading = new int[4];
        rotateLoading[0] = 2130903798;
        rotateLoading[1] = 2130903799;
        rotateLoading[2] = 2130903800;
        rotateLoading[3] = 2130904091;
        rotateLoadingAttrs = rotateLoading;
        // The six slots match the six TopTitleBar indices 0 to 5, and obtainStyledAttributes
        // expects its id array in ascending order, which these increasing values keep.
        int[] topTitleBar = new int[6];
        topTitleBar[0] = 2130904377;
        topTitleBar[1] = 2130904378;
        topTitleBar[2] = 2130904379;
        topTitleBar[3] = 2130904380;
        topTitleBar[4] = 2130904381;
        topTitleBar[5] = 2130904382;
        topTitleBarAttrs = topTitleBar;
    }
}
