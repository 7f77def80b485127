package app.util;

import app.data.repo.CameraPositionRepository;
import app.task.ResultCallback;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.velsario.carlicense.bean.CameraItemBean;
import com.velsario.carlicense.bean.TrafficCameraItemBean;
import com.velsario.carlicense.database.entity.CameraPosition;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Camera data for the maps and the camera filter switches. Camera types: 1 shoots non-local cars
 * (wai), 5 wai plus highway, 2 shoots at peak hours, 66 reported as no longer shooting, 99 hidden.
 */
public class MapMarkerUtil {

    public static TrafficCameraItemBean cameraData;
    public static final Set<String> hiddenContents = new HashSet<>();
    public static final List<Marker> markers = new ArrayList<>();

    /** The switches chosen in the camera settings (prefs state_camera_*). */
    public static boolean waiSwitch = true;
    public static boolean peakSwitch = true;
    public static boolean onlyPeakSwitch;

    /** What the last initMap drew. */
    public static boolean cameraWai;
    public static boolean cameraPeak;
    public static boolean cameraOnlyPeak;

    public static int[] getCameraFilter() {
        return types(waiSwitch, peakSwitch, onlyPeakSwitch, false);
    }

    public static int[] getTagTypes() {
        return types(waiSwitch, peakSwitch, onlyPeakSwitch, true);
    }

    public static int[] types(boolean wai, boolean peak, boolean onlyPeak, boolean withStopped) {
        List<Integer> list = new ArrayList<>();
        if (wai && !onlyPeak) {
            list.add(1);
            list.add(5);
        }
        if (peak || onlyPeak) {
            list.add(2);
        }
        if (withStopped && !list.isEmpty()) {
            list.add(66);
        }
        int[] types = new int[list.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = list.get(i);
        }
        return types;
    }

    /**
     * Loads the cameras of the Room table whose type the flags select and adds a marker, titled with
     * the camera name and holding a CameraItemBean, for each one whose content is not hidden.
     */
    public static void initMap(final AMap map, boolean wai, boolean peak, boolean onlyPeak) {
        cameraWai = wai;
        cameraPeak = peak;
        cameraOnlyPeak = onlyPeak;
        markers.clear();
        if (map == null) {
            return;
        }
        CameraPositionRepository.loadDataList(-90, -180, 90, 180, new ResultCallback<List<CameraPosition>>() {
            @Override
            public void onResult(List<CameraPosition> cameras) {
                if (cameras == null) {
                    return;
                }
                for (CameraPosition camera : cameras) {
                    if (hiddenContents.contains(camera.label)) {
                        continue;
                    }
                    Marker marker = map.addMarker(new MarkerOptions()
                            .position(new LatLng(camera.getLat(), camera.getLng()))
                            .title(camera.getDescription()));
                    if (marker != null) {
                        marker.setObject(new CameraItemBean(camera.getCameraId(), camera.getLat(), camera.getLng(),
                                camera.getDescription(), camera.getType(), camera.getUpdateTime(), 0));
                        markers.add(marker);
                    }
                }
            }
        }, types(wai, peak, onlyPeak, true));
    }
}
