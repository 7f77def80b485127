package callback;

import android.view.View;

/**
 * Long-click listener a binding creates once per bound view; it reports the long click to the
 * binding with the source id it was made with.
 */
public final class ViewLongClickHandler implements View.OnLongClickListener {
    final LongClickCallbackOwner mListener;
    final int mSourceId;

    public ViewLongClickHandler(LongClickCallbackOwner listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View callbackArg_0) {
        return mListener._internalCallbackOnLongClick(mSourceId, callbackArg_0);
    }

    public interface LongClickCallbackOwner {
        boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0);
    }
}
