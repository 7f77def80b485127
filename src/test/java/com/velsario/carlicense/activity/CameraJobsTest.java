/*
 * Drives the camera screens the way a user would, against a backend started once for the class.
 * Each step starts an activity with a real intent, clicks views, waits with AppHost.idle, and then
 * reads back the visible texts. The public static helpers at the end (start, openDetail, dialog,
 * vote, reply, listRow, texts) are the building blocks every test combines. State carries over
 * between tests through PrefsUtil, UserManager and the backend. Before each test, freshProcess
 * switches to a new unique user id, so votes and reviews left by earlier tests never count as this
 * user's own.
 */
package com.velsario.carlicense.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velsario.carlicense.AppHost;
import com.velsario.carlicense.R;
import com.velsario.carlicense.fragment.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.navigation.util.NaviUtils;
import app.util.PrefsUtil;
import user.UserManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Camera search, detail with votes and reviews, the camera web page, review messages, camera types. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for all tests in the class; the URL it returns is not needed here.
        AppHost.startBackend();
    }

    @Before
    public void freshProcess() {
        PrefsUtil.putBoolean("LaunchFirst", true);
        // System.nanoTime makes the id unique per test, so review lists and vote counts start from
        // this user having posted nothing.
        asUser("u" + System.nanoTime());
    }

    @Test
    public void searchByNameListsTheMatchingCamerasAndOpensOne() {
        // The search lists come from the camera data that the splash loads.
        camerasSynced();
        CameraSearchActivity search = start(CameraSearchActivity.class, new Intent(app(), CameraSearchActivity.class));
        // The example dialog opens over the search screen first; ticking tvChecked and confirming
        // is what leaves dialogSearchCameraExample at 1, as checked at the end.
        CameraExampleFragment example = dialog(search, CameraExampleFragment.class);
        example.binding.tvChecked.performClick();
        example.binding.tvBtnRight.performClick();
        search.findViewById(R.id.tvShowCameraNew).performClick();
        // Gives the list of new cameras time to fill before it is read.
        AppHost.idle(300);
        // Setting the text triggers the tip query, and type waits a full second for the answer.
        type(search, R.id.etInputKey, "中关村");
        assertEquals("[北四环中关村西向东]", texts(search.findViewById(R.id.recyclerViewTips)).toString());
        assertEquals("东直门外大街东向西(已移位)", texts(search.findViewById(R.id.recyclerViewNew)).get(0));
        ((RecyclerView) search.findViewById(R.id.recyclerViewTips)).getChildAt(0).performClick();
        AppHost.idle(300);
        search.findViewById(R.id.tvGoCameraDetail).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(CameraDetailActivity.class.getName(), next.getComponent().getClassName());
        // The id travels as a string extra, "1003" and not 1003.
        assertEquals("1003", next.getStringExtra("key_id"));
        assertEquals(1, PrefsUtil.getInt("dialogSearchCameraExample", 0));
    }

    @Test
    public void aVoteAReplyAndDeletingOnesOwnReviewShowOnTheDetail() {
        CameraDetailActivity detail = openDetail(1005, "京藏高速清河出京方向", 5);
        detail.findViewById(R.id.ivCameraImage).performClick();
        // The pager is started with the intent the detail fired for the image click; image_urls
        // holds one URL per page, two here.
        ImagePagerActivity pager = start(ImagePagerActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("https://app.example/upload/image/1005/south.jpg",
                pager.getIntent().getStringArrayListExtra("image_urls").get(1));
        // The ViewPager is the first child of the content view, and its adapter count equals the
        // number of URLs.
        assertEquals(2, ((ViewPager) ((ViewGroup) pager.findViewById(android.R.id.content)).getChildAt(0)).getAdapter().getCount());
        // After one vote the label carries the count, "走过没事 1", and the remark becomes review row
        // 0 with the tag in front.
        vote(detail, R.id.ivTagCameraGoOk, "出京方向没拍");
        assertEquals("走过没事 1", text(detail, R.id.tvTagCameraGoOk));
        assertEquals("#走过没事(确认没事)# 出京方向没拍", reviews(detail).get(0));
        reply(detail, 0, "同意");
        // The reply is listed above the review it answers, which moves the user's own review to
        // row 1.
        assertTrue(reviews(detail).get(0).endsWith("评论：[#走过没事(确认没事)# 出京方向没拍]：同意"));
        listRow(detail, 1).findViewById(R.id.tvActionDelete).performClick();
        // Deleting asks for confirmation first; the right button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_btn_right).performClick();
        AppHost.idle(1000);
        // Deleting the review also takes back its vote: the label drops to "走过没事 0" in place.
        assertEquals(1, reviews(detail).size());
        assertEquals("走过没事 0", text(detail, R.id.tvTagCameraGoOk));
        detail = openDetail(1005, "京藏高速清河出京方向", 5);
        assertEquals(1, reviews(detail).size());
        // A freshly opened detail shows the label with no count once the count is zero, unlike the
        // "0" shown in place.
        assertEquals("走过没事", text(detail, R.id.tvTagCameraGoOk));
    }

    @Test
    public void theCameraPageShowsThePostedCommentsAndTakesANewOne() {
        CameraDetailActivity detail = openDetail(1006, "京承高速望京进京方向", 5);
        vote(detail, R.id.ivTagCameraGoNo, "早高峰被拍");
        detail.findViewById(R.id.tvDataSource).performClick();
        // tvDataSource opens the camera page with the intent the detail fired.
        MyWebViewActivity page = start(MyWebViewActivity.class, shadowOf(detail).getNextStartedActivity());
        String me = UserManager.getUser().getUserId();
        // Each posted comment is shown as "车友" plus the poster's user id, the vote tag, the remark
        // and a relative time.
        assertEquals("[车友" + me + "：仍在拍 路过被罚 早高峰被拍 (刚刚)]", texts(page.findViewById(R.id.danMuView)).toString());
        assertEquals("仍在拍 1", text(page, R.id.tv_disagree_text));
        // Agreeing on the page opens the same RadioGroupFragment used by vote; it is confirmed
        // here without a remark.
        page.findViewById(R.id.tv_agree_text).performClick();
        RadioGroupFragment radio = dialog(page, RadioGroupFragment.class);
        radio.binding.tvBtnRight.performClick();
        AppHost.idle(1000);
        assertEquals("已不拍 1", text(page, R.id.tv_agree_text));
        assertEquals(2, texts(page.findViewById(R.id.danMuView)).size());
        // An agree on the page counts as "走过没事" on the detail, so both screens read from the same
        // tally.
        assertEquals("走过没事 1", text(openDetail(1006, "京承高速望京进京方向", 5), R.id.tvTagCameraGoOk));
    }

    @Test
    public void theMessageListShowsOtherUsersRepliesToTheUsersReviews() {
        vote(openDetail(1013, "京通快速路双桥出京方向", 5), R.id.ivTagCameraGoNo, "进京方向有");
        // The second user replies to row 0, which is the first user's review, because each test
        // starts with a fresh user.
        asAnotherUser("b", () -> reply(openDetail(1013, "京通快速路双桥出京方向", 5), 0, "我也被拍了"));
        // Through the intent's key_type 1, the list shows replies to this user's reviews.
        Intent unread = new Intent(app(), CameraReviewMsgListActivity.class).putExtra("key_type", 1);
        CameraReviewMsgListActivity list = start(CameraReviewMsgListActivity.class, unread);
        List<String> row = texts(list.findViewById(R.id.swipeRefreshLayout));
        assertTrue(row.toString(), row.contains("京通快速路双桥出京方向"));
        // In the flattened texts, the reply text comes two entries after the camera name.
        assertTrue(row.toString(), row.get(row.indexOf("京通快速路双桥出京方向") + 2).endsWith("：我也被拍了"));
        listRow(list, 0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CameraDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1013", next.getStringExtra("key_id"));
    }

    @Test
    public void theDiscoverTabExplainsTheCameraTypes() {
        MainTabActivity main = start(MainTabActivity.class, new Intent(app(), MainTabActivity.class));
        // Tab 1 holds discoverFragment; clicking the tab view switches to it.
        main.tabLayout.getTabAt(1).view.performClick();
        RecyclerView tools = main.discoverFragment.getView().findViewById(R.id.rv_tool_grid);
        // The grid binds only the rows it lays out, so item 5 is scrolled into view first;
        // otherwise findViewHolderForAdapterPosition would return null.
        tools.scrollToPosition(5);
        AppHost.idle(300);
        tools.findViewHolderForAdapterPosition(5).itemView.performClick();
        AppHost.idle(300);
        CameraTypeFragment types = dialog(main, CameraTypeFragment.class);
        assertEquals("高速路段摄像头", texts(types.recyclerView).get(0));
        types.getView().findViewById(R.id.tv_common_btn_right).performClick();
        AppHost.idle(300);
        // The right button dismisses the dialog and stores show_instructions_v2 as false.
        assertFalse(types.isAdded());
        assertFalse(PrefsUtil.getBoolean("show_instructions_v2", true));
    }

    // ---- a user's steps

    /** The splash loads the bundled cameras and merges the server's, as on every start. */
    public static void camerasSynced() {
        // Setting up the splash starts the camera data load, just as a normal app start does.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits at most 200 rounds of 100 ms for the stored sync time to pass the fixed value; if
        // it never does, the caller continues anyway.
        for (int i = 0; i < 200 && PrefsUtil.getLong("cameras_data_millis") <= 1689897600000L; i++) {
            AppHost.idle(100);
        }
    }

    /** A new process for the user with this stored id. */
    public static void asUser(String userId) {
        // Dropping the cached user makes the next UserManager.getUser() pick up the id stored
        // under userId.
        UserManager.setUser(null);
        PrefsUtil.putString("userId", userId);
    }

    /**
     * Runs steps as the user whose id is prefix plus the current id, then switches back; if steps
     * throws, the original user is not restored.
     */
    public static void asAnotherUser(String prefix, Runnable steps) {
        String me = UserManager.getUser().getUserId();
        asUser(prefix + me);
        steps.run();
        asUser(me);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs create, start and resume; the following idle lets network replies reach the
        // views.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppHost.idle(1000);
        return activity;
    }

    /** With the intent NaviUtils builds for the map, the search and the message list. */
    public static CameraDetailActivity openDetail(int cameraId, String text, int type) {
        // NaviUtils starts the activity from the application context, so its intent is taken from
        // the application's shadow; the text serves as both title and address.
        NaviUtils.startCameraDetail(app(), String.valueOf(cameraId), text, type, text);
        return start(CameraDetailActivity.class, shadowOf(app()).getNextStartedActivity());
    }

    /**
     * Clicks a vote button, enters the remark in the dialog, submits it and waits for the server
     * round trip.
     */
    public static void vote(CameraDetailActivity detail, int button, String remark) {
        detail.findViewById(button).performClick();
        RadioGroupFragment radio = dialog(detail, RadioGroupFragment.class);
        radio.binding.etRemark.setText(remark);
        radio.binding.tvBtnRight.performClick();
        AppHost.idle(1000);
    }

    /**
     * Clicking a review row opens the reply dialog for that review.
     */
    public static void reply(CameraDetailActivity detail, int row, String text) {
        listRow(detail, row).performClick();
        CameraReplyDialog dialog = dialog(detail, CameraReplyDialog.class);
        dialog.binding.etEditText.setText(text);
        dialog.binding.tvBtnRight.performClick();
        AppHost.idle(1000);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        AppHost.idle(1000);
    }

    public static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> cls) {
        // The wait lets the pending fragment transaction commit; findFirst().get() throws
        // NoSuchElementException if no fragment of that class was added.
        AppHost.idle(300);
        return cls.cast(activity.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get());
    }

    public static View listRow(Activity activity, int row) {
        // The RecyclerView is the first child of swipeRefreshLayout, and getChildAt counts
        // laid-out rows only, so a row past the visible ones comes back as null.
        return ((RecyclerView) ((ViewGroup) activity.findViewById(R.id.swipeRefreshLayout)).getChildAt(0)).getChildAt(row);
    }

    public static int rows(Activity activity) {
        return ((RecyclerView) ((ViewGroup) activity.findViewById(R.id.swipeRefreshLayout)).getChildAt(0)).getChildCount();
    }

    /**
     * Collects each laid-out row's tvContent, top to bottom.
     */
    public static List<String> reviews(CameraDetailActivity detail) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(detail); i++) {
            out.add(((TextView) listRow(detail, i).findViewById(R.id.tvContent)).getText().toString());
        }
        return out;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Walks the tree depth first, parents before children, and keeps non-empty TextView texts; a
     * view that is GONE or INVISIBLE is skipped together with everything inside it.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).length() > 0) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
