/*
 * Robolectric tests of MainTabActivity's home, discover and me tabs, driven through their views
 * against a local backend. Each test builds a fresh activity with no user account. A click is
 * judged by the next started activity, read from the activity's shadow or from the application's,
 * and page entries are read from the URL extra passed to WebViewActivity. The home tab's
 * restriction card is checked both against the live rule service and against canned rule lists
 * handed straight to its LimitRuleCallback. Async loading is advanced with AppHost.idle, polling
 * where the text arrives late.
 */
package com.velsario.carlicense.fragment;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.velsario.carlicense.AppHost;
import com.velsario.carlicense.R;
import com.velsario.carlicense.activity.*;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.youth.banner.Banner;
import net.elrarix.NetworkResult;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.text.SimpleDateFormat;
import java.util.Date;
import app.util.PrefsUtil;
import dialog.CommonDialog2;
import dialog.PlateInputDialog;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import user.UserManager;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The three tabs of MainTabActivity and the Me tab's rows, driven through their views. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Suffix that ends every restriction card text; the expected strings below append it.
     */
    static final String DETAIL = "    详情";

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    MainTabActivity tabs;

    @Before
    public void start() {
        // Clears the account before the activity is built, so each test starts logged out in
        // memory.
        UserManager.userAccount = null;
        tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    @Test
    public void theRestrictionCardShowsTodaysRuleAndThePlateDialogChangesIt() throws Exception {
        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        // Fetches the week rule list from the same host the app is configured with, so the
        // expected text matches whatever the service returns today.
        JSONArray days = JSON.parseObject(new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("carlicense.limitRuleHost")
                + "/jgjxx/services/getRuleWithWeek").build()).execute().body().string()).getJSONArray("result");
        String rule = null;
        // Finds today's entry by its formatted date. rule stays null when no entry matches.
        for (int d = 0; d < days.size(); d++) if (today.equals(days.getJSONObject(d).getString("limitedTime"))) rule = days.getJSONObject(d).getString("limitedNumber");
        HomeFragment home = tabs.homeFragment;
        // Polls up to 100 × 50 ms = 5 s until the card text mentions today.
        for (int i = 0; i < 100 && !home.carLimitText.getText().toString().contains("今日"); i++) AppHost.idle(50);
        boolean free = "不限行".equals(rule);
        // The unrestricted day uses different wording and spacing: "尾号 不限行" versus "尾号限行 "
        // followed by the numbers.
        assertEquals(free ? "五环内今日尾号 不限行" + DETAIL : "五环内今日尾号限行 " + rule + DETAIL, home.carLimitText.getText().toString());
        assertEquals(View.VISIBLE, home.carLimitLayout.getVisibility());

        home.carLimitLayout.performClick();
        CommonDialog2 week = (CommonDialog2) ShadowDialog.getLatestDialog();
        assertEquals("北京尾号限行", week.titleView.getText().toString());
        assertTrue(week.messageView.getText().toString().contains(rule + " (今天)"));
        week.dismiss();
        // The plate dialog is the shown dialog listed just before the week dialog.
        PlateInputDialog plate = (PlateInputDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        // Picks a plate digit that is restricted today; for example "4和9" gives "4". On an
        // unrestricted day "3" is used.
        String digit = free ? "3" : rule.substring(0, 1);
        AppHost.idle(50);
        // Digit buttons are found by their tag, which is the digit itself.
        plate.binding.numberRecyclerView.findViewWithTag(digit).performClick();
        assertEquals(digit, plate.binding.tvQuote.getText().toString());
        plate.binding.tvOk.performClick();

        assertFalse(plate.isShowing());
        assertEquals(digit, PrefsUtil.getString("last_car_numbers"));
        // A restricted plate adds the warning prefix; an unrestricted day keeps the plain text.
        assertEquals(free ? "五环内今日尾号 不限行" + DETAIL : "请注意！请注意！五环内今日尾号限行 " + rule + DETAIL,
                home.carLimitText.getText().toString());
    }

    @Test
    public void theRestrictionTextFollowsThePlateAndTheDay() {
        HomeFragment home = tabs.homeFragment;
        for (int i = 0; i < 100 && !home.carLimitText.getText().toString().contains("今日"); i++) AppHost.idle(50);
        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        // Two canned days; only the second is dated today, so the card shows 4和9.
        rules(home, "[{\"limitedWeek\":\"星期一\",\"limitedNumber\":\"1和6\",\"limitedTime\":\"2000年01月03日\"},"
                + "{\"limitedWeek\":\"星期二\",\"limitedNumber\":\"4和9\",\"limitedTime\":\"" + today + "\"}]");
        assertEquals("五环内今日尾号限行 4和9" + DETAIL, home.carLimitText.getText().toString());
        PrefsUtil.putString("last_car_numbers", "9");
        // refreshCarLimitView reads the stored plate again. Plate 9 is in 4和9 and gets the
        // warning; plate 6 does not.
        home.refreshCarLimitView();
        assertEquals("请注意！请注意！五环内今日尾号限行 4和9" + DETAIL, home.carLimitText.getText().toString());
        PrefsUtil.putString("last_car_numbers", "6");
        home.refreshCarLimitView();
        assertEquals("五环内今日尾号限行 4和9" + DETAIL, home.carLimitText.getText().toString());

        // the week dialog names the plate's own day and marks today
        home.carLimitLayout.performClick();
        String week = ((CommonDialog2) ShadowDialog.getLatestDialog()).messageView.getText().toString();
        // Plate 6 falls on Monday's 1和6, so the dialog names Monday. Today's line carries "(今天)"
        // in place of its date.
        assertTrue(week.startsWith("当前车牌尾号: 6，每周一尾号限行。\n\n星期一   1和6 (2000年01月03日)\n星期二   4和9 (今天)"));

        rules(home, "[{\"limitedWeek\":\"星期六\",\"limitedNumber\":\"不限行\",\"limitedTime\":\"" + today + "\"}]");
        assertEquals("五环内今日尾号 不限行" + DETAIL, home.carLimitText.getText().toString());
        // An empty list leaves the card visible. A list without an entry for today hides it.
        rules(home, "[]");
        assertEquals(View.VISIBLE, home.carLimitLayout.getVisibility());
        rules(home, "[{\"limitedWeek\":\"星期一\",\"limitedNumber\":\"1和6\",\"limitedTime\":\"2000年01月03日\"}]");
        assertEquals(View.GONE, home.carLimitLayout.getVisibility());
    }

    @Test
    public void theMapEntryShowsItsLocationNoteOnceAndTheBannerLeadsToLoginOrVip() {
        HomeFragment home = tabs.homeFragment;
        // The first map-entry click shows a permission note, and its positive button opens
        // MainActivity and stores the shown flag.
        home.headerIcon.performClick();
        CommonDialog2 note = (CommonDialog2) ShadowDialog.getLatestDialog();
        assertEquals("权限申请提示", note.titleView.getText().toString());
        assertEquals(MainActivity.class.getName(), opened(note.positiveButton));
        assertTrue(PrefsUtil.getBoolean("dialog_request_location_permission"));
        // With the flag stored, the header tip opens MainActivity directly; the latest dialog is
        // still the first note.
        assertEquals(MainActivity.class.getName(), opened(home.headerTip));
        assertEquals(note, ShadowDialog.getLatestDialog());

        Banner<?, ?> banner = home.rootView.findViewById(R.id.banner);
        // The banner's ViewPager2 keeps its pages in an inner RecyclerView at child 0.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        assertEquals(LoginActivity.class.getName(), opened(pages.getChildAt(0)));
        PrefsUtil.putBoolean("isUserLogin", true);
        // The same banner page goes to the VIP centre once isUserLogin is stored.
        assertEquals(VipCenterActivity.class.getName(), opened(pages.getChildAt(0)));
    }

    @Test
    public void discoverOpensItsInfoPagesAndEveryToolEntry() {
        // Tab 1 is discover; selecting it creates and lays out its two lists.
        tabs.tabLayout.getTabAt(1).select();
        DiscoverFragment discover = tabs.discoverFragment;
        assertEquals("https://www.app-host.example/pages/handle_car_license.html", page(item(discover.menuRecycler, 0)));
        assertEquals("https://jtgl.beijing.gov.cn/jgj/93950/95302/index.html", page(item(discover.menuRecycler, 7)));
        assertEquals("https://www.app-host.example/pages/user_guide.html", page(item(discover.toolRecycler, 0)));
        assertEquals(CameraSearchActivity.class.getName(), opened(item(discover.toolRecycler, 1)));
        assertEquals(ShareAppActivity.class.getName(), opened(item(discover.toolRecycler, 2)));
        assertEquals(VideoCourseActivity.class.getName(), opened(item(discover.toolRecycler, 4)));
        // Tool 5 shows a dialog fragment instead of starting an activity, so it is found by its
        // tag after an idle. Tool 3 is covered by the report test.
        item(discover.toolRecycler, 5).performClick();
        AppHost.idle(100);
        assertTrue(tabs.getSupportFragmentManager().findFragmentByTag("dfCameraTypeFragment") instanceof CameraTypeFragment);
        assertEquals(LoginActivity.class.getName(), opened(discover.vipCard));
    }

    @Test
    public void theReportDialogLinksToSearchAndHandsTheReportToCustomerService() {
        item(tabs.discoverFragment.toolRecycler, 3).performClick();
        CommonDialog2 report = (CommonDialog2) ShadowDialog.getLatestDialog();
        assertEquals("上报违章", report.titleView.getText().toString());
        android.text.Spanned text = (android.text.Spanned) report.messageView.getText();
        int link = text.toString().indexOf("点击搜索摄像头");
        // The link is a ClickableSpan inside the message, so its onClick is called directly on the
        // span under "点击搜索摄像头".
        text.getSpans(link, link + 1, android.text.style.ClickableSpan.class)[0].onClick(report.messageView);
        assertEquals(CameraSearchActivity.class.getName(), nextStarted().getComponent().getClassName());

        // WeChat is not installed here: the request is not sent and nothing else opens
        report.positiveButton.performClick();
        AppHost.idle(100);
        assertFalse(report.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void theTabsAskForBannerAdsOnlyWhileTheAdSwitchIsOn() {
        String noAd = "load error : " + TTAdNative.NO_AD_CODE + ", " + TTAdNative.NO_AD_MESSAGE;
        AppHost.idle(100);
        // Under Robolectric each banner ad load fails with the no-ad code and toasts it; two
        // toasts appear while the switch is on.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast(noAd));

        PrefsUtil.putBoolean("isShowAdSwitch", false);
        ShadowToast.reset();
        // A fresh activity built with the switch off requests no ads, so that toast does not
        // appear.
        Robolectric.buildActivity(MainTabActivity.class).setup();
        AppHost.idle(100);
        assertFalse(ShadowToast.showedToast(noAd));
    }

    @Test
    public void meShowsTheHeaderAndWiresEveryRowToItsTarget() {
        tabs.tabLayout.getTabAt(2).select();
        MyFragment me = tabs.myFragment;
        // Logged out, the header shows the app name and hides the VIP tag.
        assertEquals("CarLicense", me.nicknameText.getText().toString());
        assertEquals(View.GONE, me.vipTagText.getVisibility());
        assertEquals(LoginActivity.class.getName(), opened(me.userInfoLayout));
        assertEquals(LoginActivity.class.getName(), opened(me.vipCard));
        PrefsUtil.putBoolean("isUserLogin", true);
        PrefsUtil.putString("wxNickname", "车友乙");
        // Switching away and back makes the Me tab reread the login flag and nickname stored
        // above.
        tabs.tabLayout.getTabAt(0).select();
        tabs.tabLayout.getTabAt(2).select();
        assertEquals("车友乙", me.nicknameText.getText().toString());
        assertEquals(PersonalActivity.class.getName(), opened(me.userInfoLayout));
        assertEquals(VipCenterActivity.class.getName(), opened(me.vipCard));

        assertEquals(FeedbackActivity.class.getName(), opened(me.feedbackLayout));
        assertEquals(VideoCourseActivity.class.getName(), opened(me.videoCourseLayout));
        assertEquals(ShareAppActivity.class.getName(), opened(me.shareAppLayout));
        assertEquals(AboutUsActivity.class.getName(), opened(me.aboutUsLayout));
        assertEquals("https://app.example/jingche/user_guide.html", page(me.userGuideLayout));
        assertEquals("https://app.example/jingche/terms_of_service.html", page(me.termsLayout));
        assertEquals("https://app.example/jingche/privacy_policy.html", page(me.privacyLayout));
        assertEquals("https://beian.miit.gov.cn/", page(me.icpLayout));
        me.customerServiceLayout.performClick();
        // Customer service starts no activity under the test environment.
        assertNull(nextStarted());
        me.rateLayout.performClick();
        // Rating asks first in an alert; only its positive button opens the market link.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(50);
        assertEquals("market://details?id=com.velsario.carlicense", nextStarted().getDataString());
    }

    private static void rules(HomeFragment home, String result) {
        // Wraps the rule array in the service's success envelope (state "1") and hands it to a
        // LimitRuleCallback bound to this fragment, bypassing the network.
        home.new LimitRuleCallback().onSuccess(NetworkResult.ofSuccess(true,
                "{\"state\":\"1\",\"resultMsg\":\"成功\",\"result\":" + result + "}", null, null));
    }

    private static View item(RecyclerView list, int position) {
        // The idle lets the list lay out. findViewByPosition returns null for a row that is not
        // laid out.
        AppHost.idle(50);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private String opened(View view) {
        view.performClick();
        return nextStarted().getComponent().getClassName();
    }

    /** The page a view opens in WebViewActivity. */
    private String page(View view) {
        view.performClick();
        Intent next = nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The page is the URL passed in the TAG_URL extra.
        return next.getStringExtra("TAG_URL");
    }

    private Intent nextStarted() {
        Intent next = shadowOf(tabs).getNextStartedActivity();
        // Some entries start from the activity and others from the application, so both are
        // checked in turn; null means nothing was started.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
