/*
 * Draws a white arc stroke that turns once start has been called. The arc is inset by the 6-pixel
 * stroke width, and each onDraw schedules the next frame itself.
 */
package com.velsario.carlicense.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spinning arc shown by the loading dialog while a request runs.
 */
public class RotateLoading extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public float angle;
    public boolean started;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    public void start() {
        started = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) return;
        bounds.set(6, 6, getWidth() - 6, getHeight() - 6);
        // The arc sweeps 270 degrees from angle and leaves a 90-degree gap; at 10 degrees per
        // frame one turn takes 36 frames.
        canvas.drawArc(bounds, angle, 270, false, paint);
        angle = (angle + 10) % 360;
        // Requesting the next frame here keeps the spin going without a timer, for as long as the
        // view keeps being drawn.
        postInvalidateOnAnimation();
    }
}
