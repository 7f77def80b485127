/*
 * A process-wide static holder whose fields callers read and write directly. getInstance builds an
 * account from the ids in prefs on its first call. setUser replaces that account, and later
 * getInstance calls return the replacement. The get* and save* variants below only delegate to
 * getInstance and setUser.
 */
package user;

import app.util.PrefsUtil;

import com.velsario.carlicense.bean.BackendConfigBean;
import com.velsario.carlicense.bean.PayBean;
import com.velsario.carlicense.bean.UserAccount;
import com.velsario.carlicense.bean.VipPriceBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the current account, the backend config, the vip prices and the build's brand/channel/flavor
 * for the whole process. The account is made on first use from the userId and deviceId kept in prefs.
 */
public class UserManager {

    public static UserAccount userAccount;
    /**
     * Set at class load, so config reads that happen before any reply from the backend see a
     * default bean rather than null.
     */
    public static BackendConfigBean config = new BackendConfigBean();
    public static String brand = "";
    public static String channel = "";
    public static String flavor = "";
    /**
     * A LinkedHashMap returns the prices in the order they were put in.
     */
    public static final Map<Integer, VipPriceBean> vipPrices = new LinkedHashMap<>();
    public static PayBean pendingPay;

    public static UserAccount getInstance() {
        // After setUser(null), the next read builds a fresh account from prefs again.
        if (userAccount == null) {
            userAccount = new UserAccount();
            // Only the two ids come from prefs; every other field is whatever a new UserAccount
            // holds until setUser supplies a full account.
            userAccount.setUserId(PrefsUtil.getString("userId"));
            userAccount.setDeviceId(PrefsUtil.getString("deviceId"));
        }
        return userAccount;
    }

    public static void setUser(UserAccount account) {
        userAccount = account;
    }

    public static void savePendingPay(PayBean payBean) {
        pendingPay = payBean;
    }

    public static UserAccount getCurrentUser() { return getInstance(); }

    public static UserAccount getUser() { return getInstance(); }

    public static UserAccount getUserAccount() { return getInstance(); }

    public static UserAccount getAccount() { return getInstance(); }

    public static UserAccount getUserInfo() { return getInstance(); }

    public static void saveUser(UserAccount account) { setUser(account); }

    public static void saveUserAccount(UserAccount account) { setUser(account); }
}
