/*
 * Builds the app's main screen: three tabs (home, discover, me) over a ViewPager, plus start-up
 * work run once from onCreate. That work makes sure a local user id exists, refreshes the stored
 * account when the user is flagged as logged in or VIP, and loads VIP price tiers into
 * UserManager.vipPrices. It also runs an update check unless UserManager.channel equals one
 * excluded channel value. Network results arrive in the two callback classes, which write to
 * UserManager and PrefsUtil rather than to the activity's views. The back key needs two presses
 * within two seconds to close the screen.
 */
package com.velsario.carlicense.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.net.ApiClient;
import app.net.SingleResponseCallback;
import update.UpdateHelper;
import app.util.CommonUtils;
import app.util.PrefsUtil;
import app.util.StatusBarUtils;
import app.util.ToastUtils;

import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.UserAccount;
import com.velsario.carlicense.bean.VipCostBean;
import com.velsario.carlicense.bean.VipPriceBean;
import com.velsario.carlicense.fragment.DiscoverFragment;
import com.velsario.carlicense.fragment.HomeFragment;
import com.velsario.carlicense.fragment.MyFragment;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.velsario.carlicense.utils.UpdateAppHttpUtil;
import com.google.android.material.tabs.TabLayout;
import com.vector.update_app.UpdateAppManager;

import java.util.ArrayList;
import java.util.List;

import user.UserManager;

public class MainTabActivity extends BaseActivity {

    public String[] permissions = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Starts true and becomes false only when a request with code 100 comes back with any denial;
     * nothing in this class sets it back to true.
     */
    public boolean permissionGranted = true;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public HomeFragment homeFragment;
    public DiscoverFragment discoverFragment;
    public MyFragment myFragment;

    public List<String> titles;
    public List<Fragment> fragments;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast because the current time minus 0 is far above 2000.
     */
    public long lastExitTime;

