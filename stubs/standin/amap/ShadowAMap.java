// Stands in, under Robolectric, for the AMap map controller (com.amap.api.maps.AMap), which needs the
// native map engine: markers, listeners, camera, map type and the device location are kept in plain
// fields and nothing is drawn. clickMap/clickMarker let a caller tap the map.
package standin.amap;

import android.location.Location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.interfaces.IGlOverlayLayer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.autonavi.amap.mapcore.interfaces.IAMap;
import com.autonavi.amap.mapcore.interfaces.IUiSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@Implements(value = AMap.class)
public class ShadowAMap {
    @RealObject
    private AMap realMap;
    final List<Marker> markers = new ArrayList<>();
    private int markerCount;
    private int mapType = AMap.MAP_TYPE_NORMAL;
    private UiSettings uiSettings;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private CameraUpdate cameraUpdate;
    private AMap.OnMapClickListener mapClickListener;
    private AMap.OnMarkerClickListener markerClickListener;
    private AMap.OnMyLocationChangeListener myLocationChangeListener;

    static AMap newMap() {
        return ReflectionHelpers.callConstructor(AMap.class, ClassParameter.from(IAMap.class, null));
    }

    @Implementation
    protected UiSettings getUiSettings() {
        if (uiSettings == null) {
            // Every UiSettings getter answers false, zero or null here and every setter has no
            // effect, whereas AMap's UiSettings keeps the values that were set.
            IUiSettings settings = (IUiSettings) Proxy.newProxyInstance(IUiSettings.class.getClassLoader(),
                    new Class<?>[]{IUiSettings.class}, (proxy, method, args) -> defaultValue(method));
            uiSettings = new UiSettings(settings);
        }
        return uiSettings;
    }

    static Object defaultValue(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) {
            return false;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == int.class) {
            return 0;
        }
        return null;
    }

    @Implementation
    protected int getMapType() {
        return mapType;
    }

    @Implementation
    protected void setMapType(int type) {
        mapType = type;
    }

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        Marker marker = ReflectionHelpers.callConstructor(Marker.class, ClassParameter.from(IGlOverlayLayer.class, null),
                ClassParameter.from(MarkerOptions.class, options), ClassParameter.from(String.class, "Marker" + (++markerCount)));
        ((ShadowMarker) Shadow.extract(marker)).map = this;
        markers.add(marker);
        return marker;
    }

    @Implementation
    protected List<Marker> getMapScreenMarkers() {
        // Returns every marker added and not yet removed, wherever it lies, while AMap returns
        // only the markers inside the visible screen.
        return new ArrayList<>(markers);
    }

    @Implementation
    protected void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
    }

    @Implementation
    protected void clear(boolean keepMyLocation) {
        // The flag is ignored here; in AMap, true keeps the built-in my-location overlay while the
        // other overlays are removed.
        clear();
    }

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        cameraUpdate = update;
    }

    @Implementation
    protected void animateCamera(CameraUpdate update) {
        cameraUpdate = update;
    }

    @Implementation
    protected void animateCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        cameraUpdate = update;
        if (callback != null) {
            // The callback always gets onFinish on a later main-looper turn and never onCancel,
            // and no animation runs.
            StandInPlaces.post(callback::onFinish);
        }
    }

    @Implementation
    protected void animateCamera(CameraUpdate update, long duration, AMap.CancelableCallback callback) {
        // The duration is ignored here; AMap animates the camera over that many milliseconds.
        animateCamera(update, callback);
    }

    @Implementation
    protected boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Turning it on reports the stand-in device location once to the listener. */
    @Implementation
    protected void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        reportMyLocation();
    }

    @Implementation
    protected Location getMyLocation() {
        return myLocationEnabled ? StandInPlaces.myLocation() : null;
    }

    @Implementation
    protected void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    @Implementation
    protected MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    @Implementation
    protected void setOnMyLocationChangeListener(AMap.OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
        reportMyLocation();
    }

    private void reportMyLocation() {
        if (myLocationEnabled && myLocationChangeListener != null) {
            StandInPlaces.post(() -> {
                if (myLocationEnabled && myLocationChangeListener != null) {
                    myLocationChangeListener.onMyLocationChange(StandInPlaces.myLocation());
                }
            });
        }
    }

    @Implementation
    protected void setOnMapClickListener(AMap.OnMapClickListener listener) {
        mapClickListener = listener;
    }

    @Implementation
    protected void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A tap on the map at this point. */
    public void clickMap(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    /** A tap on this marker; false when nobody listens. */
    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public CameraUpdate getLastCameraUpdate() {
        return cameraUpdate;
    }
}
