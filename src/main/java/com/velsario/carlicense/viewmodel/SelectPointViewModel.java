/*
 * Drives a map screen where the user picks a start or end point. The point can come from a tap on
 * the map, a keyword POI search, input suggestions, saved locations or saved routes, and the
 * choice is returned to the calling activity as a result extra. Keyword edits drive suggestion
 * requests through a property callback. Search results fill a collapsed visible list plus a full
 * list that receives straight-line distances from searchOrigin. Long-pressing a saved item opens a
 * popup menu that deletes, pins or annotates it, both locally and through remote calls. bindMap
 * must run before onCreate, because onCreate adds markers to the map.
 */
package com.velsario.carlicense.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.velsario.carlicense.BR;
import com.velsario.carlicense.R;
import com.velsario.carlicense.activity.RouteDeleteListActivity;
import com.velsario.carlicense.bean.BasicDataBean;
import com.velsario.carlicense.bean.MyPointInfoBean;
import com.velsario.carlicense.database.entity.MyLocation;
import com.velsario.carlicense.database.entity.RoutePath;
import com.velsario.carlicense.mvvm.BaseAppViewModel;
import com.velsario.carlicense.utils.SecurityUtil;
import com.velsario.carlicense.utils.SpannableUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import app.ads.ExpressBannerAd;
import app.task.ResultCallback;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import dialog.CommonDialog2;
import dialog.DialogHostFragment;
import listener.CameraActionListener;
import listener.InputListener;
import ui.adapter.MarkerCache;
import app.navigation.util.NaviUtils;
import app.net.ApiClient;
import app.data.repo.MyLocationRepository;
import app.data.repo.RoutePathRepository;
import user.UserManager;
import app.util.AnalyticsUtils;
import app.util.CrashUtils;
import app.util.CommonUtils;
import app.util.LogUtils;
import app.util.PrefsUtil;
import app.util.ScreenUtils;
import app.util.ToastUtils;

/**
 * View model whose observable fields are read by data binding; most mutations happen on the main
 * thread through listener callbacks and handler posts.
 */
public class SelectPointViewModel extends BaseAppViewModel {
    /**
     * Label from the launching intent; when it is empty or one of the two fixed location labels,
     * onCreate opens the saved-location list, and any other value is searched as a POI keyword.
     */
    public String text;

    /**
     * 0 means the start marker is moved and read and 1 means the end marker; for any other value a
     * map tap only hides markers.
     */
    public int pointType;
    public MyLocation location;
    public long time;
    /**
     * Any non-zero value stops MyPoisCallback from prepending the synthetic current-location row.
     */
    public int appendMode = 0;

    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean poiMode = new ObservableBoolean(false);
    public ObservableBoolean routeMode = new ObservableBoolean(false);
    public ObservableInt infoVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> address = new ObservableField<>();
    public ObservableField<String> pageTitle = new ObservableField<>();
    public final ObservableInt hintVisibility = new ObservableInt(View.GONE);
    /**
     * Set to -1 and then 0 so that a change notification fires even when the value is already 0,
     * since ObservableInt notifies only when its value changes.
     */
    public final ObservableInt listRefresh = new ObservableInt();
    /**
     * Parity rule used throughout: "odd" bumps add 1 to an even value or 2 to an odd one, so the
     * value always ends odd (4 -> 5, 5 -> 7), while "even" bumps end even (4 -> 6, 5 -> 6).
     */
    public final ObservableInt updateCounter = new ObservableInt();//确保刷新item
    public ObservableFloat zoom = new ObservableFloat(0f);
    public AMap map;

    public ExpressBannerAd popupHost;
    /**
     * Stores the banner host so that mode toggles and map taps can dismiss it via dismissPopup; a
     * null host makes dismissPopup a no-op.
     */
    public void setPopupHost(ExpressBannerAd expressContainer) {
        popupHost = expressContainer;
    }
    public final void dismissPopup() {
        if (popupHost != null) {
            popupHost.dismiss(false);
        }
    }

    /**
     * Bound to the main looper, so the delayed hint, refresh and counter runnables touch
     * observables on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public final ObservableInt routeCount = new ObservableInt(0);//路线总数
    public final ObservableBoolean routeLoading = new ObservableBoolean(true);
    public final View.OnClickListener clickListener = new MainClickListener();

    public ObservableInt selectedIndex = new ObservableInt();
    public ObservableBoolean moreVisible = new ObservableBoolean(true);

    /**
     * Suggestions for the current keyword; InputtipsListener replaces them and they are cleared
     * whenever the keyword becomes empty.
     */
    public final ObservableList<Tip> tips = new ObservableArrayList<>();
    public final MergeObservableList<Object> tipsBinding = new MergeObservableList<Object>().insertList(tips);
    /**
     * allPois holds every result of the latest POI search in result order and receives the
     * distances; pois is what the list shows, either all results or the first two plus a "more"
     * row.
     */
    public final ObservableArrayList<MyPointInfoBean> allPois = new ObservableArrayList<>();
    public final ObservableArrayList<MyPointInfoBean> pois = new ObservableArrayList<>();
    public final MergeObservableList<Object> poisBinding = new MergeObservableList<Object>().insertList(pois);

    /**
     * Offset value for the result list: -2 after a new search, and the button_height dimension
     * times 300 after the "more" row expands.
     */
    public final ObservableInt listOffset = new ObservableInt();


    public final ObservableInt modeType = new ObservableInt();
    /**
     * Saved locations and routes share one merged adapter list; RouteItemBinder picks the row
     * layout from modeType, not from the item class.
     */
    public final ObservableArrayList<MyLocation> locations = new ObservableArrayList<>();
    public final ObservableArrayList<RoutePath> routes = new ObservableArrayList<>();
    public final MergeObservableList<Object> mergedBinding = new MergeObservableList<Object>().insertList(locations).insertList(routes);
    public View.OnClickListener itemClickListener = new PoiClickListener();

    public final ObservableField<String> keyword = new ObservableField<>("");
    public ObservableBoolean searchLoading = new ObservableBoolean(false);
    public Observable.OnPropertyChangedCallback keywordCallback = new KeywordWatcher();
    /**
     * Coordinates of the latest search results, in the same order as allPois, so distance item i
     * can be written back to allPois entry i.
     */
    public List<LatLonPoint> pointList = new ArrayList<>();
    /**
     * Point that distances are measured to; when it is null, calculateDistances skips the distance
     * request entirely.
     */
    public LatLonPoint searchOrigin;
    public void setSearchOrigin(LatLonPoint searchOrigin) {
        this.searchOrigin = searchOrigin;
    }
    public AMap.OnMapClickListener mapClickListener = new MapClickListener();


    //第一个搜索点
    public PoiItem firstPoi = null;

    /**
     * Created once in onCreate; a map tap moves whichever marker matches pointType, and that
     * marker's position becomes the picked point.
     */
    public Marker startMarker ,endMarker;//当前输入框对应marker的对象
    public Marker clickedMarker;// 当前点击的标注点
    public ListPopupWindow popupWindow;
    public MyLocation selectedLocation;
    public RoutePath selectedRoute;
    /**
     * Rebuilt on each long press; its order (delete, pin or unpin, remark for routes only) is the
     * position contract MenuItemClickListener relies on.
     */
    public List<String> menuItems = new ArrayList<>();
    public final View.OnLongClickListener longClickListener = new ItemLongClickListener();

