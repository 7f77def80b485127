/*
 * Backs a screen for deleting saved routes in bulk. It loads the user's routes, then each route's
 * recorded locations, into an observable list that each row binds to with one shared click
 * listener. Each route's direction value acts as its selection flag (0 off, nonzero on), and the
 * select-all, clear and per-row handlers keep selectedTotal and allSelected in step with it.
 * Confirming the dialog may show a full-screen ad, reports the ids to the server for accounts with
 * VIP time left, and deletes the rows on a pool thread. That worker then messages a main-looper
 * handler, which removes the routes from the list and later signals finish with a toast.
 */
package com.velsario.carlicense.viewmodel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.util.LogUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;

import app.data.repo.MyLocationRepository;
import app.data.repo.RoutePathRepository;
import app.net.ApiClient;

import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.BR;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.UserAccount;
import com.velsario.carlicense.database.AppRoomDatabase;
import com.velsario.carlicense.database.entity.MyLocation;
import com.velsario.carlicense.database.entity.RoutePath;
import com.velsario.carlicense.mvvm.BaseAppViewModel;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.jeremyliao.liveeventbus.LiveEventBus;

import user.UserManager;
import dialog.CommonDialog2;
import listener.CameraActionListener;
import app.task.ResultCallback;
import app.task.ThreadPool;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;
import java.util.List;

public class RouteDeleteViewModel extends BaseAppViewModel {

    /**
     * Shared by the binding adapter and every handler; lookups via indexOf and remove compare
     * routes with RoutePath equality.
     */
    public final ObservableArrayList<RoutePath> routes = new ObservableArrayList<>();
    public final ObservableBoolean allSelected = new ObservableBoolean(false);
    public final ObservableInt progress = new ObservableInt();
    /**
     * Set to 0 once a non-empty load arrives; nothing here sets any other value.
     */
    public final ObservableInt loadState = new ObservableInt();
    /**
     * Running count of selected routes, adjusted by each click path and reset to 0 after a
     * deletion.
     */
    public final ObservableInt selectedTotal = new ObservableInt(0);

    public final ItemBinding<Object> itemBinding;
    /**
     * Bound to the main looper so the result of the background delete is applied to the bound list
     * on the UI thread.
     */
    public Handler handler = new RouteHandler(Looper.getMainLooper());

    public final ClickListener clickListener = new ClickListener();

    /**
     * Cleared in onCreate for paying VIP accounts; it gates ad setup, ad display, the toast delay
     * and the toast style.
     */
    public boolean adsEnabled = true;
    public TTAdNative adNative;
    public AdSlot adSlot;

    /**
     * Number of routes gathered for the latest delete request, also written into the confirmation
     * text.
     */
    public int selectedCount;
    public final MutableLiveData<Object> toastLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> finishLiveData = new MutableLiveData<>();

    /** The binding shows the empty layout from the routes list itself. */
    public void showEmptyView() {
    }

    public RouteDeleteViewModel() {
        // Each row inflates item_delete_route with the route as its item variable, and the extra
        // hands every row the same click listener.
        ItemBinding<Object> binding = ItemBinding.of(BR.item, R.layout.item_delete_route);
        binding.bindExtra(BR.listener, clickListener);
        this.itemBinding = binding;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        UserAccount account = UserManager.getAccount();
        // Decided before initAdSlot runs, so VIP accounts never create the ad loader or slot.
        if (account != null && account.obtainPayVip()) {
            adsEnabled = false;
        }

        loadRoutes();

        initAdSlot();
    }

    public final void loadLocations(String routeId, int position) {
        MyLocationRepository.loadDataList(routeId, new LocationsCallback(position));
    }

    public final void loadRoutes() {
        // Requires a signed-in account; the callback's data is treated as a route list.
        RoutePathRepository.loadAll(UserManager.getAccount().getUserId(), new ResultCallback() {
            @Override
            public final void onResult(Object data) {
                RouteDeleteViewModel.this.onRoutesLoaded((List) data);
            }
        });
    }

