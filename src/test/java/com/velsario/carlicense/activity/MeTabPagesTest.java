/*
 * Drives the Me tab of MainTabActivity and the screens its rows open, in Robolectric against the
 * backend that AppHost starts once per class. meTab builds the main screen and selects the tab at
 * index 2. fromMe then taps a row, takes the intent the tab started and builds that activity from
 * it, so each screen gets the app's own extras. Server-backed results are polled with until, which
 * runs AppHost.idle in 100 ms steps. The tests check both what is shown and what lies behind it:
 * files, media rows, prefs, intents and server replies.
 */
package com.velsario.carlicense.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velsario.carlicense.AppHost;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.UserAccount;
import com.velsario.carlicense.fragment.DisclaimDialogFragment;
import com.velsario.carlicense.fragment.ReportDialog;
import com.velsario.carlicense.okhttp.BaseResponse;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.net.ApiClient;
import app.net.SingleResponseCallback;
import app.util.PrefsUtil;
import standin.media.MediaStoreStandIn;
import standin.server.StandInServer;
import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reached from the Me tab: the share poster, the video courses, feedback, and the about, legal and
 * rating rows; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabPagesTest {

    @BeforeClass
    public static void backend() throws Exception {
        // The backend is shared by every test in the class, so rows written by one test (feedback,
        // reviews) can still be there for the next; tests that look rows up by text make that text
        // unique.
        AppHost.startBackend();
    }

    /** Each test is a fresh start of the app: no account left in memory from the one before. */
    @Before
    public void freshProcess() {
        UserManager.setUser(null);
    }

    @Test
    public void sharePosterCarriesAQrCodeOfTheShareUrlAndIsSavedToTheGallery() throws Exception {
        // Registers MediaStoreStandIn under the MediaStore authority, so the poster's gallery
        // insert and the query further down both go to a provider whose rows the test can read.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        ActivityController<ShareAppActivity> screen = fromMe(R.id.rl_share_app);
        ShareAppActivity share = screen.get();

        ImageView qr = share.findViewById(R.id.ivQrCode);
        // The QR image must be a BitmapDrawable for the cast; its pixels are decoded with ZXing
        // and must give exactly the share page URL under the server's base URL.
        assertEquals(StandInServer.baseUrl() + "jingche/index.html", decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        share.findViewById(R.id.tvShareDl).performClick();
        // Saving the poster runs past the click, so the looper is idled before the toast and the
        // file are read.
        AppHost.idle(300);

        assertEquals("海报图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // The view model's imageFilePath names the file the poster was written to; a length above
        // zero shows that image data was actually written.
        File poster = new File(share.viewModel.imageFilePath);
        assertTrue(poster.length() > 0);
        // Matching the DATA column against the poster's path must give exactly one row, so the
        // file was registered in the media store once, not zero or two times.
        try (Cursor row = share.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media.DATA + "=?", new String[]{poster.getPath()}, null)) {
            assertEquals(1, row.getCount());
        }
        screen.pause().stop().destroy();
        // The poster saved to the gallery outlives the screen, unlike the one made for sharing in
        // the later test, which is deleted on destroy.
        assertTrue(poster.exists());
    }

    @Test
    public void courseListShowsTheServersCoursesAndOpensOne() {
        VideoCourseActivity courses = VideoCourseActivity.class.cast(fromMe(R.id.rv_video_lineguide_entry).get());
        // The list has no id of its own here, so it is taken as the first child of the
        // swipe-refresh layout.
        RecyclerView list = (RecyclerView) ((ViewGroup) courses.findViewById(R.id.swipeRefreshLayout)).getChildAt(0);
        // Courses arrive from the server, so nothing can be checked until at least one row has
        // been laid out.
        until(() -> list.getChildCount() > 0);

        // The adapter holds all four courses the server returns, while only the first bound row is
        // read for its title and description.
        assertEquals(4, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("如何规划躲避摄像头的路线", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("从选点到开始导航", ((TextView) first.findViewById(R.id.tvDesc)).getText().toString());

        first.performClick();
        // Tapping a course starts an activity instead of loading anything in place; the started
        // intent carries the page URL in the TAG_URL extra.
        Intent page = shadowOf(courses).getNextStartedActivity();
        assertEquals(StandInServer.baseUrl() + "jingche/course/1.html", page.getStringExtra("TAG_URL"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // Building WebViewActivity from that same intent and reading the shadow WebView's last
        // loaded URL shows the page loads exactly the URL it was given.
        assertEquals(page.getStringExtra("TAG_URL"), shadowOf((WebView) web.findViewById(R.id.webview_view)).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsPostedListedAndAnswered() {
        // The nanoTime suffix makes this question unique, so row() finds this run's entry and not
        // one posted earlier against the shared backend.
        String question = "导航时摄像头提示太晚 " + System.nanoTime();
        FeedbackActivity feedback = FeedbackActivity.class.cast(fromMe(R.id.rl_feedback_custom).get());
        // The right title button opens the ReportDialog; type() then waits for it to attach and
        // fills it in.
        feedback.findViewById(R.id.tv_right_title).performClick();
        type(feedback, question);
        until(() -> "该反馈已发表成功".equals(ShadowToast.getTextOfLatestToast()));

        // the list is read again when the page is opened again
        FeedbackActivity again = FeedbackActivity.class.cast(fromMe(R.id.rl_feedback_custom).get());
        // The list is filled from the server after the page opens, so the row is polled until it
        // is bound; rows show the question with the "问：" prefix.
        until(() -> row(again, "问：" + question) != null);
        View row = row(again, "问：" + question);
        // The row names the poster by the userId kept in PrefsUtil, with the "用户Id：" prefix.
        assertEquals("用户Id：" + PrefsUtil.getString("userId"), text(row, R.id.userId));
        // For a question with no answer yet, the delete button is shown and the reply line is
        // hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.delete_btn).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.reply).getVisibility());

        // Tapping the row opens the same ReportDialog, this time to answer; the answer appears on
        // the row with the "答：" prefix.
        row.performClick();
        type(again, "已调整提示距离");
        // The row is looked up again on each poll because the list rebinds after the answer is
        // posted, and the earlier View may no longer show this question.
        until(() -> "答：已调整提示距离".equals(text(row(again, "问：" + question), R.id.reply)));
        View answered = row(again, "问：" + question);
        assertEquals(View.VISIBLE, answered.findViewById(R.id.reply).getVisibility());
        // Once answered, the row swaps its buttons: the reply is visible and delete is hidden.
        assertEquals(View.GONE, answered.findViewById(R.id.delete_btn).getVisibility());
    }

    @Test
    public void aboutPageShowsTheVersionAndOpensTheTermsAndTheDisclaimer() throws Exception {
        AboutUsActivity about = AboutUsActivity.class.cast(fromMe(R.id.rl_about_us).get());
        // The expected version comes from the PackageManager, so the check follows whatever
        // versionName the build carries.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("当前版本：" + version, text(about.getWindow().getDecorView(), R.id.about_us_version_text));

        about.findViewById(R.id.user_agreement_button).performClick();
        // Each agreement button starts a page with its URL in TAG_URL; getNextStartedActivity
        // takes the intents off the queue in the order they were started.
        assertEquals("https://app.example/terms_of_service.html", shadowOf(about).getNextStartedActivity().getStringExtra("TAG_URL"));
        about.findViewById(R.id.privacy_agreement_button).performClick();
        assertEquals("https://app.example/privacy_policy.html", shadowOf(about).getNextStartedActivity().getStringExtra("TAG_URL"));

        about.findViewById(R.id.layout_disclaimer).performClick();
        // The disclaimer is a DialogFragment added through a fragment transaction, so the looper
        // must run before it can be found by its tag.
        AppHost.idle(200);
        DisclaimDialogFragment disclaimer = (DisclaimDialogFragment)
                about.getSupportFragmentManager().findFragmentByTag("dfDisclaimDialogFragment");
        // The dialog's message view is hidden and it cannot be cancelled. After one tap on the
        // checkbox isChecked reads false, and confirm still closes it.
        assertEquals(View.GONE, disclaimer.message.getVisibility());
        assertFalse(disclaimer.isCancelable());
        disclaimer.checkBox.performClick();
        assertFalse(disclaimer.isChecked());
        disclaimer.confirmButton.performClick();
        AppHost.idle(200);
        // After the confirm tap and an idle, no fragment is left under the tag, so the dialog was
        // dismissed and removed.
        assertNull(about.getSupportFragmentManager().findFragmentByTag("dfDisclaimDialogFragment"));
    }

    @Test
    public void meTabLegalRowsOpenTheirPagesAndRatingOpensTheStore() {
        MainTabActivity main = meTab();
        // rows and urls are parallel arrays: the row at index i must open WebViewActivity with
        // urls[i] in TAG_URL, for all four rows.
        int[] rows = {R.id.rl_user_guide, R.id.rl_terms, R.id.rl_privacy, R.id.rl_icp};
        String[] urls = {"https://app.example/jingche/user_guide.html", "https://app.example/jingche/terms_of_service.html",
                "https://app.example/jingche/privacy_policy.html", "https://beian.miit.gov.cn/"};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("TAG_URL"));
        }

        main.findViewById(R.id.rl_rate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }

    @Test
    public void reviewMessagesRowListsTheRepliesToTheUsersReviewsAndAllMessagesTheReadOnesToo() {
        UserAccount account = new UserAccount();
        account.setUserId("review-msg-" + System.nanoTime());
        boolean[] stored = {false};
        // Creates a fresh account on the server through the encrypted insert call. The one-element
        // array lets the anonymous callback set the flag that until() polls; a response code of 0
        // counts as stored.
        ApiClient.postEncrypted("jingche/user_insert", account, new SingleResponseCallback<UserAccount>() {
            @Override
            public void onResponse(BaseResponse<UserAccount> body) {
                stored[0] = body.getCode() == 0;
            }
        });
        until(() -> stored[0]);
        // Makes the new account the signed-in user on this device, so the review below is posted
        // as this user.
        SavedRoutesTest.logIn(account.getUserId());
        CameraJobsTest.vote(CameraJobsTest.openDetail(1012, "莲花池东路六里桥东向西", 1), R.id.ivTagCameraGoNo, "早上有人查");
        // Another user replies to the review at index 0 on the same camera detail, which gives
        // this user's review a reply to list.
        CameraJobsTest.asAnotherUser("b", () -> CameraJobsTest.reply(CameraJobsTest.openDetail(1012, "莲花池东路六里桥东向西", 1), 0, "我也遇到了"));

        CameraReviewMsgListActivity unread = CameraReviewMsgListActivity.class.cast(fromMe(R.id.rl_review_msg).get());
        // The Me tab row opens the list with key_type 1 in its intent; this first list must show
        // the reply.
        assertEquals(1, unread.getIntent().getIntExtra("key_type", 0));
        until(() -> replied(unread));
        CameraReviewMsgListActivity none = CameraReviewMsgListActivity.class.cast(fromMe(R.id.rl_review_msg).get());
        // Opened a second time, the same row shows the empty state, so messages already shown once
        // are no longer listed in this view.
        until(() -> none.viewModel.emptyState.get());
        none.findViewById(R.id.tv_right_title).performClick();
        // The right title button starts the full list, built here from the intent it sent; the
        // reply is still listed there.
        CameraReviewMsgListActivity all = Robolectric.buildActivity(CameraReviewMsgListActivity.class, shadowOf(none).getNextStartedActivity()).setup().get();
        until(() -> replied(all));
    }

    // ---- rules the jobs rest on

    @Test
    public void sharingToMomentsWithoutWeChatFailsAndThePosterMadeForItGoesWhenTheScreenCloses() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // Grants storage access to the app, so making the poster for the share is not stopped by a
        // missing permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ActivityController<ShareAppActivity> screen = fromMe(R.id.rl_share_app);

        // The share-to-moments button makes a poster and then tries to share it; with nothing
        // installed to take the share, the app shows its failure toast.
        screen.get().findViewById(R.id.ivShareCircle).performClick();
        AppHost.idle(300);

        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        File poster = new File(screen.get().viewModel.imageFilePath);
        assertTrue(poster.exists());
        screen.pause().stop().destroy();
        // The poster made for this share is deleted when the screen is destroyed, whereas the
        // gallery poster in the first test stays.
        assertFalse(poster.exists());
    }

    @Test
    public void theCourseTipShowsOnTheFirstVisitOnly() {
        // The first visit to the course list shows the tip dialog titled "友情提示".
        fromMe(R.id.rv_video_lineguide_entry);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("友情提示", text(tip.getWindow().getDecorView(), R.id.tv_common_title));
        tip.dismiss();

        fromMe(R.id.rv_video_lineguide_entry);
        // On the second visit no new dialog is created, so the latest dialog is still the
        // dismissed one; the visit counter has reached 2.
        assertEquals(tip, ShadowDialog.getLatestDialog());
        assertEquals(2, PrefsUtil.getInt("times_video_course", 0));
    }

    @Test
    public void ratingWithNoAppStoreSaysSo() {
        MainTabActivity main = meTab();
        // With activity checking on, starting an intent that no activity resolves fails, so the
        // store intent cannot open and the app shows its "no app store found" toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        main.findViewById(R.id.rl_rate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);

        assertEquals("没有找到应用市场", ShadowToast.getTextOfLatestToast());
    }

    // ---- driving the screens

    private static MainTabActivity meTab() {
        // setup() takes the activity through create, start and resume; the idles let its startup
        // work and the tab switch settle before any row is tapped.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        AppHost.idle(300);
        // The Me tab is the tab at index 2.
        main.tabLayout.getTabAt(2).select();
        AppHost.idle(100);
        return main;
    }

    /** Taps the Me tab's row and starts the screen it asks for, with the app's own intent. */
    @SuppressWarnings("unchecked")
    private static <A extends Activity> ActivityController<A> fromMe(int row) {
        MainTabActivity main = meTab();
        main.findViewById(row).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        try {
            Class<A> screen = (Class<A>) Class.forName(next.getComponent().getClassName());
            ActivityController<A> controller = Robolectric.buildActivity(screen, next).setup();
            AppHost.idle(300);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean replied(Activity list) {
        // Collects the texts under the list; the list counts as showing the reply when it has both
        // the camera's address and some line ending in "：我也遇到了", the name-then-reply format.
        List<String> row = CameraJobsTest.texts(list.findViewById(R.id.swipeRefreshLayout));
        return row.contains("莲花池东路六里桥东向西") && row.stream().anyMatch(t -> t.endsWith("：我也遇到了"));
    }

    /** Types into the open ReportDialog and taps its send button. */
    private static void type(FeedbackActivity page, String text) {
        AppHost.idle(200);
        ReportDialog dialog = (ReportDialog) page.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.inputEditText.setText(text);
        assertEquals("发送", dialog.confirmButton.getText().toString());
        dialog.confirmButton.performClick();
    }

    private static View row(FeedbackActivity page, String question) {
        // Scans only the children attached to the RecyclerView, not every adapter item, and
        // returns null when no bound row shows the question, so callers can keep polling.
        RecyclerView list = page.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (question.equals(text(list.getChildAt(i), R.id.message_content))) return list.getChildAt(i);
        }
        return null;
    }

    private static String text(View root, int id) {
        // A null root gives null instead of throwing, so text(row(...), id) can be polled while
        // the row is still missing.
        return root == null ? null : ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void until(BooleanSupplier done) {
        // Waits at most 100 steps of 100 ms; if the condition still fails, the final assertTrue
        // fails the test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) AppHost.idle(100);
        assertTrue(done.getAsBoolean());
    }

    private static String decode(Bitmap qr) throws Exception {
        // Copies the ARGB pixels row by row (stride w) into a luminance source and binarizes it
        // for QRCodeReader; an image with no readable code makes decode throw, which fails the
        // test.
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
