package callback;

import android.view.View;

/**
 * Click listener a binding creates once per bound view; it reports the click to the binding with
 * the source id it was made with.
 */
public final class CallbackListener implements View.OnClickListener {
    final ClickCallbackListener mListener;
    final int mSourceId;

    public CallbackListener(ClickCallbackListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallbackListener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
