/*
 * Lists int ids for the app's style and theme resources, the kind of value Android takes in
 * Activity.setTheme, in a Dialog constructor's theme argument or in PopupWindow.setAnimationStyle.
 * Like the other resource classes here, it is final, holds no state and is made of compile-time
 * constants, so code that reads these fields gets the numbers inlined when it is compiled.
 */
package com.velsario.carlicense;

public final class R$style {
    /**
     * Names that start with a capital letter come first with the lower ids, and lowercase names
     * follow from 2131887225, the same order you get by sorting the names by character code.
     */
    public static final int AlertDialog_AppCompat = 2131886080;
    public static final int AlertDialog_AppCompat_Light = 2131886081;
    public static final int AlphaAnimation = 2131886082;
    public static final int AndroidThemeColorAccentYellow = 2131886083;
    public static final int Animation_AppCompat_Dialog = 2131886084;
    public static final int Animation_AppCompat_DropDownUp = 2131886085;
    public static final int Animation_AppCompat_Tooltip = 2131886086;
    public static final int Animation_Design_BottomSheetDialog = 2131886087;
    /**
     * Between Animation_Design_BottomSheetDialog and AppTheme the ids skip three values, and
     * larger skips follow, such as from AppThemeTopWhiteThird at 2131886097 to BottomAnimation at
     * 2131886370, so neighbouring constants never differ by a step you can rely on.
     */
    public static final int AppTheme = 2131886091;
    public static final int AppThemeLauncher = 2131886092;
    public static final int AppThemeNavi = 2131886093;
    public static final int AppThemeNoActionBar = 2131886094;
    public static final int AppThemeTopDark = 2131886095;
    public static final int AppThemeTopLight = 2131886096;
    public static final int AppThemeTopWhiteThird = 2131886097;
    public static final int BottomAnimation = 2131886370;
    public static final int BtnOkStyle = 2131886371;
    public static final int CaptureTheme = 2131886373;
    public static final int CircleStyle = 2131886377;
    public static final int CropBtnStyle = 2131886378;
    public static final int CustomDialog = 2131886379;
    public static final int ECBaseDialogFragmentAnimation = 2131886382;
    public static final int ECBottomInWindowAnimation = 2131886383;
    public static final int ECBottomOutWindowAnimation = 2131886384;
    public static final int ECSlideInWindowAnimation = 2131886386;
    public static final int ECSlideOutWindowAnimation = 2131886387;
    public static final int ECommerceAppTheme = 2131886388;
    public static final int EmptyTheme = 2131886391;
    public static final int ExpandAnimation = 2131886392;
    public static final int FloderPopAnimStyle = 2131886393;
    public static final int MyTheme = 2131886416;
    public static final int MyTheme2 = 2131886417;
    public static final int PopupWindowFadeAnimationStyle = 2131886432;
    public static final int RoundedStyle = 2131886433;
    /**
     * Theme_CarLicense, Theme_Light and Theme_Splash are separate theme ids, and a theme passed to
     * Activity.setTheme must be set before the activity's views are inflated to affect them.
     */
    public static final int Theme_CarLicense = 2131886656;
    public static final int Theme_Light = 2131886663;
    public static final int Theme_Splash = 2131886738;
    /**
     * The three be_vip_member entries have consecutive ids but are independent styles, because any
     * parent link between styles lives in the resource XML and not in these numbers.
     */
    public static final int be_vip_member_common_style = 2131887225;
    public static final int be_vip_member_style = 2131887226;
    public static final int be_vip_member_style_basic = 2131887227;
    public static final int commerce_dialog_dim_non_enter_animation = 2131887229;
    public static final int common_msg_count_style_basic = 2131887230;
    public static final int ec_plugin_progress_dialog = 2131887231;
    public static final int key_value_layout_split_line_style = 2131887233;
    public static final int layout_tag_plate_style = 2131887234;
    public static final int operate_desc_button_style = 2131887235;
    public static final int pay_fail_radio_style = 2131887236;
    public static final int red_point_style = 2131887239;
    public static final int roundedCornerImageStyle = 2131887240;
    public static final int route_mode_text_style = 2131887241;
    public static final int split_line_style_basic = 2131887242;
    public static final int split_space_style = 2131887243;
    public static final int style_pay_radio_btn = 2131887244;
    public static final int tag_plate_style = 2131887245;
    public static final int tag_plate_title_style = 2131887246;
    public static final int tag_plate_view_style = 2131887247;
    public static final int title_bar_style = 2131887248;
    public static final int title_bar_style_basic = 2131887249;
    public static final int top_left_back_black_style = 2131887250;
    public static final int vip_choices_amount_style = 2131887270;
    public static final int vip_choices_amount_unit_style = 2131887271;
    public static final int vip_choices_time_style = 2131887272;
    public static final int vip_enjoy_append_style = 2131887273;
    public static final int vip_enjoy_text_style = 2131887274;
    public static final int vip_price_strike_thru_style = 2131887275;
}
