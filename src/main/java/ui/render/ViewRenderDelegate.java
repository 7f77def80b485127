package ui.render;

import android.graphics.Canvas;
import android.view.View;

import com.anbetter.danmuku.control.dispatcher.DanMuDispatcher;
import com.anbetter.danmuku.control.speed.RandomSpeedController;
import com.anbetter.danmuku.control.speed.SpeedController;
import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.model.channel.DanMuPoolManager;
import com.anbetter.danmuku.view.IDanMuParent;

public final class ViewRenderDelegate {
    public boolean drawn = false;

    public DanMuPoolManager engine;
    public DanMuDispatcher assets;
    public SpeedController config;


    /**
     * Fields are still null here, so each check always creates the default. The view must be a
     * HostView or the cast throws ClassCastException.
     */
    public ViewRenderDelegate(View view) {
        if(config == null){
            config = new RandomSpeedController();
        }
        if (engine == null) {
            engine = new DanMuPoolManager(view.getContext(), (IDanMuParent) view);
        }
        if (assets == null) {
            assets = new DanMuDispatcher(view.getContext());
        }
        engine.setDispatcher(assets);
    }

    public void addEvent(final int layerId, DanMuModel renderEvent) {
        engine.addDanMuView(layerId, renderEvent);
    }


    /**
     * 绘制方法
     * @param canvas 画布
     */
    public void draw(final Canvas canvas) {
        engine.drawDanMus(canvas);
    }


    /**
     * Runs once per delegate: the first canvas fixes config width and engine size, and later
     * canvas sizes are ignored.
     */
    public void initialize(final Canvas canvas) {
        if (!drawn) {
            // 初始化 engine 配置和画布大小
            config.setWidthPixels(canvas.getWidth());
            engine.setSpeedController(config);
            engine.divide(canvas.getWidth(), canvas.getHeight());
            drawn = true;
        }
    }

    public boolean isDrawn() {
        return drawn;
    }


    public void destroy() {
        engine.release();
    }

    /**
     * Null is ignored and the current config is kept. A config set after initialize is not handed
     * to the engine.
     */
    public void setConfig(SpeedController config) {
        if (config != null)
            this.config = config;
    }

}
