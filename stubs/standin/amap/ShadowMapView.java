// Stands in, under Robolectric, for the AMap map view (com.amap.api.maps.MapView), whose real
// implementation draws with the native map engine: a plain empty view whose map is a ShadowAMap;
// the lifecycle calls (onCreate, onResume, ...) do nothing.
package standin.amap;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.MapView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(value = MapView.class)
public class ShadowMapView extends ShadowViewGroup {
    private AMap map;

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
    protected void __constructor__(Context context, AMapOptions options) {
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
    protected void onLowMemory() {
    }

    @Implementation
    protected void onSaveInstanceState(Bundle state) {
    }

    @Implementation
    protected AMap getMap() {
        if (map == null) {
            map = ShadowAMap.newMap();
        }
        return map;
    }
}
