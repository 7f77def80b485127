/*
 * Backs a screen that lists the user's saved routes, lets one be picked and returned to the
 * calling activity, and offers per-item actions from a long-press popup: delete, pin or unpin, and
 * edit a route's title. Routes load from the local repository on construction. Each loaded route
 * then gets its own asynchronous location lookup that writes back into the same observable list
 * the bound adapter renders. Long-press stores the pressed item in selectedRoute or
 * selectedLocation, and the popup click handler reads that field. Edits are saved to the local
 * repository and, for routes, also posted to the server.
 */
package com.velsario.carlicense.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.Observer;

import app.task.ResultCallback;

import com.velsario.carlicense.BR;
import com.velsario.carlicense.R;
import com.velsario.carlicense.activity.RouteDeleteListActivity;
import com.velsario.carlicense.bean.BasicDataBean;
import com.velsario.carlicense.database.entity.MyLocation;
import com.velsario.carlicense.database.entity.RoutePath;
import com.velsario.carlicense.mvvm.BaseAppViewModel;
import com.velsario.carlicense.utils.SecurityUtil;
import com.velsario.carlicense.utils.SpannableUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

import dialog.CommonDialog2;
import dialog.DialogHostFragment;
import listener.CameraActionListener;
import listener.InputListener;
import app.net.ApiClient;
import app.data.repo.MyLocationRepository;
import app.data.repo.RoutePathRepository;
import user.UserManager;
import app.util.AnalyticsUtils;
import app.util.LogUtils;
import app.util.PrefsUtil;
import app.util.ScreenUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

import java.util.ArrayList;
import java.util.List;

public class RoutePathViewModel extends BaseAppViewModel {
	/**
	 * Cleared whenever routes are reset or reloaded.
	 */
	public ObservableBoolean isLoading = new ObservableBoolean(false);
	/**
	 * Chooses the row layout in RouteItemBind: 1 gives the route row, any other value gives the
	 * point row.
	 */
	public final ObservableInt tabType = new ObservableInt();
	/**
	 * Kept in display order: pinned first, then by the keys findRouteInsertIndex compares, so
	 * inserts land in the right slot.
	 */
	public final ObservableArrayList<RoutePath> routeItems = new ObservableArrayList<>();
	/**
	 * Wraps routeItems so every add, remove or set on it reaches the bound adapter.
	 */
	public final MergeObservableList<Object> routeAdapter = new MergeObservableList<>().insertList(routeItems);
	public final View.OnClickListener itemClickListener = new ItemClickListener();
	/**
	 * True only while a non-empty route list is shown. RoutesLoadCallback sets it after adding
	 * rows, and RouteLocationsCallback will not write rows while it is false.
	 */
	public ObservableBoolean editMode = new ObservableBoolean(false);
	public final ObservableBoolean loadingVisible = new ObservableBoolean(true);
	/**
	 * The long-press hint is shown 1.5 s after a load and hidden 4 s later, or earlier by a
	 * long-press or a tap on iv_hint.
	 */
	public final ObservableInt hintVisibility = new ObservableInt(View.GONE);
	public Handler handler = new Handler(Looper.getMainLooper());
	public final ObservableInt routeCount = new ObservableInt(0);
	/**
	 * Set to -1 and then to 0 so observers hear a change even when it already holds 0, because
	 * ObservableInt only notifies when the value differs.
	 */
	public final ObservableInt refreshTrigger = new ObservableInt();
	/**
	 * Only one of selectedRoute and selectedLocation is non-null after a long-press on a tagged
	 * item. The popup click handler branches on which one is set.
	 */
	public RoutePath selectedRoute;
	public MyLocation selectedLocation;
	/**
	 * Popup labels; their order must match the positions PopupItemClickListener handles (0 delete,
	 * 1 pin or unpin, 2 title for routes).
	 */
	public List<String> popupItems = new ArrayList<>();
	public final View.OnLongClickListener itemLongClickListener = new ItemLongClickListener();
	/**
	 * Its parity signals state: a reorder makes it even, and the task posted 300 ms later makes it
	 * odd again, as does a delete. Example: 0 becomes 2, then 3; from 3 it becomes 4, then 5.
	 */
	public final ObservableInt toggleCounter = new ObservableInt();
	public final ObservableArrayList<MyLocation> locationItems = new ObservableArrayList<>();
	/**
	 * Counts delete prompts shown by this instance. From the third delete on, routes are deleted
	 * without asking.
	 */
	public int deleteCount = 0;
	public ListPopupWindow popupWindow;
	public int routeType;

