/*
 * Tests saved routes, navigation and the admin's route maker by driving MainActivity in
 * Robolectric. pick() answers the point picker with a MyLocation, then waits for the plan
 * (calRouteCode 1) and for a new RoutePath row in Room. openMyRoutes() builds
 * HistoryCollectActivity from the intent the map started. records() reads StandInServer's static
 * tables, so tests can check what reached the server. Before each test a new user is signed in and
 * the route and location tables are emptied. logIn, waitUntil, db and records are public and used
 * by other test classes.
 */
package com.velsario.carlicense.activity;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.*;
import com.velsario.carlicense.AppHost;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.*;
import com.velsario.carlicense.database.AppRoomDatabase;
import com.velsario.carlicense.database.entity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.CommonUtils;
import app.util.PrefsUtil;
import standin.server.StandInServer;
import user.UserManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Saved routes (list, remark, pin, bulk delete, open), navigation and the admin's route maker. */
@RunWith(RobolectricTestRunner.class)
public class SavedRoutesTest {

    /**
     * runs counts the tests started in this JVM and keeps user ids and order ids distinct between
     * them; user holds the current test's id, used to pick its rows out of the server tables.
     */
    private static int runs;
    private String user;

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    @Before
    public void signedInWithNoRoutes() {
        // For example, the third test with a nanoTime of 123456789 gets 123456789 % 100000 =
        // 56789, so the user is "route-user-3-56789".
        user = "route-user-" + (++runs) + "-" + System.nanoTime() % 100000;
        logIn(user);
        // deleteAll empties the tables for every user, not just the new one, so counts such as the
        // two locations left later start from zero.
        db().routePathDao().deleteAll();
        db().myLocationDao().deleteAll();
    }

