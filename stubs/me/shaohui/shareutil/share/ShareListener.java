// Stand-in for ShareUtil's ShareListener (me.shaohui:shareutil, not served): the outcome of one share.
package me.shaohui.shareutil.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public abstract class ShareListener implements IUiListener {
    public abstract void onSuccess();

    public abstract void onFailure(Exception e);

    public abstract void onCancel();

    public void onStart() {
    }

    @Override
    public void onComplete(Object response) {
        onSuccess();
    }

    @Override
    public void onError(UiError error) {
        onFailure(new Exception(error.errorMessage));
    }
}
