/*
 * Maps this app's 32 data-binding layouts to their generated binding classes. A layout resource id
 * is translated through INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 32. The root view's
 * tag is checked against the expected "layout/<name>_0" string, and the matching binding class is
 * built. Ids missing from the table yield null, leaving them to the library mappers that
 * collectDependencies lists. getLayoutId runs the other way, from tag string to resource id, and
 * convertBrIdToString turns a binding-variable index into its name.
 */
package com.velsario.carlicense;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.databinding.ActivityAdsBindingImpl;
import com.velsario.carlicense.databinding.ActivityCameraDetailBindingImpl;
import com.velsario.carlicense.databinding.ActivityCameraReviewMsgListBindingImpl;
import com.velsario.carlicense.databinding.ActivityCameraSearchBindingImpl;
import com.velsario.carlicense.databinding.ActivityLaunchPageBindingImpl;
import com.velsario.carlicense.databinding.ActivityMainBindingImpl;
import com.velsario.carlicense.databinding.ActivityRouteDeleteListBindingImpl;
import com.velsario.carlicense.databinding.ActivityRoutePathBindingImpl;
import com.velsario.carlicense.databinding.ActivitySelectPointBindingImpl;
import com.velsario.carlicense.databinding.ActivityShareAppBindingImpl;
import com.velsario.carlicense.databinding.ActivityVideoCourseBindingImpl;
import com.velsario.carlicense.databinding.AdminItemRouteBindingImpl;
import com.velsario.carlicense.databinding.DialogCameraReviewBindingImpl;
import com.velsario.carlicense.databinding.DialogCameraSettingBindingImpl;
import com.velsario.carlicense.databinding.DialogCarNumberBindingImpl;
import com.velsario.carlicense.databinding.DialogEditBindingImpl;
import com.velsario.carlicense.databinding.DialogRadioGroupBindingImpl;
import com.velsario.carlicense.databinding.DialogSearchCameraExampleBindingImpl;
import com.velsario.carlicense.databinding.ItemCameraNewBindingImpl;
import com.velsario.carlicense.databinding.ItemCameraReviewBindingImpl;
import com.velsario.carlicense.databinding.ItemCameraReviewMsgListBindingImpl;
import com.velsario.carlicense.databinding.ItemCameraSearchTipBindingImpl;
import com.velsario.carlicense.databinding.ItemDeleteRouteBindingImpl;
import com.velsario.carlicense.databinding.ItemInputTipBindingImpl;
import com.velsario.carlicense.databinding.ItemKeyValueBindingImpl;
import com.velsario.carlicense.databinding.ItemMoreBindingImpl;
import com.velsario.carlicense.databinding.ItemPointBindingImpl;
import com.velsario.carlicense.databinding.ItemPopupBindingImpl;
import com.velsario.carlicense.databinding.ItemRouteBindingImpl;
import com.velsario.carlicense.databinding.ItemSelectPointBindingImpl;
import com.velsario.carlicense.databinding.ItemSetPointBindingImpl;
import com.velsario.carlicense.databinding.ItemVideoCourseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout this mapper does not own. Indices follow the alphabetical
   * order of the layout names; 1 to 11 are the activity_ layouts.
   */
  private static final int LAYOUT_ACTIVITYADS = 1;

  private static final int LAYOUT_ACTIVITYCAMERADETAIL = 2;

  private static final int LAYOUT_ACTIVITYCAMERAREVIEWMSGLIST = 3;

  private static final int LAYOUT_ACTIVITYCAMERASEARCH = 4;

  private static final int LAYOUT_ACTIVITYLAUNCHPAGE = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYROUTEDELETELIST = 7;

  private static final int LAYOUT_ACTIVITYROUTEPATH = 8;

  private static final int LAYOUT_ACTIVITYSELECTPOINT = 9;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 10;

  private static final int LAYOUT_ACTIVITYVIDEOCOURSE = 11;

  /**
   * 12 is the only admin_ layout, which sorts between the activity_ and dialog_ names.
   */
  private static final int LAYOUT_ADMINITEMROUTE = 12;

  /**
   * 13 to 18 are the dialog_ layouts.
   */
  private static final int LAYOUT_DIALOGCAMERAREVIEW = 13;

  private static final int LAYOUT_DIALOGCAMERASETTING = 14;

  private static final int LAYOUT_DIALOGCARNUMBER = 15;

  private static final int LAYOUT_DIALOGEDIT = 16;

  private static final int LAYOUT_DIALOGRADIOGROUP = 17;

  private static final int LAYOUT_DIALOGSEARCHCAMERAEXAMPLE = 18;

  /**
   * 19 to 32 are the item_ layouts.
   */
  private static final int LAYOUT_ITEMCAMERANEW = 19;

  private static final int LAYOUT_ITEMCAMERAREVIEW = 20;

  private static final int LAYOUT_ITEMCAMERAREVIEWMSGLIST = 21;

  private static final int LAYOUT_ITEMCAMERASEARCHTIP = 22;

  private static final int LAYOUT_ITEMDELETEROUTE = 23;

  private static final int LAYOUT_ITEMINPUTTIP = 24;

  private static final int LAYOUT_ITEMKEYVALUE = 25;

  private static final int LAYOUT_ITEMMORE = 26;

  private static final int LAYOUT_ITEMPOINT = 27;

  private static final int LAYOUT_ITEMPOPUP = 28;

  private static final int LAYOUT_ITEMROUTE = 29;

  private static final int LAYOUT_ITEMSELECTPOINT = 30;

  private static final int LAYOUT_ITEMSETPOINT = 31;

  /**
   * Highest index. Each value from 1 to 32 has exactly one entry in the lookup table and one case
   * in getDataBinder.
   */
  private static final int LAYOUT_ITEMVIDEOCOURSE = 32;

  /**
   * Maps an R.layout id to its local index. The capacity of 32 matches the 32 layouts put in
   * below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Filled once when the class loads. Adding a layout takes four matching edits: a constant, a
    // put here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ads, LAYOUT_ACTIVITYADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_detail, LAYOUT_ACTIVITYCAMERADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_review_msg_list, LAYOUT_ACTIVITYCAMERAREVIEWMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_search, LAYOUT_ACTIVITYCAMERASEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch_page, LAYOUT_ACTIVITYLAUNCHPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route_delete_list, LAYOUT_ACTIVITYROUTEDELETELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route_path, LAYOUT_ACTIVITYROUTEPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_point, LAYOUT_ACTIVITYSELECTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_course, LAYOUT_ACTIVITYVIDEOCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.admin_item_route, LAYOUT_ADMINITEMROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_review, LAYOUT_DIALOGCAMERAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_setting, LAYOUT_DIALOGCAMERASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_car_number, LAYOUT_DIALOGCARNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit, LAYOUT_DIALOGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_radio_group, LAYOUT_DIALOGRADIOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_camera_example, LAYOUT_DIALOGSEARCHCAMERAEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_new, LAYOUT_ITEMCAMERANEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_review, LAYOUT_ITEMCAMERAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_review_msg_list, LAYOUT_ITEMCAMERAREVIEWMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_search_tip, LAYOUT_ITEMCAMERASEARCHTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delete_route, LAYOUT_ITEMDELETEROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_tip, LAYOUT_ITEMINPUTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_key_value, LAYOUT_ITEMKEYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more, LAYOUT_ITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_point, LAYOUT_ITEMPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popup, LAYOUT_ITEMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route, LAYOUT_ITEMROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_point, LAYOUT_ITEMSELECTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_point, LAYOUT_ITEMSETPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_course, LAYOUT_ITEMVIDEOCOURSE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0 and skip straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from. For example, layoutId
      // R.layout.item_route gives index 29, whose case accepts only the tag layout/item_route_0
      // and builds ItemRouteBindingImpl.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root cannot be checked, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADS: {
          // equals is called on the constant string, so a tag that is not a String fails the match
          // and reaches the IllegalArgumentException instead of a ClassCastException.
          if ("layout/activity_ads_0".equals(tag)) {
            // The component argument is handed unchanged to each binding constructor.
            return new ActivityAdsBindingImpl(component, view);
          }
          // Thrown when the id and the tag disagree. For example, R.layout.activity_ads passed
          // with a view tagged layout/activity_main_0 ends here, and the message names the
          // expected layout and the tag received.
          throw new IllegalArgumentException("The tag for activity_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERADETAIL: {
          if ("layout/activity_camera_detail_0".equals(tag)) {
            return new ActivityCameraDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERAREVIEWMSGLIST: {
          if ("layout/activity_camera_review_msg_list_0".equals(tag)) {
            return new ActivityCameraReviewMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_review_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERASEARCH: {
          if ("layout/activity_camera_search_0".equals(tag)) {
            return new ActivityCameraSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHPAGE: {
          if ("layout/activity_launch_page_0".equals(tag)) {
            return new ActivityLaunchPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTEDELETELIST: {
          if ("layout/activity_route_delete_list_0".equals(tag)) {
            return new ActivityRouteDeleteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_route_delete_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTEPATH: {
          if ("layout/activity_route_path_0".equals(tag)) {
            return new ActivityRoutePathBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_route_path is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPOINT: {
          if ("layout/activity_select_point_0".equals(tag)) {
            return new ActivitySelectPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCOURSE: {
          if ("layout/activity_video_course_0".equals(tag)) {
            return new ActivityVideoCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ADMINITEMROUTE: {
          if ("layout/admin_item_route_0".equals(tag)) {
            return new AdminItemRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for admin_item_route is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAMERAREVIEW: {
          if ("layout/dialog_camera_review_0".equals(tag)) {
            return new DialogCameraReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_camera_review is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAMERASETTING: {
          if ("layout/dialog_camera_setting_0".equals(tag)) {
            return new DialogCameraSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_camera_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCARNUMBER: {
          if ("layout/dialog_car_number_0".equals(tag)) {
            // dialog_car_number has index 15, so a view tagged layout/dialog_car_number_0 passed
            // with that layout's id gets DialogCarNumberBindingImpl.
            return new DialogCarNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_car_number is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDIT: {
          if ("layout/dialog_edit_0".equals(tag)) {
            return new DialogEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRADIOGROUP: {
          if ("layout/dialog_radio_group_0".equals(tag)) {
            return new DialogRadioGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_radio_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHCAMERAEXAMPLE: {
          if ("layout/dialog_search_camera_example_0".equals(tag)) {
            return new DialogSearchCameraExampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_camera_example is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERANEW: {
          if ("layout/item_camera_new_0".equals(tag)) {
            return new ItemCameraNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERAREVIEW: {
          if ("layout/item_camera_review_0".equals(tag)) {
            return new ItemCameraReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERAREVIEWMSGLIST: {
          if ("layout/item_camera_review_msg_list_0".equals(tag)) {
            return new ItemCameraReviewMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_review_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERASEARCHTIP: {
          if ("layout/item_camera_search_tip_0".equals(tag)) {
            return new ItemCameraSearchTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_search_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELETEROUTE: {
          if ("layout/item_delete_route_0".equals(tag)) {
            return new ItemDeleteRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delete_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTTIP: {
          if ("layout/item_input_tip_0".equals(tag)) {
            return new ItemInputTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKEYVALUE: {
          if ("layout/item_key_value_0".equals(tag)) {
            return new ItemKeyValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_key_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMORE: {
          if ("layout/item_more_0".equals(tag)) {
            return new ItemMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOINT: {
          // item_point, item_select_point and item_set_point are separate indices (27, 30, 31). A
          // layout/item_point_0 tag passed with item_set_point's id therefore reaches index 31 and
          // throws.
          if ("layout/item_point_0".equals(tag)) {
            return new ItemPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPUP: {
          if ("layout/item_popup_0".equals(tag)) {
            return new ItemPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTE: {
          if ("layout/item_route_0".equals(tag)) {
            return new ItemRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPOINT: {
          if ("layout/item_select_point_0".equals(tag)) {
            return new ItemSelectPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETPOINT: {
          if ("layout/item_set_point_0".equals(tag)) {
            return new ItemSetPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOCOURSE: {
          if ("layout/item_video_course_0".equals(tag)) {
            // Last case, for index 32, the highest value in the lookup table.
            return new ItemVideoCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_course is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table, since every case above returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array has no root to inspect, so the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a known layout whose first view has a tag, the
      // method still returns null, because nothing here builds a binding from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same result as a tag not in the map.
    if (tag == null) {
      return 0;
    }
    // Reverse of the check in getDataBinder; for example, the tag layout/item_route_0 returns
    // R.layout.item_route.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any index outside 0 to 10, the range filled in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the library modules so that bindings from those modules are resolved by
    // their own mappers; this class answers only for its own 32 layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melnonix.ardf.base.DataBinderMapperImpl());
    result.add(new com.melnonix.ardf.recycleview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable names by index. The names are in ASCII order, which puts the capitalized
   * PageNaviUtil before the lowercase names; index 0, _all, comes first.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 11 matches the eleven names put below, at indices 0 to 10.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "PageNaviUtil");
      sKeys.put(2, "fragment");
      sKeys.put(3, "handler");
      sKeys.put(4, "item");
      sKeys.put(5, "listener");
      sKeys.put(6, "longListener");
      sKeys.put(7, "mapMarkerUtil");
      sKeys.put(8, "position");
      sKeys.put(9, "viewModel");
      sKeys.put(10, "vm");
    }
  }

  /**
   * Tag string to layout id, the inverse of the tags checked in getDataBinder. As a static nested
   * class it is initialized only on first access, so the map is built the first time getLayoutId
   * gets a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each key must match the tag string compared in the corresponding getDataBinder case
      // exactly; otherwise getLayoutId returns 0 for that layout.
      sKeys.put("layout/activity_ads_0", R.layout.activity_ads);
      sKeys.put("layout/activity_camera_detail_0", R.layout.activity_camera_detail);
      sKeys.put("layout/activity_camera_review_msg_list_0", R.layout.activity_camera_review_msg_list);
      sKeys.put("layout/activity_camera_search_0", R.layout.activity_camera_search);
      sKeys.put("layout/activity_launch_page_0", R.layout.activity_launch_page);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_route_delete_list_0", R.layout.activity_route_delete_list);
      sKeys.put("layout/activity_route_path_0", R.layout.activity_route_path);
      sKeys.put("layout/activity_select_point_0", R.layout.activity_select_point);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_video_course_0", R.layout.activity_video_course);
      sKeys.put("layout/admin_item_route_0", R.layout.admin_item_route);
      sKeys.put("layout/dialog_camera_review_0", R.layout.dialog_camera_review);
      sKeys.put("layout/dialog_camera_setting_0", R.layout.dialog_camera_setting);
      sKeys.put("layout/dialog_car_number_0", R.layout.dialog_car_number);
      sKeys.put("layout/dialog_edit_0", R.layout.dialog_edit);
      sKeys.put("layout/dialog_radio_group_0", R.layout.dialog_radio_group);
      sKeys.put("layout/dialog_search_camera_example_0", R.layout.dialog_search_camera_example);
      sKeys.put("layout/item_camera_new_0", R.layout.item_camera_new);
      sKeys.put("layout/item_camera_review_0", R.layout.item_camera_review);
      sKeys.put("layout/item_camera_review_msg_list_0", R.layout.item_camera_review_msg_list);
      sKeys.put("layout/item_camera_search_tip_0", R.layout.item_camera_search_tip);
      sKeys.put("layout/item_delete_route_0", R.layout.item_delete_route);
      sKeys.put("layout/item_input_tip_0", R.layout.item_input_tip);
      sKeys.put("layout/item_key_value_0", R.layout.item_key_value);
      sKeys.put("layout/item_more_0", R.layout.item_more);
      sKeys.put("layout/item_point_0", R.layout.item_point);
      sKeys.put("layout/item_popup_0", R.layout.item_popup);
      sKeys.put("layout/item_route_0", R.layout.item_route);
      sKeys.put("layout/item_select_point_0", R.layout.item_select_point);
      sKeys.put("layout/item_set_point_0", R.layout.item_set_point);
      // Last of the 32 entries, one for each local index.
      sKeys.put("layout/item_video_course_0", R.layout.item_video_course);
    }
  }
}
