/*
 * Holds int ids of the app's raw resources, which Android's Resources.openRawResource reads as
 * unprocessed byte streams.
 */
package com.velsario.carlicense;

public final class R$raw {
    public static final int cameras_data = 2131755008;
    public static final int engine_start_horn = 2131755009;
    public static final int engine_start_ready = 2131755010;
    public static final int sound_2 = 2131755011;
    public static final int sound_3 = 2131755012;
    public static final int sound_4 = 2131755013;
    public static final int zeus_keep_res_live = 2131755014;
}
