/*
 * Lazily created singleton that refreshes the user's VIP data when a broadcast with action
 * "DlAdAppPresentVip" arrives. The receiver calls `loadVipInfo`, which posts the current user id
 * to "jingche/vip_select". On a good reply, `VipInfoCallback` stores the data in `UserManager`,
 * saves an "isUserVip" flag, resyncs cloud routes and posts a "vip_state_refresh" event, in that
 * order. Both `receiver` and the receiver's `helper` field are assigned outside this class.
 */
package com.velsario.carlicense.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;

import androidx.fragment.app.FragmentActivity;

import app.ads.RouteSyncManager;
import app.net.ApiClient;
import app.net.SingleResponseCallback;
import app.util.LogUtils;
import app.util.PrefsUtil;

import com.velsario.carlicense.bean.UserAccount;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.jeremyliao.liveeventbus.LiveEventBus;

import user.UserManager;

public class BroadcastHelper {

    /**
     * `volatile` makes the double-checked locking below safe: other threads cannot see a reference
     * to a half-built instance.
     */
    public volatile static BroadcastHelper instance;

    /**
     * With `noReCreate` true, a missing instance yields null instead of a new one. With false, an
     * instance is created on first use.
     */
    public static BroadcastHelper getInstance(boolean noReCreate) {
        if (noReCreate && instance == null) return null;
        if (instance == null) {
            synchronized (BroadcastHelper.class) {
                if (instance == null) {
                    instance = new BroadcastHelper();
                }
            }
        }
        return instance;
    }

    public BroadcastReceiver receiver;

    public class MyBroadcastReceiver extends BroadcastReceiver {
        /**
         * Must be set before a matching broadcast arrives, because `onReceive` calls `loadVipInfo`
         * on it.
         */
        public BroadcastHelper helper;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Calling `equals` on the constant handles a null action; every other action is
            // ignored.
            if ("DlAdAppPresentVip".equals(action)) {
                LogUtils.logDebug("[onReceive called] action:DlAdAppPresentVip");
                helper.loadVipInfo();
            }
        }
    }

    public final void loadVipInfo() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserManager.getInstance().getUserId());
        ApiClient.postEncrypted("jingche/vip_select", map, new VipInfoCallback());
    }

    /**
     * Does nothing when no receiver has been assigned.
     */
    public void unregister(FragmentActivity activity) {
        if (null != receiver) {
            activity.unregisterReceiver(receiver);
        }
    }

    public class VipInfoCallback extends SingleResponseCallback<UserAccount> {

        @Override
        public void onResponse(BaseResponse<UserAccount> data) {
            // All three checks must pass (non-null reply, code 0, non-null payload); otherwise no
            // state changes.
            if (null != data && data.getCode() == 0 && null != data.getData()) {
                UserManager.getInstance().setVipDatas(data.getData());
                // Stores true only when the remaining VIP time is above zero, so 0 ms left saves
                // false.
                PrefsUtil.putBoolean("isUserVip", UserManager.getInstance().fetchVipLeftMillis() > 0);
                // Runs after the VIP data is stored so the route sync and the event subscribers
                // read the updated state; the event carries a null payload and acts only as a
                // signal.
                RouteSyncManager.instance.syncCloudRoutes();
                LiveEventBus.get("vip_state_refresh").post(null);
            }
        }
    }
}