	public final OnItemBind<Object> itemBinder = new RouteItemBind();
	public final ItemBinding<Object> bindingAdapter = ItemBinding.of(itemBinder);

	/**
	 * Flips editMode from false to true, which sets tabType to 1 and starts the first route load.
	 */
	public RoutePathViewModel() {
		toggleEditMode();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Reads the launching intent, so getFragmentActivity must already be available at this
		// point.
		routeType = getFragmentActivity().getIntent().getIntExtra("key_type", 0);
		initPopup();
		// A "delete_routes" event triggers a reload of the list; see LiveEventObserver.
		LiveEventBus.get("delete_routes").observe(lifecycleOwner, new LiveEventObserver());
	}

	public final void initPopup() {
		Context context = getFragmentActivity();
		popupWindow = new ListPopupWindow(context);
		// Both width and offsets scale from this pixel size. Example: with 3 px, width is 480 and
		// the vertical offset is -90; on a 1080 px screen the horizontal offset is 540 - 240 =
		// 300.
		int unit = context.getResources().getDimensionPixelOffset(R.dimen.button_height);
		int width = unit * 160;
		popupWindow.setWidth(width);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setModal(true);
		popupWindow.setDropDownGravity(Gravity.CENTER);
		popupWindow.setHorizontalOffset(ScreenUtils.getScreenWidth() / 2 - width / 2);
		popupWindow.setVerticalOffset(unit * -30);
		popupWindow.setOnItemClickListener(new PopupItemClickListener());
	}

	/**
	 * Reloads when the flag turns on and empties the list when it turns off. clearRoutes sets
	 * editMode to false again, which only repeats the new value.
	 */
	public final void toggleEditMode() {
		this.editMode.set(!this.editMode.get());
		if (!this.editMode.get()) {
			clearRoutes();
		} else {
			isLoading.set(false);
			tabType.set(1);
			loadRoutes();
		}
		AnalyticsUtils.onEventWithLabel("ClickTypeRoute", String.valueOf(editMode.get()));
	}

	/**
	 * Sends the chosen route back to the caller under "key_object" with RESULT_OK, then closes the
	 * screen.
	 */
	public final void returnPickedRoute(RoutePath route) {
		Intent intent = new Intent();
		intent.putExtra("key_object", route);
		getFragmentActivity().setResult(Activity.RESULT_OK, intent);
		getFragmentActivity().finish();
	}

	public final void loadRoutes() {
		loadingVisible.set(true);
		RoutePathRepository.loadAll(UserManager.getInstance().getUserId(), new RoutesLoadCallback());
		// A positive stored count is reset to 0, and a bean with count 0 and state false is
		// broadcast on "pay_route_dl_count". A zero count posts nothing.
		if (PrefsUtil.getInt("count_pay_route_dl", 0) > 0) {
			PrefsUtil.putInt("count_pay_route_dl", 0);
			BasicDataBean beanData = new BasicDataBean();
			beanData.setCount(0);
			beanData.setState(false);
			LiveEventBus.get("pay_route_dl_count", BasicDataBean.class).post(beanData);
		}
	}

	/**
	 * count and position travel with the lookup so its callback can reject out-of-range indices.
	 */
	public final void loadRouteLocations(RoutePath route, int count, int position) {
		MyLocationRepository.loadByRouteId(route.getRouteId(), new RouteLocationsCallback(position, count, route));
	}

