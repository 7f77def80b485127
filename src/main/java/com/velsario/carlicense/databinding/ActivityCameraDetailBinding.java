/*
 * Declares the typed handle for the activity_camera_detail layout, with one final field per view
 * that has an id. It also holds two bindable variables: a CameraDetailViewModel and its
 * ClickHandler listener. The constructor only stores the views it is given; the subclass finds
 * them in the tree and supplies this argument list. The setters are abstract so the subclass can
 * mark dirty state and schedule a rebind, while the getters just read the protected fields. Each
 * static bind and inflate overload resolves to ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_camera_detail, and the short forms add DataBindingUtil's default component.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.view.CustomerTitleBar;
import com.velsario.carlicense.view.EasyRefreshLayout;
import com.velsario.carlicense.viewmodel.CameraDetailViewModel;

public abstract class ActivityCameraDetailBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout cameraDetailContent;

    @NonNull
    public final ImageView ivCameraImage;

    @NonNull
    public final ImageView ivCloseBannerAds;

    @NonNull
    public final ImageView ivTagCameraGoNo;

    @NonNull
    public final ImageView ivTagCameraGoOk;

    @NonNull
    public final FrameLayout layoutBannerAds;

    @NonNull
    public final CardView layoutCameraAbout;

    @NonNull
    public final EasyRefreshLayout swipeRefreshLayout;

    @NonNull
    public final LinearLayout tagCameraGoNoLayout;

    @NonNull
    public final LinearLayout tagCameraGoOkLayout;

    @NonNull
    public final CustomerTitleBar titleBar;

    @NonNull
    public final TextView tvBeVipMember;

    @NonNull
    public final TextView tvCameraName;

    @NonNull
    public final TextView tvCameraTypeText;

    @NonNull
    public final TextView tvDataSource;

    @NonNull
    public final TextView tvGoMoreImages;

    @NonNull
    public final TextView tvGoUploadWeiZhang;

    @NonNull
    public final TextView tvHintClickReview;

    @NonNull
    public final TextView tvKeyCameraTime;

    @NonNull
    public final TextView tvNoImgDesc;

    @NonNull
    public final TextView tvTagCameraGoNo;

    @NonNull
    public final TextView tvTagCameraGoOk;

    @NonNull
    public final TextView tvUploadWeiZhangImg;

    @Bindable
    protected CameraDetailViewModel.ClickHandler mListener;

    /**
     * The model whose observable fields the subclass reads on each pass. While it is null, bound
     * views receive defaults such as null text, GONE visibility and null click listeners.
     */
    @Bindable
    protected CameraDetailViewModel mViewModel;

    /**
     * The argument order must match the subclass's super call, which takes each view from a fixed
     * slot of the mapped array. The twenty-three views come in the same alphabetical order as the
     * fields.
     */
    public ActivityCameraDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CoordinatorLayout cameraDetailContent,
            ImageView ivCameraImage, ImageView ivCloseBannerAds,
            ImageView ivTagCameraGoNo, ImageView ivTagCameraGoOk,
            FrameLayout layoutBannerAds, CardView layoutCameraAbout,
            EasyRefreshLayout swipeRefreshLayout, LinearLayout tagCameraGoNoLayout,
            LinearLayout tagCameraGoOkLayout, CustomerTitleBar titleBar,
            TextView tvBeVipMember, TextView tvCameraName, TextView tvCameraTypeText,
            TextView tvDataSource, TextView tvGoMoreImages, TextView tvGoUploadWeiZhang,
            TextView tvHintClickReview, TextView tvKeyCameraTime, TextView tvNoImgDesc,
            TextView tvTagCameraGoNo, TextView tvTagCameraGoOk,
            TextView tvUploadWeiZhangImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraDetailContent = cameraDetailContent;
        this.ivCameraImage = ivCameraImage;
        this.ivCloseBannerAds = ivCloseBannerAds;
        this.ivTagCameraGoNo = ivTagCameraGoNo;
        this.ivTagCameraGoOk = ivTagCameraGoOk;
        this.layoutBannerAds = layoutBannerAds;
        this.layoutCameraAbout = layoutCameraAbout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tagCameraGoNoLayout = tagCameraGoNoLayout;
        this.tagCameraGoOkLayout = tagCameraGoOkLayout;
        this.titleBar = titleBar;
        this.tvBeVipMember = tvBeVipMember;
        this.tvCameraName = tvCameraName;
        this.tvCameraTypeText = tvCameraTypeText;
        this.tvDataSource = tvDataSource;
        this.tvGoMoreImages = tvGoMoreImages;
        this.tvGoUploadWeiZhang = tvGoUploadWeiZhang;
        this.tvHintClickReview = tvHintClickReview;
        this.tvKeyCameraTime = tvKeyCameraTime;
        this.tvNoImgDesc = tvNoImgDesc;
        this.tvTagCameraGoNo = tvTagCameraGoNo;
        this.tvTagCameraGoOk = tvTagCameraGoOk;
        this.tvUploadWeiZhangImg = tvUploadWeiZhangImg;
    }

    /**
     * The subclass implements this by storing the value in mListener.
     */
    public abstract void setListener(@Nullable CameraDetailViewModel.ClickHandler listener);

    @Nullable
    public CameraDetailViewModel.ClickHandler getListener() {
        return mListener;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind, so the views refresh on
     * the next binding pass.
     */
    public abstract void setViewModel(@Nullable CameraDetailViewModel viewModel);

    @Nullable
    public CameraDetailViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityCameraDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCameraDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; the binding is returned either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the runtime which binding to create, so the cast holds only for a
        // view inflated from activity_camera_detail.
        return (ActivityCameraDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_camera_detail);
    }

    @Deprecated
    @NonNull
    public static ActivityCameraDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityCameraDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCameraDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCameraDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and a false attach flag return a detached root; the one-argument inflate
        // reaches this same call.
        return (ActivityCameraDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_detail, null, false, component);
    }
}
