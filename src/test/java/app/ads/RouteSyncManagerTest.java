/*
 * Robolectric tests against a backend started once for the class. Each test signs in a new user id
 * and clears the local route and point tables. Server records left by earlier tests are filtered
 * out by userId. The first test walks the VIP gate: sync refused without VIP, a paid order through
 * VipCenterActivity, then a restore onto an empty database. The second test feeds
 * TrafficRoutesCallback a list directly to check how downloads are stored and how duplicates are
 * handled.
 */
package app.ads;

import android.content.Intent;

import com.alibaba.fastjson.*;
import com.velsario.carlicense.AppHost;
import com.velsario.carlicense.activity.*;
import com.velsario.carlicense.bean.TrafficRoutesBean;
import com.velsario.carlicense.database.entity.*;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.velsario.carlicense.viewmodel.RouteDeleteViewModel;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.*;
import java.util.stream.Collectors;

import app.data.repo.*;
import app.net.ApiClient;
import app.util.PrefsUtil;
import standin.server.StandInServer;
import user.PayState;

import static com.velsario.carlicense.activity.SavedRoutesTest.*;
import static org.junit.Assert.*;

/** The cloud copy of the saved routes, kept only for VIPs, and how downloaded routes join the local ones. */
@RunWith(RobolectricTestRunner.class)
public class RouteSyncManagerTest {

    /**
     * The static counter plus a nanoTime suffix keeps each test's user id distinct, even against
     * records left on the same backend.
     */
    private static int runs;
    private String user;

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    @Before
    public void signedInWithNoRoutes() {
        user = "sync-user-" + (++runs) + "-" + System.nanoTime() % 100000;
        logIn(user);
        // Cleared so that a pay return set in an earlier test cannot start the VIP centre's order
        // check.
        PayState.returnedFromPay = false;
        db().routePathDao().deleteAll();
        db().myLocationDao().deleteAll();
    }

    @Test
    public void syncIsRefusedWithoutVipThenAPaidVipUploadsAndDownloadsTheRoutes() {
        JSONObject upload = new JSONObject(); // a route uploaded from another phone while the user was VIP
        upload.put("content", route("cloud-" + user));
        upload.put("userId", user);
        upload.put("type", 1);
        // Passing no callback ignores the reply; the idle call below gives the request time to
        // finish.
        ApiClient.post("jingche/routes_of_user_insert", upload, null);
        RoutePath saved = saveRoute("r-" + user);
        // Called while the user is not VIP.
        RouteSyncManager.instance.syncCloudRoutes();
        RouteSyncManager.instance.requestServerRoutes(true, null); // the Me tab's call after vip_select
        new RouteDeleteViewModel().reportDeletedRoutes(Collections.singletonList("cloud-" + user));
        AppHost.idle(1500);
        // Without VIP, neither the sync nor the delete report has an effect: the local route stays
        // at state 0 and the server keeps only the uploaded record.
        assertEquals(1, localRoutes().size());
        assertEquals(0, localRoutes().get(0).state);
        assertEquals(1, serverRoutes().size());

        ActivityController<VipCenterActivity> vip = Robolectric.buildActivity(VipCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipCenterActivity.class)).setup();
        vip.get().payButton.performClick(); // the first plan, WeChat Pay
        // The payment button creates the order asynchronously, and tradeNo is only read once the
        // activity is waiting for WeChat.
        waitUntil(() -> vip.get().waitingWechatPay);
        assertTrue(StandInServer.markOrderPaid(vip.get().tradeNo)); // the user pays
        PayState.returnedFromPay = true; // WeChat's pay reply, as WXEntryActivity records it
        vip.pause().resume(); // then the VIP centre grants VIP, reads it back and syncs
        // State 1 marks the local route as uploaded; the server now holds the earlier upload plus
        // the local route.
        waitUntil(() -> serverRoutes().size() == 2 && localRoutes().get(0).state == 1);
        assertEquals(2, serverRoutes().size());
        assertEquals(1, localRoutes().get(0).state);

