/*
 * Checks what MainTabActivity does at start-up: taking over from the splash, creating the user id,
 * loading VIP prices, refreshing or signing out the account, and offering an update. A backend is
 * started once, and its address is handed to the update check through a system property.
 * UserManager keeps its state in static fields that survive across tests, so freshProcess clears
 * them first. Work that runs in the background is awaited with bounded polling loops around
 * AppHost.idle; when a loop runs out, the following assertion fails.
 */
package com.velsario.carlicense.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;
import com.velsario.carlicense.AppHost;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.UserAccount;
import com.velsario.carlicense.okhttp.BaseResponse;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import java.io.File;
import java.nio.file.Files;
import app.net.ApiClient;
import app.net.SingleResponseCallback;
import app.util.PrefsUtil;
import user.UserManager;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The start into the tab screen, the update check, and the ids, account and VIP prices at start-up. */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        String url = AppHost.startBackend();
        // The update host is the backend URL with its last character removed.
        System.setProperty("carlicense.updateHost", url.substring(0, url.length() - 1));
    }

    @Before
    public void freshProcess() {
        // Static account, channel and price state would otherwise carry over from the previous
        // test.
        UserManager.userAccount = null;
        UserManager.channel = "";
        UserManager.vipPrices.clear();
    }

    @Test
    public void theSplashOpensTheTabScreenWithItsThreeTabs() {
        PrefsUtil.putBoolean("LaunchFirst", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls for at most 120 rounds of 250 ms; if the splash starts nothing, next stays null
        // and the next line throws.
        for (int i = 0; i < 120 && next == null; i++) {
            AppHost.idle(250);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());

        // The tab screen is built with exactly the intent the splash fired.
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        assertEquals(3, tabs.tabLayout.getTabCount());
        // Tab titles live in each tab's custom view.
        assertEquals("发现", ((TextView) tabs.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        tabs.tabLayout.getTabAt(2).select();
        assertEquals(2, tabs.viewPager.getCurrentItem());
    }

    @Test
    public void aFirstStartMakesTheUserIdOnceAndLoadsTheVipPrices() {
        // Robolectric starts each test with empty preferences, so this start has no stored id and
        // has to make one.
        Robolectric.buildActivity(MainTabActivity.class).setup();
        String userId = PrefsUtil.getString("userId");
        assertFalse(userId.isEmpty());
        assertEquals(userId, UserManager.getUser().getUserId());
        // Waits up to 100 rounds of 50 ms for all four prices; the fourth entry is for 365 days.
        for (int i = 0; i < 100 && UserManager.vipPrices.size() < 4; i++) AppHost.idle(50);
        assertEquals(4, UserManager.vipPrices.size());
        assertEquals(365, UserManager.vipPrices.get(3).getDays());

        // A second start with the cached account cleared must reuse the stored id, not make a new
        // one.
        UserManager.userAccount = null;
        Robolectric.buildActivity(MainTabActivity.class).setup();
        assertEquals(userId, PrefsUtil.getString("userId"));
    }

    @Test
    public void aSignedInAccountIsRefreshedAndOneTheServerLacksIsSignedOut() {
        UserAccount account = new UserAccount();
        account.setUserId("tab-user-1");
        account.setNickName("车友甲");
        // The callback can only change an array element, since captured locals must be effectively
        // final; code 0 means the insert succeeded.
        boolean[] stored = {false};
        ApiClient.postEncrypted("jingche/user_insert", account, new SingleResponseCallback<UserAccount>() {
            @Override
            public void onResponse(BaseResponse<UserAccount> body) {
                stored[0] = body.getCode() == 0;
            }
        });
        for (int i = 0; i < 100 && !stored[0]; i++) AppHost.idle(50);
        PrefsUtil.putString("userId", "tab-user-1");
        PrefsUtil.putBoolean("isUserLogin", true);

        Robolectric.buildActivity(MainTabActivity.class).setup();
        // The nickname appears once the start-up refresh has fetched the account from the server.
        for (int i = 0; i < 100 && !"车友甲".equals(UserManager.getUser().getNickName()); i++) AppHost.idle(50);
        assertEquals("车友甲", UserManager.getUser().getNickName());
        assertTrue(PrefsUtil.getBoolean("isUserLogin"));

        // An id the server doesn't know leads start-up to clear isUserLogin.
        PrefsUtil.putString("userId", "nobody-known");
        UserManager.userAccount = null;
        Robolectric.buildActivity(MainTabActivity.class).setup();
        for (int i = 0; i < 100 && PrefsUtil.getBoolean("isUserLogin"); i++) AppHost.idle(50);
        assertFalse(PrefsUtil.getBoolean("isUserLogin"));
    }

    @Test
    public void anOlderInstallIsOfferedTheUpdateAndItsApkIsHandedToTheInstaller() throws Exception {
        // Older than the 1.0 on offer, so the start shows the update dialog.
        installedVersion("0.9");
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        AlertDialog offer = waitForDialog();
        assertEquals("是否升级到1.0版本？", shadowOf(offer).getTitle().toString());

        // Accepting downloads the APK to update/update.apk in the cache dir and fires an
        // ACTION_VIEW intent with the package-archive MIME type from the application.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            AppHost.idle(50);
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(tabs.getCacheDir(), "update/update.apk");
        // The saved file holds exactly what the backend served.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("stand-in APK"));
    }

    @Test
    public void theCurrentVersionAndTheHuaweiChannelGetNoOffer() {
        Robolectric.buildActivity(MainTabActivity.class).setup();
        // No dialog for the current version; after that, channel "huawei" prevents the offer even
        // for 0.9.
        assertNull(waitForDialog());

        installedVersion("0.9");
        UserManager.channel = "huawei";
        Robolectric.buildActivity(MainTabActivity.class).setup();
        assertNull(waitForDialog());
    }

    private static void installedVersion(String versionName) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Changes the versionName that the package manager reports for this app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = versionName;
    }

    private static AlertDialog waitForDialog() {
        // Waits up to 100 rounds of 50 ms and returns null if no dialog appeared.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) AppHost.idle(50);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }
}
