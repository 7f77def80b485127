/*
 * Drives a camera-search map screen. Text in inputKey either fills the suggestion list from a
 * local repository or, with debug input beginning "id", jumps to a camera by its id; picking a
 * suggestion or a camera row calls searchByText. searchByText finds the marker whose title equals
 * the text, centres and zooms the map on it, opens its info window and fills the detail banner
 * through updateDetail. The shared clickedTip flag tells the inputKey callback that the next
 * change came from a selection rather than typing, so it only clears suggestions. bindMap must run
 * before any search; onCreate starts the first search or the example dialog, and onStop cancels
 * pending handler work.
 */
package com.velsario.carlicense.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;
import androidx.fragment.app.FragmentActivity;

import com.velsario.carlicense.BR;
import com.velsario.carlicense.R;
import user.UserManager;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.task.ResultCallback;
import dialog.DialogCallback;
import app.navigation.util.NaviUtils;
import app.net.ApiClient;
import app.net.ListResponseCallback;
import app.data.repo.CameraPositionRepository;
import app.util.CommonUtils;
import app.util.LogUtils;
import app.util.MapMarkerUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import app.util.UserSessionManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.help.Tip;
import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.bean.CameraItemBean;
import com.velsario.carlicense.database.entity.CameraPosition;
import com.velsario.carlicense.fragment.CameraExampleFragment;
import com.velsario.carlicense.mvvm.BaseAppViewModel;
import com.velsario.carlicense.okhttp.BaseResponse;

import java.util.List;
import java.util.Locale;

public class CameraSearchViewModel extends BaseAppViewModel {

    public ObservableField<String> inputKey = new ObservableField<>();
    public ObservableLong dataTimestamp = new ObservableLong();
    public ObservableBoolean searching = new ObservableBoolean(false);
    public ObservableInt clearVisibility = new ObservableInt(View.GONE);
    /**
     * Set to true just before a selection writes inputKey. It is reset to false 500 ms later by
     * MESSAGE_CLEAR_INPUT_KEY, or by the close-input button.
     */
    public boolean clickedTip = false;
    /**
     * -1 hides the detail banner and clears the selection. updateDetail sets 0 for any camera with
     * text, then 1 for type 66.
     */
    public ObservableInt detailState = new ObservableInt(-1);
    public ObservableField<String> detailText = new ObservableField<>();
    /**
     * Last marker opened by a search or a tap. It is read by the map-click listener and by
     * ShowInfoWindowRunnable, which both need it non-null.
     */
    public Marker selectedMarker;
    public CameraItemBean selectedItem;
    /**
     * Null until bindMap runs; searchByText and both map listeners dereference it.
     */
    public AMap map;

    public View.OnClickListener clickListener = new ViewClickListener();
    public final ItemBinding<Object> searchPageBinding;
    public final ItemBinding<Object> mapPageBinding;

    public final ObservableList<Tip> tips = new ObservableArrayList<>();
    public final ObservableList<CameraItemBean> cameraItems = new ObservableArrayList<>();

    /**
     * Both bindings pass the same clickListener as the "listener" extra, so taps on tip rows and
     * camera rows all reach ViewClickListener.
     */
    public CameraSearchViewModel() {
        ItemBinding<Object> searchBinding = ItemBinding.of(BR.item, R.layout.item_camera_search_tip);
        searchBinding.bindExtra(BR.listener, clickListener);
        searchPageBinding = searchBinding;
        ItemBinding<Object> mapBinding = ItemBinding.of(BR.item, R.layout.item_camera_new);
        mapBinding.bindExtra(BR.listener, clickListener);
        mapPageBinding = mapBinding;
    }

    public void bindMap(AMap map) {
        this.map = map;
        setMapListeners();
        MapMarkerUtil.initMap(map, true, true, false);
    }

    public void setMapListeners() {
        map.setOnMarkerClickListener(new MarkerClickListener());
        map.setOnMapClickListener(new MapClickListener());
    }

    /**
     * No request body; each successful response is appended to cameraItems, so a second call adds
     * the list again.
     */
    public final void loadCameras() {
        ApiClient.post("jingche/cameras_new", null, new CameraListCallback());
    }