	/**
	 * Runs before every refill so a repeated load never duplicates rows.
	 */
	public final void resetState() {
		hideLoading();
		clearRoutes();
	}

	public final void hideLoading() {
		isLoading.set(false);
	}

	public final void clearRoutes() {
		routeItems.clear();
		editMode.set(false);
	}

	/**
	 * Handles the route list returned by loadAll. A null list leaves the screen empty but still
	 * passes through the reporting check.
	 */
	public class RoutesLoadCallback implements ResultCallback<List<RoutePath>> {
		@Override
		public void onResult(List<RoutePath> list) {
			resetState();
			if (list != null) {
				int size = list.size();
				routeCount.set(size);

				if (size > 0) {
					refreshTrigger.set(-1);
					refreshTrigger.set(0);
					// editMode turns true only here, after rows exist. An empty result leaves it
					// false, which RouteLocationsCallback then relies on.
					routeItems.addAll(list);
					editMode.set(true);
				}

				// The list was just cleared and refilled from list, so index i matches
				// list.get(i). One location query starts per route.
				for (int i = 0; i < size; i++) {
					loadRouteLocations(routeItems.get(i), size, i);
				}

				int timesHintLongClickRoute = PrefsUtil.getInt("timesHintLongClickRoute", 0);
				int timesHintLongPressedRoute = PrefsUtil.getInt("timesHintLongPressedRoute", 0);
				// Both counters rise together, so without any long-press the hint shows on the
				// first 6 loads with more than 4 routes. A long-press sets the click counter to
				// 96, after which only the pressed counter (below 3) allows it.
				if (size > 4 &&
						(timesHintLongClickRoute < 6 || timesHintLongPressedRoute < 3)) {
					handler.postDelayed(new ShowHintRunnable(), 1500);
					PrefsUtil.putInt("timesHintLongClickRoute", timesHintLongClickRoute + 1);
					PrefsUtil.putInt("timesHintLongPressedRoute", timesHintLongPressedRoute + 1);
				}
			}
			// 每 8 天最多上报一次路线数量
			if (System.currentTimeMillis() - PrefsUtil.getLong("millis_routes_report") > (long) 8 * 24 * 60 * 60 * 1000) {
				AnalyticsUtils.onEventWithLabel("MyRoutesCount", String.valueOf(list != null ? list.size() : 0));
				PrefsUtil.putLong("millis_routes_report", System.currentTimeMillis());
			}
		}

		public class ShowHintRunnable implements Runnable {
			@Override
			public void run() {
				hintVisibility.set(View.VISIBLE);
				handler.postDelayed(new HideHintRunnable(), 4000);
			}

			public class HideHintRunnable implements Runnable {

				@Override
				public void run() {
					hintVisibility.set(View.GONE);
				}
			}

		}
	}

	/**
	 * Every row gets the same click and long-click listeners. Rows tell themselves apart through
	 * their view id and tag.
	 */
	public class RouteItemBind implements OnItemBind<Object> {
		@Override
		public void onItemBind(ItemBinding binding, int position, Object item) {
			int layout;
			if (tabType.get() == 1) {
				layout = R.layout.item_route;
			} else {
				layout = R.layout.item_select_point;
			}
			binding.bindExtra(BR.listener, itemClickListener);
			binding.bindExtra(BR.longListener, itemLongClickListener);
			binding.set(BR.item, layout);
		}
	}

	public class LiveEventObserver implements Observer<Object> {
		@Override
		public void onChanged(Object object) {
			// Turns editMode off and replays an edit-button click, which flips it back on through
			// toggleEditMode and reloads. When editMode is already false, the event does nothing.
			if (editMode.get()) {
				editMode.set(false);
				View v = new View(getFragmentActivity());
				v.setId(R.id.bg_button_slide_edit);
				itemClickListener.onClick(v);
			}
		}
	}

