package app.pay;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velsario.carlicense.BaseApplication;

/**
 * Holder of the app's one WeChat API object, used for WeChat sign-in, WeChat Pay and sharing.
 */
public class WeChatManager {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    /** WeChat's web API, where a sign-in code is exchanged for a token and the user's profile. */
    public static final String API_URL = "https://api.weixin.qq.com/";
    public static IWXAPI api;

    public static synchronized IWXAPI getApi() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), APP_ID, true);
        }
        return api;
    }

    public static IWXAPI getInstance() {
        return getApi();
    }

    public static void register() {
        getApi().registerApp(APP_ID);
    }
}