    public void onRoutesLoaded(List data) {

        // A null result is handled as an empty list, which leaves loadState untouched and requests
        // no locations.
        if (data == null) {
            data = new ArrayList();
        }

        if (data.size() > 0) {
            loadState.set(0);
        }

        routes.addAll(data);

        // The position is passed so each location callback can capture its route; when the list
        // started empty, position i holds the i-th loaded route.
        for (int i = 0, size = data.size(); i < size; i++) {
            loadLocations(routes.get(i).getRouteId(), i);
        }
    }

    public class LocationsCallback implements ResultCallback<List<MyLocation>> {

        public final RoutePath routePathBean;

        public LocationsCallback(int position) {
            // The route object, not the position, is kept, because removals can shift indices
            // before the result arrives.
            this.routePathBean = routes.get(position);
        }

        @Override
        public void onResult(List<MyLocation> data) {

            // The list may have changed since the request was made, so the route is looked up
            // again and a result for a route no longer listed is dropped.
            int position = routes.indexOf(routePathBean);
            if (position < 0) {
                return;
            }

            routePathBean.setPoints(data);
            routePathBean.updateRouteText();
            // Setting the same object back at its position makes the observable list emit a
            // change, so the row rebinds with the new route text.
            routes.set(position, routePathBean);
        }

    }

    public class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            FragmentActivity activity = getFragmentActivity();