	public class ItemLongClickListener implements View.OnLongClickListener {
		@Override
		public boolean onLongClick(View v) {
			// A tag of any other type keeps the previous selection, yet the popup still opens.
			if (v.getTag() instanceof RoutePath) {
				selectedRoute = (RoutePath) v.getTag();
				selectedLocation = null;
			} else if (v.getTag() instanceof MyLocation) {
				selectedLocation = (MyLocation) v.getTag();
				selectedRoute = null;
				// The entry titled "我的位置" gets no popup, and the long-press is still consumed.
				if ("我的位置".equals(selectedLocation.getTitle())) {
					return true;
				}
			}
			hintVisibility.set(View.GONE);
			popupItems.clear();
			popupItems.add("  删除");
			// A route with position above 0, or a location with pointKind above 0, counts as
			// pinned and is offered the unpin label.
			if ((selectedRoute != null && selectedRoute.getPosition() > 0)
					|| (selectedLocation != null && selectedLocation.getPointKind() > 0)) {
				popupItems.add("  取消置顶");
			} else {
				popupItems.add("  置顶");
			}
			if (selectedRoute != null) {
				popupItems.add("  添加备注");
			}

			popupWindow.setAdapter(new ArrayAdapter<>(
					getFragmentActivity()
					, android.R.layout.simple_list_item_1
					, popupItems
			));
			popupWindow.setAnchorView(v);
			popupWindow.show();
			// Set to 96 so the long-click counter can no longer keep the load hint active.
			PrefsUtil.putInt("timesHintLongClickRoute", 96);
			return true;
		}
	}

