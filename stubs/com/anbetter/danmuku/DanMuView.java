// Stand-in for DanMuku's DanMuView (com.anbetter:danmuku, not served): a small working replacement that keeps each
// added DanMuModel as a text view on one of a few lanes and scrolls it from the right edge to the left, again and
// again (moved by main-thread posts) until the view is detached.
package com.anbetter.danmuku;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anbetter.danmuku.model.DanMuModel;

import java.util.ArrayList;
import java.util.List;

public class DanMuView extends FrameLayout {
    private static final int LANES = 3;
    private static final long DURATION_MS = 8000;
    private static final long FRAME_MS = 16;
    private int nextLane = 0;
    private boolean prepared = false;
    private final List<Runnable> scrollers = new ArrayList<>();

    public DanMuView(Context context) {
        super(context);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanMuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Readies the view for comments; repeated calls do nothing.
     */
    public void prepare() {
        if (prepared) {
            return;
        }
        prepared = true;
        setClipChildren(true);
    }

    public void add(DanMuModel model) {
        prepare();
        final TextView item = new TextView(getContext());
        item.setText(model.text);
        item.setSingleLine(true);
        if (model.textSize > 0) {
            item.setTextSize(TypedValue.COMPLEX_UNIT_PX, model.textSize);
        }
        item.setTextColor(model.textColor);
        if (model.textBackground != null) {
            item.setBackground(model.textBackground);
        }
        item.setPadding(model.paddingLeft, model.paddingTop, model.paddingRight, model.paddingBottom);

        int lane = nextLane;
        nextLane = (nextLane + 1) % LANES;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = model.marginLeft;
        addView(item, params);
        item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        item.setTranslationY(lane * item.getMeasuredHeight() * 1.2f);
        item.setTranslationX(getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels);

        Scroller scroller = new Scroller(item, lane * 600L, model.marginLeft);
        scrollers.add(scroller);
        post(scroller);
    }

    /**
     * Moves one comment from the right edge to beyond the left edge over DURATION_MS, then starts it over.
     */
    private class Scroller implements Runnable {
        private final View item;
        private long startAt;
        private final int marginLeft;

        Scroller(View item, long delay, int marginLeft) {
            this.item = item;
            this.startAt = SystemClock.uptimeMillis() + delay;
            this.marginLeft = marginLeft;
        }

        @Override
        public void run() {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            float from = width;
            float to = -item.getMeasuredWidth() - marginLeft;
            float fraction = Math.max(0f, (SystemClock.uptimeMillis() - startAt) / (float) DURATION_MS);
            if (fraction >= 1f) {
                startAt = SystemClock.uptimeMillis();
                fraction = 0f;
            }
            item.setTranslationX(from + (to - from) * fraction);
            postDelayed(this, FRAME_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (Runnable scroller : scrollers) {
            removeCallbacks(scroller);
        }
        scrollers.clear();
        super.onDetachedFromWindow();
    }
}
