package app.pay;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velsario.carlicense.BaseApplication;

/**
 * Holder of the app's one WeChat API object, used for WeChat sign-in, WeChat Pay and sharing.
 */
public class WeChatManager {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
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