	public class PopupItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (selectedRoute != null) {
				if (position == 0) {
					// The first two requests show the confirm dialog. deleteCount rises when the
					// dialog opens, whether or not the user confirms.
					if (deleteCount >= 2) {
						deleteRoute();
					} else {
						CommonDialog2 dialog = new CommonDialog2(getFragmentActivity());
						dialog.show();

						SpannableUtil spannableUtil = new SpannableUtil();
						spannableUtil.append("确认删除路线吗？删除后不可恢复。\n");
						spannableUtil.append("此提示只显示2次").setFontSize(13, true);
						dialog.setContent(
								null
								, spannableUtil.build()
								, "取消"
								, "确认"
								, true
								, true
								, true
						);
						dialog.setActionListener(new DeleteRouteCallback());
						deleteCount += 1;
					}
				} else if (position == 1) {
					// Makes the counter even before the reorder; ToggleCounterTask makes it odd
					// again 300 ms later.
					toggleCounter.set(toggleCounter.get() % 2 == 0 ? toggleCounter.get() + 2 : toggleCounter.get() + 1);
					if (selectedRoute.getPosition() <= 0) {
						// Pinning stores 3 as the route's position, which is also sent to the
						// server as orderNum.
						selectedRoute.setPosition(3);
						routeItems.remove(selectedRoute);
						// 置顶：插入到最上面
						routeItems.add(0, selectedRoute);
						refreshTrigger.set(-1);
						refreshTrigger.set(0);
					} else {
						// Unpinning removes the route before searching, so it is not compared with
						// itself.
						selectedRoute.setPosition(0);
						routeItems.remove(selectedRoute);
						// 按排序规则找到插入位置
						int insertIndex = findRouteInsertIndex(selectedRoute);
						LogUtils.logDebug("insertIndex: " + insertIndex);
						routeItems.add(insertIndex, selectedRoute);
					}
					syncRouteToServer(selectedRoute);
					RoutePathRepository.updateRoute(selectedRoute);
					handler.postDelayed(new ToggleCounterTask(), 300);
				} else if (position == 2) {
					DialogHostFragment dialogHostFragment = new DialogHostFragment(getFragmentActivity());
					dialogHostFragment.show();
					// Opens the title editor prefilled with the current title, at the bottom of
					// the screen.
					dialogHostFragment.setContent(
							null
							, "点击此处为路线添加备注"
							, selectedRoute.getTitle()
							, Gravity.BOTTOM
					);
					dialogHostFragment.setInputListener(new RemarkCallback(dialogHostFragment));
				}
			} else if (selectedLocation != null) {
				if (position == 0) {
					// Locations are always confirmed before deletion; deleteCount is not involved.
					CommonDialog2 dialog = new CommonDialog2(getFragmentActivity());
					dialog.show();
					dialog.setCompactStyle();
					dialog.setContent(null
							, "确定删除该位置吗？"
							, "取消"
							, "确认"
							, true
							, true
							, true
					);
					dialog.setActionListener(new DeleteLocationCallback());
				} else if (position == 1) {
					toggleCounter.set(toggleCounter.get() % 2 == 0 ? toggleCounter.get() + 2 : toggleCounter.get() + 1);
					if (selectedLocation.getPointKind() <= 0) {
						selectedLocation.setPointKind(3);
						locationItems.remove(selectedLocation);
						MyLocation location = null;
						if (locationItems.size() > 0) {
							location = locationItems.get(0);
						}
						// Keeps the "我的位置" entry first when it heads the list, so the pinned
						// location goes just below it.
						if (location != null && "我的位置".equals(location.getTitle())) {
							//在 我的位置 下面插入
							locationItems.add(1, selectedLocation);
						} else {
							// 置顶：插入到最上面
							locationItems.add(0, selectedLocation);
						}
						refreshTrigger.set(-1);
						refreshTrigger.set(0);
					} else {
						selectedLocation.setPointKind(0);
						locationItems.remove(selectedLocation);
						// 按排序规则找到插入位置
						int insertIndex = findLocationInsertIndex(selectedLocation);
						locationItems.add(insertIndex, selectedLocation);
					}
					// Location changes are saved locally only; nothing is posted to the server.
					MyLocationRepository.updateLocation(selectedLocation);
					handler.postDelayed(new ToggleCounterRunnable(), 300);
				}
			}
			// Runs for every choice, including positions that match no branch.
			popupWindow.dismiss();
		}

		public class DeleteRouteCallback implements CameraActionListener {
			@Override
			public void onConfirm() {
				deleteRoute();
			}

			@Override
			public void onCancel() {

			}
		}

		public class RemarkCallback implements InputListener {
			public final DialogHostFragment dialog;

			public RemarkCallback(DialogHostFragment dialog) {
				this.dialog = dialog;
			}

			@Override
			public void onInput(String text, boolean change) {
				LogUtils.debug("为路线添加备注 onClickOk() called with: text = [" + text + "], change = [" + change + "]");
				// Saves only when change is true. The dialog is dismissed in both cases.
				if (change && selectedRoute != null) {
					selectedRoute.setTitle(text);
					syncRouteToServer(selectedRoute);
					RoutePathRepository.updateRoute(selectedRoute);
					int index = routeItems.indexOf(selectedRoute);
					if (index >= 0) {
						// Setting the same object again makes the list notify the adapter, so the
						// row redraws with the new title.
						routeItems.set(index, selectedRoute);
					}
				}
				dialog.dismiss();
			}
		}

		public class ToggleCounterTask implements Runnable {
			@Override
			public void run() {
				toggleCounter.set(toggleCounter.get() % 2 == 0 ? toggleCounter.get() + 1 : toggleCounter.get() + 2);
			}
		}

		public class DeleteLocationCallback implements CameraActionListener {
			@Override
			public void onConfirm() {
				deleteLocation();
			}

			@Override
			public void onCancel() {

			}
		}

		public class ToggleCounterRunnable implements Runnable {
			@Override
			public void run() {
				toggleCounter.set(toggleCounter.get() % 2 == 0 ? toggleCounter.get() + 1 : toggleCounter.get() + 2);
			}
		}
	}

	public final void deleteRoute() {
		// The server delete may be skipped, but the local record and each of its points are always
		// removed.
		deleteRouteRemote(selectedRoute.getRouteId());
		RoutePathRepository.deleteRoute(selectedRoute);
		if (selectedRoute != null && selectedRoute.getPoints() != null) {
			int size = selectedRoute.getPoints().size();
			for (int i = 0; i < size; i++) {
				MyLocationRepository.deleteLocation(selectedRoute.getPoints().get(i));
			}
		}

		// An even counter goes up 1 and an odd one up 2, so the value is always odd afterwards.
		toggleCounter.set(toggleCounter.get() % 2 == 0 ? toggleCounter.get() + 1 : toggleCounter.get() + 2);
		routeItems.remove(selectedRoute);
	}

	public final void deleteRouteRemote(String routeId) {
		// Accounts whose remaining VIP time is 0 or less do not post the server delete.
		if (UserManager.getInstance().fetchVipLeftMillis() <= 0) {
			return;
		}
		ArrayMap<String, Object> params = new ArrayMap<>();
		params.put("userAutoId", UserManager.getInstance().getId());
		params.put("userId", UserManager.getInstance().getUserId());
		params.put("routeId", routeId);

		// No callback is given, so a failed request has no effect here.
		ApiClient.post("jingche/routes_of_user_delete", params, null);
	}

	public final void deleteLocation() {
		MyLocationRepository.deleteLocation(selectedLocation);
		toggleCounter.set(toggleCounter.get() % 2 == 0 ? toggleCounter.get() + 1 : toggleCounter.get() + 2);
		locationItems.remove(selectedLocation);
	}

	/**
	 * Sends the route's current position, times, title and collect flag to the server, along with
	 * a secret built from the user id and path id. Example: user "u1" with path 42 gives "u1_42"
	 * before it is encrypted.
	 */
	public final void syncRouteToServer(RoutePath routeBean) {
		ArrayMap<String, Object> params = new ArrayMap<>();
		params.put("id", routeBean.getPathId());
		String secret = UserManager.getInstance().getUserId() + "_" + routeBean.getPathId();
		secret = SecurityUtil.getInstance().encrypt(secret);
		params.put("secret", secret);
		params.put("userAutoId", UserManager.getInstance().getId());
		params.put("userId", UserManager.getInstance().getUserId());
		params.put("orderNum", routeBean.getPosition());
		params.put("times", routeBean.getTimes());
		params.put("title", routeBean.getTitle());
		params.put("collect", routeBean.getCollect());
		params.put("routeId", routeBean.getRouteId());
		ApiClient.post("jingche/routes_of_user_update", params, null);
	}

	/**
	 * Attaches one route's locations to the route and redraws its row.
	 */
	public class RouteLocationsCallback implements ResultCallback<List<MyLocation>> {
		public final int position;
		public final int count;
		public final RoutePath route;

		public RouteLocationsCallback(int position, int count, RoutePath route) {
			this.position = position;
			this.count = count;
			this.route = route;
		}

		@Override
		public void onResult(List<MyLocation> result) {
			// Rejects indices outside 0 to count-1, including any lookup made when count is 0.
			if (position < 0 || count <= 0 || position >= count) {
				return;
			}
			// The route object is updated even when its row is not rewritten below.
			route.setPoints(result);
			route.updateRouteText();
			// Writes at the route's current index and skips the write when the route is no longer
			// listed, so a result that arrives after the list changed does not hit another row.
			int index = routeItems.indexOf(route);
			if (index >= 0 && editMode.get()) {
				routeItems.set(index, route);
			}
		}
	}

	public class ItemClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Dispatches on the view id, so one listener serves the whole screen and every row.
			if (R.id.bg_button_slide_edit == v.getId()) {
				toggleEditMode();
			} else if (R.id.iv_close == v.getId()) {
				getFragmentActivity().finish();
			} else if (R.id.root == v.getId()) {
				if (!(v.getTag() instanceof RoutePath)) {
					return;
				}
				returnPickedRoute((RoutePath) v.getTag());
				AnalyticsUtils.onEventWithLabel("SelectPointType", "pickMyRoute");
			} else if (R.id.iv_hint == v.getId()) {
				hintVisibility.set(View.GONE);
			} else if (R.id.tv_delete == v.getId()) {
				Context context = getFragmentActivity();
				context.startActivity(new Intent(context, RouteDeleteListActivity.class));
			} else if (R.id.iv_star == v.getId()) {
				if (!(v.getTag() instanceof RoutePath)) {
					return;
				}
				RoutePath routeBean = (RoutePath) v.getTag();
				// Collect toggles between 1 and 0; any value other than 1 becomes 1. The row is
				// redrawn in place and not moved to a new sorted slot.
				routeBean.setCollect(routeBean.collect == 1 ? 0 : 1);
				int size = routeItems.size();
				for (int i = 0; i < size; i++) {
					// Matches by route id rather than by reference, so the row is found even when
					// the tag holds a separate object with the same id.
					if (TextUtils.equals(routeBean.getRouteId(), routeItems.get(i).getRouteId())) {
						routeItems.set(i, routeBean);
						break;
					}
				}
				syncRouteToServer(routeBean);
				RoutePathRepository.updateRoute(routeBean);
			}
		}

	}

	// 依次按 置顶、收藏、次数、id 比较，找到第一个排在其后的位置
	public final int findRouteInsertIndex(RoutePath routeBean) {
		int size = routeItems.size();
		int insertIndex = size;
		LogUtils.logDebug("itemsRoute.size(): " + size);
		for (int j = 0; j < size; j++) {
			if (routeBean.getPosition() > routeItems.get(j).getPosition()) {
				insertIndex = j;
				break;
			} else if (routeItems.get(j).getPosition() <= routeBean.getPosition()) {
				if (routeBean.getCollect() > routeItems.get(j).getCollect()) {
					insertIndex = j;
					break;
				} else if (routeItems.get(j).getCollect() <= routeBean.getCollect()) {
					if (routeBean.getTimes() > routeItems.get(j).getTimes()) {
						insertIndex = j;
						break;
					} else if (routeItems.get(j).getTimes() <= routeBean.getTimes()) {
						if (routeBean.getPathId() > routeItems.get(j).getPathId()) {
							insertIndex = j;
							LogUtils.logDebug("routeBean get_id: " + routeBean);
							LogUtils.logDebug("item get_id: " + routeItems.get(j));
							break;
						}
					}
				}
			}
		}
		return insertIndex;
	}

	// 依次按 置顶、次数、时间、id 比较，找到第一个排在其后的位置
	public final int findLocationInsertIndex(MyLocation myLocation) {
		int size = locationItems.size();
		int insertIndex = size;
		LogUtils.logDebug("itemsPoint.size(): " + size);
		for (int j = 0; j < size; j++) {
			if (myLocation.getPointKind() > locationItems.get(j).getPointKind()) {
				insertIndex = j;
				break;
			} else if (locationItems.get(j).getPointKind() <= myLocation.getPointKind()) {
				if (myLocation.getTimes() > locationItems.get(j).getTimes()) {
					insertIndex = j;
					break;
				} else if (locationItems.get(j).getTimes() <= myLocation.getTimes()) {
					if (myLocation.getTimeMillis() > locationItems.get(j).getTimeMillis()) {
						insertIndex = j;
						break;
					} else if (locationItems.get(j).getTimeMillis() <= myLocation.getTimeMillis()) {
						if (myLocation.getLocationId() > locationItems.get(j).getLocationId()) {
							insertIndex = j;
							LogUtils.logDebug("myPoi get_id: " + myLocation);
							LogUtils.logDebug("item get_id: " + locationItems.get(j));
							break;
						}
					}
				}
			}
		}
		return insertIndex;
	}

}