    @Test
    public void plannedRoutesAreListedRemarkedBulkDeletedAndOpenedOnTheMapAgain() {
        MainActivity map = openMap().get();
        pick(map, R.id.etEditEnd, "王府井", 39.914619, 116.411237);
        pick(map, R.id.etEditEnd, "北京动物园", 39.942292, 116.339020);
        HistoryCollectActivity mine = openMyRoutes(map);
        RecyclerView list = mine.findViewById(R.id.recyclerViewSelect);
        // Each pick saves one route, and the list shows the newer one first.
        assertEquals("北京动物园 王府井", ends(list)); // newest first
        // Opens the long-press menu of the second row and picks item 2, whose label (with its
        // leading spaces) must match.
        menu(mine, row(list, 1), 2, "  添加备注");
        Dialog remark = ShadowDialog.getLatestDialog();
        ((TextView) remark.findViewById(R.id.etEditText)).setText("上班");
        remark.findViewById(R.id.tvOk).performClick();
        AppHost.idle(500);
        // The remark replaces the route's title on that row.
        assertEquals("上班", text(row(list, 1), R.id.tvRouteTitle));

        mine.findViewById(R.id.tv_right_title).performClick();
        RouteDeleteListActivity bulk = Robolectric.buildActivity(RouteDeleteListActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        AppHost.idle(1000);
        bulk.findViewById(R.id.tv_right_title).performClick();
        // Deleting with nothing selected only shows a toast and keeps the screen open.
        assertEquals("请选择至少一条路线", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = bulk.findViewById(R.id.recyclerView);
        row(rows, 0).findViewById(R.id.rb_select).performClick();
        bulk.findViewById(R.id.tv_unselect_all).performClick(); // "取消" clears the choice
        // The toast is reset because the expected text is the same as before; without it, the
        // earlier toast would pass the check even if none were shown.
        ShadowToast.reset();
        bulk.findViewById(R.id.tv_right_title).performClick();
        assertEquals("请选择至少一条路线", ShadowToast.getTextOfLatestToast());
        row(rows, 0).findViewById(R.id.rb_select).performClick();
        bulk.findViewById(R.id.tv_right_title).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog states how many routes are selected.
        assertTrue(text(confirm.getWindow().getDecorView(), R.id.tv_message).startsWith("您已选中1条路线"));
        confirm.findViewById(R.id.tv_common_btn_right).performClick();
        // The bulk screen finishes itself once the delete is done; waitUntil does not assert, so
        // the toast check after it is what fails if it never finishes.
        waitUntil(bulk::isFinishing);
        assertEquals("成功删除1条路线", ShadowToast.getTextOfLatestToast());
        // Only the older route is left, so the row deleted was the newer one at index 0.
        assertEquals("王府井", ends(list)); // the list behind reloads
        RoutePath kept = routes().get(0);
        assertEquals("上班", kept.getTitle());
        assertEquals(2, db().myLocationDao().getAll().size()); // the deleted route's points went with it

        row(list, 0).performClick();
        // Robolectric does not pass the result back on its own, so the list's result code and
        // intent are handed to the map by hand, with the list's intent standing for the request.
        shadowOf(map).receiveResult(mine.getIntent(), shadowOf(mine).getResultCode(), shadowOf(mine).getResultIntent());
        waitUntil(() -> "王府井".equals(map.viewModel.myHistoryPoiDesc.get()));
        waitForPlan(map);
        assertEquals(kept.getRouteId(), map.viewModel.currentPath.getRouteId());
        assertEquals(1, routes().size()); // opened again, not saved again
    }

    @Test
    public void listIsPinnedFirstThenStarredThenNewestAndUnpinningPutsARouteBackInThatOrder() {
        MainActivity map = openMap().get();
        pick(map, R.id.etEditEnd, "王府井", 39.914619, 116.411237);
        // Stars the route just planned, so it is listed ahead of newer unstarred routes.
        map.findViewById(R.id.ivCollect).performClick(); // star it
        pick(map, R.id.etEditEnd, "西单", 39.913423, 116.374573);
        pick(map, R.id.etEditEnd, "国贸", 39.908501, 116.459812);
        HistoryCollectActivity mine = openMyRoutes(map);
        RecyclerView list = mine.findViewById(R.id.recyclerViewSelect);
        // The starred route comes first, then the rest newest first.
        assertEquals("王府井 国贸 西单", ends(list));
        // Pins the third row, 西单, which then comes before even the starred route.
        menu(mine, row(list, 2), 1, "  置顶");
        assertEquals("西单 王府井 国贸", ends(list));
        // Pinning writes position on the route row: the first row the dao returns holds 3 after
        // pinning.
        assertEquals(3, routes().get(0).getPosition());
        menu(mine, row(list, 0), 1, "  取消置顶");
        assertEquals("王府井 国贸 西单", ends(list));
        // After unpinning, 西单 falls back to its place as the oldest route, and the third row the
        // dao returns holds position 0.
        assertEquals(0, routes().get(2).getPosition());
    }

    @Test
    public void aVipsPlannedRouteGoesToTheCloudAndComesBackOnANewPhoneWhileAFreeUsersStaysLocal() {
        MainActivity map = openMap().get();
        pick(map, R.id.etEditEnd, "王府井", 39.914619, 116.411237);
        // A free user's route stays on the phone: after four simulated seconds no server route
        // carries this user's id, and the local row's state is still 0.
        idleSeconds(4);
        assertFalse(records("routes").toString().contains(user));
        assertEquals(0, routes().get(0).state);

        UserAccount vip = new UserAccount(); // what vip_select answers for a VIP
        // Sets VIP until now plus 91 × 24 × 3600000 = 7,862,400,000 ms.
        vip.setVipToMillis(System.currentTimeMillis() + 91 * 24 * 3600000L);
        UserManager.getUser().setVipDatas(vip);
        pick(map, R.id.etEditEnd, "北京动物园", 39.942292, 116.339020);
        idleSeconds(4);
        // Once the user is a VIP, both routes are uploaded, including the one saved while free, so
        // every local row reaches state 1 and the server holds two rows for this user.
        waitUntil(() -> routes().stream().allMatch(r -> r.state == 1));
        assertEquals(2, ((JSONArray) records("routes")).stream().filter(r -> user.equals(((JSONObject) r).getString("userId"))).count());

        // Empties both local tables so that whatever comes back can only come from the server.
        db().routePathDao().deleteAll(); // a second phone, signed into the same account
        db().myLocationDao().deleteAll();
        // Asks for this user's routes from the server, as the Me tab does, and waits until both
        // are stored again.
        app.ads.RouteSyncManager.instance.requestServerRoutes(true, null); // the Me tab's call after vip_select
        waitUntil(() -> routes().size() == 2);
        // each downloaded route is stored on its own pool thread, so the two may be listed in either order
        String listed = ends(openMyRoutes(map).findViewById(R.id.recyclerViewSelect));
        assertTrue(listed, listed.equals("北京动物园 王府井") || listed.equals("王府井 北京动物园"));
    }

    @Test
    public void navigationDrivesThePlannedRouteReportsItAndArrives() {
        MainActivity map = openMap().get();
        pick(map, R.id.etEditEnd, "北京动物园", 39.942292, 116.339020);
        // Tapping go first shows the disclaimer; only its confirm button makes the map start
        // RouteNaviActivity, which is then built from that intent.
        map.findViewById(R.id.tvGoNavi).performClick();
        AppHost.idle(500);
        DialogFragment disclaimer = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("dfDisclaimDialogFragment");
        disclaimer.getDialog().findViewById(R.id.confirm_button).performClick();
        RouteNaviActivity navi = Robolectric.buildActivity(RouteNaviActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
        // Entering navigation adds one to times_enter_navi.
        assertEquals(1, PrefsUtil.getInt("times_enter_navi"));
        PrefsUtil.putLong("last_route_navi_millis", 123L); // an earlier trip left before arriving

        // Turning voice off shows the voice icon and sets the button's image to ic_voice_off.
        navi.findViewById(R.id.btn_voice).performClick();
        assertEquals(View.VISIBLE, navi.findViewById(R.id.iv_voice_icon).getVisibility());
        assertEquals(R.drawable.ic_voice_off, shadowOf(((ImageView) navi.findViewById(R.id.btn_voice)).getDrawable()).getCreatedFromResId());
        // The first back press does not leave; it shows the hint asking for a second press.
        navi.onBackPressed();
        assertEquals("再按一次退出导航", text(navi.getWindow().getDecorView(), R.id.api_hint));

        // Five simulated minutes add one to the five-minute counter and store a drive time on the
        // server under a key starting with this user's id and "_".
        idleSeconds(300);
        assertEquals(1, PrefsUtil.getInt("times_navi_five_minutes"));
        assertTrue(((JSONObject) records("driveTimes")).keySet().stream().anyMatch(k -> k.startsWith(user + "_")));
        // Runs the clock on for the rest of the path's total time, so the trip arrives; arriving
        // clears last_route_navi_millis to 0.
        idleSeconds(map.viewModel.aMapNavi.getNaviPath().getAllTime() - 300);
        assertEquals(0, PrefsUtil.getLong("last_route_navi_millis"));
        navi.onBackPressed(); // arrived: one press leaves
        assertTrue(navi.isFinishing());
    }

    @Test
    public void theRouteMakerRunsOnlyForTheAdminAndUploadsTheRouteForTheCustomer() {
        ActivityController<MainActivity> controller = openMap();
        MainActivity map = controller.get();
        View hint = map.findViewById(R.id.tv_hint2);
        // Four long presses by a normal user: the server refuses with the "不是路线管理员" toast and no
        // dialog opens.
        for (int i = 0; i < 4; i++) {
            hint.performLongClick();
            AppHost.idle(500);
        }
        assertEquals("不是路线管理员", ShadowToast.getTextOfLatestToast()); // the server's check, silent for 3 presses
        assertNull(ShadowDialog.getLatestDialog());

        logIn("12345678"); // the admin id the code checks
        RouteMarkBean order = new RouteMarkBean();
        // 90000 + runs gives each test its own order id on the shared server, and the customer id
        // is derived from the current user.
        order.setId(String.valueOf(90000 + runs));
        order.setUserId("customer-" + user);
        order.setLatStart(39.913423);
        order.setLngStart(116.374573);
        order.setLatEnd(39.908501);
        order.setLngEnd(116.459812);
        order.setGoAndBack(2); // a round trip
        // newIntent delivers the order to the map that is already open, which plans from the
        // order's start to its end.
        controller.newIntent(new Intent(map, MainActivity.class).putExtra("key_object", order));
        waitForPlan(map);
        // With fewer than three way points, the long press shows the toast and marks the order as
        // updated on the server, but opens no remark dialog.
        hint.performLongClick();
        AppHost.idle(1500);
        assertEquals("已拦截短信二次通知", ShadowToast.getTextOfLatestToast()); // fewer than 3 way points
        assertTrue(((JSONObject) records("routeOrders")).getJSONObject(order.getId()).getLongValue("updateUts") > 0);

        // Adds three way points in turn through the way-point picker.
        map.findViewById(R.id.tvActionWayPoi).performClick();
        pick(map, R.id.tvPickWayAddIndex, "途经1", 39.915, 116.39);
        pick(map, R.id.tvPickWayAddIndex, "途经2", 39.92, 116.41);
        pick(map, R.id.tvPickWayAddIndex, "途经3", 39.915, 116.44);
        // With three way points the long press opens the remark dialog; saving it uploads the
        // route for the customer.
        hint.performLongClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((TextView) remark.findViewById(R.id.etEditText)).setText("绕开东单");
        remark.findViewById(R.id.tvOk).performClick();
        waitUntil(() -> records("routes").toString().contains(order.getUserId()));
        JSONObject made = (JSONObject) ((JSONArray) records("routes")).stream()
                .filter(r -> order.getUserId().equals(((JSONObject) r).getString("userId"))).findFirst().get();
        // The made route has type 9 and an admin time stamp. Its content holds 5 points: the
        // start, the three way points and the end.
        assertEquals(9, made.getIntValue("type"));
        assertTrue(made.getLongValue("adminUts") > 0);
        assertEquals(5, JSON.parseObject(made.getString("content")).getJSONArray("points").size());
        // The local copy is stored as uploaded (state 1), and the remark is saved on the order.
        waitUntil(() -> db().routePathDao().getData(made.getString("routeId")).state == 1);
        assertEquals(1, db().routePathDao().getData(made.getString("routeId")).state); // stored as uploaded
        assertEquals("绕开东单", ((JSONObject) records("routeOrders")).getJSONObject(order.getId()).getString("remark"));
        AppHost.idle(1000);
        // The order's goAndBack is 2, so after a pause a dialog reminds the admin to plan the way
        // back.
        assertEquals("本单是往返，别忘记规划返程哦~", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message));
    }

    // ---- the user's steps

    public static void logIn(String userId) {
        // The account is saved both to UserManager and through CommonUtils, the two places the app
        // reads the signed-in user from.
        UserAccount account = new UserAccount(); // what a sign-in stores
        account.setUserId(userId);
        UserManager.saveUser(account);
        CommonUtils.saveUserAccount(account);
    }

    private static ActivityController<MainActivity> openMap() {
        // Builds the map from an explicit intent and runs it through create, start and resume.
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    }

    /** Taps a point field and answers as the point picker does; then waits for the plan and its saving. */
    private static void pick(MainActivity map, int field, String title, double lat, double lng) {
        // The route count is taken first, so pick only returns after one more route has been
        // saved; any polls that never succeed are caught by waitForPlan's assertion or by later
        // checks.
        int saved = routes().size();
        map.findViewById(field).performClick();
        MyLocation point = new MyLocation();
        point.setTitle(title);
        point.setLatitude(lat);
        point.setLongitude(lng);
        // Answers the intent the tap started with RESULT_OK and the point under key_object, the
        // reply the picker would give.
        shadowOf(map).receiveResult(shadowOf(map).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("key_object", point));
        waitForPlan(map);
        waitUntil(() -> routes().size() > saved);
    }

    private static void waitForPlan(MainActivity map) {
        waitUntil(() -> map.viewModel.calRouteCode.get() == 1);
        // waitUntil never fails on its own, so this assertion is what fails a plan that never
        // finishes.
        assertEquals(1, map.viewModel.calRouteCode.get());
    }

    private static HistoryCollectActivity openMyRoutes(MainActivity map) {
        map.findViewById(R.id.tvGoMyRoutes).performClick();
        HistoryCollectActivity mine = Robolectric.buildActivity(HistoryCollectActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
        AppHost.idle(1000);
        return mine;
    }

    private static void menu(HistoryCollectActivity mine, View row, int position, String item) {
        row.performLongClick();
        // The popup is held by the list's view model; checking the label at that position before
        // tapping makes a menu with a different order fail instead of doing another action.
        ListPopupWindow popup = mine.routePathViewModel.popupWindow;
        assertEquals(item, popup.getListView().getAdapter().getItem(position));
        popup.performItemClick(position);
        AppHost.idle(500);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls first so the row is laid out; findViewByPosition still gives null for a position
        // that is not bound.
        list.scrollToPosition(position);
        AppHost.idle(100);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String ends(RecyclerView list) {
        StringBuilder ends = new StringBuilder();
        // Walks every adapter item, not just the visible rows, and joins their end points with
        // single spaces, e.g. "北京动物园 王府井".
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ends.append(i == 0 ? "" : " ").append(text(row(list, i), R.id.tvEndPoint));
        }
        return ends.toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void waitUntil(BooleanSupplier done) {
        // Polls for at most 80 × 100 ms and returns silently; callers assert afterwards.
        for (int i = 0; i < 80 && !done.getAsBoolean(); i++) {
            AppHost.idle(100);
        }
    }

    private static void idleSeconds(int seconds) {
        // idleFor moves the main looper's clock forward and runs the delayed tasks that fall due,
        // such as timers measured in minutes; the AppHost.idle after it lets other work settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        AppHost.idle(1000);
    }

    public static AppRoomDatabase db() {
        return AppRoomDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    private static List<RoutePath> routes() {
        // Lists the routes of the user UserManager holds at the time of the call, so this changes
        // after a new logIn.
        return db().routePathDao().getAll(UserManager.getInstance().getUserId());
    }

    /** A copy of one of the record tables the backend stand-in keeps (driveTimes, routeOrders, routes). */
    public static Object records(String table) {
        // The field is read by name through reflection and converted while the lock on
        // StandInServer.class is held; this excludes only code that locks that same class object.
        synchronized (StandInServer.class) {
            return JSON.toJSON(ReflectionHelpers.getStaticField(StandInServer.class, table));
        }
    }
}