    /**
     * Shows the banner only when show is true, the marker's object is a CameraItemBean, the camera
     * base URL is non-empty and the item has text. Every other case falls through to the end,
     * clears selectedItem and sets state -1. Example: a type-5 camera takes its text from a string
     * resource and stays at state 0.
     */
    public final void updateDetail(boolean show, Marker marker) {
        if (show) {
            if (marker.getObject() instanceof CameraItemBean) {
                if (!TextUtils.isEmpty(UserManager.config.getCameraBaseUrl())) {

                    final CameraItemBean tag = (CameraItemBean) marker.getObject();
                    this.selectedItem = tag;
                    if (!TextUtils.isEmpty(tag.getText())) {
                        this.detailState.set(0);
                        // Read before the branches but used only to bump the stored counter, which
                        // stops at 100.
                        int count = PrefsUtil.getInt("times_show_camera_search_detail");
                        int cameraType = this.selectedItem.getType();
                        if (cameraType == 66) {
                            this.detailText.set("大部分车友说不拍了   ");
                            this.detailState.set(1);
                        } else if (cameraType == 5) {
                            String typeText = BaseApplication.getInstance().getString(R.string.camera_type_text_jjz_plus_high);
                            this.detailText.set(typeText + "   ");
                        } else {
                            this.detailText.set("查看摄像头详情   ");
                        }

                        // Removing the pending hide first restarts the 9-second timer on each new
                        // selection. The timer only blanks the text; detailState is left as it is.
                        this.handler.removeMessages(MESSAGE_HIDE_DETAIL);
                        this.handler.sendEmptyMessageDelayed(MESSAGE_HIDE_DETAIL, 9 * 1000L);
                        if (count < 100) {
                            PrefsUtil.putInt("times_show_camera_search_detail", count + 1);
                        }
                        return;
                    }
                }
            }
        }
        this.selectedItem = null;
        this.detailState.set(-1);
    }