        db().routePathDao().deleteAll(); // a new phone
        db().myLocationDao().deleteAll();
        RouteSyncManager.instance.requestServerRoutes(true, null);
        // 4 points are 2 routes of 2 points each, as built by route().
        waitUntil(() -> db().myLocationDao().getAll().size() == 4);
        assertEquals(2, localRoutes().size());
        // The restored route keeps its routeId, so its points are found under that id.
        assertEquals(2, db().myLocationDao().getDataList(saved.getRouteId()).size());
        assertEquals("您是VIP，云端历史路线已同步", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadedRoutesAreStoredWithTheirPointsPaidOnesMarkedAndKnownOnesNotDoubled() {
        BaseResponse<List<TrafficRoutesBean>> reply = new BaseResponse<>();
        // The arguments are createTime, adminUts and orderNum; only the first route has a positive
        // adminUts.
        reply.setData(Arrays.asList(cloudRoute("paid", 1000L, 5L, null), // made by a route maker for this user
                cloudRoute("own", 2000L, 0L, 4), cloudRoute("plain", 3000L, 0L, null)));
        RouteSyncManager.instance.new TrafficRoutesCallback(false).onListResponse(reply);
        // 6 points are three routes of two points each.
        waitUntil(() -> db().myLocationDao().getAll().size() == 6);

        RoutePath paid = db().routePathDao().getData("paid-" + user);
        assertEquals(6, paid.getTimes());
        // The route with a positive adminUts is stored with pay 1 and adds one to
        // count_pay_route_dl.
        assertEquals(1, paid.getExtendBean().getPay());
        assertEquals(1000L, paid.getTimeMillis());
        assertEquals(4, db().routePathDao().getData("own-" + user).getTimes());
        assertEquals(0, db().routePathDao().getData("plain-" + user).getTimes());
        assertEquals(2, db().myLocationDao().getDataList("own-" + user).size());
        assertEquals(1, PrefsUtil.getInt("count_pay_route_dl", 0));
        // The newest createTime, 3000 from the plain route, not the paid route's 1000.
        assertEquals(3000L, db().routePathDao().getMaxMillis(user, 1).getTimeMillis()); // where the next download starts

        // Feeding the same reply again must add no routes and no points, since these route ids are
        // already stored.
        RouteSyncManager.instance.new TrafficRoutesCallback(false).onListResponse(reply);
        AppHost.idle(1000);
        assertEquals(3, localRoutes().size());
        assertEquals(6, db().myLocationDao().getAll().size());
        // setup drives the activity's lifecycle up to resume.
        Robolectric.buildActivity(HistoryCollectActivity.class, new Intent(RuntimeEnvironment.getApplication(), HistoryCollectActivity.class)).setup();
        assertEquals(0, PrefsUtil.getInt("count_pay_route_dl", 0)); // seen in the route list
    }

    /** Saves a route as the map does after a plan: the route row, then its points. */
    private RoutePath saveRoute(String routeId) {
        RoutePath route = route(routeId);
        RoutePathRepository.insertRoute(route);
        MyLocationRepository.insertLocations(route.getPoints());
        // Exactly one route and two points are expected here, which holds because setup clears
        // both tables before each test.
        waitUntil(() -> localRoutes().size() == 1 && db().myLocationDao().getAll().size() == 2);
        return route;
    }

    private static RoutePath route(String routeId) {
        RoutePath route = new RoutePath();
        route.setRouteId(routeId);
        List<MyLocation> points = new ArrayList<>();
        // Every route gets these two points, which is where the point counts 2, 4 and 6 asserted
        // above come from.
        for (String title : new String[]{"天安门广场", "王府井"}) {
            MyLocation point = new MyLocation();
            point.setTitle(title);
            point.setRouteId(routeId);
            points.add(point);
        }
        route.setPoints(points);
        return route;
    }

    private TrafficRoutesBean cloudRoute(String name, long createTime, long adminUts, Integer orderNum) {
        TrafficRoutesBean bean = new TrafficRoutesBean(); // as routes_of_user_select lists them
        bean.setContent(JSON.toJSONString(route(name + "-" + user)));
        bean.setCreateTime(createTime);
        bean.setAdminUts(adminUts);
        // A positive adminUts gives type 9, otherwise 1, so only the paid route has type 9.
        bean.setType(adminUts > 0 ? 9 : 1);
        bean.setOrderNum(orderNum);
        return bean;
    }

    private List<RoutePath> localRoutes() {
        // Only this test's user's rows, since the table is queried by user id.
        return db().routePathDao().getAll(user);
    }

    private List<JSONObject> serverRoutes() {
        // Records from other tests share the backend, so only this user's routes are kept.
        return ((JSONArray) records("routes")).stream().map(r -> (JSONObject) r)
                .filter(r -> user.equals(r.getString("userId"))).collect(Collectors.toList());
    }
}
