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
import com.velsario.carlicense.viewmodel.PrivacyPageViewModel;

/**
 * DataBinding of PrivacyPage.
 */
public abstract class ActivityLaunchPageBinding extends ViewDataBinding {
    // variables
    // 变量
    @Bindable
    protected PrivacyPageViewModel mViewModel;
    /**
     * Final references to the layout's views, assigned once by the constructor.
     */
    @NonNull
    public final android.widget.TextView tvAgreement;
    @NonNull
    public final android.widget.TextView tvAnd;
    @NonNull
    public final android.widget.TextView tvBtnLeft;
    @NonNull
    public final android.widget.TextView tvBtnRight;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvPrivacy;
    @NonNull
    public final android.widget.TextView tvReadAgreement;
    @NonNull
    public final android.widget.TextView tvTitle;
    // Constructor
    // 构造函数
    public ActivityLaunchPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAgreement, android.widget.TextView tvAnd, android.widget.TextView tvBtnLeft
        , android.widget.TextView tvBtnRight, android.widget.TextView tvContent, android.widget.TextView tvPrivacy
        , android.widget.TextView tvReadAgreement, android.widget.TextView tvTitle
        ) {
        // The base constructor must run before the view fields are set. _localFieldCount fixes how
        // many observable slots the binding can register; ActivityLaunchPageBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAgreement = tvAgreement;
        this.tvAnd = tvAnd;
        this.tvBtnLeft = tvBtnLeft;
        this.tvBtnRight = tvBtnRight;
        this.tvContent = tvContent;
        this.tvPrivacy = tvPrivacy;
        this.tvReadAgreement = tvReadAgreement;
        this.tvTitle = tvTitle;
    }
    // Instance Binders
    // 实例绑定
    public abstract void setViewModel(@Nullable PrivacyPageViewModel ViewModel);
    /**
     * Null until setViewModel is given a view model.
     */
    @Nullable
    public PrivacyPageViewModel getViewModel() {
        return mViewModel;
    }
    // Static Methods
    // 静态方法
    /**
     * Inflates the view hierarchy represented by root to get the DataBinding Object.
     * 膨胀视图层次结构，由根表示以获取DataBinding对象。
     * @param inflater the LayoutInflater used to inflate the View.
     *                 用于膨胀View的布局启动器。
     * @param container the view group to be the parent of the generated hierarchy (if attachToRoot
     *                  is true), or else simply an object that provides a set of LayoutParamsvalues
     *                  for the root of the returned hierarchy.
     *                  视图组将成为生成的层次结构的父级(如果attachToRoot为真)，否则仅仅是为返回的层次结构的根提供一组布局参数值的对象。
     * @param attachToRoot whether the inflated hierarchy should be attached to the root parameteror not.
     *                     膨胀的层次结构是否应该附加到根参数或不。
     * @return The DataBinding of the root of the inflated hierarchy.
     * 膨胀层次结构的根的数据绑定。
     */
    @NonNull
    public static ActivityLaunchPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component, so the deprecated overloads below
        // do the actual work.
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy represented by root to get the DataBinding Object.
     * 膨胀视图层次结构，由根表示以获取DataBinding对象。
     * @param inflater the LayoutInflater used to inflate the View.
     *                 用于膨胀View的布局启动器。
     * @return The DataBinding of the root of the inflated hierarchy.
     * 膨胀层次结构的根的数据绑定。
     */
    @NonNull
    public static ActivityLaunchPageBinding inflate(@NonNull LayoutInflater inflater) {
        // The root gets no parent and is not attached, so LayoutInflater ignores its layout_
        // attributes until it is added to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Bind the view hierarchy represented by view to get the DataBinding Object.
     * 绑定由视图表示的视图层次结构以获取DataBinding对象。
     * @param view The view that represents the hierarchy root.
     *             表示层次结构根的视图。
     * @return The DataBinding of the view hierarchy.
     * 视图层次结构的数据绑定。
     */
    public static ActivityLaunchPageBinding bind(@NonNull View view) {
        // view is expected to be the root of a hierarchy inflated from this binding's layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    // Deprecated
    // 过时
    /**
     * Inflates the view hierarchy represented by root to get the DataBinding Object.
     * 膨胀视图层次结构，由根表示以获取DataBinding对象。
     * @param inflater the LayoutInflater used to inflate the View.
     *                 用于膨胀View的布局启动器。
     * @param container the view group to be the parent of the generated hierarchy (if attachToRoot
     *                  is true), or else simply an object that provides a set of LayoutParamsvalues
     *                  for the root of the returned hierarchy.
     *                  视图组将成为生成的层次结构的父级(如果attachToRoot为真)，否则仅仅是为返回的层次结构的根提供一组布局参数值的对象。
     * @param attachToRoot whether the inflated hierarchy should be attached to the root parameteror not.
     *                     膨胀的层次结构是否应该附加到根参数或不。
     * @param bindingComponent The bindingComponent to be used for this binding instance.
     *                         用于此绑定实例的绑定组件。
     * @return The DataBinding of the root of the inflated hierarchy.
     * 膨胀层次结构的根的数据绑定。
     */
    @Deprecated
    @NonNull
    public static ActivityLaunchPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The same layout id is used by every inflate and bind call in this class. Changing it in
        // one place only would make the paths bind different layouts.
        return (ActivityLaunchPageBinding) inflateInternal(inflater, R.layout.activity_launch_page, container, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view hierarchy represented by root to get the DataBinding Object.
     * 膨胀视图层次结构，由根表示以获取DataBinding对象。
     * @param inflater the LayoutInflater used to inflate the View.
     *                 用于膨胀View的布局启动器。
     * @param bindingComponent The bindingComponent to be used for this binding instance.
     *                         用于此绑定实例的绑定组件。
     * @return The DataBinding of the root of the inflated hierarchy.
     * 膨胀层次结构的根的数据绑定。
     */
    @Deprecated
    @NonNull
    public static ActivityLaunchPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityLaunchPageBinding) inflateInternal(inflater, R.layout.activity_launch_page, null, false, bindingComponent);
    }
    /**
     * Bind the view hierarchy represented by view to get the DataBinding Object.
     * 绑定由视图表示的视图层次结构以获取DataBinding对象。
     * @param view The view that represents the hierarchy root.
     *             表示层次结构根的视图。
     * @param bindingComponent The bindingComponent to be used for this binding instance.
     *                         用于此绑定实例的绑定组件。
     * @return The DataBinding of the view hierarchy.
     * 视图层次结构的数据绑定。
     */
    @Deprecated
    public static ActivityLaunchPageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityLaunchPageBinding)bind(bindingComponent, view, R.layout.activity_launch_page);
    }
}