    /**
     * Counts how many route-delete confirmation dialogs have been shown; from the third request
     * on, the route is deleted without a dialog.
     */
    public int menuClickCount = 0;//确认删除

    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableField<String> toastText = new ObservableField<>();
    /**
     * Clears the help text; showHelpTips posts it 5 seconds after showing the text.
     */
    public Runnable hideHintRunnable = new ClearToastRunnable();

    public BindingRecyclerViewAdapter<Object> adapterBuilder = new BindingRecyclerViewAdapter<>();

    /**
     * Every row gets a plain holder around the binding root; all the binding work is done by the
     * item bindings below.
     */
    public final BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory = new BindingRecyclerViewAdapter.ViewHolderFactory() {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewDataBinding binding) {
            return new RouteViewHolder(binding.getRoot());
        }
    };

    /**
     * Suggestion rows share clickListener, so a tap arrives in MainClickListener as
     * action_tip_item_click with the Tip as view tag.
     */
    public final ItemBinding<Object> headerBinding = ItemBinding.of(BR.item, R.layout.item_input_tip)
            .bindExtra(BR.listener, clickListener);
    public final OnItemBind<Object> routeBinder = new RouteItemBinder();
    public final ItemBinding<Object> routeBinding = ItemBinding.of(routeBinder);
    public final OnItemBind<Object> poiBinder = new PoiItemBinder();
    public final ItemBinding<Object> poiBinding = ItemBinding.of(poiBinder);

    /**
     * Has to be called before onCreate, which dereferences map to add markers.
     */
    public void bindMap(AMap map) {
        this.map = map;
        setMapListeners();
    }

    /**
     * Map taps go through MapClickListener and marker taps through a new MarkerClickListener,
     * replacing any earlier listeners on this map.
     */
    public void setMapListeners() {
        map.setOnMarkerClickListener(new MarkerClickListener());
        map.setOnMapClickListener(mapClickListener);
    }

    @Override
    public void onCreate() {
        LogUtils.logDebug("[SelectPointViewModel onCreate called]");
        super.onCreate();
        Activity activity = getFragmentActivity();
        pointType = activity.getIntent().getIntExtra("key_type", 0);
        text = activity.getIntent().getStringExtra("key_text");
        location = activity.getIntent().getParcelableExtra("key_object");
        time = activity.getIntent().getLongExtra("key_time", 0);
        appendMode = activity.getIntent().getIntExtra("key_append", 0);

        // Both an empty label and the two fixed location labels open the saved-location list
        // instead of a keyword search.
        if (TextUtils.isEmpty(text)) {
            switchToLocationMode();
        } else if ("我的位置".equals(text) || "我的历史位置".equals(text)) {
            switchToLocationMode();
        } else {
            // The keyword is set before keywordCallback is registered, so this initial value
            // starts a POI search but no suggestion request.
            keyword.set(text);
            searchPois(text);
        }

        loading.set(true);

        //初始化start 和 end marker
        startMarker = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getFragmentActivity().getResources(), R.drawable.icon_location))));
        // The two markers use different icons, and setVisible calls elsewhere show or hide them
        // rather than removing them.
        endMarker = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getFragmentActivity().getResources(), R.drawable.icon_location_orange))));

        keyword.addOnPropertyChangedCallback(keywordCallback);

        // When an end point is being chosen and a location was passed in, that location is shown
        // on the start marker.
        if (pointType == 1 && location != null) {
            startMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
        }

        pageTitle.set(NaviUtils.getPointTypeName(pointType));

        initPopup();

        showHelpTips();

        // Bound to lifecycleOwner, so route-deletion events reach RouteDeleteObserver only while
        // the page's lifecycle allows.
        LiveEventBus.get("delete_routes").observe(lifecycleOwner, new RouteDeleteObserver());
    }

    /**
     * Turns location mode on with the location layout (modeType 0) and reloads the list;
     * MyPoisCallback later clears routes and re-sets poiMode.
     */
    public final void switchToLocationMode() {
        poiMode.set(true);
        modeType.set(0);
        loadMyLocations();
    }

    /**
     * 加载本地的我的位置列表
     */
    public final void loadMyLocations() {
        // Results come back in MyPoisCallback, which rebuilds the locations list from scratch.
        MyLocationRepository.loadMyPoiList("0", new MyPoisCallback());
    }

    /**
     * Starts an asynchronous keyword search for page 1 with up to 10 results; the results arrive
     * in PoiSearchListener, which captures the keyword it was started with.
     */
    public final void searchPois(String text) {
        // Setting false and then true forces a notification even if the flag is already true.
        searchLoading.set(false);
        searchLoading.set(true);
        tips.clear();

        PoiSearch poiSearch;
        /**  构造 PoiSearch 对象，并设置监听 */
        Activity activity = (Activity) lifecycleOwner;
        PoiSearch.Query query = new PoiSearch.Query(text, "", "010");
        // With the city limit off, results are not restricted to the given city code.
        query.setCityLimit(false);
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        try {
            // The activity is obtained by casting lifecycleOwner, so the owner has to be an
            // Activity here.
            poiSearch = new PoiSearch(activity, query);
        } catch (AMapException e) {
            e.printStackTrace();
            poiSearch = null;
            CrashUtils.postCaughtException(e, "amap");
            // Removing and then re-adding keeps exactly one keyword callback registered, even
            // after a tip click removed it before calling this method.
            keyword.removeOnPropertyChangedCallback(keywordCallback);
            keyword.addOnPropertyChangedCallback(keywordCallback);
            return;
        }
        // A new listener is created for each search, so every result carries the keyword that
        // started it.
        poiSearch.setOnPoiSearchListener(new PoiSearchListener(text));
        poiSearch.searchPOIAsyn();
    }

    /**
     * The help text appears while the preference flag is true. The counter goes 0->1->2->3 on the
     * first three shows; on the fourth show it is already 3, so the flag is switched off and later
     * opens show nothing.
     */
    public final void showHelpTips() {
        if (PrefsUtil.getBoolean("select_point_show_help_tips", true)) {
            toastText.set("单击地图中的位置可选取目的地");
            handler.postDelayed(hideHintRunnable, 5000);

            int count = PrefsUtil.getInt("select_point_show_help_tips_count", 0);
            if (count < 3) {
                count++;
                PrefsUtil.putInt("select_point_show_help_tips_count", count);
            } else {
                PrefsUtil.putBoolean("select_point_show_help_tips", false);
            }
        } else {
            toastText.set("");
        }
    }

    /**
     * Copies distances from allPois to pois by list position and re-sets each row so that its
     * binding redraws.
     */
    public final void  syncDistances() {
        try {
            int poiSize = pois.size();
            for (int i = 0; i < poiSize; i++) {
                pois.get(i).setDistance(allPois.get(i).getDistance());
                pois.set(i, pois.get(i));// force refresh
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Empties the route list and turns route mode off; modeType is left unchanged.
     */
    public final void clearRoutes() {
        routes.clear();
        routeMode.set(false);
    }

    public final void clearLocations() {
        locations.clear();
        poiMode.set(false);
    }

    /**
     * Called before either list is refilled, so locations and routes never show at the same time.
     */
    public final void clearLists() {
        clearLocations();
        clearRoutes();
    }

    /**
     * Rebuilds the route list from the repository result, loads each route's locations and may
     * schedule the long-press hint.
     */
    public class RoutesLoadCallback implements ResultCallback<List<RoutePath>> {

        @Override
        public void onResult(List<RoutePath> list) {
            // Turns both modes off first; routeMode is turned back on after the routes are added.
            clearLists();

            if (list == null)
                list = new ArrayList<>();
            int size = list.size();
            routeCount.set(size);
            if (size > 0) {
                // Forces a refresh notification before the rows are inserted, but only when the
                // result is not empty.
                listRefresh.set(-1);
                listRefresh.set(0);
            }
            routes.addAll(list);
            routeMode.set(true);
            // One asynchronous location load per route; each callback finds its route by identity,
            // so results may arrive in any order.
            for (int i = 0; i < size; i++) {
                loadRouteLocations(routes.get(i), size, i);
            }

            int timesHintLongClickRoute = PrefsUtil.getInt("timesHintLongClickRoute", 0);
            int timesHintLongPressedRoute = PrefsUtil.getInt("timesHintLongPressedRoute", 0);
            // The hint needs more than 4 routes and shows while either counter is under its limit,
            // with both counters incremented each time. Without a long press it shows 6 times;
            // after a long press sets the first counter to 96, it shows only while the second
            // counter is below 3.
            if (size > 4 && (timesHintLongClickRoute < 6 || timesHintLongPressedRoute < 3)) {
                handler.postDelayed(new RoutesHintRunnable(), 1500);
                PrefsUtil.putInt("timesHintLongClickRoute", timesHintLongClickRoute + 1);
                PrefsUtil.putInt("timesHintLongPressedRoute", timesHintLongPressedRoute + 1);
            }

            // 8 * 24 * 3600 is computed as an int (691200) and then multiplied by 1000L as a long,
            // so the 8-day window is 691,200,000 ms without overflow.
            if (System.currentTimeMillis() - PrefsUtil.getLong("millis_routes_report") > 8 * 24 * 3600 * 1000L) {
                AnalyticsUtils.onEventWithLabel("MyRoutesCount", String.valueOf(list.size()));
                PrefsUtil.putLong("millis_routes_report", System.currentTimeMillis());
            }
        }

        /**
         * Shows the route hint and schedules hiding it 4 seconds later.
         */
        public class RoutesHintRunnable implements Runnable {

            @Override
            public void run() {
                hintVisibility.set(View.VISIBLE);
                handler.postDelayed(new HintHideRunnable(), 4000);
            }

            public class HintHideRunnable implements Runnable {

                @Override
                public void run() {
                    hintVisibility.set(View.GONE);
                }
            }
        }
    }

    /**
     * Loads the locations stored under the route's id; the callback gets the index and size from
     * the moment the load started.
     */
    public final void loadRouteLocations(RoutePath route, int dataSize, int index) {
        MyLocationRepository.loadDataList(route.getRouteId(), new RouteLocationsCallback(index, dataSize, route));
    }

    /**
     * Attaches the loaded locations to the route and redraws its row if the route is still listed.
     */
    public class RouteLocationsCallback implements ResultCallback<List<MyLocation>> {
        public final int index;
        public final int dataSize;
        public final RoutePath route;

        public RouteLocationsCallback(int index, int dataSize, RoutePath route) {
            this.index = index;
            this.dataSize = dataSize;
            this.route = route;
        }

        @Override
        public void onResult(List<MyLocation> list) {
            // Guards against an index outside the size captured when the load started.
            if (index >= 0 && dataSize > 0 && index < dataSize) {
                route.setLocations(list);
                route.refresh();
                // Looked up again because routes may have been cleared, reordered or refilled
                // since the load started.
                int current = routes.indexOf(route);
                if (current >= 0 && routeMode.get()) {
                    // Setting the route back at its current index makes the row redraw with its
                    // loaded locations.
                    routes.set(current, route);
                }
            }
        }
    }

    /**
     * 找到需要插入的位置
     */
    public final int findRouteInsertIndex(RoutePath routeBean) {
        // Finds where a route belongs in descending order by orderNum, then collect, then rank,
        // then id: it returns the first row that the route beats on the first key where they
        // differ, or the end of the list. Example: for orderNum 0 and collect 2 against rows
        // (3,...), (0,1), the result is index 1.
        int itemsSize = routes.size();
        LogUtils.logDebug("itemsRoute.size(): " + itemsSize);
        int index = itemsSize;

        // A smaller key at any level moves on to the next row, and a full tie keeps scanning, so
        // an equal route goes after its equals.
        for (int i = 0; i < itemsSize; i++) {
            if (routeBean.getOrderNum() > routes.get(i).getOrderNum()) {
                return i;
            } else if (routes.get(i).getOrderNum() <= routeBean.getOrderNum()) {
                if (routeBean.getCollect() > routes.get(i).getCollect()) {
                    return i;
                } else if (routes.get(i).getCollect() <= routeBean.getCollect()) {
                    if (routeBean.getRank() > routes.get(i).getRank()) {
                        return i;
                    } else if (routes.get(i).getRank() <= routeBean.getRank()) {
                        if (routeBean.getId() > routes.get(i).getId()) {
                            LogUtils.logDebug("routeBean get_id: " + routeBean);
                            LogUtils.logDebug("item get_id: " + routes.get(i));
                            return i;
                        }
                    }
                }
            }
        }
        return index;
    }

    /**
     * Chooses the row layout for the merged location and route list; both layouts get the click
     * and long-click listeners.
     */
    public class RouteItemBinder implements OnItemBind<Object> {

        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            int layoutId;
            // modeType 1 is set only when route mode is switched on; every other value uses the
            // location layout.
            if (modeType.get() == 1) {
                layoutId = R.layout.item_route;
            } else {
                layoutId = R.layout.item_select_point;
            }
            itemBinding.bindExtra(BR.listener, clickListener)
                    .bindExtra(BR.longListener, longClickListener)
                    .set(BR.item, layoutId);
        }
    }

    // 搜索结果列表：“更多”条目与普通条目使用不同布局
    public class PoiItemBinder implements OnItemBind<Object> {

        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            // The synthetic "more" row is the only bean with a positive moreNum, and it has no POI
            // item.
            int layoutId = item instanceof MyPointInfoBean && ((MyPointInfoBean) item).getMoreNum() > 0
                    ? R.layout.item_more : R.layout.item_set_point;
            itemBinding.bindExtra(BR.listener, itemClickListener)
                    .set(BR.item, layoutId);
        }
    }

    /**
     * 输入内容变化时刷新输入提示；清空时切换回我的位置列表
     */
    public class KeywordWatcher extends Observable.OnPropertyChangedCallback {
        /**
         * Fires on every keyword change except while the callback is removed: it clears visible
         * results, requests suggestions, and either returns to the location list (empty keyword)
         * or hides the markers.
         */
        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            LogUtils.debug("onPropertyChanged() called with: sender = [" + observable + "], propertyId = [" + propertyId + "]");
            pois.clear();
            searchTips();
            if (TextUtils.isEmpty(keyword.get())) {
                switchToLocationMode();
            } else {
                hideMarkers();
            }
        }
    }

    // 搜索结果列表点击事件
    public class PoiClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The go action puts the result on the active marker and then looks up an existing
            // saved location for that POI before returning it.
            if (R.id.action_go == view.getId()) {
                if (!(view.getTag() instanceof MyPointInfoBean)) {
                    return;
                }
                MyPointInfoBean bean = (MyPointInfoBean) view.getTag();
                LatLng latLng = new LatLng(bean.getPoiItem().getLatLonPoint().getLatitude(), bean.getPoiItem().getLatLonPoint().getLongitude());
                if (pointType == 0) {
                    startMarker.setPosition(latLng);
                    startMarker.setVisible(true);
                } else {
                    endMarker.setPosition(latLng);
                    endMarker.setVisible(true);
                }
                // Looks up a stored location by POI id under route id "0", the same value used
                // when picked points are saved.
                MyLocationRepository.loadOneLocation(bean.getPoiItem().getPoiId(), "0", new PickPoiCallback(bean));
            } else if (R.id.action_item_click == view.getId()) {
                //点击当前poi的地点
                hideMarkers();
                if (!(view.getTag() instanceof MyPointInfoBean)) {
                    return;
                }
                MyPointInfoBean bean = (MyPointInfoBean) view.getTag();
                // Expanding: the "more" row is removed and results 2 onward are appended, so 10
                // results go from [r0, r1, more(8)] to r0..r9, and then distances are copied in.
                if (bean.getMoreNum() > 0) {//显示更多地点
                    listOffset.set(getFragmentActivity().getResources().getDimensionPixelOffset(R.dimen.button_height) * 300);
                    pois.remove(bean);
                    pois.addAll(allPois.subList(2, allPois.size()));
                    syncDistances();
                } else {
                    //显示详情
                    moreVisible.set(false);
                    // Selecting marks only the tapped row as selected and redraws only rows whose
                    // flag actually changes.
                    int poiInfosShowSize = pois.size();
                    int selectedPos = pois.indexOf(bean);
                    // A tag that is no longer in pois, for example after a new search, is reported
                    // and the tap is ignored.
                    if (selectedPos < 0) {
                        ToastUtils.showShortToast("unknown error");
                        CrashUtils.postException("inputKey:" + keyword.get() + "; getMoreNum:" + bean.getMoreNum()
                                + "; getType:" + bean.getType()
                                + "; getPoiItem.title:" + (bean.getPoiItem() == null ? "" : bean.getPoiItem().getTitle()), "itemsPoisShow indexOf poiInfo ");
                        return;
                    }
                    selectedIndex.set(selectedPos);
                    for (int pos = 0; pos < poiInfosShowSize; pos++) {
                        MyPointInfoBean poiInfo = pois.get(pos);
                        if (pos == selectedPos) {
                            if (!poiInfo.isSelected()) {
                                poiInfo.setSelected(true);
                                pois.set(pos, poiInfo);// 刷新到界面
                            }
                        } else if (pos != selectedPos && poiInfo.isSelected()) {
                            poiInfo.setSelected(false);
                            pois.set(pos, poiInfo);// 刷新到界面
                        }
                    }
                }

                AnalyticsUtils.onEvent("ClickItemPoiInfo");
            }
        }

        /**
         * Saves the picked POI before returning it: a new record with use count 1 if none exists,
         * otherwise the existing record with its use count increased and fields refreshed from the
         * POI.
         */
        public class PickPoiCallback implements ResultCallback<MyLocation> {
            public final MyPointInfoBean infoBean;

            public PickPoiCallback(MyPointInfoBean infoBean) {
                this.infoBean = infoBean;
            }

            @Override
            public void onResult(MyLocation poi) {
                if (poi == null) {
                    poi = new MyLocation();
                    poi.setPoiId(infoBean.getPoiItem().getPoiId());
                    poi.setTitle(infoBean.getPoiItem().getTitle());
                    poi.setAddress(infoBean.getPoiItem().getSnippet());
                    poi.setLatitude(infoBean.getPoiItem().getLatLonPoint().getLatitude());
                    poi.setLongitude(infoBean.getPoiItem().getLatLonPoint().getLongitude());
                    poi.setRouteId("0");
                    poi.setUseCount(1);
                    MyLocationRepository.insertLocation(poi);
                } else {
                    poi.setUseCount(poi.getUseCount() + 1);
                    poi.setTitle(infoBean.getPoiItem().getTitle());
                    poi.setAddress(infoBean.getPoiItem().getSnippet());
                    poi.setLatitude(infoBean.getPoiItem().getLatLonPoint().getLatitude());
                    poi.setLongitude(infoBean.getPoiItem().getLatLonPoint().getLongitude());
                    MyLocationRepository.updateLocation(poi);
                }

                // Finishes right after the insert or update call, without waiting for it to
                // complete.
                finishWithLocation(poi);
                AnalyticsUtils.onEventWithLabel("SelectPointType", "pickMyHistoryPoint");
            }
        }
    }

    /**
     * Plain holder; views are bound through data binding, so it holds no view references.
     */
    public static class RouteViewHolder extends RecyclerView.ViewHolder {

        public RouteViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * 页面及列表的点击事件
     */
    public class MainClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Builds the result from the active marker's position and the reverse-geocoded address
            // text; for a pointType other than 0 or 1, the coordinates stay unset.
            if (R.id.action_pick_point == v.getId()) {
                MyLocation poi = new MyLocation();
                poi.setTitle(address.get());
                if (pointType == 0) {
                    poi.setLatitude(startMarker.getPosition().latitude);
                    poi.setLongitude(startMarker.getPosition().longitude);
                } else if (pointType == 1) {
                    poi.setLatitude(endMarker.getPosition().latitude);
                    poi.setLongitude(endMarker.getPosition().longitude);
                }
                poi.setRouteId("0");
                poi.setUseCount(1);

                // firstPoi is reset on every map tap and set only when the reverse geocode returns
                // nearby POIs, so the POI id and saved-location update are added only in that
                // case.
                if (firstPoi != null) {
                    poi.setPoiId(firstPoi.getPoiId());
                    poi.setAddress(firstPoi.getSnippet());
                    MyLocationRepository.loadOneLocation(firstPoi.getPoiId(), "0", new LocationUpdateCallback(poi));
                }
                // The activity finishes without waiting for LocationUpdateCallback.
                finishWithLocation(poi);
                AnalyticsUtils.onEventWithLabel("SelectPointType", "mapClickPoint");
            } else if (R.id.action_close_poi_info == v.getId()) {
                hideMarkers();
            } else if (R.id.action_type_poi == v.getId()) {
                // Toggles location mode: off clears the locations, on turns route mode off and
                // reloads the saved locations.
                hideMarkers();
                poiMode.set(!poiMode.get());
                if (!poiMode.get()) {
                    clearLocations();
                } else {
                    routeMode.set(false);
                    modeType.set(0);
                    loadMyLocations();
                }
                dismissPopup();
                AnalyticsUtils.onEventWithLabel("ClickTypePoint", String.valueOf(poiMode.get()));
            } else if (R.id.action_type_route == v.getId()) {
                // Toggles route mode in the same way; RouteDeleteObserver relies on this branch to
                // reload the routes.
                hideMarkers();
                routeMode.set(!routeMode.get());
                if (!routeMode.get()) {
                    clearRoutes();
                } else {
                    poiMode.set(false);
                    modeType.set(1);
                    loadRoutes();
                }
                dismissPopup();
                AnalyticsUtils.onEventWithLabel("ClickTypeRoute", String.valueOf(routeMode.get()));
            } else if (R.id.back == v.getId()) {
                getFragmentActivity().finish();
            } else if (R.id.clear_input == v.getId()) {
                // Setting an empty keyword triggers KeywordWatcher, which clears suggestions and
                // switches back to the location list.
                keyword.set("");
                AnalyticsUtils.onEvent("ClearInputInSelectPoint");
            } else if (R.id.action_tip_item_click == v.getId()) {
                /**
                 * 输入提示列表点击事件
                 */
                if (!(v.getTag() instanceof Tip)) {
                    return;
                }
                // The callback is removed first so that filling in the tip's name does not start
                // another suggestion request; PoiSearchListener registers it again.
                keyword.removeOnPropertyChangedCallback(keywordCallback);
                keyword.set(((Tip) v.getTag()).getName());
                searchPois(keyword.get());
                AnalyticsUtils.onEvent("ClickInputSuggestItemInSelect");
            } else if (R.id.root == v.getId()) {
                /**
                 * 我的路线列表点击事件
                 */
                if (!(v.getTag() instanceof RoutePath)) {
                    return;
                }
                finishWithRoute((RoutePath) v.getTag());
                AnalyticsUtils.onEventWithLabel("SelectPointType", "pickMyRoute");
            } else if (R.id.action_poi_pick == v.getId()) {
                /**
                 * 我的位置列表点击事件
                 */
                if (!(v.getTag() instanceof MyLocation)) {
                    return;
                }
                MyLocation poi = (MyLocation) v.getTag();
                // The result intent is built before the use count is increased and saved.
                finishWithLocation(poi);
                poi.setUseCount(poi.getUseCount() + 1);
                MyLocationRepository.updateLocation(poi);
                AnalyticsUtils.onEventWithLabel("SelectPointType", "searchItemClick");
            } else if (R.id.btn_search == v.getId()) {
                /**输入框搜索*/
                if (TextUtils.isEmpty(keyword.get())) {
                    return;
                }
                searchPois(keyword.get());
                AnalyticsUtils.onEvent("ClickSearchInSelect");
            } else if (R.id.hint_close == v.getId()) {
                hintVisibility.set(View.GONE);
            } else if (R.id.action_route_list_click == v.getId()) {
                // Opens the route management screen; deletions there come back through the
                // "delete_routes" event.
                Context context = getFragmentActivity();
                Intent intent = new Intent(context, RouteDeleteListActivity.class);
                context.startActivity(intent);
            }
        }

        public class LocationUpdateCallback implements ResultCallback<MyLocation> {
            public final MyLocation poi;

            public LocationUpdateCallback(MyLocation poi) {
                this.poi = poi;
            }

            @Override
            public void onResult(MyLocation myPoi) {
                // Inserts the prepared location when no stored record exists, otherwise only
                // increases the stored record's use count.
                if (myPoi == null) {
                    MyLocationRepository.insertLocation(poi);
                } else {
                    myPoi.setUseCount(myPoi.getUseCount() + 1);
                    MyLocationRepository.updateLocation(myPoi);
                }
            }
        }
    }

    /**
     * Both finish methods return the chosen object under "key_object" with RESULT_OK and then
     * close the activity.
     */
    public final void finishWithRoute(RoutePath routeBean) {
        Intent intent = new Intent();
        intent.putExtra("key_object", routeBean);
        getFragmentActivity().setResult(Activity.RESULT_OK, intent);
        getFragmentActivity().finish();
    }

    public final void finishWithLocation(MyLocation poi) {
        Intent intent = new Intent();
        intent.putExtra("key_object", poi);
        getFragmentActivity().setResult(Activity.RESULT_OK, intent);
        getFragmentActivity().finish();
    }

    /**
     * 输入提示结果的监听类
     */
    public class InputtipsListener implements Inputtips.InputtipsListener {
        @Override
        public void onGetInputtips(List<Tip> list, int rCode) {
            LogUtils.debug("onGetInputtips() called with: list = [" + list + "], rCode = [" + rCode + "]");
            if (!TextUtils.isEmpty(keyword.get())) {
                clearLists();
                if (list == null) {
                    return;
                }
                tips.clear();
                tips.addAll(list);
            } else {
                tips.clear();
            }
        }
    }

    /**
     * 搜索输入提示
     */
    public final void searchTips() {
        // Requests suggestions asynchronously for a non-empty keyword; an empty keyword only
        // clears the current tips.
        LogUtils.logDebug("inputKey.get():" + keyword.get());

        if (!TextUtils.isEmpty(keyword.get())) {
            // Inputtips类提供了一个输入提示查询功能，传入要检索的关键字和城市名称，调用requestInputtipsAsyn 发送请求，之后会在onGetInputtips回调
            InputtipsQuery query = new InputtipsQuery(keyword.get(), "010");
            // Suggestions are not restricted to the given city code.
            query.setCityLimit(false);
            Inputtips inputtips = new Inputtips((Activity) lifecycleOwner, query);
            inputtips.setInputtipsListener(new InputtipsListener());
            inputtips.requestInputtipsAsyn();
        } else {
            tips.clear();
        }
    }

    /**
     * POI搜索结果监听
     */
    public class PoiSearchListener implements PoiSearch.OnPoiSearchListener {
        /**
         * The keyword this search was started with, kept only for logging.
         */
        public final String text;

        public PoiSearchListener(String keyword) {
            this.text = keyword;
        }

        @Override
        public void onPoiSearched(PoiResult poiResult, int rCode) {
            LogUtils.debug("onPoiSearched() called with: result = [" + poiResult + "], rCode = [" + rCode + "] search keyWord:" + text);
            // Only a success code reaches the result handling; any other code shows the "no data"
            // toast.
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                CommonUtils.hideKeyboard(getFragmentActivity());
                if (poiResult != null && poiResult.getPois() != null) {
                    int size = poiResult.getPois().size();
                    // An empty result leaves the previous allPois, pois and pointList unchanged.
                    if (size > 0) {
                        allPois.clear();
                        pois.clear();
                        moreVisible.set(true);
                        ArrayList<MyPointInfoBean> poiInfos = new ArrayList<>();
                        pointList.clear();
                        for (int i = 0; i < size; i++) {
                            PoiItem poiItem = poiResult.getPois().get(i);
                            MyPointInfoBean poiInfo = new MyPointInfoBean();
                            poiInfo.setType(pointType);
                            poiInfo.setPoiItem(poiItem);
                            poiInfos.add(poiInfo);
                            // The first result starts selected; it is the same object in allPois
                            // and pois.
                            if (i == 0) {
                                poiInfo.setSelected(true);
                            }

                            pointList.add(poiItem.getLatLonPoint());
                        }
                        allPois.addAll(poiInfos);

                        int infoSize = poiInfos.size();
                        // More than two results collapse to the first two plus a "more" row: 7
                        // results give [r0, r1, more(5)], while 2 results are shown as they are.
                        if (infoSize > 2) {
                            pois.addAll(poiInfos.subList(0, 2));
                            MyPointInfoBean bean = new MyPointInfoBean();
                            bean.setMoreNum(infoSize - 2);
                            pois.add(bean);
                        } else {
                            pois.addAll(poiInfos);
                        }

                        listOffset.set(-2);

                        // Distances are requested only after pointList has been rebuilt for these
                        // results.
                        calculateDistances();
                    }
                }
            } else {
                ToastUtils.showShortToast("没有搜索到数据");
            }
            // Runs on success and failure alike, so the keyword callback is registered again after
            // every search.
            keyword.removeOnPropertyChangedCallback(keywordCallback);
            keyword.addOnPropertyChangedCallback(keywordCallback);
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int rCode) {

        }
    }

    /**
     * Measures from every point in pointList to searchOrigin in one asynchronous request, which
     * DistanceListener handles.
     */
    public final void calculateDistances() {
        if (searchOrigin == null) {
            LogUtils.error("[calDistanceAsyn called] latLonPointStart = null");
            return;
        }
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        distanceQuery.setOrigins(pointList);// 设置起点的经纬度
        distanceQuery.setDestination(searchOrigin);// 设置终点的经纬度
        distanceQuery.setType(0);//设置测量方式为直线距离
        DistanceSearch distanceSearch;
        try {
            // A failure creating the search object is reported and the request is skipped, so
            // distances keep their earlier values.
            distanceSearch = new DistanceSearch(getFragmentActivity());
        } catch (AMapException e) {
            e.printStackTrace();
            distanceSearch = null;
            CrashUtils.postCaughtException(e, "amap");
            return;
        }
        distanceSearch.setDistanceSearchListener(new DistanceListener());
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);// 测距查询
    }

    /**
     * 根据经纬度获取距离
     */
    public class DistanceListener implements DistanceSearch.OnDistanceSearchListener {
        /**
         * Writes distance i into allPois entry i, relying on results coming back in origin order,
         * and then copies them into the visible rows.
         */
        @Override
        public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
            LogUtils.debug("onDistanceSearched() called with: distanceResult = [" + distanceResult + "], i = [" + errorCode + "]");
            if (errorCode != AMapException.CODE_AMAP_SUCCESS || distanceResult == null) {
                return;
            }
            List<DistanceItem> distanceResults = distanceResult.getDistanceResults();
            if (distanceResults != null) {
                int size = distanceResults.size();
                // Bounded by both sizes, so a shorter or longer answer does not index past
                // allPois.
                for (int i = 0; i < size && i < allPois.size(); i++) {
                    DistanceItem item = distanceResults.get(i);
                    LogUtils.logDebug("distanceItem Distance:" + item.getDistance() + "; ErrorInfo:" + item.getErrorInfo() + "; duration:" + item.getDuration());
                    allPois.get(i).setDistance(item.getDistance());
                }
                syncDistances();
            }
        }
    }

    /**
     * The remote delete is sent only when the user has VIP time left; otherwise the call returns
     * without contacting the server.
     */
    public final void deleteRouteRemote(String serverId) {
        boolean isVipUser = UserManager.getInstance().fetchVipLeftMillis() > 0;
        if (!isVipUser) {
            return;
        }

        ArrayMap params = new ArrayMap<>();
        params.put("userAutoId", UserManager.getInstance().getId());
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("routeId", serverId);
        ApiClient.post("jingche/routes_of_user_delete", params, null);
    }

    /**
     * Sends the route's order, title, collect flag and ids, plus a value encrypted from user id,
     * underscore and route id, to the update endpoint without a response callback.
     */
    public final void updateRouteRemote(RoutePath routeBean) {
        ArrayMap params = new ArrayMap<>();
        params.put("id", routeBean.getId());
        params.put("secret", SecurityUtil.getInstance().encrypt(UserManager.getInstance().getUserId() + "_" + routeBean.getId()));
        params.put("userAutoId", UserManager.getInstance().getId());
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("orderNum", routeBean.getOrderNum());
        params.put("title", routeBean.getTitle());
        params.put("collect", routeBean.getCollect());
        params.put("routeId", routeBean.getRouteId());

        ApiClient.post("jingche/routes_of_user_update", params, null);
    }

    /**
     * Deletes selectedLocation from storage and the list, with an odd updateCounter bump in
     * between.
     */
    public final void deleteLocation() {
        MyLocationRepository.deleteLocation(selectedLocation);
        updateCounter.set(updateCounter.get() % 2 == 0 ? updateCounter.get() + 1 : updateCounter.get() + 2);
        locations.remove(selectedLocation);
    }

    /**
     * 找到需要插入的位置
     */
    public final int findLocationInsertIndex(MyLocation locationBean) {
        // Same descending order and first-win rule as findRouteInsertIndex, with useCount in place
        // of collect: orderNum, useCount, rank, then id.
        int itemsSize = locations.size();
        LogUtils.logDebug("itemsPoint.size(): " + itemsSize);
        int index = itemsSize;

        for (int i = 0; i < itemsSize; i++) {
            if (locationBean.getOrderNum() > locations.get(i).getOrderNum()) {
                return i;
            } else if (locations.get(i).getOrderNum() <= locationBean.getOrderNum()) {
                if (locationBean.getUseCount() > locations.get(i).getUseCount()) {
                    return i;
                } else if (locations.get(i).getUseCount() <= locationBean.getUseCount()) {
                    if (locationBean.getRank() > locations.get(i).getRank()) {
                        return i;
                    } else if (locations.get(i).getRank() <= locationBean.getRank()) {
                        if (locationBean.getId() > locations.get(i).getId()) {
                            LogUtils.logDebug("myPoi get_id: " + locationBean);
                            LogUtils.logDebug("item get_id: " + locations.get(i));
                            return i;
                        }
                    }
                }
            }
        }
        return index;
    }

    /**
     * Deletes the route remotely (VIP only), then locally, then each location loaded into it.
     */
    public final void deleteRoute() {
        deleteRouteRemote(selectedRoute.getRouteId());
        RoutePathRepository.deleteRoute(selectedRoute);
        // Routes whose locations never finished loading have a null list, so their locations are
        // not deleted here.
        if (selectedRoute != null && selectedRoute.getLocations() != null) {
            int locationSize = selectedRoute.getLocations().size();
            for (int i = 0; i < locationSize; i++) {
                MyLocationRepository.deleteLocation(selectedRoute.getLocations().get(i));
            }
        }
        // Even values go to odd (6 -> 7) and odd values skip ahead by 2 (7 -> 9), so the counter
        // is odd after a deletion.
        updateCounter.set(updateCounter.get() % 2 == 0 ? updateCounter.get() + 1 : updateCounter.get() + 2);
        routes.remove(selectedRoute);
    }

    /**
     * Confirmation from the route-delete dialog runs deleteRoute; cancel does nothing.
     */
    public class DeleteRouteCallback implements CameraActionListener {

        @Override
        public void onConfirm() {
            deleteRoute();
        }

        @Override
        public void onCancel() {

        }
    }

    public class MenuItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions follow the menuItems order. A route selection takes priority, and
            // ItemLongClickListener sets only one of the two selections at a time.
            if (selectedRoute != null) {
                if (position == 0) {// 删除
                    // menuClickCount goes 0 -> 1 -> 2 as dialogs are shown, whether or not they
                    // are confirmed; the third request deletes straight away.
                    if (menuClickCount >= 2) {
                        deleteRoute();
                    } else {
                        CommonDialog2 dialog = new CommonDialog2(getFragmentActivity());
                        dialog.show();

                        SpannableUtil tips = new SpannableUtil();
                        tips.appendText("确认删除路线吗？删除后不可恢复。\n");
                        tips.appendText("此提示只显示2次")
                                .setTextSize(13, true);

                        dialog.setContent(null, tips.build(), "取消", "删除", true, true, true);
                        dialog.setCallback(new DeleteRouteCallback());

                        menuClickCount++;
                    }
                } else if (position == 1) {// 置顶
                    // The even bump here (5 -> 6, 6 -> 8) is followed 300 ms later by
                    // DelayedCounterRunnable's odd bump (6 -> 7, 8 -> 9).
                    updateCounter.set(updateCounter.get() % 2 == 0 ? updateCounter.get() + 2 : updateCounter.get() + 1);

                    // orderNum 0 or below means not pinned; pinning sets 3 and moves the route to
                    // the top.
                    if (selectedRoute.getOrderNum() <= 0) {// 置顶
                        selectedRoute.setOrderNum(3);
                        routes.remove(selectedRoute);
                        routes.add(0, selectedRoute);
                        listRefresh.set(-1);
                        listRefresh.set(0);
                    } else {// 取消置顶
                        selectedRoute.setOrderNum(0);
                        routes.remove(selectedRoute);
                        // Unpinning resets orderNum to 0 and reinserts the route at its sorted
                        // position among the remaining routes.
                        int index = findRouteInsertIndex(selectedRoute);
                        LogUtils.logDebug("insertIndex: "+ index);
                        routes.add(index, selectedRoute);
                    }
                    updateRouteRemote(selectedRoute);
                    RoutePathRepository.updateRoute(selectedRoute);
                    // The delayed bump returns updateCounter to an odd value after the move.
                    handler.postDelayed(new DelayedCounterRunnable(), 300L);
                } else if (position == 2) {// 添加备注
                    // Opens an input dialog pre-filled with the current title; RemarkOkCallback
                    // saves the result.
                    DialogHostFragment dialog = new DialogHostFragment(getFragmentActivity());
                    dialog.show();
                    dialog.setContent(null, "点击此处为路线添加备注", selectedRoute.getTitle(), Gravity.BOTTOM);
                    dialog.setInputListener(new RemarkOkCallback(dialog));
                }
            } else if (selectedLocation != null) {
                // Location deletion always asks for confirmation, unlike the counted route flow.
                if (position == 0) {// 删除
                    CommonDialog2 dialog = new CommonDialog2(getFragmentActivity());
                    dialog.show();
                    dialog.resetState();
                    dialog.setContent(null, "确定删除此位置吗？", "取消", "删除", true, true, true);
                    dialog.setCallback(new DeleteLocationCallback());
                } else if (position == 1) {// 置顶
                    updateCounter.set(updateCounter.get() % 2 == 0 ? updateCounter.get() + 2 : updateCounter.get() + 1);
                    if (selectedLocation.getOrderNum() <= 0) {// 置顶
                        selectedLocation.setOrderNum(3);
                        locations.remove(selectedLocation);
                        MyLocation item;
                        // Pinned locations go to the top, but below a first row with the
                        // current-location title, which therefore stays first.
                        if (locations.isEmpty()) {
                            locations.add(0, selectedLocation);
                        } else if ((item = locations.get(0)) != null && "我的位置".equals(item.getTitle())) {
                            locations.add(1, selectedLocation);
                        } else {
                            locations.add(0, selectedLocation);
                        }
                        listRefresh.set(-1);
                        listRefresh.set(0);
                    } else {// 取消置顶
                        selectedLocation.setOrderNum(0);
                        locations.remove(selectedLocation);
                        // Reinserted at the sorted position for orderNum 0.
                        int index = findLocationInsertIndex(selectedLocation);
                        locations.add(index, selectedLocation);
                    }

                    MyLocationRepository.updateLocation(selectedLocation);
                    // Same delayed odd bump as for routes, applied after the location is saved.
                    handler.postDelayed(new CounterRunnable(), 300L);
                }
            }
            popupWindow.dismiss();
        }

        /**
         * Both delayed runnables apply the odd bump after a pin or unpin.
         */
        public class DelayedCounterRunnable implements Runnable {
            @Override
            public void run() {
                updateCounter.set(updateCounter.get() % 2 == 0 ? updateCounter.get() + 1 : updateCounter.get() + 2);
            }
        }

        public class CounterRunnable implements Runnable {

            @Override
            public void run() {
                updateCounter.set(updateCounter.get() % 2 == 0 ? updateCounter.get() + 1 : updateCounter.get() + 2);
            }
        }

        public class RemarkOkCallback implements InputListener {
            public final DialogHostFragment dialog;

            public RemarkOkCallback(DialogHostFragment dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onInput(String text, boolean shouldUpdate) {
                LogUtils.debug("为路线添加备注 onClickOk() called with: text = [" + text + "], change = [" + shouldUpdate + "]");
                // Saves the new title remotely and locally and redraws the row; when shouldUpdate
                // is false the dialog just closes.
                if (shouldUpdate) {
                    if (selectedRoute != null) {
                        selectedRoute.setTitle(text);
                        updateRouteRemote(selectedRoute);
                        RoutePathRepository.updateRoute(selectedRoute);
                        // Re-setting the same object at its index makes the adapter rebind the
                        // row.
                        int itemIndex = routes.indexOf(selectedRoute);
                        if (itemIndex >= 0) {
                            routes.set(itemIndex, selectedRoute);
                        }
                    }
                }
                dialog.dismiss();
            }
        }

        /**
         * Confirmation runs deleteLocation on the current selectedLocation.
         */
        public class DeleteLocationCallback implements CameraActionListener {

            @Override
            public void onConfirm() {
                deleteLocation();
            }

            @Override
            public void onCancel() {

            }
        }
    }

    /**
     * 地址回调监听类
     */
    public class GeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
            // A failed or empty reverse geocode clears the address shown in the info panel.
            if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null) {
                address.set(null);
                return;
            }
            address.set(regeocodeResult.getRegeocodeAddress() != null ? regeocodeResult.getRegeocodeAddress().getFormatAddress() : null);
            if (regeocodeResult.getRegeocodeAddress() != null) {
                List<PoiItem> pois = regeocodeResult.getRegeocodeAddress().getPois();
                // Stores the nearest POI for action_pick_point; an empty POI list leaves firstPoi
                // as reset by the last map tap.
                if (pois != null && pois.size() > 0) {
                    firstPoi = pois.get(0);
                }
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
            LogUtils.debug("onGeocodeSearched() called with: geocodeResult = [" + geocodeResult + "], i = [" + rCode + "]");
        }
    }

    /**
     * Dismisses the banner popup before handling the tap.
     */
    public class MapClickListener implements AMap.OnMapClickListener {
        @Override
        public void onMapClick(LatLng latLng) {
            dismissPopup();
            LogUtils.debug("onMapClick() called with: latLng = [" + latLng + "]");
            onMapClicked(latLng);
        }
    }

    public final void onMapClicked(LatLng latLng) {//单击地图上得任意点，显示marker，并获取地址，填入输入框
        LogUtils.debug("所有地方 onMapClick() called with: latLng = [" + latLng.latitude + "] longitude:" + latLng.longitude);
        // When a result marker's info window is open, the tap only closes it and the picked point
        // stays where it was.
        if (clickedMarker != null && clickedMarker.isInfoWindowShown()) {
            clickedMarker.hideInfoWindow();
        } else {
            // Clears the previous POI so that an address lookup without POIs cannot reuse it.
            firstPoi = null;
            if (pointType == 0) {
                startMarker.setPosition(latLng);
                startMarker.setVisible(true);
                infoVisibility.set(View.VISIBLE);
            } else if (pointType == 1) {
                endMarker.setPosition(latLng);
                endMarker.setVisible(true);
                infoVisibility.set(View.VISIBLE);
            } else {
                hideMarkers();
            }
            // The lookup runs for every pointType, including values that only hide the markers.
            reverseGeocode(latLng);

            AnalyticsUtils.onEvent("ClickMapMarkerInSelect");
        }
    }

    /**
     * Hides the info panel and the marker for pointType: the start marker for 0, the end marker
     * for every other value.
     */
    public final void hideMarkers() {
        infoVisibility.set(View.GONE);
        if (pointType == 0) {
            startMarker.setVisible(false);
        } else {
            endMarker.setVisible(false);

        }
    }

    public final void reverseGeocode(LatLng latLng) {
        GeocodeSearch geocoderSearch;
        try {
            geocoderSearch = new GeocodeSearch(getFragmentActivity());
        } catch (AMapException e) {
            e.printStackTrace();
            geocoderSearch = null;
            CrashUtils.postCaughtException(e, "amap");
            return;
        }
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeListener());
        // Asynchronous reverse lookup within a radius of 200 around the tapped point; the answer
        // arrives in GeocodeListener.
        geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, "autonavi"));
    }

    /**
     * poi标注点点击事件监听
     */
    public class MarkerClickListener implements AMap.OnMarkerClickListener {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Tapping the start or end marker hides it instead of showing an info window.
            if (marker.equals(startMarker) || marker.equals(endMarker)) {
                hideMarkers();
                return true;
            }
            clickedMarker = marker;

            LogUtils.debug("onMarkerClick() called with: markerId=" + marker.getId() + ";; title:" + marker.getTitle() + "; instance:" + marker + "; setOnMapClickListener(null);");

            LogUtils.logDebug("[marker.isInfoWindowShown()] " + marker.isInfoWindowShown());

            // Toggles the info window; clickedMarker stays set only while a window is open, which
            // onMapClicked checks.
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
                clickedMarker = null;
            } else {
                marker.showInfoWindow();
                clickedMarker = marker;

                // The marker's index in MarkerCache.markers is used as the row index in pois, so
                // both must be in the same order.
                int markerIndex = MarkerCache.markers.indexOf(marker);
                if (markerIndex >= 0) {
                    moreVisible.set(false);
                    selectedIndex.set(markerIndex);
                    int pointShowSize = pois.size();
                    for (int pos = 0; pos < pointShowSize; pos++) {
                        MyPointInfoBean poiInfo = pois.get(pos);
                        if (pos == markerIndex) {
                            if (!poiInfo.isSelected()) {
                                poiInfo.setSelected(true);
                                pois.set(pos, poiInfo);// 刷新到界面
                            }
                        } else if (poiInfo.isSelected()) {
                            poiInfo.setSelected(false);
                            pois.set(pos, poiInfo);// 刷新到界面
                        }
                    }
                }
            }
            LogUtils.logDebug("[onMarkerClick called] return " + true);
            // Returning true marks every marker click as handled by this listener.
            return true;
        }
    }

    public final void initPopup() {
        Context context = getFragmentActivity();
        popupWindow = new ListPopupWindow(context);
        int unit = context.getResources().getDimensionPixelOffset(R.dimen.button_height);
        // Sizes the menu from button_height: with a unit of 3 px the width is 480 and the vertical
        // offset -90.
        int width = unit * 160;
        popupWindow.setWidth(width);
        popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        popupWindow.setModal(true);
        popupWindow.setDropDownGravity(Gravity.CENTER);
        // Centres the popup horizontally: a 1080-wide screen and a width of 480 give an offset of
        // 540 - 240 = 300.
        popupWindow.setHorizontalOffset(ScreenUtils.getScreenWidth() / 2 - width / 2);// 水平居中
        popupWindow.setVerticalOffset(unit * -30);

        popupWindow.setOnItemClickListener(new MenuItemClickListener());
    }

    public class ItemLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // The view tag decides which selection is active and clears the other; a tag of
            // neither type keeps the previous selections.
            if (v.getTag() instanceof RoutePath) {
                selectedRoute = (RoutePath) v.getTag();
                selectedLocation = null;
            } else if (v.getTag() instanceof MyLocation) {
                selectedLocation = (MyLocation) v.getTag();
                selectedRoute = null;
                // The current-location row gets no menu; the long press is still consumed.
                if ("我的位置".equals(selectedLocation.getTitle())) {
                    return true;
                }
            }

            hintVisibility.set(View.GONE);

            // Delete is always first, pin or unpin second, and the remark option third for routes
            // only.
            menuItems.clear();
            menuItems.add("  删除");
            if (selectedRoute != null && selectedRoute.getOrderNum() > 0) {
                menuItems.add("  取消置顶");
            } else if (selectedLocation != null && selectedLocation.getOrderNum() > 0) {
                menuItems.add("  取消置顶");
            } else {
                menuItems.add("  置顶");
            }

            if (selectedRoute != null) {
                menuItems.add("  添加备注");
            }

            // Anchored to the pressed row with a new adapter, because the menu items change
            // between presses.
            popupWindow.setAdapter(new ArrayAdapter<>(getFragmentActivity(), android.R.layout.simple_list_item_1, menuItems));
            popupWindow.setAnchorView(v);
            popupWindow.show();
            // Setting 96 puts the first hint counter far above its limit of 6, so after any long
            // press the route hint depends only on the second counter.
            PrefsUtil.putInt("timesHintLongClickRoute", 96);
            return true;
        }
    }

    public class RouteDeleteObserver implements Observer<Object> {

        @Override
        public void onChanged(Object object) {
            // Sets route mode off and then fires the route toggle, which switches it back on and
            // calls loadRoutes, so the list reloads after deletions.
            if (routeMode.get()) {
                routeMode.set(false);
                View view = new View(getFragmentActivity());
                view.setId(R.id.action_type_route);
                clickListener.onClick(view);
            }
        }
    }

    public final void loadRoutes() {
        routeLoading.set(true);
        RoutePathRepository.loadAll(UserManager.getInstance().getUserId(), new RoutesLoadCallback());
        // Any pending route download count is reset to 0 and a zeroed bean is posted to the
        // "pay_route_dl_count" channel.
        if (PrefsUtil.getInt("count_pay_route_dl", 0) > 0) {
            PrefsUtil.putInt("count_pay_route_dl", 0);
            BasicDataBean bean = new BasicDataBean();
            bean.setCount(0);
            bean.setState(false);
            LiveEventBus.get("pay_route_dl_count", BasicDataBean.class).post(bean);
        }
    }

    public class MyPoisCallback implements ResultCallback<List<MyLocation>> {

        @Override
        public void onResult(List<MyLocation> list) {
            clearLists();

            if (list == null)
                list = new ArrayList<>();

            // Prepends a current-location row with orderNum 9 so that it sorts above pinned rows,
            // which use 3.
            if (appendMode == 0) {
                MyLocation poi = new MyLocation();
                poi.setTitle("我的位置");
                poi.setCurrentLocation(true);
                poi.setOrderNum(9);
                list.add(0, poi);
            }

            int size = list.size();
            // Because of the prepended row, the size is at least 1 whenever appendMode is 0.
            if (size > 0) {
                listRefresh.set(-1);
                listRefresh.set(0);
            }
            locations.addAll(list);

            poiMode.set(true);
            if (size > 0) {
                // After 64 ms the first row is set again, once the list has been laid out.
                handler.postDelayed(new RefreshRunnable(), 64L);
            }

            if (System.currentTimeMillis() - PrefsUtil.getLong("millis_pois_report") > 8 * 24 * 3600 * 1000L) {
                AnalyticsUtils.onEventWithLabel("MyPoisCount", String.valueOf(list.size()));
                PrefsUtil.putLong("millis_pois_report", System.currentTimeMillis());
            }
        }

        public class RefreshRunnable implements Runnable {

            @Override
            public void run() {
                // Skips the rebind if location mode was turned off or the list was emptied within
                // those 64 ms.
                if (poiMode.get() && locations.size() > 0) {
                    locations.set(0, locations.get(0));
                }
            }
        }
    }

    /**
     * 清除地图操作提示
     */
    public class ClearToastRunnable implements Runnable {

        /**
         * Clearing toastText hides the map help text.
         */
        @Override
        public void run() {
            toastText.set("");
        }
    }

}
