/*
 * Tests the camera map screen, MainActivity, with the map replaced by the ShadowAMap Robolectric
 * shadow, which can list the markers drawn and simulate taps on the map. Before each test, the
 * Room database is cleared and filled with four cameras, one of them hidden through
 * MapMarkerUtil.hiddenContents, and the static MapMarkerUtil switches are set. Every activity
 * started through start is recorded, and close tears each one down after the test. Picking a point
 * takes three helpers in order: pick opens SelectPointActivity from the map's request, returnTo
 * hands the result back through the shadow, and waitPlanned waits for route planning to finish.
 */
package com.velsario.carlicense.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.velsario.carlicense.AppHost;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.CameraItemBean;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.util.MapMarkerUtil;
import app.util.PrefsUtil;
import standin.amap.ShadowAMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera map, its camera types, picking start and end, and the route planned around the cameras. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The controllers are kept so that close can pause, stop and destroy every screen the test
     * opened.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    /** No saved places or routes; two cameras lie on the straight way from the stand-in device location to Beijing West station. */
    @Before
    public void cameras() {
        AppRoomDatabase db = AppRoomDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.myLocationDao().deleteAll();
        db.routePathDao().deleteAll();
        db.cameraPositionDao().deleteAll();
        // Camera 103 is of type 5; this is the set that the homeTabOpens test shows as three
        // markers.
        db.cameraPositionDao().insert(camera(101, 39.9019, 116.3600, "莲花池东路", 1), camera(102, 39.9055, 116.3800, "复兴门", 2),
                camera(103, 39.9500, 116.4500, "东直门", 5), camera(104, 39.9600, 116.4600, "已隐藏", 1));
        // Hiding works by content path, which camera() builds as "/content/?" + id + ".html", so
        // camera 104 is never drawn.
        MapMarkerUtil.hiddenContents.add("/content/?104.html");
        // These switches are static and survive from one test to the next, so each test sets them
        // again here.
        MapMarkerUtil.waiSwitch = true;
        MapMarkerUtil.peakSwitch = true;
        MapMarkerUtil.onlyPeakSwitch = false;
    }

    @After
    public void close() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        // hiddenContents is static too; without this removal, the entry would stay for later test
        // classes.
        MapMarkerUtil.hiddenContents.remove("/content/?104.html");
        // Restored because a test may turn it off through the settings dialog.
        MapMarkerUtil.waiSwitch = true;
    }

    @Test
    public void homeTabOpensTheMapWithTheStoredCamerasMarked() {
        MainTabActivity tabs = start(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class), MainTabActivity.class).get();
        tabs.homeFragment.getView().findViewById(R.id.iv_icon).performClick();
        // The home icon first opens a dialog; confirming it is what starts the map.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_btn_right).performClick();

        MainActivity map = start(shadowOf(tabs).getNextStartedActivity(), MainActivity.class).get();

        // Titles are sorted, and camera 104 is missing because it is hidden.
        assertEquals(Arrays.asList("东直门", "复兴门", "莲花池东路"), markers(map, null));
    }

    @Test
    public void changingTheCameraTypesRedrawsTheMarkers() {
        ActivityController<MainActivity> controller = openMap();
        MainActivity map = controller.get();
        // The switch holder opens the settings dialog under the tag dfCameraSettingFragment.
        map.binding.vHolderWaiSwitch.performClick();
        AppHost.idle(200);
        View settings = map.getSupportFragmentManager().findFragmentByTag("dfCameraSettingFragment").getView();

        settings.findViewById(R.id.tv_wei).performClick();
        settings.findViewById(R.id.tv_common_btn_right).performClick();
        AppHost.idle(500);

        // Confirming the settings rebuilds the activity, so the controller now holds a new
        // instance and map is stale.
        MainActivity redrawn = controller.get(); // the screen was built again
        // Of the three shown cameras, only 复兴门 is still drawn after the change.
        assertEquals(Collections.singletonList("复兴门"), markers(redrawn, null));
        assertEquals("未显示外地车摄像头", redrawn.binding.tvCameraWaiSettingHint.getText().toString());
        assertEquals(0, PrefsUtil.getInt("state_camera_wai_switch", 1));
    }

    @Test
    public void aBlankSearchSaysSoAndASearchedEndGetsARouteAroundTheCameras() {
        MainActivity map = openMap().get();
        SelectPointActivity select = pick(map, map.binding.etEditEnd);
        ((EditText) select.findViewById(R.id.etInputKey)).setText("  ");
        select.findViewById(R.id.btn_search).performClick();
        AppHost.idle(300);
        // A query of only spaces gives a toast instead of results.
        assertEquals("没有搜索到数据", ShadowToast.getTextOfLatestToast());

        ((EditText) select.findViewById(R.id.etInputKey)).setText("北京西");
        AppHost.idle(300);
        // A tip has to be tapped before the POI rows with distances appear.
        find(select, R.id.action_tip_item_click).get(0).performClick();
        AppHost.idle(300);
        View poi = find(select, R.id.layoutItemRoot).get(0);
        assertEquals("6.7公里", text(poi, R.id.tvDistance));

        poi.findViewById(R.id.action_go).performClick();
        returnTo(map, select);

        assertEquals("北京西站", map.binding.etEditEnd.getText().toString());
        // The first plan detours around the cameras: 7.1 km in 14 minutes, with two waypoint
        // markers snippeted "为绕开摄像头添加".
        assertEquals("14分钟  7.1公里", map.binding.tvRouteTimeDisCost.getText().toString());
        assertEquals("路线上没有摄像头", map.binding.tvHint2.getText().toString());
        assertEquals(2, markers(map, "为绕开摄像头添加").size());

        // Switching the mode plans again without the detour, giving the shorter 6.7 km in 13
        // minutes and a hint that cameras are near the route.
        map.binding.tvModeAutoHand.performClick();
        waitPlanned(map);
        assertEquals("13分钟  6.7公里", map.binding.tvRouteTimeDisCost.getText().toString());
        assertEquals("路线附近有摄像头，可尝试添加途经点绕开", map.binding.tvHint.getText().toString());
    }

    @Test
    public void aTappedStartIsNamedByItsAddressAndKeptInHistory() {
        MainActivity map = openMap().get();
        SelectPointActivity select = pick(map, map.binding.etEditStart);
        ((ShadowAMap) Shadow.extract(select.aMap)).clickMap(new LatLng(39.9990, 116.2750));
        AppHost.idle(300);
        assertEquals("北京市海淀区新建宫门路19号颐和园", text(select.getWindow().getDecorView(), R.id.tvPoiName));

        select.findViewById(R.id.action_pick_point).performClick();
        returnTo(map, select);

        assertEquals("北京市海淀区新建宫门路19号颐和园", map.binding.etEditStart.getText().toString());
        // The end picker's history puts "我的位置" first and the start just picked second.
        List<View> history = find(pick(map, map.binding.etEditEnd), R.id.action_poi_pick);
        assertEquals("我的位置", text(history.get(0), R.id.tvTitle));
        assertEquals("北京市海淀区新建宫门路19号颐和园", text(history.get(1), R.id.tvTitle));
    }

    private ActivityController<MainActivity> openMap() {
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);
    }

    private <T extends android.app.Activity> ActivityController<T> start(Intent intent, Class<T> type) {
        // Each controller is recorded before the wait, so close still tears it down if the wait
        // throws.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        AppHost.idle(500);
        return controller;
    }

    /** Taps the start or end field and opens the point picker with the intent the map built. */
    private SelectPointActivity pick(MainActivity map, View field) {
        field.performClick();
        // peek leaves the request in the queue; returnTo later takes it out with
        // getNextStartedActivityForResult to deliver the result.
        return start(shadowOf(map).peekNextStartedActivityForResult().intent, SelectPointActivity.class).get();
    }

    /** Hands the picker's result back to the map, as the system does, and waits for the plan. */
    private static void returnTo(MainActivity map, SelectPointActivity select) {
        AppHost.idle(300);
        // The picker must have finished itself after setting its result.
        assertTrue(select.isFinishing());
        Intent request = shadowOf(map).getNextStartedActivityForResult().intent;
        // Hands the request, result code and data to the map as onActivityResult would receive
        // them.
        shadowOf(map).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitPlanned(map);
    }

    private static void waitPlanned(MainActivity map) {
        AppHost.idle(300);
        // A calRouteCode of -1 means no plan yet; this waits up to 50 rounds of 100 ms and then
        // returns even if none came.
        for (int i = 0; i < 50 && map.viewModel.calRouteCode.get() == -1; i++) {
            AppHost.idle(100);
        }
    }

    /** Titles of the map's camera markers (snippet null) or of its markers with that snippet. */
    private static List<String> markers(MainActivity map, String snippet) {
        List<String> names = new ArrayList<>();
        for (Marker marker : ((ShadowAMap) Shadow.extract(map.aMap)).getMarkers()) {
            // With a null snippet, only markers whose object is a CameraItemBean count, which
            // leaves out the route and waypoint markers.
            if (snippet == null ? marker.getObject() instanceof CameraItemBean : snippet.equals(marker.getSnippet())) {
                names.add(marker.getTitle());
            }
        }
        // Sorting makes the result independent of the order in which markers were drawn.
        Collections.sort(names);
        return names;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The shown views with this id (list rows), in layout order. */
    private static List<View> find(android.app.Activity activity, int id) {
        List<View> found = new ArrayList<>();
        // A breadth-first walk over a growing list, with k as the read index, so matches come out
        // level by level; isShown also excludes views inside a hidden parent.
        List<View> queue = new ArrayList<>(Collections.singletonList(activity.getWindow().getDecorView()));
        for (int k = 0; k < queue.size(); k++) {
            View view = queue.get(k);
            if (view.getId() == id && view.isShown()) found.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) queue.add(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    private static CameraPosition camera(int id, double lat, double lng, String name, int type) {
        // The content path has the same shape as the entry added to hiddenContents.
        return new CameraPosition(id, "/content/?" + id + ".html", 0, lat, lng, 1L, name, name, type);
    }
}
