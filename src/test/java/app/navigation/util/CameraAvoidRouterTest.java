package app.navigation.util;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velsario.carlicense.AppHost;
import com.velsario.carlicense.database.AppRoomDatabase;
import com.velsario.carlicense.database.entity.CameraPosition;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.util.MapMarkerUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules CameraAvoidRouter plans by: avoid boxes around cameras near the route, repeats, and the codes on cal_route_complete. */
@RunWith(RobolectricTestRunner.class)
public class CameraAvoidRouterTest {

    private static final NaviLatLng START = new NaviLatLng(39.90, 116.40);
    private static final NaviLatLng MIDDLE = new NaviLatLng(39.91, 116.40);
    private static final NaviLatLng END = new NaviLatLng(39.92, 116.40);

    private final CameraAvoidRouter router = CameraAvoidRouter.instance;
    private final List<Integer> codes = new ArrayList<>();
    private final Observer<Integer> observer = codes::add;
    private final List<List<NaviLatLng>> wayPoints = new ArrayList<>();

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    /** Camera 201 is 0.0013 degrees east of MIDDLE; 202 is outside the trip's box; 203 is of a type not planned around. */
    @Before
    public void plan() {
        AppRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).cameraPositionDao().deleteAll();
        AppRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).cameraPositionDao().insert(
                camera(201, 39.91, 116.4013, 1), camera(202, 39.97, 116.40, 1), camera(203, 39.915, 116.4002, 66));
        MapMarkerUtil.waiSwitch = true;
        MapMarkerUtil.peakSwitch = true;
        MapMarkerUtil.onlyPeakSwitch = false;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        router.init(activity, START, END, new MapView(activity).getMap(), points -> wayPoints.add(new ArrayList<>(points)));
        LiveEventBus.get("cal_route_complete", Integer.class).observeForever(observer);
        router.startRouteCalculation();
        AppHost.idle(300);
    }

    @After
    public void stop() {
        LiveEventBus.get("cal_route_complete", Integer.class).removeObserver(observer);
        router.cancelSearch();
    }

    @Test
    public void aCameraNearTheRouteGetsAnAvoidBoxAndTheRouteIsSearchedAgain() throws Exception {
        // only the camera inside the trip's box (padded 0.04 degrees) and of a planned type is checked
        assertEquals(1, router.cameraPositions.size());
        assertEquals(201, router.cameraPositions.iterator().next().getCameraId());
        assertEquals(Collections.singletonList(Collections.<NaviLatLng>emptyList()), wayPoints);

        router.validatePath(naviPath(START, MIDDLE, END));

        // a square of 0.0008 degrees centred on the route point, the marker on the camera
        List<LatLonPoint> box = router.avoidPolygons.get(0);
        assertEquals(1, router.avoidPolygons.size());
        assertEquals(39.9096, box.get(0).getLatitude(), 1e-9);
        assertEquals(116.3996, box.get(0).getLongitude(), 1e-9);
        assertEquals(39.9104, box.get(2).getLatitude(), 1e-9);
        assertEquals(116.4004, box.get(2).getLongitude(), 1e-9);
        assertEquals(new LatLng(39.91, 116.4013), router.avoidMarkers.get(0).getPosition());

        AppHost.idle(300);
        List<NaviLatLng> around = new ArrayList<>(wayPoints.get(1));
        assertEquals(2, around.size());
        around.add(0, START);
        around.add(END);
        router.validatePath(naviPath(around.toArray(new NaviLatLng[0])));
        AppHost.idle(100);

        assertEquals(Collections.singletonList(1), codes);
    }

    @Test
    public void aRouteStillPassingAnAvoidedCameraEndsThePlanning() throws Exception {
        // the search around the box may come back along the same road: no new box, so no endless new search
        router.validatePath(naviPath(START, MIDDLE, END));
        AppHost.idle(300);
        router.validatePath(naviPath(START, MIDDLE, END));
        AppHost.idle(100);

        assertEquals(1, router.avoidPolygons.size());
        assertEquals(Collections.singletonList(1), codes);
    }

    @Test
    public void aNewCameraAtTheLastAvoidPointIsARepeatThatPicksAnotherPath() throws Exception {
        // the first box is at a new point; then each new camera is closer to the route point of the last box
        List<Integer> states = new ArrayList<>();
        router.validatePath(naviPath(new NaviLatLng(39.90, 116.4026), new NaviLatLng(39.91, 116.4026), new NaviLatLng(39.92, 116.4026)));
        states.add(router.repeatState);
        AMapNaviPath path = naviPath(START, MIDDLE, END);
        for (int i = 0; i < 5; i++) {
            router.cameraPositions.add(camera(204 + i, 39.91, 116.40125 - 0.00005 * i, 1));
            router.validatePath(path);
            states.add(router.repeatState);
        }
        assertEquals(Arrays.asList(0, 0, 1, 2, 1, 2), states);
        assertEquals(4, router.repeatCount);
        assertEquals(6, router.avoidPolygons.size());

        // with repeat state 2 the next result's other paths are taken: path 2 of three, path 1 of two
        wayPoints.clear();
        router.new DriveRouteListener().onDriveRouteSearched(driveResult(3), 1000);
        router.new DriveRouteListener().onDriveRouteSearched(driveResult(2), 1000);
        assertEquals(39.93, wayPoints.get(0).get(0).getLatitude(), 1e-9);
        assertEquals(39.92, wayPoints.get(1).get(0).getLatitude(), 1e-9);
    }

    @Test
    public void resultCodesOnCalRouteComplete() throws Exception {
        AMapNaviPath clear = naviPath(new NaviLatLng(39.90, 116.41), new NaviLatLng(39.92, 116.41));
        CameraAvoidRouter.DriveRouteListener listener = router.new DriveRouteListener();

        router.setWayCameras(new ArrayList<LatLonPoint>());
        router.validatePath(clear);                               // no camera near, way cameras given: 11
        router.clearWayCameras();
        listener.onDriveRouteSearched(null, 1800);                // no route: 2
        router.setCancelled(true);
        listener.onDriveRouteSearched(driveResult(1), 1000);      // cancelled: 2
        router.setCancelled(false);
        router.cancelSearch();
        router.validatePath(naviPath(START, MIDDLE, END));        // stopped at a camera: 5
        listener.onDriveRouteSearched(driveResult(1), 1000);      // stopped when a route comes: 5
        AppHost.idle(100);

        assertEquals(Arrays.asList(11, 2, 2, 5, 5), codes);
        assertTrue(router.avoidMarkers.isEmpty());
    }

    private static CameraPosition camera(int id, double lat, double lng, int type) {
        return new CameraPosition(id, "/content/?" + id + ".html", 0, lat, lng, 1L, "camera" + id, "camera" + id, type);
    }

    /** The navigation engine's route through the points (the stand-in: straight steps). */
    private static AMapNaviPath naviPath(NaviLatLng... points) throws Exception {
        AMapNavi navi = AMapNavi.getInstance(RuntimeEnvironment.getApplication());
        List<NaviLatLng> ways = new ArrayList<>(Arrays.asList(points).subList(1, points.length - 1));
        navi.calculateDriveRoute(Collections.singletonList(points[0]), Collections.singletonList(points[points.length - 1]), ways, 0);
        return navi.getNaviPath();
    }

    /** A search result of n paths; path k leaves START for a point at latitude 39.91 + 0.01 k. */
    private static DriveRouteResult driveResult(int n) {
        DriveRouteResult result = new DriveRouteResult();
        result.setPaths(new ArrayList<DrivePath>());
        for (int k = 0; k < n; k++) {
            DriveStep from = new DriveStep();
            from.setPolyline(Collections.singletonList(new LatLonPoint(39.90, 116.40)));
            DriveStep to = new DriveStep();
            to.setPolyline(Collections.singletonList(new LatLonPoint(39.91 + 0.01 * k, 116.40)));
            DrivePath path = new DrivePath();
            path.setSteps(Arrays.asList(from, to));
            result.getPaths().add(path);
        }
        return result;
    }
}
