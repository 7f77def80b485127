/*
 * Binds the video-course layout, R.layout.activity_video_course, to typed references for its
 * refresh layout and title bar. It also declares two variables: a CourseItemClickListener and a
 * VideoCourseViewModel. The static inflate and bind factories follow the same pattern as the other
 * bindings: layout id plus either the default or a given component. Both getters return whatever
 * the implementing setters last stored.
 */
package com.velsario.carlicense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.view.CustomerTitleBar;
import com.velsario.carlicense.view.EasyRefreshLayout;
import com.velsario.carlicense.viewmodel.VideoCourseViewModel;

/**
 * 课程专题页面
 */
public abstract class ActivityVideoCourseBinding extends ViewDataBinding {
    @NonNull
    public final EasyRefreshLayout swipeRefreshLayout;
    @NonNull
    public final CustomerTitleBar titleBar;
    /**
     * In the implementing class, setListener stores this without setting a dirty bit or requesting
     * a rebind.
     */
    @Bindable
    protected VideoCourseViewModel.CourseItemClickListener mListener;
    @Bindable
    protected VideoCourseViewModel mViewModel;

    /**
     * The implementation passes 1 as _localFieldCount, reserving observation slot 0 for the view
     * model's course list.
     */
    public ActivityVideoCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, EasyRefreshLayout swipeRefreshLayout, CustomerTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBar = titleBar;
    }

    /**
     * Variable id 5 in setVariable routes here.
     */
    public abstract void setListener(@Nullable VideoCourseViewModel.CourseItemClickListener listener);

    @Nullable
    public VideoCourseViewModel.CourseItemClickListener getListener() {
        return mListener;
    }

    /**
     * Variable id 9 in setVariable routes here; the implementation schedules a rebind that resets
     * the list adapter.
     */
    public abstract void setViewModel(@Nullable VideoCourseViewModel viewModel);

    @Nullable
    public VideoCourseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view tree inflated from activity_video_course.
     */
    public static ActivityVideoCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // Adds the inflated layout to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_course, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_course, null, false, component);
    }

    @Deprecated
    public static ActivityVideoCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from this layout.
        return (ActivityVideoCourseBinding)bind(component, view, R.layout.activity_video_course);
    }
}
