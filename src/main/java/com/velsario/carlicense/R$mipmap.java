/*
 * Gives each of the app's mipmap image resources an int id that Android calls such as
 * ImageView.setImageResource or Resources.getDrawable take. The class is final and has only static
 * final fields, so it holds no state and needs no setup or call order. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it, and a changed
 * value only reaches those readers after they are recompiled.
 */
package com.velsario.carlicense;

public final class R$mipmap {
    /**
     * Ids increase in step with the alphabetical order of the names, starting at 2131623936 for
     * the first entry.
     */
    public static final int audio_tts_guide_close = 2131623936;
    public static final int b_poi_1_hl = 2131623937;
    public static final int b_poi_2_hl = 2131623938;
    public static final int b_poi_3_hl = 2131623939;
    public static final int b_poi_4_hl = 2131623940;
    public static final int b_poi_5_hl = 2131623941;
    public static final int bg_dialog_box_mask = 2131623942;
    public static final int bg_dialog_box_mask2 = 2131623943;
    public static final int bg_dialog_box_tt = 2131623944;
    public static final int bg_dialog_top = 2131623945;
    public static final int bg_dialog_top1 = 2131623946;
    public static final int bg_dialog_top2 = 2131623947;
    public static final int bg_map_marker = 2131623948;
    public static final int bg_popup_up = 2131623949;
    public static final int bubble_avoid = 2131623950;
    public static final int bubble_avoid2 = 2131623951;
    public static final int bubble_midd = 2131623952;
    public static final int bubble_midd1 = 2131623953;
    /**
     * The ids are not contiguous: here they jump from 2131623953 to 2131623956, and they jump
     * again before ic_launcher, location_camera and tips_route, so no id can be worked out by
     * adding an offset to its neighbour.
     */
    public static final int close_circle_gray = 2131623956;
    public static final int close_circle_gray2 = 2131623957;
    public static final int close_circle_gray3 = 2131623958;
    public static final int close_gray = 2131623959;
    public static final int close_normal = 2131623960;
    public static final int close_normal_icon = 2131623961;
    public static final int close_pressed = 2131623962;
    /**
     * ic_launcher, ic_launcher_final and ic_launcher_round are three distinct ids, so passing one
     * loads only that image and not a variant of it.
     */
    public static final int ic_launcher = 2131623964;
    public static final int ic_launcher_final = 2131623965;
    public static final int ic_launcher_round = 2131623966;
    public static final int ic_point_loc = 2131623967;
    public static final int ic_policy_location = 2131623968;
    public static final int ic_select_point_item_location = 2131623969;
    public static final int icon_bubble_midd = 2131623970;
    public static final int icon_camera_double4 = 2131623971;
    public static final int icon_camera_double_high = 2131623972;
    public static final int icon_camera_gray = 2131623973;
    public static final int icon_camera_latest = 2131623974;
    public static final int icon_camera_peak3 = 2131623975;
    public static final int icon_camera_single = 2131623976;
    public static final int icon_camera_single_high = 2131623977;
    public static final int icon_camera_single_rough = 2131623978;
    public static final int icon_camera_trans9 = 2131623979;
    public static final int icon_camera_trans_double6 = 2131623980;
    public static final int icon_camera_trans_single6 = 2131623981;
    public static final int icon_camera_wai = 2131623982;
    public static final int icon_camera_white = 2131623983;
    public static final int icon_download2 = 2131623984;
    public static final int icon_download3 = 2131623985;
    public static final int icon_list_right_arrow = 2131623986;
    public static final int icon_new = 2131623987;
    public static final int icon_photo_selected = 2131623988;
    public static final int icon_route_edit_flag_vertical = 2131623989;
    public static final int icon_scenic_play_line_end_selected = 2131623990;
    public static final int icon_scenic_play_line_start_selected = 2131623991;
    /**
     * The off and on switch images have adjacent ids, 2131623992 and 2131623993, yet they are
     * separate resources, so showing a toggled state means swapping the constant passed rather
     * than adding one to it.
     */
    public static final int icon_switch_1_off = 2131623992;
    public static final int icon_switch_1_on = 2131623993;
    public static final int launcher_page = 2131623994;
    public static final int location_camera = 2131623998;
    public static final int location_history_time = 2131623999;
    public static final int route_btn_icon = 2131624000;
    public static final int route_camera_warn = 2131624001;
    public static final int route_exchange = 2131624002;
    public static final int route_toolbox_item_drive_hl = 2131624003;
    public static final int run_point_end = 2131624004;
    public static final int run_point_start = 2131624005;
    public static final int search_camera_example = 2131624006;
    public static final int search_more_arrow = 2131624007;
    public static final int select_point_location = 2131624008;
    public static final int send = 2131624009;
    public static final int share = 2131624010;
    public static final int split_line_shadow = 2131624011;
    public static final int tips_route = 2131624013;
    public static final int tt_new_play_video = 2131624014;
    /**
     * These two entries are plain ids like the rest, and a lookup matches on the number only, so
     * their names carry no meaning at run time.
     */
    public static final int umeng_socialize_wechat = 2131624015;
    public static final int umeng_socialize_wxcircle = 2131624016;
    public static final int voice_play = 2131624017;
    public static final int voice_silent = 2131624018;
}
