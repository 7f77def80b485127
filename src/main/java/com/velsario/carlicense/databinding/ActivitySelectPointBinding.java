/*
 * Holds the view references and the two bindable variables for the select point layout, which
 * combines a map view, three RecyclerViews, a search input and several buttons and labels.
 * Instances come from the static bind and inflate factories, which hand off to ViewDataBinding
 * with the layout id R.layout.activity_select_point. Because this class is abstract, the returned
 * object is a concrete subclass that implements setListener and setViewModel. The getters read the
 * protected fields those setters are expected to fill.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.velsario.carlicense.R;
import com.velsario.carlicense.viewmodel.SelectPointViewModel;

public abstract class ActivitySelectPointBinding extends ViewDataBinding {

    @NonNull
    public final EditText etInputKey;
    @NonNull
    public final ImageView ivArrowLeft;
    @NonNull
    public final ImageView ivArrowRight;
    @NonNull
    public final ImageView ivCloseBannerAds;
    @NonNull
    public final ImageView ivCloseInput;
    @NonNull
    public final ImageView ivCloseSetTypePoi;
    @NonNull
    public final ImageView ivPoiLoation;
    @NonNull
    public final FrameLayout layoutBannerAds;
    @NonNull
    public final ConstraintLayout layoutPointRoute;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RecyclerView recyclerViewPois;
    @NonNull
    public final RecyclerView recyclerViewSelect;
    @NonNull
    public final RecyclerView recyclerViewTips;
    @NonNull
    public final TextView tvBatchDelete;
    @NonNull
    public final TextView tvBeVipMember;
    @NonNull
    public final TextView tvCamerasUpdateDate;
    @NonNull
    public final TextView tvGoCameraDetail;
    @NonNull
    public final TextView tvPoiDesc;
    @NonNull
    public final TextView tvPoiName;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvSetTypePoi;
    @NonNull
    public final TextView tvTypePoint;
    @NonNull
    public final TextView tvTypeRoute;
    @NonNull
    public final ImageView vBack;
    @NonNull
    public final View vSplitLinePois;
    /**
     * Both variables are null until something assigns them, and the getters return the current
     * value without any check.
     */
    @Bindable
    protected View.OnClickListener mListener;
    @Bindable
    protected SelectPointViewModel mViewModel;

    /**
     * The view arguments are assigned in declaration order, so a caller must pass them in exactly
     * this sequence. i is the number of observables the subclass registers and is forwarded to
     * ViewDataBinding.
     */
    public ActivitySelectPointBinding(Object obj, View view, int i, EditText editText, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, FrameLayout frameLayout, ConstraintLayout constraintLayout, MapView mapView, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, ImageView imageView7, View view2) {
        super(obj, view, i);
        this.etInputKey = editText;
        this.ivArrowLeft = imageView;
        this.ivArrowRight = imageView2;
        this.ivCloseBannerAds = imageView3;
        this.ivCloseInput = imageView4;
        this.ivCloseSetTypePoi = imageView5;
        this.ivPoiLoation = imageView6;
        this.layoutBannerAds = frameLayout;
        this.layoutPointRoute = constraintLayout;
        this.mapView = mapView;
        this.recyclerViewPois = recyclerView;
        this.recyclerViewSelect = recyclerView2;
        this.recyclerViewTips = recyclerView3;
        this.tvBatchDelete = textView;
        this.tvBeVipMember = textView2;
        this.tvCamerasUpdateDate = textView3;
        this.tvGoCameraDetail = textView4;
        this.tvPoiDesc = textView5;
        this.tvPoiName = textView6;
        this.tvSearch = textView7;
        this.tvSetTypePoi = textView8;
        this.tvTypePoint = textView9;
        this.tvTypeRoute = textView10;
        this.vBack = imageView7;
        this.vSplitLinePois = view2;
    }

    public static ActivitySelectPointBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set
        // through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectPointBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so no parent layout params apply; use the
        // three-argument overload to supply a parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public View.OnClickListener getListener() {
        return this.mListener;
    }

    @Nullable
    public SelectPointViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setListener(@Nullable View.OnClickListener selectPointClickListener);

    public abstract void setViewModel(@Nullable SelectPointViewModel selectPointViewModel);

    @Deprecated
    public static ActivitySelectPointBinding bind(@NonNull View view, @Nullable Object obj) {
        // The layout id tells the base class which binding to build for the view, and the result
        // is cast to this abstract type.
        return (ActivitySelectPointBinding) ViewDataBinding.bind(obj, view, R.layout.activity_select_point);
    }

    @Deprecated
    @NonNull
    public static ActivitySelectPointBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (ActivitySelectPointBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_select_point, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ActivitySelectPointBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true, the inflated root is attached to viewGroup; when viewGroup is null,
        // there is nothing to attach to.
        return (ActivitySelectPointBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_select_point, viewGroup, z, obj);
    }

    @NonNull
    public static ActivitySelectPointBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Non-deprecated entry point that passes the default component to the deprecated overload.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
