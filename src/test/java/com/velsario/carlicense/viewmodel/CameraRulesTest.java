/*
 * Robolectric tests of the camera rules: per-camera vote counts, deleting one's own review, the
 * unread marker of review messages, and search matching. The steps come from helpers statically
 * imported from CameraJobsTest, which open screens, vote, reply and switch users. The backend
 * starts once per class, and each test signs in as a new user, so earlier votes and reviews never
 * count as this user's own. Results are read from the screens' views, the toasts and the stored
 * preferences.
 */
package com.velsario.carlicense.viewmodel;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velsario.carlicense.AppHost;
import com.velsario.carlicense.R;
import com.velsario.carlicense.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.Arrays;
import java.util.List;

import app.util.PrefsUtil;

import static com.velsario.carlicense.activity.CameraJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rules the camera jobs rest on: vote counting, own reviews, the unread marker of review messages, search matching. */
@RunWith(RobolectricTestRunner.class)
public class CameraRulesTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    @Before
    public void freshProcess() {
        PrefsUtil.putBoolean("LaunchFirst", true);
        // A nanoTime-based name gives every test its own user.
        asUser("u" + System.nanoTime());
    }

    @Test
    public void votesAreCountedPerCameraAndEachUserSeesTheirOwn() {
        // Users b and c vote yes and no on camera 1008, and this user votes yes, so the counts
        // become yes 2 and no 1.
        asAnotherUser("b", () -> vote(openDetail(1008, "东四环四惠桥南向北", 1), R.id.tvTagCameraGoOk, ""));
        asAnotherUser("c", () -> vote(openDetail(1008, "东四环四惠桥南向北", 1), R.id.ivTagCameraGoNo, ""));
        vote(openDetail(1008, "东四环四惠桥南向北", 1), R.id.ivTagCameraGoOk, "");
        // Camera 1009 got no votes and shows the bare label with no count.
        assertEquals("走过没事", text(openDetail(1009, "西三环航天桥北向南", 1), R.id.tvTagCameraGoOk));
        CameraDetailActivity detail = openDetail(1008, "东四环四惠桥南向北", 1);
        assertEquals("走过没事 2", text(detail, R.id.tvTagCameraGoOk));
        assertEquals("我被拍了 1", text(detail, R.id.tvTagCameraGoNo));
        assertEquals(1, detail.viewModel.myPositiveAction.get());
        assertEquals(0, detail.viewModel.myNegativeAction.get());
        // a removal never takes a count below zero, and a plain comment (action 0) counts for neither
        detail.viewModel.updateCount(-1, true);
        // Two removals take the no count from 1 to 0 and then leave it at 0.
        detail.viewModel.updateCount(-1, true);
        detail.viewModel.updateCount(0, false);
        AppHost.idle(100);
        assertEquals("我被拍了 0", text(detail, R.id.tvTagCameraGoNo));
        assertEquals("走过没事 2", text(detail, R.id.tvTagCameraGoOk));
        // only one's own review offers deleting, and only one's own is deleted
        Dialog shown = ShadowDialog.getLatestDialog();
        // Row 1 is another user's review, so its delete is hidden and a click on it opens no new
        // dialog.
        assertEquals(View.GONE, listRow(detail, 1).findViewById(R.id.tvActionDelete).getVisibility());
        listRow(detail, 1).findViewById(R.id.tvActionDelete).performClick();
        assertSame(shown, ShadowDialog.getLatestDialog());
        listRow(detail, 0).findViewById(R.id.tvActionDelete).performClick();
        // Confirming the delete of row 0, this user's own review, removes the vote, and the yes
        // count drops from 2 to 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_btn_right).performClick();
        AppHost.idle(1000);
        assertEquals("走过没事 1", text(openDetail(1008, "东四环四惠桥南向北", 1), R.id.tvTagCameraGoOk));
    }

    @Test
    public void aBlankReplyIsRefusedAndAStaleDeleteChangesNothing() {
        CameraDetailActivity stale = openDetail(1010, "北二环安定门东向西", 2);
        vote(stale, R.id.ivTagCameraGoNo, "拍了");
        // A reply of only spaces is refused with a toast and adds no review.
        reply(stale, 0, "   ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, reviews(stale).size());
        CameraDetailActivity detail = openDetail(1010, "北二环安定门东向西", 2);
        // Both pages delete the same review. The fresh page deletes it first, so the stale page's
        // delete fails on the backend.
        for (CameraDetailActivity page : Arrays.asList(detail, stale)) {
            listRow(page, 0).findViewById(R.id.tvActionDelete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_btn_right).performClick();
            AppHost.idle(1000);
        }
        // The failed delete toasts a network error and leaves the stale page's review and count as
        // they were.
        assertEquals("网络错误，请稍后重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, reviews(stale).size());
        assertEquals("我被拍了 1", text(stale, R.id.tvTagCameraGoNo));
        assertEquals(0, reviews(detail).size());
    }

    @Test
    public void unreadMessagesAreTheRepliesNewerThanTheStoredMark() {
        vote(openDetail(1011, "朝阳路十里堡西向东", 1), R.id.ivTagCameraGoOk, "没拍");
        asAnotherUser("b", () -> reply(openDetail(1011, "朝阳路十里堡西向东", 1), 0, "第一条"));
        // key_type 1 opens the unread list, which holds only replies newer than the stored mark.
        Intent unread = new Intent(app(), CameraReviewMsgListActivity.class).putExtra("key_type", 1);
        assertEquals(1, rows(start(CameraReviewMsgListActivity.class, unread)));
        // Opening the list moves the mark forward. A second open then shows no rows and the empty
        // text.
        long mark = PrefsUtil.getLong("camera_review_msg_unread_millis3");
        assertTrue(mark > 0);
        CameraReviewMsgListActivity again = start(CameraReviewMsgListActivity.class, unread);
        assertEquals(0, rows(again));
        assertTrue(texts(again.getWindow().getDecorView()).contains("暂无评论消息"));
        asAnotherUser("b", () -> reply(openDetail(1011, "朝阳路十里堡西向东", 1), 1, "第二条"));
        CameraReviewMsgListActivity fresh = start(CameraReviewMsgListActivity.class, unread);
        assertEquals(1, rows(fresh));
        // A newer reply shows as one unread row, and the mark moves past its old value.
        assertTrue(PrefsUtil.getLong("camera_review_msg_unread_millis3") > mark);
        // the title bar's "all messages" lists every reply, read or not
        fresh.findViewById(R.id.titleBar).findViewById(R.id.tv_right_title).performClick();
        assertEquals(2, rows(start(CameraReviewMsgListActivity.class, shadowOf(fresh).getNextStartedActivity())));
    }

    @Test
    public void searchMatchesAnyPartOfTheNameAndSelectsOnlyTheExactTitle() {
        camerasSynced();
        // With this preference stored, no fragment is shown when search opens, as the next
        // assertion checks.
        PrefsUtil.putInt("dialogSearchCameraExample", 1);
        CameraSearchActivity search = start(CameraSearchActivity.class, new Intent(app(), CameraSearchActivity.class));
        assertTrue(search.getSupportFragmentManager().getFragments().isEmpty());
        type(search, R.id.etInputKey, "没有这条路");
        // No match yields a single placeholder tip, and clicking it does not offer the camera
        // detail.
        assertEquals(Arrays.asList("没有找到，请检测是否有错别字"), tips(search));
        ((RecyclerView) search.findViewById(R.id.recyclerViewTips)).getChildAt(0).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.tvGoCameraDetail).getVisibility());
        type(search, R.id.etInputKey, "国贸桥北向南"); // typing on after the placeholder searches again
        // Matching is by substring, so both names containing the key are listed, the longer one
        // first.
        assertEquals(Arrays.asList("东三环国贸桥北向南进京方向", "东三环国贸桥北向南"), tips(search));
        search.findViewById(R.id.ivCloseInput).performClick();
        AppHost.idle(1000);
        assertTrue(tips(search).isEmpty());
        type(search, R.id.etInputKey, "国贸桥北向南");
        assertEquals(Arrays.asList("东三环国贸桥北向南进京方向", "东三环国贸桥北向南"), tips(search));
        ((RecyclerView) search.findViewById(R.id.recyclerViewTips)).getChildAt(1).performClick();
        AppHost.idle(300);
        search.findViewById(R.id.tvGoCameraDetail).performClick();
        assertEquals("1001", shadowOf(search).getNextStartedActivity().getStringExtra("key_id"));
    }

    /**
     * Collects the texts shown in the tip list, in order.
     */
    static List<String> tips(CameraSearchActivity search) {
        return texts(search.findViewById(R.id.recyclerViewTips));
    }
}
