// Stands in, under Robolectric, for the AMap map marker (com.amap.api.maps.model.Marker), whose real
// implementation lives in the native map engine: the marker keeps its options, object and info-window
// state in plain fields.
package standin.amap;

import com.amap.api.maps.interfaces.IGlOverlayLayer;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = Marker.class)
public class ShadowMarker {
    @RealObject
    private Marker realMarker;
    private String id;
    private MarkerOptions options;
    private Object object;
    private boolean infoWindowShown;
    private boolean removed;
    ShadowAMap map;

    @Implementation
    protected void __constructor__(IGlOverlayLayer layer, MarkerOptions options, String id) {
        this.id = id;
        this.options = options != null ? options : new MarkerOptions();
    }

    @Implementation
    protected String getId() {
        return id;
    }

    @Implementation
    protected LatLng getPosition() {
        return options.getPosition();
    }

    @Implementation
    protected void setPosition(LatLng latLng) {
        options.position(latLng);
    }

    @Implementation
    protected String getTitle() {
        return options.getTitle();
    }

    @Implementation
    protected void setTitle(String title) {
        options.title(title);
    }

    @Implementation
    protected String getSnippet() {
        return options.getSnippet();
    }

    @Implementation
    protected void setSnippet(String snippet) {
        options.snippet(snippet);
    }

    @Implementation
    protected void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    @Implementation
    protected boolean isVisible() {
        return options.isVisible();
    }

    @Implementation
    protected void setVisible(boolean visible) {
        options.visible(visible);
    }

    @Implementation
    protected Object getObject() {
        return object;
    }

    @Implementation
    protected void setObject(Object object) {
        this.object = object;
    }

    @Implementation
    protected MarkerOptions getOptions() {
        return options;
    }

    @Implementation
    protected void showInfoWindow() {
        infoWindowShown = !removed && options.isVisible();
    }

    @Implementation
    protected void hideInfoWindow() {
        infoWindowShown = false;
    }

    @Implementation
    protected boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    @Implementation
    protected void remove() {
        removed = true;
        infoWindowShown = false;
        if (map != null) {
            map.markers.remove(realMarker);
        }
    }

    @Implementation
    protected void destroy() {
        remove();
    }

    @Implementation
    protected boolean isRemoved() {
        return removed;
    }

    @Implementation
    public boolean equals(Object other) {
        return other == realMarker;
    }

    @Implementation
    public int hashCode() {
        return System.identityHashCode(realMarker);
    }
}
