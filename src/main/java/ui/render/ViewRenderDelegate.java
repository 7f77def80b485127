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

    public DanMuPoolManager poolManager;
    public DanMuDispatcher dispatcher;
    public SpeedController speedController;


    /**
     * Fields are still null here, so each check always creates the default. The view must be a
     * HostView or the cast throws ClassCastException.
     */
    public ViewRenderDelegate(View view) {
        if(speedController == null){
            speedController = new RandomSpeedController();
        }
        if (poolManager == null) {
            poolManager = new DanMuPoolManager(view.getContext(), (IDanMuParent) view);
        }
        if (dispatcher == null) {
            dispatcher = new DanMuDispatcher(view.getContext());
        }
        poolManager.setDispatcher(dispatcher);
    }

    public void addEvent(final int layerId, DanMuModel renderEvent) {
        poolManager.addDanMuView(layerId, renderEvent);
    }


    /**
     * 绘制方法
     * @param canvas 画布
     */
    public void draw(final Canvas canvas) {
        poolManager.drawDanMus(canvas);
    }


    /**
     * Runs once per delegate: the first canvas fixes the speed controller's width and the pool
     * manager's size, and later canvas sizes are ignored.
     */
    public void initialize(final Canvas canvas) {
        if (!drawn) {
            // 初始化 poolManager 配置和画布大小
            speedController.setWidthPixels(canvas.getWidth());
            poolManager.setSpeedController(speedController);
            poolManager.divide(canvas.getWidth(), canvas.getHeight());
            drawn = true;
        }
    }

    public boolean isDrawn() {
        return drawn;
    }


    public void destroy() {
        poolManager.release();
    }

    /**
     * Null is ignored and the current speed controller is kept. One set after initialize is not
     * handed to the pool manager.
     */
    public void setConfig(SpeedController speedController) {
        if (speedController != null)
            this.speedController = speedController;
    }

}