    /**
     * Inflates a new tab_view with no parent, so the TabLayout supplies its layout params once it
     * is set as a custom view, then fills in the icon and the title.
     */
    public final View createTabView(int drawableId, String title) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_view, null, false);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        TextView textView = view.findViewById(R.id.tv_title);

        Drawable drawable = getResources().getDrawable(drawableId);
        imageView.setImageDrawable(drawable);
        textView.setText(title);
        view.invalidate();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarDarkText(this);
        setContentView(R.layout.activity_main_tabs);

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);

        // Titles in tab order; the custom tab views built below use the same three strings in the
        // same order.
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.home));
        titles.add(getResources().getString(R.string.discover));
        titles.add(getResources().getString(R.string.me));

        // Fragment order must match the order in which the tabs are added below, because tab
        // selection and page selection are matched by index.
        fragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        discoverFragment = new DiscoverFragment();
        myFragment = new MyFragment();
        fragments.add(homeFragment);
        fragments.add(discoverFragment);
        fragments.add(myFragment);

        // The adapter hands back the pre-built fragment instances by position instead of creating
        // new ones.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
               return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // Linking first connects tab clicks and page swipes. The tabs it generates from the
        // adapter are then removed and replaced with custom-view tabs in the same positions, so
        // the link still works by index.
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 2 with three pages keeps every page alive from any position; on page 0, pages
        // 1 and 2 are both retained.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(R.drawable.home_menu, getResources().getString(R.string.home))));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(R.drawable.discover_menu, getResources().getString(R.string.discover))));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(R.drawable.my_menu, getResources().getString(R.string.me))));
        // Must run before loadUserInfo, which reads the stored "userId". On a fresh install no
        // request is sent, because neither the login flag nor the VIP flag is set yet.
        initDeviceAndUserId();
        loadUserInfo();
        loadVipCost();
        if (!TextUtils.equals(UserManager.channel, "huawei")) {
            checkAppUpdate();
        }

        // The first-launch flag is only flipped to false here; nothing else in this class reads
        // it.
        boolean isFirst = PrefsUtil.getBoolean("is_app_init_first", true);
        if (isFirst) {
            PrefsUtil.putBoolean("is_app_init_first", false);
        }
    }

    /**
     * New ids are generated only when both the in-memory user id and the stored "userId" are
     * empty. If either one exists, nothing changes, and a stored id is not copied into UserManager
     * here.
     */
    public final void initDeviceAndUserId() {
        String userId = UserManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(PrefsUtil.getString("userId"))) {
            userId = CommonUtils.generateUuid();
            String deviceId = CommonUtils.getDeviceId();
            UserManager.getInstance().setUserId(userId);
            UserManager.getInstance().setDeviceId(deviceId);

            PrefsUtil.putString("userId", userId);
            PrefsUtil.putString("deviceId", deviceId);
        }
    }

    public final void loadUserInfo() {
        // Needs a stored userId and at least one of the login or VIP flags; otherwise no request
        // is made and the saved account is left as it is.
        if ((PrefsUtil.getBoolean("isUserLogin") || PrefsUtil.getBoolean("isUserVip"))
                && !TextUtils.isEmpty(PrefsUtil.getString("userId"))) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("userId", PrefsUtil.getString("userId"));
            ApiClient.postEncrypted("jingche/user_select_by_id", params, new UserInfoCallback());
        }
    }

    public final void loadVipCost() {
        // The installed version code goes in the query string, so the tiers returned can depend on
        // the build.
        int version = CommonUtils.getVersionCode(BaseApplication.getInstance());
        ApiClient.get("jingche/vip_cost_enjoy?version=" + version, null, new VipCostCallback());
    }

    /**
     * Static nested class, so it keeps no reference to the activity while the request is pending.
     */
    public static class VipCostCallback extends SingleResponseCallback<VipCostBean> {

        @Override
        public void onResponse2(BaseResponse<VipCostBean> vipCostBean) {
            if (vipCostBean.getCode() == 0 && vipCostBean.getData() != null
                    && vipCostBean.getData().getVips() != null) {
                int size = vipCostBean.getData().getVips().size();
                // Prices are stored only when more than three tiers come back, keyed by index:
                // four tiers write keys 0 to 3. With three or fewer, nothing is written and
                // earlier entries stay.
                if (size > 3) {
                    for (int i = 0; i < size; i++) {
                        UserManager.vipPrices.put(i, (VipPriceBean) vipCostBean.getData().getVips().get(i));
                    }
                }
            } else if (!TextUtils.isEmpty(vipCostBean.getMessage())) {
                ToastUtils.showLongToast(vipCostBean.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ToastUtils.showShortToast("网络错误，请稍后重试！");
        }
    }

    public class UserInfoCallback extends SingleResponseCallback<UserAccount> {

        @Override
        public void onResponse2(BaseResponse<UserAccount> userAccount) {
            // A null response or missing data clears the stored account instead of keeping stale
            // values.
            if (userAccount != null && userAccount.getData() != null) {
                UserManager.saveUserAccount(userAccount.getData());
                // The VIP flag is true only when the remaining time is above 0. Zero or a negative
                // value marks the user as non-VIP, which loadUserInfo checks on the next start.
                PrefsUtil.putBoolean("isUserVip", userAccount.getData().fetchVipLeftMillis() > 0);
            } else {
                CommonUtils.clearUserAccount();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ToastUtils.showShortToast("网络错误，请稍后重试！");
            // A network failure also clears the stored account, so an offline start logs the user
            // out locally.
            CommonUtils.clearUserAccount();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Cancel closes this activity; OK opens
     * this app's system settings page and leaves the activity open.
     */
    public final void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.permission_title);
        builder.setMessage(R.string.permission_message);

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goToAppSettings(MainTabActivity.this);
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    public final void openAppDetailSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    public final void checkAppUpdate() {
        // UpdateHelper is initialized with the current version name before the manager is built.
        // The config URL is the "carlicense.updateHost" system property, or a fixed default host,
        // plus a fixed JSON path.
        UpdateHelper.init(MainTabActivity.this, CommonUtils.getVersionName());
        UpdateAppManager config = new UpdateAppManager.Builder()
                .setActivity(MainTabActivity.this)
                .setUpdateUrl(System.getProperty("carlicense.updateHost", "https://updates.example") + "/config/app_update_config.json")//更新配置文件的服务器地址
                .hideDialogOnDownloading()
                .setHttpManager(new UpdateAppHttpUtil())//使用自定义的HttpManager
                .build();
        config.update();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled; results for any other code are ignored.
        if (requestCode == 100) {
            if (!allGranted(grantResults)) {
                // 处理权限授予失败的情况（如提示用户权限被拒绝）
                showPermissionDeniedDialog();
                permissionGranted = false;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when a successful result carries "unregister" set to true; any
        // other result is ignored.
        if (resultCode == RESULT_OK && data != null) {
            boolean unregister = data.getBooleanExtra("unregister", false);
            if (unregister) {

                finish();

            }
        }
    }

    // 检查权限是否全部被授予
    public final boolean allGranted(int[] grantResults) {
        // An empty result array counts as all granted and returns true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Trace: a press at 10000 ms with lastExitTime 0 shows the toast and stores 10000. A press
        // at 11500 is 1500 ms later, not above 2000, so the activity finishes. A press at 12500
        // instead would show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastExitTime) > 2000) {//如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(this, R.string.app_exit, Toast.LENGTH_SHORT).show();//记录按键时间，并弹出提示框
                lastExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Consuming the event stops the default back handling from closing the activity on the
            // first press.
            return true;//不执行父类点击事件
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static bridge used by the dialog's OK button to reach openAppDetailSettings.
     */
    public static void goToAppSettings(MainTabActivity mainTabActivity) {
        mainTabActivity.openAppDetailSettings();
    }

    /**
     * Returns the activity's own list as a raw List; it is null until onCreate has run.
     */
    public static List getFragments(MainTabActivity mainTabActivity) {
        return mainTabActivity.fragments;
    }
}
