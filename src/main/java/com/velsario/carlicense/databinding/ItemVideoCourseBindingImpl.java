/*
 * Fills a video course row from a VideoCourseBean. On an item change or a full invalidation it
 * writes the title, description, detail time and cover image, hides the description when it is
 * null, and stores the item as the root's tag. Clicks on the root pass through one
 * CallbackListener to the current CourseItemClickListener. Setters set bits in mDirtyFlags and
 * request a rebind, and executeBindings takes and clears those bits under the lock. No field is
 * observed, so edits made inside a bean that is already bound do not show until setItem or
 * invalidateAll runs again.
 */
package com.velsario.carlicense.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.VideoCourseBean;
import com.velsario.carlicense.viewmodel.VideoCourseViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.CallbackListener;

public class ItemVideoCourseBindingImpl extends ItemVideoCourseBinding implements CallbackListener.ClickCallbackListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // vHolder and img_play have no binding tag, so they are found by id at indices 5 and 6;
    // indices 0 to 4 come from binding tags.
    sViewsWithIds.put(R.id.vHolder, 5);
    sViewsWithIds.put(R.id.img_play, 6);
  }

  @NonNull
  private final TextView mboundView4;

  @Nullable
  private final View.OnClickListener mCallback6;

  /**
   * Starts with every bit set, but the constructor's call to invalidateAll replaces the value with
   * 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemVideoCourseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots, indices 0 to 6, matching the highest index mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemVideoCourseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means nothing is registered for change notices, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (View) bindings[5]
        );
    this.ivVideoCover.setTag(null);
    this.layoutItemRoot.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.tvDesc.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new CallbackListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone makes executeBindings run both of its branches, so any pending item (0x1)
        // and listener (0x2) bits are dropped rather than merged.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (4 == variableId) {
      setItem((VideoCourseBean) variable);
    }
    else if (5 == variableId) {
      setListener((VideoCourseViewModel.CourseItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable VideoCourseBean Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable VideoCourseViewModel.CourseItemClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x2 is never tested in executeBindings; the click path reads mListener on each click,
      // so a new listener needs no view update.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemDetailTime = null;
    int itemDescrJavaLangObjectNull = 0;
    com.velsario.carlicense.bean.VideoCourseBean item = mItem;
    java.lang.String itemTitle = null;
    java.lang.String itemImgUrl = null;
    boolean itemDescrJavaLangObjectNull1 = false;
    java.lang.String itemDescr = null;

    // The mask 0x5 matches an item change (0x1) or a full invalidation (0x4).
    if ((dirtyFlags & 0x5L) != 0) {



      // A null item leaves all strings null, so the texts are cleared, the description is hidden
      // and loadImage receives a null url.
      if (item != null) {
        // read item.detailTime
        itemDetailTime = item.getDetailTime();
        // read item.descr
        itemDescr = item.getDescr();
        // read item.title
        itemTitle = item.getTitle();
        // read item.imgUrl
        itemImgUrl = item.getImgUrl();
      }


      // read item.descr != null
      itemDescrJavaLangObjectNull1 = (itemDescr) != (null);
    if ((dirtyFlags & 0x5L) != 0) {
      if (itemDescrJavaLangObjectNull1) {
        dirtyFlags |= 0x10L;
      }
      else {
        dirtyFlags |= 0x8L;
      }
    }
      // Visibility depends only on null: a null descr gives GONE, while an empty string still
      // gives VISIBLE with blank text.
      if(itemDescrJavaLangObjectNull1) {
            itemDescrJavaLangObjectNull = View.VISIBLE;
      }
      else {
            itemDescrJavaLangObjectNull = View.GONE;
      }
    }

    if ((dirtyFlags & 0x5L) != 0) {

      // loadImage is a static method on the bean class; it receives the cover view and the url.
      com.velsario.carlicense.bean.VideoCourseBean.loadImage(this.ivVideoCover, itemImgUrl);
      // The item travels as the root's tag, so the view passed to the click listener carries it.
      this.layoutItemRoot.setTag(item);
      TextViewBindingAdapter.setText(this.mboundView4, itemDetailTime);
      TextViewBindingAdapter.setText(this.tvDesc, itemDescr);
      this.tvDesc.setVisibility(itemDescrJavaLangObjectNull);
      TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
    }
    // The listener is attached only on a full invalidation, since the callback object never
    // changes after construction.
    if ((dirtyFlags & 0x4L) != 0) {

      this.layoutItemRoot.setOnClickListener(mCallback6);
    }
  }

  /**
   * Copies mListener into a local so the null check and the call see the same value; with no
   * listener the click does nothing, and sourceId is ignored because this is the only callback.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // listener
    VideoCourseViewModel.CourseItemClickListener listener = mListener;


    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {


      listener.onClick(callbackArg_0);
    }
  }
}