            if (R.id.tv_select_all == v.getId()) {

                int itemSize = routes.size();
                // Select-all toggles: a first tap selects every route, a second clears them all.
                allSelected.set(!allSelected.get());

                int direction = allSelected.get() ? 1 : 0;

                for (int i = 0; i < itemSize; i++) {
                    RoutePath routePathBean = routes.get(i);
                    // Direction 1 marks selected and 0 unselected in the select-all, toggle and
                    // delete paths.
                    routePathBean.setDirection(direction);
                    routes.set(i, routePathBean);
                }

                // With 5 routes, selecting all sets the count to 5 and deselecting sets it to 0.
                selectedTotal.set(allSelected.get() ? itemSize : 0);

            } else if (R.id.tv_unselect_all == v.getId()) {

                // 取消
                int itemSize = routes.size();
                int cancels = 0;
                for (int i = 0; i < itemSize; i++) {
                    RoutePath routePathBean = routes.get(i);

                    // Any positive direction counts as selected here, while the other paths test
                    // only for 0 and 1.
                    if (routePathBean.getDirection() > 0) {
                        cancels++;

                        // 取消选中状态
                        routePathBean.setDirection(0);
                        routes.set(i, routePathBean);
                    }
                }

                // When nothing was selected, the flags and the count are left unchanged.
                if (cancels <= 0) {
                    return;
                }

                allSelected.set(false);
                // For example, a total of 3 with 3 cleared becomes 0, and a total of 4 with 1
                // cleared becomes 3.
                selectedTotal.set(selectedTotal.get() - cancels);
            } else if (R.id.tv_right_title == v.getId()) {

                final List<RoutePath> deleteArrayList = new ArrayList<>();
                List<String> routeIds = new ArrayList<>();

                // Collects every route whose direction is non-zero, keeping the objects for local
                // deletion and the ids for the server report.
                for (RoutePath routePathBean : routes) {
                    if (routePathBean.getDirection() == 0) {
                        continue;
                    }

                    deleteArrayList.add(routePathBean);
                    routeIds.add(routePathBean.getRouteId());
                }

                selectedCount = deleteArrayList.size();

                // An empty selection stops here with a toast, so every later step receives at
                // least one route and one id.
                if (selectedCount <= 0) {

                    ToastUtils.showShortToast("请选择至少一条路线");
                    return;
                }

                CommonDialog2 commonDialog = new CommonDialog2(activity);
                commonDialog.show();
                commonDialog.setContent("温馨提示", String.format("您已选中%d条路线，确定删除吗？\n删除后不可恢复！", selectedCount), "取消", "确认删除", true, true, true);
                // The listener holds the lists gathered above, so what is deleted is fixed at this
                // moment even if rows are toggled while the dialog is open.
                commonDialog.setOnActionListener(new ConfirmDeleteListener(RouteDeleteViewModel.this,
                        routeIds, deleteArrayList));
            } else if (R.id.tv_delete == v.getId() || R.id.rb_select == v.getId()) {

                // Rows carry their route as the view's tag; clicks on views without one are
                // ignored.
                if (v.getTag() instanceof RoutePath) {
                    // 切换单条路线的选中状态
                    RoutePath routePathBean = (RoutePath) v.getTag();
                    // May be -1 if the route is no longer listed; the toggle and the count change
                    // still apply.
                    int index = routes.indexOf(routePathBean);

                    int newDirection = routePathBean.getDirection() == 0 ? 1 : 0;
                    routePathBean.setDirection(newDirection);

                    if (routePathBean.getDirection() == 1) {
                        selectedTotal.set(selectedTotal.get() + 1);
                    } else {
                        selectedTotal.set(selectedTotal.get() - 1);
                    }

                    if (index >= 0) {
                        routes.set(index, routePathBean);
                    }

                    // Deselecting one route always clears allSelected; selecting one sets it only
                    // when no unselected route remains.
                    if (routePathBean.getDirection() == 0) {
                        allSelected.set(false);
                    } else if (routePathBean.getDirection() == 1) {

                        boolean hasUnSelected = false;
                        for (RoutePath route : routes) {
                            if (route.getDirection() == 0) {
                                hasUnSelected = true;
                                break;
                            }
                        }

                        allSelected.set(!hasUnSelected);
                    }
                }
            }
        }

    }

    public class ConfirmDeleteListener implements CameraActionListener {

        public final RouteDeleteViewModel owner;
        public final List<String> routeIds;
        public final List<RoutePath> routes;

        public ConfirmDeleteListener(RouteDeleteViewModel owner, List<String> routeIds, List<RoutePath> routes) {
            this.owner = owner;
            this.routeIds = routeIds;
            this.routes = routes;

        }

        @Override
        public void onConfirm() {

            // Order: toast signal, ad request, server report, then local deletion; only the
            // deletion is handed to another thread here.
            owner.toastLiveData.postValue(null);

            owner.showFullScreenAd();

            owner.reportDeletedRoutes(routeIds);

            owner.deleteRoutesInBackground(routes);
        }

        @Override
        public void onCancel() {

        }

    }

    public final void deleteRoutesInBackground(final List<RoutePath> routes) {
        // Row deletion runs on the shared pool so database writes stay off the main thread.
        ThreadPool.getExecutor().execute(new DeleteTask(routes));
    }

    public class DeleteTask implements Runnable {

        public final List<RoutePath> routes;

        public DeleteTask(List<RoutePath> routes) {
            this.routes = routes;
        }

        @Override
        public void run() {

            int size = routes.size();

            // An even progress value steps up by 1 and an odd one by 2, so after any run it is
            // odd: 0 becomes 1, and 1 becomes 3.
            progress.set(progress.get() % 2 == 0 ? progress.get() + 1 : progress.get() + 2);
            for (int i = 0; i < size; i++) {
                deleteRoute(routes.get(i));
            }

            // what = 1 is the only code RouteHandler acts on; the same list travels in obj so the
            // handler removes exactly these routes.
            Message msg = Message.obtain();
            msg.obj = routes;
            msg.what = 1;
            handler.sendMessage(msg);
        }

    }

    public final void reportDeletedRoutes(List<String> routeIds) {

        // Accounts with no VIP time left skip the server report entirely.
        if (UserManager.getAccount().fetchVipLeftMillis() <= 0L) {
            return;
        }

        StringBuffer stringBuffer = new StringBuffer();
        for (String routeId : routeIds) {
            stringBuffer.append(",");
            stringBuffer.append(routeId);
        }

        String deleteRouteIds = stringBuffer.toString();

        ArrayMap args = new ArrayMap<>();
        args.put("userAutoId", UserManager.getAccount().getId());
        args.put("userId", UserManager.getAccount().getUserId());
        // Each id was preceded by a comma and substring(1) drops the first one: ids a and b give
        // ",a,b" and then "a,b". The caller guarantees at least one id.
        args.put("routeIds", deleteRouteIds.substring(1));

        // Posted with no result callback, so the outcome does not affect the local deletion.
        ApiClient.post("jingche/routes_of_user_delete_list", args, null);
    }

    public final void deleteRoute(RoutePath routePathBean) {

        LogUtils.debug("execDeleteRoute() called with: routeBean = [" + routePathBean + "]");

        // The route row is removed before its points, which are deleted one by one only when the
        // route carries a point list, as filled in by LocationsCallback.
        AppRoomDatabase.getInstance(BaseApplication.getInstance()).
                routePathDao().delete(routePathBean);

        if (routePathBean == null || routePathBean.getPoints() == null) {
            return;
        }

        int locationSize = routePathBean.getPoints().size();
        for (int i = 0; i < locationSize; i++) {
            AppRoomDatabase.getInstance(BaseApplication.getInstance()).myLocationDao().delete(routePathBean.getPoints().get(i));
        }
    }

    public final void initAdSlot() {

        if (!adsEnabled) {
            return;
        }

        adNative = TTAdSdk.getAdManager().createAdNative(BaseApplication.getInstance());

        // The first element is passed as the width and the second as the height of the ad view, in
        // dp.
        int[] screenDp = ScreenUtils.getScreenSizeDp(getFragmentActivity());

        adSlot = new AdSlot.Builder()
                .setCodeId("953819130")
                .setExpressViewAcceptedSize(screenDp[0], screenDp[1])
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
    }

    public final void showFullScreenAd() {
        LogUtils.debug("adPlay() called isPlayAds:" + adsEnabled);

        if (!adsEnabled) {
            return;
        }

        // Relies on initAdSlot having run in onCreate; both methods are guarded by the same flag,
        // so adNative and adSlot are set whenever this line is reached.
        adNative.loadFullScreenVideoAd(adSlot, new AdLoadListener(this, getFragmentActivity()));
    }

    public class AdLoadListener implements TTAdNative.FullScreenVideoAdListener {

        /**
         * Captured when the load starts, and used to show the ad once it is cached.
         */
        public final Activity activity;

        public AdLoadListener(RouteDeleteViewModel owner, Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(int code, String message) {
            LogUtils.error("mTTAdNative onError() called with: i = [" + code + "], s = [" + message + "]");
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            LogUtils.debug("onFullScreenVideoAdLoad() called with: ttFullScreenVideoAd = [" + ttFullScreenVideoAd + "]");
        }

        @Override
        public void onFullScreenVideoCached() {

        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            LogUtils.debug("onFullScreenVideoCached() called with: ttFullScreenVideoAd = [" + ad + "]");

            // Display happens only once the video is cached; the load callback just logs.
            ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }

    }

    public class RouteHandler extends Handler {
        public RouteHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:

                    // Listeners on the delete_routes bus event are notified before this list is
                    // updated.
                    LiveEventBus.get("delete_routes").post(null);

                    List<RoutePath> data = (List<RoutePath>) msg.obj;

                    for (RoutePath route : data) {
                        // Removal compares by equality against each route handed over by
                        // DeleteTask.
                        routes.remove(route);
                    }

                    if (routes.size() == 0) {
                        showEmptyView();
                    }

                    // The selected routes were just deleted, so the count starts over at 0.
                    selectedTotal.set(0);

                    // With ads enabled, the finish signal and toast wait 3000 ms; otherwise they
                    // are posted with no delay.
                    handler.postDelayed(new DeleteToast(data.size()), adsEnabled ? 3000L : 0L);

                    break;
                default:
            }
        }

        public class DeleteToast implements Runnable {
            public final int count;

            public DeleteToast(int count) {
                this.count = count;
            }

            @Override
            public void run() {

                // Signals the screen to finish, then shows the deleted count as a top toast when
                // ads are on and a short toast otherwise.
                finishLiveData.postValue(null);
                if (adsEnabled) {
                    ToastUtils.showTopToast(String.format("成功删除%d条路线", count));
                } else {
                    ToastUtils.showShortToast(String.format("成功删除%d条路线", count));
                }
            }
        }
    }

}
