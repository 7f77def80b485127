/*
 * Tests app startup in Robolectric. SplashActivity starts PrivacyPageActivity until the
 * LaunchFirst pref is set, and that page either finishes or sets the pref and starts the splash
 * again. Once past the gate, the splash loads the bundled cameras into Room and merges the
 * server's changes through CamerasDataCallback, recording their time in cameras_data_millis. On
 * the launch after times_start_app reaches 10 it also fetches its own ad, reading it from
 * StandInServer's static data. Background work is awaited by loops that idle in 100 ms steps.
 */
package com.velsario.carlicense.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import com.velsario.carlicense.AppHost;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.CameraItemBean;
import com.velsario.carlicense.database.AppRoomDatabase;
import com.velsario.carlicense.database.entity.CameraPosition;
import com.velsario.carlicense.okhttp.BaseResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.MapMarkerUtil;
import app.util.PrefsUtil;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-run privacy gate, the camera database that the splash loads and syncs, and its own ad. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    @Test
    public void firstRunOpensThePrivacyPageInsteadOfTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Without the LaunchFirst flag the splash starts the privacy page and finishes itself.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningClosesThePageAndRecordsNothing() {
        PrivacyPageActivity page = Robolectric.buildActivity(PrivacyPageActivity.class).setup().get();

        // Declining finishes the page and leaves LaunchFirst unset.
        page.findViewById(R.id.btn_cancel).performClick();

        assertTrue(page.isFinishing());
        assertFalse(PrefsUtil.getBoolean("LaunchFirst", false));
    }

    @Test
    public void agreeingRecordsTheChoiceAndStartsTheSplashAgain() {
        PrivacyPageActivity page = Robolectric.buildActivity(PrivacyPageActivity.class).setup().get();

        page.findViewById(R.id.btn_submit).performClick();

        assertTrue(PrefsUtil.getBoolean("LaunchFirst", false));
        // The splash is started through the application context, so the intent is read from the
        // application's shadow and not the page's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashLoadsTheBundledCamerasThenMergesTheServersChanges() {
        // Lets work left by earlier tests finish before this test starts counting rows.
        AppHost.settle();
        PrefsUtil.putBoolean("LaunchFirst", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long bundled = 1689897600000L;
        // Polls for at most 200 × 100 ms, until the stored time is past the bundled file's value
        // and more than 20 cameras are stored; the asserts below then check both.
        for (int i = 0; i < 200 && (PrefsUtil.getLong("cameras_data_millis") <= bundled || dao().getAll().size() <= 20); i++) {
            AppHost.idle(100);
        }

        // the bundled file's 20 shown cameras (its hidden one, type 99, left out) and the server's newer ones
        List<CameraPosition> stored = dao().getAll();
        assertTrue(stored.size() > 20);
        assertEquals(0, dao().getFindExtList("/content/?10021.html").size());
        assertEquals(1, dao().getFindExtList("/content/?10020.html").size());
        assertTrue(PrefsUtil.getLong("cameras_data_millis") > bundled);
        // Syncing the cameras does not close the splash.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void serverChangesAreAppliedByTheirActionCodes() {
        PrefsUtil.putBoolean("LaunchFirst", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for the bundled cameras, then gives the splash's own sync 2 s so it cannot
        // overwrite the changes applied below.
        for (int i = 0; i < 200 && dao().getAll().size() < 20; i++) {
            AppHost.idle(100);
        }
        AppHost.idle(2000);
        BaseResponse<List<CameraItemBean>> changes = new BaseResponse<>();
        changes.setMillis(1800000000000L);
        changes.setData(new ArrayList<>(Arrays.asList(
                new CameraItemBean(10001, 39.5, 116.5, "moved", 1, 1L, 0),      // known: updated in place
                new CameraItemBean(70001, 39.6, 116.6, "new one", 2, 2L, 0),    // unknown: inserted
                new CameraItemBean(10002, 39.7, 116.7, "replaced", 1, 3L, 2),   // deleted, then inserted
                new CameraItemBean(10003, 0, 0, "", 1, 4L, -1))));              // deleted

        // Feeds the changes straight into the splash's callback, bypassing the network, so each
        // action code can be checked against known rows.
        splash.new CamerasDataCallback(0).onListResponse(changes);
        AppHost.idle(100);

        List<CameraPosition> moved = dao().getFindExtList("/content/?10001.html");
        assertEquals(1, moved.size());
        assertEquals(39.5, moved.get(0).getLat(), 1e-9);
        assertEquals(1, dao().getFindExtList("/content/?70001.html").size());
        List<CameraPosition> replaced = dao().getFindExtList("/content/?10002.html");
        assertEquals(1, replaced.size());
        assertEquals(39.7, replaced.get(0).getLat(), 1e-9);
        assertEquals(0, dao().getFindExtList("/content/?10003.html").size());
        // The new time is kept both in the prefs and in MapMarkerUtil's in-memory camera data.
        assertEquals(1800000000000L, PrefsUtil.getLong("cameras_data_millis"));
        assertEquals(1800000000000L, MapMarkerUtil.cameraData.getMillis());
    }

    @Test
    public void theOwnAdIsFetchedOnTheEleventhLaunchShownOnTheNextOpenedWhenTappedAndReplacedByANewExpiry() {
        // The ad object is edited in place inside the server's static data, so the finally block
        // restores it for later tests.
        JSONObject ad = ((JSONObject) ReflectionHelpers.getStaticField(StandInServer.class, "data")).getJSONObject("ad");
        long expiry = ad.getLongValue("expireMillis");
        PrefsUtil.putBoolean("LaunchFirst", true);
        // With the counter at 10, this launch is the eleventh, the one that fetches the ad.
        PrefsUtil.putInt("times_start_app", 10);
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            File images = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ads/images");
            for (int i = 0; i < 100 && PrefsUtil.getLong("ad_splash_expire_millis") != expiry; i++) {
                AppHost.idle(100);
            }
            assertEquals(expiry, PrefsUtil.getLong("ad_splash_expire_millis"));
            // The fetch stores the server's expiry and leaves two image files in the cache's
            // ads/images folder.
            assertEquals(2, images.listFiles().length);

            SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
            AppHost.idle(500);
            ImageView adImage = second.findViewById(R.id.skipImage);
            assertEquals(View.VISIBLE, adImage.getVisibility());
            assertNotNull(adImage.getDrawable());
            // Tapping the ad opens its page with ACTION_VIEW.
            adImage.performClick();
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(StandInServer.baseUrl() + "jingche/ad/own-1.html", page.getDataString());

            // A later expiry makes the third launch fetch again. That launch reports the earlier
            // click (clicks 1 on the server), resets the clicked pref to 0 and shows no ad image.
            ad.put("expireMillis", expiry + 1000);
            SplashActivity third = Robolectric.buildActivity(SplashActivity.class).setup().get();
            for (int i = 0; i < 100 && PrefsUtil.getLong("ad_splash_expire_millis") != expiry + 1000; i++) {
                AppHost.idle(100);
            }
            assertEquals(1, ad.getIntValue("clicks"));
            assertEquals(expiry + 1000, PrefsUtil.getLong("ad_splash_expire_millis"));
            assertEquals(0, PrefsUtil.getInt("ad_splash_clicked"));
            assertEquals(View.GONE, third.findViewById(R.id.skipImage).getVisibility());
            AppHost.settle(); // the three launches' camera syncs
        } finally {
            ad.put("expireMillis", expiry);
            ad.remove("clicks");
        }
    }

    private static app.camera.db.CameraPositionDao dao() {
        return AppRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).cameraPositionDao();
    }
}
