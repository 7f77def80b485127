/*
 * Gives each layout name an int constant, across 79 fields that share the prefix 0x7f0b and have
 * low parts from 0x01c to 0x0d4. The 0x7f0b prefix keeps every value apart from the view
 * identifiers in R$id (0x7f08) and the menu constants (0x7f0d). The fields are compile-time
 * constants, so their numbers are copied into the classes that use them, and a changed value
 * reaches those classes only when they are recompiled.
 */
package com.velsario.carlicense;

/**
 * Values rise line by line, so every name has its own number. The low part skips values, for
 * example from 0x025 to 0x029 between activity_image_crop and activity_imagepager, so the ids are
 * not positions in this list.
 */
public final class R$layout {
  /**
   * This is the lowest layout value: 0x7f0b001c is 2131427328 + 28 = 2131427356 in decimal.
   */
  public static final int activity_aboutus=0x7f0b001c;
  public static final int activity_ads=0x7f0b001d;
  public static final int activity_basic_navi=0x7f0b001e;
  public static final int activity_camera_detail=0x7f0b001f;
  public static final int activity_camera_review_msg_list=0x7f0b0020;
  public static final int activity_camera_search=0x7f0b0021;
  public static final int activity_camera_webview=0x7f0b0022;
  public static final int activity_draw_native_video=0x7f0b0023;
  public static final int activity_feedback=0x7f0b0024;
  public static final int activity_image_crop=0x7f0b0025;
  public static final int activity_imagepager=0x7f0b0029;
  public static final int activity_launch_page=0x7f0b002a;
  public static final int activity_main=0x7f0b002b;
  public static final int activity_my_webview=0x7f0b002c;
  public static final int activity_personal=0x7f0b002d;
  /**
   * No field here holds 0x02e, which falls between activity_personal (0x02d) and this field.
   */
  public static final int activity_route_delete_list=0x7f0b002f;
  public static final int activity_route_path=0x7f0b0030;
  public static final int activity_select_point=0x7f0b0031;
  public static final int activity_share_app=0x7f0b0032;
  public static final int activity_splash=0x7f0b0033;
  public static final int activity_splash_pangle=0x7f0b0034;
  public static final int activity_tab_main=0x7f0b0035;
  public static final int activity_test=0x7f0b0036;
  public static final int activity_user_account_login=0x7f0b0037;
  public static final int activity_user_account_register=0x7f0b0038;
  public static final int activity_user_login=0x7f0b0039;
  public static final int activity_video_course=0x7f0b003a;
  public static final int activity_vip_center=0x7f0b003b;
  public static final int activity_webview=0x7f0b003c;
  public static final int admin_item_route=0x7f0b0040;
  public static final int banner_image=0x7f0b0043;
  public static final int bg_btn_switch=0x7f0b0044;
  public static final int customer_title_bar=0x7f0b0047;
  public static final int dialog_camera_review=0x7f0b0057;
  public static final int dialog_camera_route_warn=0x7f0b0058;
  public static final int dialog_camera_setting=0x7f0b0059;
  public static final int dialog_camera_type=0x7f0b005a;
  public static final int dialog_car_number=0x7f0b005b;
  public static final int dialog_common=0x7f0b005d;
  public static final int dialog_disclaimer=0x7f0b005e;
  public static final int dialog_edit=0x7f0b005f;
  public static final int dialog_edit_new=0x7f0b0060;
  public static final int dialog_loading=0x7f0b0061;
  public static final int dialog_my=0x7f0b0062;
  public static final int dialog_plus_checked=0x7f0b0063;
  public static final int dialog_radio_group=0x7f0b0064;
  public static final int dialog_search_camera_example=0x7f0b0065;
  public static final int dlg_dislike_custom=0x7f0b0066;
  public static final int home_fragment=0x7f0b0067;
  public static final int item_camera_new=0x7f0b0069;
  public static final int item_camera_review=0x7f0b006a;
  public static final int item_camera_review_msg_list=0x7f0b006b;
  public static final int item_camera_search_tip=0x7f0b006c;
  public static final int item_delete_route=0x7f0b006d;
  public static final int item_feedback_view=0x7f0b006e;
  public static final int item_grid_camera_type=0x7f0b006f;
  public static final int item_grid_car_number=0x7f0b0070;
  public static final int item_grid_manual_book=0x7f0b0071;
  public static final int item_grid_pay_right=0x7f0b0072;
  public static final int item_grid_pay_type=0x7f0b0073;
  public static final int item_grid_political=0x7f0b0074;
  public static final int item_input_tip=0x7f0b0075;
  public static final int item_key_value=0x7f0b0076;
  public static final int item_more=0x7f0b0077;
  public static final int item_pager_image=0x7f0b0078;
  public static final int item_point=0x7f0b0079;
  public static final int item_popup=0x7f0b007a;
  public static final int item_route=0x7f0b007b;
  public static final int item_select_point=0x7f0b007c;
  public static final int item_set_point=0x7f0b007d;
  public static final int item_video_course=0x7f0b007e;
  public static final int item_view_pager=0x7f0b007f;
  public static final int layout_image_picker_actionbar=0x7f0b0080;
  public static final int layout_simple_toolbar=0x7f0b0084;
  public static final int main_fragment_discover=0x7f0b008b;
  public static final int main_fragment_my=0x7f0b008c;
  /**
   * This field jumps from 0x08c to 0x0cc, a gap of 64 values, none of which is named here.
   */
  public static final int popup_list=0x7f0b00cc;
  public static final int show_from_wx=0x7f0b00d0;
  /**
   * This is the largest layout value: 0x7f0b00d4 is 2131427328 + 212 = 2131427540 in decimal.
   */
  public static final int tab_item_view=0x7f0b00d4;
}