    public final void searchByText(String name) {
        tips.clear();
        // Writing false before true gives observers a real change even when searching was already
        // true, since ObservableBoolean notifies only when the value differs.
        searching.set(false);
        // This write fires PropertyChangedCallback synchronously. Callers set clickedTip first so
        // that the callback clears tips instead of starting a new suggestion search.
        this.inputKey.set(name);
        this.searching.set(true);
        if (this.selectedMarker != null && this.selectedMarker.isInfoWindowShown()) {
            this.selectedMarker.hideInfoWindow();
            updateDetail(false, this.selectedMarker);
        }
        LogUtils.logDebug("setSearchTextValue inputKey.get():" + this.inputKey.get() + ";  name:" + name);
        // Only an exact title match counts, and only the first one is used. With no match the map
        // stays where it is, but the keyboard is still hidden.
        for (Marker marker : MapMarkerUtil.markers) {
            if (!this.inputKey.get().equals(marker.getTitle())) {
                continue;
            }
            CameraUpdate centreOnMarker = CameraUpdateFactory.changeLatLng(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude));
            this.map.moveCamera(centreOnMarker);
            // Pans first, then zooms to level 14 in a second camera move.
            this.map.moveCamera(CameraUpdateFactory.zoomTo(14.0f));
            this.selectedMarker = marker;

            // The info window is opened now and again 200 ms later through ShowInfoWindowRunnable,
            // which reads selectedMarker when it runs.
            handler.postDelayed(new ShowInfoWindowRunnable(), 200);
            marker.showInfoWindow();
            LogUtils.logDebug("setSearchTextValue marker.showInfoWindow called name:" + name + "; marker:" + marker);
            updateDetail(true, marker);
            break;
        }
        CommonUtils.hideKeyboard(getFragmentActivity());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FragmentActivity activity = getFragmentActivity();
        // A non-empty "key_text" extra starts a search after 300 ms; without it the example dialog
        // may appear.
        String text = activity.getIntent().getStringExtra("key_text");
        if (TextUtils.isEmpty(text)) {
            showExampleDialog();
        } else {
            handler.postDelayed(new SearchRunnable(text), 300);
        }
        this.detailText.set("查看摄像头详情   ");
        this.dataTimestamp.set(MapMarkerUtil.cameraData.getMillis());
        // The callback is registered after the search is posted. Because of the 300 ms delay, it
        // is in place before SearchRunnable writes inputKey.
        this.inputKey.addOnPropertyChangedCallback(new PropertyChangedCallback());
        loadCameras();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops every pending message and runnable, including the clickedTip reset, so clickedTip
        // can stay true after the screen stops.
        handler.removeCallbacksAndMessages(null);
    }

    public final void showExampleDialog() {
        // The dialog appears only while this stored value is 0. ExampleDialogCallback stores 1
        // when the user confirms with the box checked.
        int showExampleTimes = PrefsUtil.getInt("dialogSearchCameraExample", 0);
        if (showExampleTimes > 0) {
            return;
        }
        CameraExampleFragment fragment = new CameraExampleFragment();
        fragment.showSafely(getFragmentActivity().getSupportFragmentManager());
        fragment.setDialogCallback(new ExampleDialogCallback(this, fragment));
    }

    public class ViewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (R.id.vBack == v.getId()) {
                CameraSearchViewModel.this.getFragmentActivity().finish();
            } else if (R.id.ivCloseInput == v.getId()) {
                // The callback runs with the old clickedTip. If it was false, the empty text makes
                // searchTips clear tips and return; if true, tips are cleared directly. In both
                // cases the list ends empty.
                CameraSearchViewModel.this.inputKey.set("");
                CameraSearchViewModel.this.clickedTip = false;
            } else if (2131231605 == v.getId()) {
                TextUtils.isEmpty(CameraSearchViewModel.this.inputKey.get());
            } else if (R.id.tvGoCameraDetail == v.getId()) {
                if (CameraSearchViewModel.this.selectedItem != null) {
                    FragmentActivity activity = getFragmentActivity();
                    // A config value of 1 opens the native camera detail; any other value opens a
                    // web view whose URL is built from the camera id.
                    if (UserManager.config.getCameraUrlMy() == 1) {
                        NaviUtils.startCameraDetail(activity, "" + CameraSearchViewModel.this.selectedItem.getCameraId(),
                                CameraSearchViewModel.this.selectedItem.getText(),
                                CameraSearchViewModel.this.selectedItem.getType(),
                                CameraSearchViewModel.this.selectedItem.getText());
                    } else {
                        NaviUtils.startMyWebViewWithText(getFragmentActivity(),
                                UserManager.config.getCameraUrlWithId(CameraSearchViewModel.this.selectedItem.getCameraId()),
                                2, CameraSearchViewModel.this.selectedItem.getText());
                    }
                } else {
                    CameraSearchViewModel.this.detailState.set(-1);
                }
            } else if (R.id.layoutItemInputTip == v.getId()) {
                // Tip rows carry their Tip in the view tag. The "not found" placeholder has a null
                // address, so tapping it does nothing.
                if (!(v.getTag() instanceof Tip)) {
                    return;
                }
                Tip tip = (Tip) v.getTag();
                if (TextUtils.isEmpty(tip.getAddress())) {
                    return;
                }
                CameraSearchViewModel.this.clickedTip = true;
                searchByText(tip.getName());
            } else if (R.id.tvShowCameraNew == v.getId() || R.id.vShowCameraNew == v.getId()) {
                // Toggles between VISIBLE and GONE; any other value becomes VISIBLE.
                if (CameraSearchViewModel.this.clearVisibility.get() == View.VISIBLE) {
                    CameraSearchViewModel.this.clearVisibility.set(View.GONE);
                } else {
                    CameraSearchViewModel.this.clearVisibility.set(View.VISIBLE);
                }
            } else if (R.id.layoutItemCameraNew == v.getId()) {
                if (!(v.getTag() instanceof CameraItemBean)) {
                    return;
                }
                // Camera rows search by the camera's own text, which must equal a marker title to
                // move the map.
                CameraSearchViewModel.this.tips.clear();
                CameraSearchViewModel.this.clickedTip = true;
                CameraItemBean tip = (CameraItemBean) v.getTag();
                searchByText(tip.getText());
            }
        }
    }

    private static final int MESSAGE_CLEAR_INPUT_KEY = 0;
    private static final int MESSAGE_HIDE_DETAIL = 1;
    /**
     * Bound to the main looper, so the hide and reset messages and the delayed runnables all run
     * on the UI thread.
     */
    public Handler handler = new MessageHandler(Looper.getMainLooper());

    public class MessageHandler extends Handler {

        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_CLEAR_INPUT_KEY:
                    CameraSearchViewModel.this.clickedTip = false;
                    break;
                case MESSAGE_HIDE_DETAIL:
                    // A single space blanks the banner text while leaving detailState unchanged.
                    CameraSearchViewModel.this.detailText.set(" ");
                    break;
            }
        }
    }

    public class SearchRunnable implements Runnable {
        public final String query;

        public SearchRunnable(String query) {
            this.query = query;
        }

        @Override
        public void run() {
            // Set before searchByText so the inputKey write it causes is treated as a selection.
            CameraSearchViewModel.this.clickedTip = true;
            searchByText(this.query);
        }
    }

    public class PropertyChangedCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            LogUtils.debug("onPropertyChanged() called with: sender = [" + sender + "], propertyId = [" + propertyId + "] " +
                    "isClickedTip:" + CameraSearchViewModel.this.clickedTip);
            // A selection only clears suggestions, then schedules the flag reset 500 ms later so
            // that later typing searches again.
            if (CameraSearchViewModel.this.clickedTip) {
                CameraSearchViewModel.this.tips.clear();
                handler.sendEmptyMessageDelayed(MESSAGE_CLEAR_INPUT_KEY, 500);
            } else {
                // Input of the form "id<number>" jumps straight to that camera when debugging is allowed
                if ((LogUtils.enabled || UserSessionManager.getInstance().isPending()) && CameraSearchViewModel.this.inputKey.get().toLowerCase(Locale.ROOT).startsWith("id")) {
                    // Example: "ID 01234" becomes "01234" after dropping two characters and
                    // trimming. It has length 5, loses one leading zero to become "1234", and is
                    // then compared with each camera id as a decimal string. A length of 3 shows a
                    // warning toast; shorter input is ignored silently.
                    String input = CameraSearchViewModel.this.inputKey.get().substring(2).trim();
                    int len = input.length();
                    if (len < 4) {
                        if (len == 3) {
                            ToastUtils.showShortToast("WarnLength: 3");
                        }
                        return;
                    }
                    if (input.startsWith("0")) {
                        input = input.substring(1);
                    }
                    List<CameraItemBean> array = MapMarkerUtil.cameraData.getData();
                    // Searches the cached camera data in MapMarkerUtil, not cameraItems, and stops
                    // at the first id match.
                    for (CameraItemBean item : array) {
                        if (String.valueOf(item.getCameraId()).equals(input)) {
                            // searchByText sets inputKey again, so clickedTip is set first and
                            // this callback only clears tips for the camera text.
                            CameraSearchViewModel.this.clickedTip = true;
                            searchByText(item.getText());
                            ToastUtils.showLongToast("CameraId: " + input);
                            break;
                        }
                    }
                } else {
                    LogUtils.logDebug("search called inputKey.get():" + CameraSearchViewModel.this.inputKey.get());
                    searchTips(CameraSearchViewModel.this.inputKey.get());
                }

            }
        }
    }

    /**
     * Always clears the old suggestions first. Empty input leaves the list empty; otherwise the
     * repository fills it asynchronously through TipsCallback.
     */
    public void searchTips(String key) {
        CameraSearchViewModel.this.tips.clear();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        CameraPositionRepository.loadSearchList(key, new TipsCallback());
    }

    public class TipsCallback implements ResultCallback<List<CameraPosition>> {

        @Override
        public void onResult(List<CameraPosition> positions) {
            // The name is copied into the address through String.valueOf, so the address is never
            // empty and these rows pass the click listener's address check.
            if (positions.size() > 0) {
                for (CameraPosition item : positions) {
                    Tip tip = new Tip();
                    tip.setName(item.getName());
                    tip.setID(String.valueOf(item.getId()));
                    tip.setAddress(String.valueOf(item.getName()));
                    CameraSearchViewModel.this.tips.add(tip);
                }
            } else {
                // With no matches, a single placeholder row with a null id and null address tells
                // the user to check the spelling.
                CameraSearchViewModel.this.tips.clear();
                Tip tip = new Tip();
                tip.setID(null);
                tip.setAddress(null);
                tip.setName("没有找到，请检测是否有错别字");
                CameraSearchViewModel.this.tips.add(tip);
            }
        }

    }

    public class CameraListCallback extends ListResponseCallback<CameraItemBean> {
        @Override
        public void onListResponse(BaseResponse<List<CameraItemBean>> response) {
            // Only code 0 with non-null data is used; anything else leaves cameraItems unchanged.
            if (response.getCode() == 0 && response.getData() != null) {
                cameraItems.addAll(response.getData());
            }
        }
    }

    public class ExampleDialogCallback implements DialogCallback {
        public final CameraExampleFragment fragment;

        public ExampleDialogCallback(CameraSearchViewModel viewModel, CameraExampleFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDismiss() {

        }

        @Override
        public void onConfirm() {
            // The dialog is suppressed later only when it is confirmed with the fragment's box
            // checked; a plain dismiss stores nothing.
            if (this.fragment.isChecked()) {
                PrefsUtil.putInt("dialogSearchCameraExample", 1);
            }
        }
    }

    public class MapClickListener implements AMap.OnMapClickListener {

        @Override
        public void onMapClick(LatLng latLng) {
            // A tap on empty map closes the open info window and clears the banner; with none open
            // it does nothing.
            if (CameraSearchViewModel.this.selectedMarker != null
                    && CameraSearchViewModel.this.selectedMarker.isInfoWindowShown()) {
                CameraSearchViewModel.this.selectedMarker.hideInfoWindow();
                LogUtils.logDebug("setOnMapClickListener hideInfoWindow");
                updateDetail(false, CameraSearchViewModel.this.selectedMarker);
            }
        }
    }

    public class MarkerClickListener implements AMap.OnMarkerClickListener {

        @Override
        public boolean onMarkerClick(Marker marker) {
            // Each tap toggles the marker's info window and the banner together. Returning true
            // consumes the click, so the map's default marker handling does not run.
            if (!marker.isInfoWindowShown()) {
                CameraSearchViewModel.this.selectedMarker = marker;
                marker.showInfoWindow();
                updateDetail(true, marker);
            } else {
                marker.hideInfoWindow();
                LogUtils.logDebug("setOnMarkerClickListener hideInfoWindow");
                updateDetail(false, marker);
            }
            return true;
        }
    }

    public class ShowInfoWindowRunnable implements Runnable {
        @Override
        public void run() {
            selectedMarker.showInfoWindow();
        }
    }
}
