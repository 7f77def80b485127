// Stands in, under Robolectric, for the AMap navigation view (com.amap.api.navi.AMapNaviView), whose
// real implementation draws with the native map engine: a plain empty view; the lifecycle calls do
// nothing and the view listener is only kept.
package standin.amap;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;

import com.amap.api.maps.AMap;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.AMapNaviViewListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(value = AMapNaviView.class)
public class ShadowAMapNaviView extends ShadowViewGroup {
    private AMap map;
    private AMapNaviViewListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void __constructor__(Context context, AttributeSet attrs) {
    }

    @Implementation
    protected void __constructor__(Context context, AttributeSet attrs, int defStyle) {
    }

    @Implementation
    protected void __constructor__(Context context, AMapNaviViewOptions options) {
    }

    @Implementation
    protected void onCreate(Bundle state) {
    }

    @Implementation
    protected void onResume() {
    }

    @Implementation
    protected void onPause() {
    }

    @Implementation
    protected void onDestroy() {
    }

    @Implementation
    protected void onSaveInstanceState(Bundle state) {
    }

    @Implementation
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Implementation
    protected void onConfigurationChanged(Configuration configuration) {
    }

    @Implementation
    protected AMap getMap() {
        if (map == null) {
            // A map of its own that the navigation engine never draws on or moves, unlike AMap's
            // navigation view.
            map = ShadowAMap.newMap();
        }
        return map;
    }

    @Implementation
    protected void setAMapNaviViewListener(AMapNaviViewListener listener) {
        // Only kept here; no view event ever reaches it.
        this.listener = listener;
    }

    public AMapNaviViewListener getAMapNaviViewListener() {
        return listener;
    }
}
