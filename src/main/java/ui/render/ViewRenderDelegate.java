package ui.render;

import android.graphics.Canvas;
import android.view.View;

import ui.render.asset.AssetLoader;
import ui.render.config.DefaultRenderConfig;
import ui.render.config.RenderConfig;
import ui.render.engine.RenderEngine;
import ui.render.event.RenderEvent;
import ui.render.view.HostView;

public final class ViewRenderDelegate {
    public boolean drawn = false;

    public RenderEngine engine;
    public AssetLoader assets;
    public RenderConfig config;


    /**
     * Fields are still null here, so each check always creates the default. The view must be a
     * HostView or the cast throws ClassCastException.
     */
    public ViewRenderDelegate(View view) {
        if(config == null){
            config = new DefaultRenderConfig();
        }
        if (engine == null) {
            engine = new RenderEngine(view.getContext(), (HostView) view);
        }
        if (assets == null) {
            assets = new AssetLoader(view.getContext());
        }
        engine.setAssetLoader(assets);
    }

    public void addEvent(final int layerId, RenderEvent renderEvent) {
        engine.addEvent(layerId, renderEvent);
    }


    /**
     * 绘制方法
     * @param canvas 画布
     */
    public void draw(final Canvas canvas) {
        engine.draw(canvas);
    }


    /**
     * Runs once per delegate: the first canvas fixes config width and engine size, and later
     * canvas sizes are ignored.
     */
    public void initialize(final Canvas canvas) {
        if (!drawn) {
            // 初始化 engine 配置和画布大小
            config.setWidth(canvas.getWidth());
            engine.setConfig(config);
            engine.setSize(canvas.getWidth(), canvas.getHeight());
            drawn = true;
        }
    }

    public boolean isDrawn() {
        return drawn;
    }


    public void destroy() {
        engine.destroy();
    }

    /**
     * Null is ignored and the current config is kept. A config set after initialize is not handed
     * to the engine.
     */
    public void setConfig(RenderConfig config) {
        if (config != null)
            this.config = config;
    }

}
