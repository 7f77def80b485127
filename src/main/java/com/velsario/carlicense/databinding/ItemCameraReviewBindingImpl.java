/*
 * Turns a CameraDiscussBean into the item_camera_review views. User id, content and reply time
 * become text, a result icon is chosen from item.action, and isMyComment and aValid set the
 * visibility of the delete text and an unnamed TextView. Pending work is a bit mask: 0x1 is the
 * item, 0x2 the listener and 0x8 a full invalidation. executeBindings takes and clears the mask
 * under lock and updates the item-driven views when 0x1 or 0x8 is set (mask 0x9). The higher bits
 * 0x10 to 0x2000 are set only in the local copy to record which branch each test took, and only
 * 0x1000 is read again. Two CallbackListener objects feed _internalCallbackOnClick, which hands
 * both clicks to the stored listener.
 */
package com.velsario.carlicense.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.CameraDiscussBean;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.CallbackListener;
import androidx.appcompat.content.res.AppCompatResources;

public class ItemCameraReviewBindingImpl extends ItemCameraReviewBinding implements CallbackListener.ClickCallbackListener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bound expression still get slots, 7 for tvQuote and 8 for tvReply,
        // so the constructor can hand them to the superclass.
        sViewsWithIds.put(R.id.tvQuote, 7);
        sViewsWithIds.put(R.id.tvReply, 8);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ItemCameraReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8: the root at 0, the views with binding expressions at 1 to 6, and the
        // two id-only views at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCameraReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.ivCameraAction.setTag(null);
        this.layoutItemRoot.setTag(null);
        // Slot 2 holds a TextView with no public field; its only binding is visibility, shown
        // unless item.aValid is 1.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvActionDelete.setTag(null);
        this.tvContent.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvUserId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new CallbackListener(this, 2);
        // The root's callback carries id 1 and the delete text's callback id 2; the switch in
        // _internalCallbackOnClick tells the two clicks apart by this number.
        mCallback9 = new CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which alone passes the 0x9 test and also
                // attaches both click listeners.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((com.velsario.carlicense.bean.CameraDiscussBean) variable);
        }
        else if (5 == variableId) {
            setListener((com.velsario.carlicense.viewmodel.CameraDetailViewModel.ClickHandler) variable);
        }
        else if (9 == variableId) {
            // Id 9 reaches setViewModel, which only stores the value.
            setViewModel((com.velsario.carlicense.viewmodel.CameraDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velsario.carlicense.bean.CameraDiscussBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.velsario.carlicense.viewmodel.CameraDetailViewModel.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velsario.carlicense.viewmodel.CameraDetailViewModel ViewModel) {
        // Only stores the reference: no dirty bit, notification or rebind follows, and
        // executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one lock, so a setter running during the view writes below
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraDiscussBean item = mItem;
        boolean itemIsMyComment = false;
        int itemAValid = 0;
        int itemAction = 0;
        java.lang.String itemShowUserIdText = null;
        java.lang.CharSequence itemShowReviewOrAppend = null;
        java.lang.String textNameTvBol = null;
        boolean itemAValidNotOne = false;
        boolean itemActionIsOne = false;
        boolean itemActionIsZero = false;
        boolean itemActionNotZero = false;
        int ivCameraActionVisibility = 0;
        int mboundView2Visibility = 0;
        int tvActionDeleteVisibility = 0;
        Drawable itemActionNotOneDrawable = null;
        Drawable ivCameraActionDrawable = null;

        if ((dirtyFlags & 0x9L) != 0) {

                // When item is null every local keeps its default, action 0 and aValid 0, so the
                // icon is hidden, the delete text is gone and mboundView2 is visible because 0 is
                // not 1.
                if (item != null) {
                    // read item.showUserIdText()
                    itemShowUserIdText = item.showUserIdText();
                    // read item.showReviewOrAppend()
                    itemShowReviewOrAppend = item.showReviewOrAppend();
                    // read item.aValid
                    itemAValid = item.getaValid();
                    // read item.isMyComment()
                    itemIsMyComment = item.isMyComment();
                    // read item.action
                    itemAction = item.getAction();
                    // read item.getReplyFormatTime()
                    textNameTvBol = item.getReplyFormatTime();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (itemIsMyComment) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // Example: aValid 1 gives GONE for mboundView2, and any other value, including 0
                // from a null item, gives VISIBLE.
                itemAValidNotOne = itemAValid != 1;
                // the delete action is only shown on the user's own comments
                tvActionDeleteVisibility = itemIsMyComment ? View.VISIBLE : View.GONE;
                itemActionIsOne = itemAction == 1;
                itemActionIsZero = itemAction == 0;
                if ((dirtyFlags & 0x9L) != 0) {
                    if (itemAValidNotOne) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (itemActionIsOne) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (itemActionIsZero) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                mboundView2Visibility = itemAValidNotOne ? View.VISIBLE : View.GONE;
                // Only action 0 hides the icon; action 1, 2 or a negative value keeps it visible.
                ivCameraActionVisibility = itemActionIsZero ? View.GONE : View.VISIBLE;
        }
        // flag 0x1000 marks item.action != 1
        if ((dirtyFlags & 0x1000L) != 0) {

                // Reached only when the action is not 1, so this test separates 0 from every other
                // value: action 2 sets 0x80 and loads emoji_error1, while action 0 sets 0x40 and
                // leaves the drawable null.
                itemActionNotZero = itemAction != 0;
                if ((dirtyFlags & 0x1000L) != 0) {
                    if (itemActionNotZero) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if (itemActionNotZero) {
                    itemActionNotOneDrawable = AppCompatResources.getDrawable(ivCameraAction.getContext(), R.drawable.emoji_error1);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // Action 1 loads emoji_right; for action 0 the null drawable goes to an icon that
                // is already GONE.
                ivCameraActionDrawable = itemActionIsOne ? AppCompatResources.getDrawable(ivCameraAction.getContext(), R.drawable.emoji_right) : itemActionNotOneDrawable;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivCameraAction, ivCameraActionDrawable);
            this.ivCameraAction.setVisibility(ivCameraActionVisibility);
            // Root and delete text both carry the item as their tag, so a click handler given only
            // the View can find the bound comment.
            this.layoutItemRoot.setTag(item);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.tvActionDelete.setTag(item);
            this.tvActionDelete.setVisibility(tvActionDeleteVisibility);
            // Text comes straight from the bean's formatting methods; with a null item all three
            // values are null and the fields are emptied.
            TextViewBindingAdapter.setText(this.tvContent, itemShowReviewOrAppend);
            TextViewBindingAdapter.setText(this.tvDateTime, textNameTvBol);
            TextViewBindingAdapter.setText(this.tvUserId, itemShowUserIdText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on full invalidation, because the callbacks read
            // mListener when clicked rather than capturing it.
            this.layoutItemRoot.setOnClickListener(mCallback9);
            this.tvActionDelete.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id other than 1 or 2 matches no case, and the click is ignored.
        switch(sourceId) {
            case 2: {
                _internalCallbackOnClick2(callbackArg_0);
                break;
            }
            case 1: {
                _internalCallbackOnClick1(callbackArg_0);
                break;
            }
        }
    }
    private final void _internalCallbackOnClick1(android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerOnClickJavaLangObjectNull = false;
        // listener
        com.velsario.carlicense.viewmodel.CameraDetailViewModel.ClickHandler listener = mListener;



        // The listener is read at click time, so a change takes effect at once; here the View
        // handed to onClick is the root.
        listenerOnClickJavaLangObjectNull = (listener) != (null);
        if (listenerOnClickJavaLangObjectNull) {




            listener.onClick(callbackArg_0);
        }
    }
    private final void _internalCallbackOnClick2(android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.velsario.carlicense.viewmodel.CameraDetailViewModel.ClickHandler listener = mListener;



        // Same path as the root click, but the View passed on is tvActionDelete, whose tag holds
        // the item.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(callbackArg_0);
        }
    }
}
