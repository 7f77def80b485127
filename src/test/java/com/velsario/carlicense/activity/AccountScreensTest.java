package com.velsario.carlicense.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.velsario.carlicense.AppHost;
import com.velsario.carlicense.R;
import com.velsario.carlicense.fragment.CommonDialog;
import com.velsario.carlicense.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.pay.WeChatManager;
import app.util.PrefsUtil;
import okhttp3.*;
import standin.server.StandInServer;
import user.UserManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in, registration, the Me tab's after-login flow, the profile and ShowFromWXActivity through the
 * app's own screens against the backend stand-in, and their rules. WeChat is not rebuilt: the test plays its part
 * (its app on the phone and the answers it sends to WXEntryActivity; its web API: code -> token -> profile).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Long on purpose: 91 * DAY is 7,862,400,000 ms, beyond the int range of 2,147,483,647, so an
     * int product would overflow.
     */
    private static final long DAY = 24 * 3600000L;

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    @Before
    public void freshUser() {
        // Clears the static user and the WeChat handle so no test starts with a login or SDK
        // handle left by an earlier one.
        UserManager.setUser(null);
        WeChatManager.api = null;
    }

    @Test
    public void newAccountRegistersFromTheMeTabLogsInAndTheTabPushesItsProfileAndVip() {
        boolean[] vipLoaded = {false};
        // A one-element array because the lambda can only capture an effectively final local; the
        // Me tab's posting of this event sets the flag.
        LiveEventBus.get("vip_state_refresh").observeForever(value -> vipLoaded[0] = true);
        MainTabActivity main = meTabHeaderTapped();
        LoginActivity login = next(main, LoginActivity.class);

        tap(login, R.id.tv_account_register);
        UserRegisterActivity register = next(login, UserRegisterActivity.class);
        // Ticks the agreement; without it the register button only shows the privacy toast, as the
        // input-checking test shows.
        tap(register, R.id.protocolLayout);
        fillRegister(register, "jingche801", "secret123", "secret123", "driver@example.com");
        until(register::isFinishing);
        // The register screen's result goes back to the login screen, which reacts by opening the
        // account login.
        back(login, register);
        // a registration goes on to the account login, whose success closes the login screen
        AccountLoginActivity account = next(login, AccountLoginActivity.class);
        logIn(account, "jingche801", "secret123");
        until(account::isFinishing);
        back(login, account);
        // The account login's success has closed the login screen, whose result is then passed on
        // to the main screen.
        assertTrue(login.isFinishing());
        back(main, login);

        until(() -> vipLoaded[0]);  // user_insert answered, then vip_select
        assertEquals("jingche801", text(main.myFragment.getView(), R.id.et_nickname));
        assertEquals(UserManager.getUser().getId(), PrefsUtil.getString("uid_auto_increment"));
        // A freshly registered account taken through this flow is expected to show two recorded
        // logins.
        assertEquals(2, UserManager.getUser().getLoginTimes());
    }

    @Test
    public void aVipSigningInSeesTheVipPartsAndOnceTheServersVipTimeEndsARestartShowsTheBuyCardsAgain() {
        UserRegisterActivity register = start(UserRegisterActivity.class);
        tap(register, R.id.protocolLayout);
        fillRegister(register, "jingche806", "secret123", "secret123", "driver@example.com");
        until(register::isFinishing);
        JSONObject vip = serverVipOf("jingche806");
        vip.put("vipStartMillis", System.currentTimeMillis() - DAY);
        vip.put("vipToMillis", System.currentTimeMillis() + 91 * DAY);

        MainTabActivity main = meTabHeaderTapped();
        LoginActivity login = next(main, LoginActivity.class);
        tap(login, R.id.tv_account_login);
        AccountLoginActivity account = next(login, AccountLoginActivity.class);
        logIn(account, "jingche806", "secret123");
        until(account::isFinishing);
        back(login, account);
        back(main, login);
        until(() -> main.findViewById(R.id.tv_vip_flag).getVisibility() == View.VISIBLE);
        // With an active VIP the flag shows and both purchase views are hidden.
        assertEquals(View.GONE, main.findViewById(R.id.vip_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.card_vip).getVisibility());

        // Ends the VIP a day ago; a new main screen must learn this from the server and clear the
        // stored flag.
        vip.put("vipToMillis", System.currentTimeMillis() - DAY);
        ActivityController<MainTabActivity> restarted = Robolectric.buildActivity(MainTabActivity.class).setup();
        until(() -> !PrefsUtil.getBoolean("isUserVip"));
        // Runs the screen through pause and resume after the flag has changed, so the views are
        // read after the new state is stored.
        restarted.pause().stop().start().resume();
        assertEquals(View.GONE, restarted.get().findViewById(R.id.tv_vip_flag).getVisibility());
        assertEquals(View.VISIBLE, restarted.get().findViewById(R.id.vip_view).getVisibility());
        assertEquals(View.VISIBLE, restarted.get().findViewById(R.id.card_vip).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void profileChangesTheAvatarThenTheAccountIsDeletedAfterThreeConfirmations() throws Exception {
        registerAndLogIn("jingche802", "secret123");
        MainTabActivity main = meTabHeaderTapped();
        PersonalActivity personal = next(main, PersonalActivity.class);

        // the user allows storage access, confirms the note and picks a photo in the system picker
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        tap(personal, R.id.user_avatar_layout);
        // Confirms the storage note shown before the picker opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_btn_right).performClick();
        ImageGridActivity picker = next(personal, ImageGridActivity.class);
        // The image picker hands off to the system picker with a get-content intent, whose answer
        // is given below as a file URI.
        Intent systemPicker = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, systemPicker.getAction());
        shadowOf(picker).receiveResult(systemPicker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        back(personal, picker);
        // An http URL in preferences means the upload has been answered.
        until(() -> PrefsUtil.getString("userHeadImageUrl").startsWith("http"));
        String url = PrefsUtil.getString("userHeadImageUrl");
        assertEquals(url, UserManager.getUser().getUserHeadImageUrl());
        ImageItem picked = ((List<ImageItem>) shadowOf(picker).getResultIntent().getSerializableExtra("extra_result_items")).get(0);
        // The bytes served at the returned URL must equal the picked file's bytes, so the upload
        // is stored unchanged.
        assertArrayEquals(Files.readAllBytes(new File(picked.path).toPath()), new URL(url).openStream().readAllBytes());

        tap(personal, R.id.unregister_layout);
        // Three confirmation dialogs in a row; the short idle lets each dialog fragment appear
        // before it is looked up by its tag.
        for (int i = 0; i < 3; i++) {
            AppHost.idle(100);
            CommonDialog dialog = (CommonDialog) personal.getSupportFragmentManager().findFragmentByTag("dialog");
            assertEquals("确定注销", dialog.positiveButton.getText().toString());
            dialog.positiveButton.performClick();
        }
        until(personal::isFinishing);
        // The profile screen closes with an unregister flag, and the main screen, on receiving it,
        // finishes too.
        assertTrue(shadowOf(personal).getResultIntent().getBooleanExtra("unregister", false));
        back(main, personal);
        assertTrue(main.isFinishing());
        assertFalse(PrefsUtil.getBoolean("isUserLogin"));
        // With no user the nickname field falls back to the app's name.
        assertEquals(main.getString(R.string.app_name), text(main.myFragment.getView(), R.id.et_nickname));

        // the deleted account can no longer log in
        AccountLoginActivity account = start(AccountLoginActivity.class);
        logIn(account, "jingche802", "secret123");
        until(() -> toast().equals("用户登录失败！"));
        assertFalse(account.isFinishing());
    }

    @Test
    public void loginSavesTheSessionLogoutClearsItAndAWrongPasswordIsRefused() {
        registerAndLogIn("jingche803", "secret123");
        assertTrue(PrefsUtil.getBoolean("isUserLogin") && PrefsUtil.getBoolean("syncCloudDataFlag"));
        assertEquals("jingche803", PrefsUtil.getString("userName"));
        String userId = PrefsUtil.getString("userId");
        assertEquals(userId, UserManager.getUser().getUserId());

        PersonalActivity personal = start(PersonalActivity.class);
        assertEquals("jingche803", text(personal.getWindow().getDecorView(), R.id.user_nickname));
        tap(personal, R.id.logout_button);
        assertTrue(personal.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(personal).getResultCode());
        // Logout clears both the login and the VIP flag, and leaves an empty user id rather than
        // null.
        assertFalse(PrefsUtil.getBoolean("isUserLogin") || PrefsUtil.getBoolean("isUserVip"));
        assertEquals("", PrefsUtil.getString("userName"));
        assertEquals("", UserManager.getUser().getUserId());

        AccountLoginActivity account = start(AccountLoginActivity.class);
        // A wrong password keeps the screen open; the retry only retypes the password, since the
        // name and the ticked agreement stay in place.
        logIn(account, "jingche803", "wrong-password");
        until(() -> toast().equals("用户登录失败！"));
        assertFalse(account.isFinishing() || PrefsUtil.getBoolean("isUserLogin"));
        type(account, R.id.user_password_edit_view, "secret123");
        tap(account, R.id.user_login_button);
        until(account::isFinishing);  // logged in again with its password
        assertEquals(userId, PrefsUtil.getString("userId"));
        assertTrue(PrefsUtil.getBoolean("isUserLogin"));
    }

    @Test
    public void inputsAreCheckedBeforeAnythingIsSentAndATakenNameIsRefused() {
        registerAndLogIn("jingche804", "secret123");
        AccountLoginActivity account = start(AccountLoginActivity.class);
        // Refused with the phone-number message before any request is sent.
        type(account, R.id.user_account_edit_view, " short7 ");
        type(account, R.id.user_password_edit_view, "secret123");
        tap(account, R.id.user_login_button);
        assertEquals(account.getString(R.string.msg_input_your_phone_number), toast());
        type(account, R.id.user_account_edit_view, "jingche804");
        type(account, R.id.user_password_edit_view, "12345");
        tap(account, R.id.user_login_button);
        assertEquals(account.getString(R.string.msg_input_your_password), toast());
        // logIn is not used here, so the agreement stays unticked and the third attempt is refused
        // for that reason.
        type(account, R.id.user_password_edit_view, "secret123");
        tap(account, R.id.user_login_button);
        assertEquals(account.getString(R.string.msg_agree_with_user_agreement), toast());

        UserRegisterActivity register = start(UserRegisterActivity.class);
        // The protocol is not ticked yet, so the first refusal is the privacy message; the later
        // attempts each change one field.
        fillRegister(register, "jingche805", "secret123", "secret123", "driver@example.com");
        assertEquals(register.getString(R.string.toast_privacy_policy_format), toast());
        tap(register, R.id.protocolLayout);
        fillRegister(register, "jingche805", "secret123", "secret124", "driver@example.com");
        assertEquals(register.getString(R.string.toast_password_not_equal), toast());
        fillRegister(register, "jingche805", "secret123", "secret123", "driver.example.com");
        assertEquals(register.getString(R.string.toast_email_format), toast());
        // The name registered at the start of this test, refused by the server rather than by the
        // form.
        fillRegister(register, "jingche804", "secret123", "secret123", "driver@example.com");
        until(() -> toast().equals("用户名已存在，请修改用户名后重新注册"));
        // None of the refusals closed either screen.
        assertFalse(register.isFinishing() || account.isFinishing());
    }

    @Test
    public void weChatsSignInAnswerLogsTheUserInAndClosesTheLoginScreen() throws Exception {
        installWeChat();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // Ticks the agreement so the WeChat button sends its request instead of the privacy toast.
        tap(login.get(), R.id.checkbox_container);
        tap(login.get(), R.id.wechat_login);

        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // Rebuilds the SDK request from the intent extras; the answer below echoes its state.
        SendAuth.Req req = new SendAuth.Req(toWeChat.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-42";
        resp.state = req.state;
        // Pausing mirrors the user leaving for WeChat; the interceptor turns the code "code-42"
        // into the openid "openid-code-42", and the profile reply echoes that openid with the
        // nickname 小张.
        login.pause();
        answer(resp);
        until(() -> PrefsUtil.getBoolean("isUserLogin"));
        assertEquals("openid-code-42", PrefsUtil.getString("wxOpenId"));
        assertEquals("小张", PrefsUtil.getString("wxNickname"));
        assertEquals("openid-code-42", UserManager.getUser().getWxOpenId());
        login.resume();  // back from WeChat: the login screen closes itself, for the Me tab to push the profile
        assertTrue(login.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).getResultCode());
    }

    @Test
    public void aMessageWeChatAsksToShowOpensInItsDialog() throws Exception {
        WXMediaMessage message = new WXMediaMessage();
        message.title = "进京证提醒";
        message.description = "明天限行 3 和 8";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = message;

        WXEntryActivity entry = answer(req);

        // WXEntryActivity reacts to a show-message request by starting ShowFromWXActivity, which
        // shows the message's title and description in an alert dialog.
        Intent show = shadowOf(entry).getNextStartedActivity();
        assertEquals(ShowFromWXActivity.class.getName(), show.getComponent().getClassName());
        Robolectric.buildActivity(ShowFromWXActivity.class, show).setup();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("进京证提醒", dialog.getTitle().toString());
        assertEquals("明天限行 3 和 8", dialog.getMessage().toString());
    }

    @Test
    public void signInNeedsWeChatAndTheAgreementAndACancelledAnswerLogsNobodyIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.wechat_login);
        // Without the WeChat package the button only shows a toast.
        assertEquals(login.getString(R.string.wechat_no_installed), toast());

        installWeChat();
        tap(login, R.id.wechat_login);
        assertEquals(login.getString(R.string.agree_privacy_tips), toast());
        // Installed but with the agreement unticked, nothing is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answer(cancelled);
        // A short wait for the cancelled answer's handling to reach the toast.
        AppHost.idle(300);
        assertEquals("微信授权未完成", toast());
        assertFalse(PrefsUtil.getBoolean("isUserLogin"));
    }

    /**
     * Overwrites all four fields and presses register on each call, so a test can retry on the
     * same screen with one field changed.
     */
    private static void fillRegister(Activity register, String name, String password, String confirm, String email) {
        type(register, R.id.registerUsernameEditText, name);
        type(register, R.id.registerPasswordEditText, password);
        type(register, R.id.registerPasswordConfirmEditText, confirm);
        type(register, R.id.registerEmailEditText, email);
        tap(register, R.id.registerButton);
    }

    private static void logIn(Activity account, String name, String password) {
        type(account, R.id.user_account_edit_view, name);
        type(account, R.id.user_password_edit_view, password);
        // The tests that retry on one screen retype and press the login button instead of calling
        // logIn again, so this view is tapped once per screen.
        tap(account, R.id.agree_check_description_view);
        tap(account, R.id.user_login_button);
    }

    /**
     * Leaves both screens started, without handing their results anywhere.
     */
    private static void registerAndLogIn(String name, String password) {
        UserRegisterActivity register = start(UserRegisterActivity.class);
        tap(register, R.id.protocolLayout);
        fillRegister(register, name, password, password, "driver@example.com");
        until(register::isFinishing);
        AccountLoginActivity account = start(AccountLoginActivity.class);
        logIn(account, name, password);
        until(account::isFinishing);
    }

    /** The backend stand-in's VIP record of the account with this user name, which a test sets as the server would. */
    @SuppressWarnings("unchecked")
    private static JSONObject serverVipOf(String userName) {
        synchronized (StandInServer.class) {
            Map<String, JSONObject> accounts = ReflectionHelpers.getStaticField(StandInServer.class, "accounts");
            // findFirst().get() throws if no account has this user name, so the account must be
            // registered first.
            String userId = accounts.values().stream().filter(a -> userName.equals(a.getString("userName"))).findFirst().get().getString("userId");
            return ((Map<String, JSONObject>) ReflectionHelpers.getStaticField(StandInServer.class, "vips")).computeIfAbsent(userId, k -> new JSONObject());
        }
    }

    /** The main screen, as the splash opens it, with the Me tab's header tapped. */
    private static MainTabActivity meTabHeaderTapped() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Lets the main screen's fragments settle before the header view is looked up and tapped.
        AppHost.idle(500);
        main.myFragment.getView().findViewById(R.id.rl_userinfo).performClick();
        return main;
    }

    /** A photo in the phone's storage, as the system picker hands it over. */
    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        // An 800 by 600 picture of a single colour; PNG is lossless, so the quality argument has
        // no effect.
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** WeChat on the phone: its package, signed with the certificate the SDK checks, and its web API. */
    private static void installWeChat() throws Exception {
        // Reads the SDK's own private certificate, so the installed WeChat package carries the
        // signature the SDK compares against.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Replaces OkGo's client with a copy carrying the interceptor.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            String body = url.encodedPath().endsWith("/access_token")
                    ? "{\"access_token\":\"token\",\"openid\":\"openid-" + url.queryParameter("code") + "\"}"
                    : "{\"openid\":\"" + url.queryParameter("openid") + "\",\"nickname\":\"小张\",\"sex\":1,\"headimgurl\":\"https://wx.example/h.png\"}";
            return !url.host().equals("api.weixin.qq.com") ? chain.proceed(chain.request()) : new Response.Builder()
                    .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
        }).build());
    }

    /** WeChat answers the app: the SDK's channel, sent from WeChat's package, to the app's WXEntryActivity. */
    private static WXEntryActivity answer(Object reqOrResp) {
        Bundle bundle = new Bundle();
        // Requests and responses both serialize into the bundle the channel carries.
        if (reqOrResp instanceof BaseResp) ((BaseResp) reqOrResp).toBundle(bundle); else ((BaseReq) reqOrResp).toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Context app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + WeChatManager.APP_ID;
        args.bundle = bundle;
        // The wrapper reports WeChat's package name, so the message is sent as if from WeChat
        // itself.
        MMessageActV2.send(new ContextWrapper(app) { @Override public String getPackageName() { return "com.tencent.mm"; } }, args);
        // The channel's send starts WXEntryActivity through the application, where the shadow
        // records the intent used to create it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    /** A screen started with the plain intent its callers build. */
    private static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** The activity that {@code from} started last, created with the intent the app built. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Fails the test if the screen started last is not the expected one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Hands the finished child's result to the activity that started it. */
    private static void back(Activity parent, Activity child) {
        // Passes the child's own intent so the result is matched to the start that produced it;
        // the idle lets the parent handle it.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppHost.idle(100);
    }

    private static void tap(Activity activity, int id) { activity.findViewById(id).performClick(); }
    private static void type(Activity activity, int id, String text) { ((EditText) activity.findViewById(id)).setText(text); }
    private static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }
    /**
     * String.valueOf turns a missing toast into "null", so the equals checks inside until do not
     * throw before a toast appears.
     */
    private static String toast() { return String.valueOf(ShadowToast.getTextOfLatestToast()); }

    private static void until(BooleanSupplier done) {
        // Up to 100 steps of 100 ms, about 10 s of looper time, then one last check that fails the
        // test on a timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) AppHost.idle(100);
        assertTrue(done.getAsBoolean());
    }
}
