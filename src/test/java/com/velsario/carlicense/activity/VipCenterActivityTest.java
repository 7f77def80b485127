/*
 * Robolectric tests that drive the VIP centre through its own views against a local backend
 * started once per class. Each test registers and signs in a fresh user, opens the centre, picks a
 * price row, presses pay, and then plays WeChat's pay reply into WXEntryActivity. An order stays
 * unpaid unless StandInServer.markOrderPaid is called with the activity's trade number, so that
 * call decides whether the resumed centre grants VIP. Static state in UserManager and PayState is
 * shared across tests and is reset before each one. Asynchronous work is advanced with
 * AppHost.idle, usually in bounded polling loops.
 */
package com.velsario.carlicense.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velsario.carlicense.AppHost;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.UserAccount;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.velsario.carlicense.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import app.net.ApiClient;
import app.net.SingleResponseCallback;
import app.util.PrefsUtil;
import com.velsario.carlicense.utils.SecurityUtil;
import standin.server.StandInServer;
import user.PayState;
import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VIP centre, its prices and the WeChat Pay / Alipay payments, which stay unpaid unless a test marks them. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {

    /**
     * Raised by each logIn call so that user names differ within one run; the nanoTime suffix
     * keeps them apart across runs against the same backend.
     */
    private static int users;

    /**
     * Starts the backend once for the whole class; every test's register, login, prepay and order
     * queries go to it.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    /**
     * These statics outlive a single test in the same JVM. Without the reset, a pendingPay from an
     * earlier test would satisfy pickAndPay's assertNotNull, and a leftover returnedFromPay would
     * make a resume query an order.
     */
    @Before
    public void freshProcessState() {
        UserManager.userAccount = null;
        UserManager.vipPrices.clear();
        UserManager.pendingPay = null;
        PayState.returnedFromPay = false;
    }

    @Test
    public void vipCardSendsALoggedOutUserToLoginFirstThenToTheVipCentre() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.tabLayout.getTabAt(2).view.performClick();
        main.findViewById(R.id.vip_view).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        login.get().findViewById(R.id.tv_account_login).performClick();
        // Hands the account-login intent that LoginActivity started for a result to logIn, so the
        // sign-in happens on that screen.
        logIn(shadowOf(login.get()).getNextStartedActivityForResult().intent);
        // The pause and resume let LoginActivity see the signed-in state; the assertion checks
        // that it then finishes.
        login.pause().resume();
        assertTrue(login.get().isFinishing());

        main.findViewById(R.id.vip_view).performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatPayWhileTheOrderIsUnpaidLeavesTheUserNonVip() {
        logIn(null);
        ActivityController<VipCenterActivity> vip = openVipCentre();
        // Row 1 is the three-month plan. Its shown fee "48" becomes a pending total of 4800, which
        // is the shown fee × 100.
        assertEquals("三个月", priceText(vip.get(), 1, R.id.vip_time));
        assertEquals("48", priceText(vip.get(), 1, R.id.vip_current_fee));
        pickAndPay(vip.get(), 1);
        assertEquals(4800, UserManager.pendingPay.getTotal());
        assertTrue(vip.get().waitingWechatPay); // the stand-in answered the prepay request

        // Sets PayState.returnedFromPay the way WeChat's reply would. The resume that follows
        // makes the centre ask the backend about the order, and the 1.5 s idle gives that query
        // time to answer.
        returnFromWeChat();
        vip.pause().resume();
        AppHost.idle(1500);

        assertFalse(PrefsUtil.getBoolean("isUserVip", false));
        assertFalse(vip.get().isFinishing());
        assertFalse(vip.get().waitingWechatPay); // the order was asked about
        assertEquals(0, UserManager.getUser().fetchVipLeftMillis());
    }

    @Test
    public void paidOrderMakesTheUserVipForThePickedPlanAndOpensTheVipParts() {
        logIn(null);
        ActivityController<VipCenterActivity> vip = openVipCentre();
        pickAndPay(vip.get(), 1);
        // Marks this screen's order as paid on the backend before the reply arrives, so the later
        // query finds it paid.
        assertTrue(StandInServer.markOrderPaid(vip.get().tradeNo));

        returnFromWeChat();
        vip.pause().resume();
        untilVipGranted();

        assertTrue(vip.get().isFinishing());
        assertTrue(PrefsUtil.getBoolean("isUserVip", false));
        // The three-month plan books 92 days. The time left must exceed 91 days (7,862,400,000 ms)
        // because a little time passes between the grant and this read.
        assertEquals(92, UserManager.getUser().fetchVipAllDays());
        assertTrue(UserManager.getUser().fetchVipLeftMillis() > 91 * 24 * 3600000L);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        AppHost.idle(1000);
        // Once the user is VIP, the main screen shows the VIP flag and hides both VIP promotion
        // views.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_vip_flag).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.vip_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.card_vip).getVisibility());
    }

    @Test
    public void theFirstPlanIsPickedUntilTheUserPicksAnotherAndTheOrderFollowsThePick() {
        logIn(null);
        VipCenterActivity vip = openVipCentre().get();
        // Row 0 starts out picked, which its visible subtitle shows. Paying without a click
        // therefore orders the one-month plan at 2400.
        assertEquals(View.VISIBLE, priceView(vip, 0).findViewById(R.id.subtitle).getVisibility());
        vip.payButton.performClick();
        AppHost.idle(500);
        assertEquals(2400, UserManager.pendingPay.getTotal());
        assertEquals("CarLicense一个月Vip", UserManager.pendingPay.getDescription());

        pickAndPay(vip, 3);
        // Picking row 3 moves the subtitle from row 0 to row 3, and the order follows: 16000,
        // one-year description.
        assertEquals(View.GONE, priceView(vip, 0).findViewById(R.id.subtitle).getVisibility());
        assertEquals(View.VISIBLE, priceView(vip, 3).findViewById(R.id.subtitle).getVisibility());
        assertEquals(16000, UserManager.pendingPay.getTotal());
        assertEquals("CarLicense一年Vip", UserManager.pendingPay.getDescription());
    }

    @Test
    public void theServersPriceListIsTheOneShownChargedAndBooked() {
        // Edits the backend's static price list in place through reflection, so the app loads the
        // edited list. The clone keeps the built-in list for the finally block.
        JSONArray prices = ((JSONObject) ReflectionHelpers.getStaticField(StandInServer.class, "data")).getJSONArray("vipPrices");
        JSONArray builtIn = (JSONArray) prices.clone();
        // Inserts a one-year plan with fee 14990 at index 0. Removing index 4 then drops the
        // former last row, keeping four rows as openVipCentre asserts.
        prices.add(0, JSON.parseObject("{\"id\": 5, \"fee\": 14990, \"crossFee\": 36000, \"days\": 365, \"time\": \"一年\"}"));
        prices.remove(4);
        try {
            logIn(null);
            ActivityController<VipCenterActivity> vip = openVipCentre();
            assertEquals("一年", priceText(vip.get(), 0, R.id.vip_time));
            // The fee 14990 is shown as "149.9", i.e. divided by 100 and trimmed, and the same
            // 14990 is charged.
            assertEquals("149.9", priceText(vip.get(), 0, R.id.vip_current_fee));
            pickAndPay(vip.get(), 0);
            assertEquals(14990, UserManager.pendingPay.getTotal());
            assertEquals("CarLicense一年Vip", UserManager.pendingPay.getDescription());

            assertTrue(StandInServer.markOrderPaid(vip.get().tradeNo));
            returnFromWeChat();
            vip.pause().resume();
            untilVipGranted();
            // The granted days come from the picked plan's days field (365), not from a fixed
            // three-month or one-year table.
            assertEquals(365, UserManager.getUser().fetchVipAllDays());
        } finally {
            // Restores the built-in list even when an assertion fails, so later tests in the class
            // see four plans again.
            prices.clear();
            prices.addAll(builtIn);
        }
    }

    @Test
    public void alipayAnswersCancelledAndReturningWithoutWeChatAsksNothing() {
        logIn(null);
        VipCenterActivity hidden = openVipCentre().get();
        // With the showAlipayEntry preference unset, the Alipay option is present but INVISIBLE.
        assertEquals(View.INVISIBLE, hidden.alipayRadio.getVisibility());

        PrefsUtil.putBoolean("showAlipayEntry", true); // what the splash stores from init_config's showAlipayEntry
        // Reopens the centre because the preference is stored after the first screen was created.
        ActivityController<VipCenterActivity> vip = openVipCentre();
        vip.get().alipayRadio.performClick();
        pickAndPay(vip.get(), 0);
        // Under Robolectric the Alipay payment answers as cancelled, and the centre toasts that.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // False means the backend has no WeChat order under this trade number to mark.
        assertFalse(StandInServer.markOrderPaid(vip.get().tradeNo)); // no WeChat order was placed

        PayState.returnedFromPay = true; // a WeChat reply for no order of this screen
        vip.pause().resume();
        // After the resume, neither VIP nor finishing may follow, since this screen has no WeChat
        // order waiting.
        AppHost.idle(1000);
        assertFalse(PrefsUtil.getBoolean("isUserVip", false));
        assertFalse(vip.get().isFinishing());
    }

    @Test
    public void vipTimeLeftIsMeasuredFromTheServersClockAndEndsAtZero() {
        // Time left is vipTo minus the server's current millis: 5,000,000 − 4,000,000 = 1,000,000,
        // independent of the device clock.
        UserAccount reply = new UserAccount();
        reply.setVipStartMillis(1_000_000L);
        reply.setVipToMillis(5_000_000L);
        reply.setCurrMillis(4_000_000L);
        reply.setVipStatus(true);
        UserAccount user = UserManager.getUser();
        user.setVipDatas(reply);
        assertEquals(1_000_000L, user.fetchVipLeftMillis());
        assertTrue(user.obtainPayVip());

        // With the server's clock past vipTo (6,000,000 > 5,000,000), time left clamps to 0
        // instead of −1,000,000, and the user counts as overdue.
        reply.setCurrMillis(6_000_000L);
        reply.setVipStatus(false);
        user.setVipDatas(reply);
        assertEquals(0, user.fetchVipLeftMillis());
        assertFalse(user.obtainPayVip());
        assertTrue(user.isBeOverdue());

        // With no VIP data at all, time left is 0 and the user is not overdue, since there was
        // never a VIP period.
        user.setVipDatas(null);
        assertEquals(0, user.fetchVipLeftMillis());
        assertFalse(user.isBeOverdue());
    }

    // ---- the user's steps

    /** Registers an account as the register screen does, then signs in on the account login screen. */
    private static void logIn(Intent accountLogin) {
        String name = "vipuser" + (++users) + System.nanoTime() % 1000;
        Map<String, String> params = new HashMap<>();
        params.put("userName", name);
        // The password is encrypted before posting, as the register screen sends it.
        params.put("password", SecurityUtil.getInstance().encrypt("secret1"));
        // A one-element array lets the anonymous callback set the flag, because locals it captures
        // must be effectively final.
        boolean[] done = {false};
        ApiClient.postEncrypted("jingche/user_register", params, new SingleResponseCallback<Object>() {
            @Override
            public void onResponse(BaseResponse<Object> body) {
                done[0] = true;
            }
        });
        // Waits at most 50 × 100 ms = 5 s for the register reply, then goes on either way; the
        // final login assertion catches a failed registration.
        for (int i = 0; i < 50 && !done[0]; i++) {
            AppHost.idle(100);
        }
        // A null intent opens the login screen directly. The intent forwarded from LoginActivity
        // opens it as that flow would.
        AccountLoginActivity screen = Robolectric.buildActivity(AccountLoginActivity.class, accountLogin).setup().get();
        screen.accountEdit.setText(name);
        screen.passwordEdit.setText("secret1");
        // The agreement box must be ticked before the login button signs in.
        screen.agreeCheckBox.setChecked(true);
        screen.findViewById(R.id.user_login_button).performClick();
        // The screen finishes after a successful login; this polls up to 5 s for that.
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            AppHost.idle(100);
        }
        assertTrue(PrefsUtil.getBoolean("isUserLogin"));
    }

    private static ActivityController<VipCenterActivity> openVipCentre() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<VipCenterActivity> vip = Robolectric.buildActivity(VipCenterActivity.class,
                new Intent(app, VipCenterActivity.class)).setup();
        // Gives the price request one second to fill the list before the row count is checked.
        AppHost.idle(1000);
        // The backend's price list has four plans. The price-list test keeps that count when it
        // edits the list.
        assertEquals(4, vip.get().priceRecycler.getChildCount());
        return vip;
    }

    private static View priceView(VipCenterActivity vip, int position) {
        RecyclerView list = vip.priceRecycler;
        // findViewByPosition returns only rows the layout manager has laid out; all four rows are
        // laid out here.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String priceText(VipCenterActivity vip, int position, int id) {
        return ((TextView) priceView(vip, position).findViewById(id)).getText().toString();
    }

    private static void pickAndPay(VipCenterActivity vip, int position) {
        priceView(vip, position).performClick();
        // The short idle lets the row click update the picked plan before pay reads it.
        AppHost.idle(200);
        vip.payButton.performClick();
        // One second lets the prepay request answer. A non-null pendingPay then proves this test
        // created an order, because @Before cleared it.
        AppHost.idle(1000);
        assertNotNull(UserManager.pendingPay);
    }

    /** Waits while the VIP centre asks the server to grant the paid plan and reads the VIP time back. */
    private static void untilVipGranted() {
        // Zero total days means the grant has not landed yet; this polls for up to 6 s.
        for (int i = 0; i < 60 && UserManager.getUser().fetchVipAllDays() == 0; i++) {
            AppHost.idle(100);
        }
    }

    /** WeChat's part: after its pay screen it sends the pay reply back to the app's WXEntryActivity. */
    private static void returnFromWeChat() {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        // errCode 0 is the WeChat SDK's success code.
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // Sends the reply as WeChat would. Robolectric records the resulting activity start
        // instead of running it, so the next line picks up that intent.
        MMessageActV2.send(app, args);
        Intent reply = shadowOf(app).getNextStartedActivity();
        // Building WXEntryActivity with WeChat's intent runs its reply handling, which must set
        // PayState.returnedFromPay.
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
        assertTrue(PayState.returnedFromPay);
    }
}
