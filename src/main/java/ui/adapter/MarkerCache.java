/*
 * Keeps one static, app-wide list of AMap map markers.
 */
package ui.adapter;

import com.amap.api.maps.model.Marker;

import java.util.ArrayList;

public class MarkerCache {
    public static final ArrayList<Marker> markers = new ArrayList<>();
}
