// Stand-in for DanMuku's DanMuPoolManager (com.anbetter:danmuku, not served): keeps the added comments, splits the view
// into lanes, and on each draw moves every comment left by its speed and paints its text; a comment is dropped once it
// has left the view. The host view is asked to redraw while comments remain.
package com.anbetter.danmuku.model.channel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextPaint;
import android.view.View;

import com.anbetter.danmuku.control.dispatcher.DanMuDispatcher;
import com.anbetter.danmuku.control.speed.RandomSpeedController;
import com.anbetter.danmuku.control.speed.SpeedController;
import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.view.IDanMuParent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanMuPoolManager {
    private static final float DEFAULT_TEXT_SIZE = 36f;

    private final IDanMuParent parent;
    private final List<Running> waiting = new ArrayList<>();
    private final List<Running> running = new ArrayList<>();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private DanMuDispatcher dispatcher;
    private SpeedController speedController = new RandomSpeedController();
    private int width;
    private int height;
    private int channelCount;
    private long lastDrawMillis;

    private static class Running {
        final DanMuModel model;
        float x;
        int channel;
        float speed;

        Running(DanMuModel model) {
            this.model = model;
        }
    }

    public DanMuPoolManager(Context context, IDanMuParent parent) {
        this.parent = parent;
    }

    public void setDispatcher(DanMuDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void setSpeedController(SpeedController speedController) {
        if (speedController != null) {
            this.speedController = speedController;
        }
    }

    /**
     * Splits a view of this size into lanes one default text line high (at least one lane).
     */
    public synchronized void divide(int width, int height) {
        this.width = width;
        this.height = height;
        paint.setTextSize(DEFAULT_TEXT_SIZE);
        int lineHeight = (int) Math.ceil(paint.getFontSpacing());
        this.channelCount = Math.max(1, height / Math.max(1, lineHeight));
    }

    /**
     * Queues a comment; index is its place in the queue, and an index outside the queue puts it last.
     */
    public synchronized void addDanMuView(int index, DanMuModel model) {
        if (model == null) {
            return;
        }
        Running item = new Running(model);
        if (index >= 0 && index <= waiting.size()) {
            waiting.add(index, item);
        } else {
            waiting.add(item);
        }
        requestRedraw();
    }

    public synchronized void drawDanMus(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        long elapsed = lastDrawMillis == 0 ? 0 : now - lastDrawMillis;
        lastDrawMillis = now;
        if (width <= 0 || channelCount <= 0) {
            return;
        }
        for (Running item : waiting) {
            item.x = width + item.model.marginLeft;
            item.channel = dispatcher == null ? 0 : dispatcher.dispatch(channelCount);
            item.speed = speedController.getSpeed();
            running.add(item);
        }
        waiting.clear();
        float laneHeight = (float) height / channelCount;
        Iterator<Running> it = running.iterator();
        while (it.hasNext()) {
            Running item = it.next();
            item.x -= item.speed * elapsed;
            DanMuModel model = item.model;
            String text = model.text == null ? "" : model.text.toString();
            paint.setTextSize(model.textSize > 0 ? model.textSize : DEFAULT_TEXT_SIZE);
            paint.setColor(model.textColor);
            float textWidth = paint.measureText(text) + model.paddingLeft + model.paddingRight;
            if (item.x + textWidth < 0) {
                it.remove();
                continue;
            }
            float top = item.channel * laneHeight;
            if (model.textBackground != null) {
                model.textBackground.setBounds((int) item.x, (int) top, (int) (item.x + textWidth), (int) (top + laneHeight));
                model.textBackground.draw(canvas);
            }
            float baseline = top + (laneHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(text, item.x + model.paddingLeft, baseline, paint);
        }
        if (running.isEmpty()) {
            lastDrawMillis = 0;
        } else {
            requestRedraw();
        }
    }

    public synchronized void release() {
        waiting.clear();
        running.clear();
    }

    private void requestRedraw() {
        if (parent instanceof View) {
            ((View) parent).postInvalidateOnAnimation();
        }
    }
}
