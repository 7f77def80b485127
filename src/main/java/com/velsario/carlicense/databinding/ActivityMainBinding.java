/*
 * Gives an activity typed access to the views of the activity_main layout and to two bindable
 * variables, a MapMarkerUtil and a MainViewModel. Callers get an instance through one of the
 * static inflate or bind factories. All of them resolve to the same layout id and cast the
 * ViewDataBinding they get back to this type. A subclass passes the located views to the
 * constructor and implements the two variable setters, and the getters read back the protected
 * fields those setters are to write.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util.MapMarkerUtil;

import com.amap.api.maps.MapView;
import com.velsario.carlicense.R;
import com.velsario.carlicense.viewmodel.MainViewModel;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract because the variable setters and the work of pushing values into views belong to a
 * subclass; every public view field is final, so the references are fixed once construction ends.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraOnlyPeakStateView;

  @NonNull
  public final ImageView cameraPeakStateView;

  @NonNull
  public final ImageView cameraWaiStateView;

  @NonNull
  public final TextView etEditEnd;

  @NonNull
  public final TextView etEditStart;

  @NonNull
  public final ImageView ivChangeStartEnd;

  @NonNull
  public final ImageView ivCloseActionWayPoi;

  @NonNull
  public final ImageView ivCloseReroutingDialog;

  @NonNull
  public final LinearLayout ivCollect;

  @NonNull
  public final ImageView ivEditFlagEnd;

  @NonNull
  public final ImageView ivEditFlagStart;

  @NonNull
  public final ShapeableImageView ivEnterSecond;

  @NonNull
  public final ImageView ivPoiLoation;

  @NonNull
  public final ImageView ivRefreshMyLoc;

  @NonNull
  public final ConstraintLayout layoutGroup;

  @NonNull
  public final ConstraintLayout layoutRealTimeLoc;

  @NonNull
  public final ConstraintLayout layoutReroutingDialog;

  @NonNull
  public final ConstraintLayout layoutRoutes;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerViewPois;

  @NonNull
  public final ImageView routeBack;

  @NonNull
  public final TextView tvActionWayPoi;

  @NonNull
  public final TextView tvCameraWaiSettingHint;

  @NonNull
  public final TextView tvCamerasUpdateDate;

  @NonNull
  public final TextView tvGoCameraDetail;

  @NonNull
  public final LinearLayout tvGoMyRoutes;

  @NonNull
  public final TextView tvGoNavi;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvManualSwitchRoute;

  @NonNull
  public final TextView tvModeAutoHand;

  @NonNull
  public final TextView tvOpenRealTimeLoc;

  @NonNull
  public final TextView tvPickWayAddIndex;

  @NonNull
  public final TextView tvPoiName;

  @NonNull
  public final TextView tvQuitRealTimeLoc;

  @NonNull
  public final TextView tvReroutingHint;

  @NonNull
  public final TextView tvRouteTimeDisCost;

  @NonNull
  public final TextView tvStateRealTimeLoc;

  @NonNull
  public final View vEditStartEnd;

  @NonNull
  public final View vHolderWaiSwitch;

  @NonNull
  public final View vSplitLinePois;

  @NonNull
  public final ConstraintLayout waiGaoLayout;

  @Bindable
  protected MapMarkerUtil mMapMarkerUtil;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, where
   * _localFieldCount sizes the slots a subclass uses to observe its variables; the remaining
   * arguments are the views the subclass located in the inflated hierarchy, assigned to fields in
   * declaration order.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cameraOnlyPeakStateView, ImageView cameraPeakStateView,
      ImageView cameraWaiStateView, TextView etEditEnd, TextView etEditStart,
      ImageView ivChangeStartEnd, ImageView ivCloseActionWayPoi, ImageView ivCloseReroutingDialog,
      LinearLayout ivCollect, ImageView ivEditFlagEnd, ImageView ivEditFlagStart,
      ShapeableImageView ivEnterSecond, ImageView ivPoiLoation, ImageView ivRefreshMyLoc,
      ConstraintLayout layoutGroup, ConstraintLayout layoutRealTimeLoc,
      ConstraintLayout layoutReroutingDialog, ConstraintLayout layoutRoutes,
      ConstraintLayout layoutTop, MapView mapView, RecyclerView recyclerViewPois,
      ImageView routeBack, TextView tvActionWayPoi, TextView tvCameraWaiSettingHint,
      TextView tvCamerasUpdateDate, TextView tvGoCameraDetail, LinearLayout tvGoMyRoutes,
      TextView tvGoNavi, TextView tvHint, TextView tvHint2, TextView tvHint3,
      TextView tvManualSwitchRoute, TextView tvModeAutoHand, TextView tvOpenRealTimeLoc,
      TextView tvPickWayAddIndex, TextView tvPoiName, TextView tvQuitRealTimeLoc,
      TextView tvReroutingHint, TextView tvRouteTimeDisCost, TextView tvStateRealTimeLoc,
      View vEditStartEnd, View vHolderWaiSwitch, View vSplitLinePois,
      ConstraintLayout waiGaoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraOnlyPeakStateView = cameraOnlyPeakStateView;
    this.cameraPeakStateView = cameraPeakStateView;
    this.cameraWaiStateView = cameraWaiStateView;
    this.etEditEnd = etEditEnd;
    this.etEditStart = etEditStart;
    this.ivChangeStartEnd = ivChangeStartEnd;
    this.ivCloseActionWayPoi = ivCloseActionWayPoi;
    this.ivCloseReroutingDialog = ivCloseReroutingDialog;
    this.ivCollect = ivCollect;
    this.ivEditFlagEnd = ivEditFlagEnd;
    this.ivEditFlagStart = ivEditFlagStart;
    this.ivEnterSecond = ivEnterSecond;
    this.ivPoiLoation = ivPoiLoation;
    this.ivRefreshMyLoc = ivRefreshMyLoc;
    this.layoutGroup = layoutGroup;
    this.layoutRealTimeLoc = layoutRealTimeLoc;
    this.layoutReroutingDialog = layoutReroutingDialog;
    this.layoutRoutes = layoutRoutes;
    this.layoutTop = layoutTop;
    this.mapView = mapView;
    this.recyclerViewPois = recyclerViewPois;
    this.routeBack = routeBack;
    this.tvActionWayPoi = tvActionWayPoi;
    this.tvCameraWaiSettingHint = tvCameraWaiSettingHint;
    this.tvCamerasUpdateDate = tvCamerasUpdateDate;
    this.tvGoCameraDetail = tvGoCameraDetail;
    this.tvGoMyRoutes = tvGoMyRoutes;
    this.tvGoNavi = tvGoNavi;
    this.tvHint = tvHint;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvManualSwitchRoute = tvManualSwitchRoute;
    this.tvModeAutoHand = tvModeAutoHand;
    this.tvOpenRealTimeLoc = tvOpenRealTimeLoc;
    this.tvPickWayAddIndex = tvPickWayAddIndex;
    this.tvPoiName = tvPoiName;
    this.tvQuitRealTimeLoc = tvQuitRealTimeLoc;
    this.tvReroutingHint = tvReroutingHint;
    this.tvRouteTimeDisCost = tvRouteTimeDisCost;
    this.tvStateRealTimeLoc = tvStateRealTimeLoc;
    this.vEditStartEnd = vEditStartEnd;
    this.vHolderWaiSwitch = vHolderWaiSwitch;
    this.vSplitLinePois = vSplitLinePois;
    this.waiGaoLayout = waiGaoLayout;
  }

  /**
   * getMapMarkerUtil only returns what is held in mMapMarkerUtil, so an implementation has to
   * store its argument there for the getter to see it.
   */
  public abstract void setMapMarkerUtil(@Nullable MapMarkerUtil mMapMarkerUtil);

  @Nullable
  public MapMarkerUtil getMapMarkerUtil() {
    return mMapMarkerUtil;
  }

  /**
   * As with the map marker setter, getViewModel only reflects this call if the implementation
   * writes mViewModel.
   */
  public abstract void setViewModel(@Nullable MainViewModel mViewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the component DataBindingUtil holds as its default, which is null unless one was
   * installed with setDefaultComponent; with attachToRoot true the new root view is added to root,
   * following LayoutInflater's rules.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is returned detached and parent-dependent layout
   * parameters are not applied; the caller attaches getRoot() itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet the non-deprecated overloads reach it with the default component;
   * inflateInternal inflates R.layout.activity_main and returns the binding for that layout, which
   * is then cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Same as the overload above with no parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_main instead of inflating a new one; the view has
   * to come from that layout for the cast to succeed.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component replaces the default one; the layout id ties the lookup to
   * activity_main.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
