/*
 * Backs a video-course list screen: courses are fetched page by page from
 * jingche/video_course_list_select and appended to courseList, which ItemBinding renders with
 * item_video_course. lastMillis is the paging cursor shared by refresh and load-more: a refresh
 * clears the list and resets it to 0, and each successful non-empty page moves it to the last
 * item's millis. The observable flags track which request is running, whether it failed and
 * whether the server has run out of items. onCreate either opens a configured web page or shows a
 * first-visit tips dialog, then starts the first refresh and attaches the refresh listener to the
 * layout.
 */
package com.velsario.carlicense.viewmodel;

import android.app.Activity;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import app.util.CommonUtils;
import app.util.PrefsUtil;
import app.navigation.util.NaviUtils;
import app.net.ApiClient;
import app.net.ListResponseCallback;

import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.BR;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.VideoCourseBean;
import com.velsario.carlicense.mvvm.BaseAppViewModel;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.velsario.carlicense.view.EasyRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import user.UserManager;
import dialog.CommonDialog2;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.List;

public class VideoCourseViewModel extends BaseAppViewModel {
    /** 是否正在刷新***/
    public final ObservableBoolean isRefreshing = new ObservableBoolean(false);
    /** 是否正在加载更多**/
    public final ObservableBoolean isLoadingMore = new ObservableBoolean(false);
    public final ObservableBoolean showRefreshError = new ObservableBoolean(false);
    public final ObservableBoolean showLoadMoreError = new ObservableBoolean(false);
    /** 是否没有更多数据了***/
    public final ObservableBoolean noMoreData = new ObservableBoolean(false);
    /**
     * Bound into every row as BR.listener; the clicked row's tag must hold its VideoCourseBean for
     * navigation to happen.
     */
    public final View.OnClickListener itemClickListener = new CourseItemClickListener();

    public class CourseItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (R.id.layoutItemRoot == v.getId()){
                Object tag = v.getTag();
                if(!(tag instanceof VideoCourseBean)) return;
                // The tag check skips views that carry no VideoCourseBean. Only layoutItemRoot clicks
                // navigate.
                NaviUtils.startWebView(getFragmentActivity(),((VideoCourseBean) v.getTag()).getWebUrl(), 1);
            }
        }
    }

    /**
     * Paging cursor sent as lastMillis, with 0 meaning the first page; for example, if the last
     * loaded item has millis 1700, the next load-more sends lastMillis=1700.
     */
    public long lastMillis=0;
    public final ObservableList<VideoCourseBean> courseList = new ObservableArrayList<>();

    public class RefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Clearing the list and resetting the cursor before loading stops a refresh from
            // appending duplicates of rows already shown.
            courseList.clear();
            lastMillis=0;
            loadCourseList(true);
            // The layout's spinner ends at once, while isRefreshing stays true until
            // CourseListCallback runs; a null layout, as passed from onCreate, just skips this.
            if (refreshLayout!=null) refreshLayout.finishRefresh();
        }
    }

    public class LoadMoreListener implements OnLoadMoreListener{
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load-more keeps the current rows and cursor, so the response is appended after them.
            loadCourseList(false);
            if (refreshLayout!=null) refreshLayout.finishLoadMore();
        }
    }

    public final OnRefreshListener refreshListener= new RefreshListener();
    public final OnLoadMoreListener loadMoreListener=new LoadMoreListener();

    public final ItemBinding<Object> adapter;

    public VideoCourseViewModel() {
        // Each item is bound to BR.item in item_video_course, and every row also receives
        // itemClickListener as BR.listener.
        adapter = ItemBinding.of(BR.item, R.layout.item_video_course);
        adapter.bindExtra(BR.listener, itemClickListener);
    }

    /**
     * 从网络读取VideoBeans列表
     * @param isRefresh 是否是刷新页面的功能，否则是加载更多的功能
     */
    public final void loadCourseList(boolean isRefresh) {
        // A refresh also clears noMoreData so paging can resume; a load-more leaves that flag as
        // it was.
        if(isRefresh){
            isRefreshing.set(true);
            isLoadingMore.set(false);
            noMoreData.set(false);
        }else{
            isRefreshing.set(false);
            isLoadingMore.set(true);
        }

        // 准备请求参数
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userId", UserManager.getCurrentUser().getUserId());
        params.put("lastMillis", String.valueOf(lastMillis));
        int versionCode = CommonUtils.getVersionCode(BaseApplication.getInstance());
        params.put("version", String.valueOf(versionCode));

        // 开始请求
        ApiClient.getList("jingche/video_course_list_select", params, new CourseListCallback(isRefresh));
    }

    public class CourseListCallback extends ListResponseCallback<VideoCourseBean> {
        public final boolean isRefresh;

        public CourseListCallback(boolean isRefresh) {
            this.isRefresh=isRefresh;
        }

        @Override
        public void onListResponse(BaseResponse<List<VideoCourseBean>> response) {
            // Both branches clear the in-progress and error flags for the kind of request that
            // finished, before the result code is checked.
            if (isRefresh){
                showRefreshError.set(false);
                isRefreshing.set(false);
            }else{
                isLoadingMore.set(false);
                showLoadMoreError.set(false);
            }
            // Only code 0 touches the list; any other code leaves the list, cursor and noMoreData
            // unchanged and sets no error flag.
            if(response.getCode()== 0){
                // 请求成功
                // 根据len==0来判断无更多数据，其它情况一切正常
                if (response.getData()==null){
                    // A null data field is treated the same as an empty page.
                    noMoreData.set(true);
                }else{
                    final int len = response.getData().size();
                    if(len == 0){
                        noMoreData.set(true);
                    }else{
                        // 列表刷新
                        courseList.addAll(response.getData());
                        // 记住最后一个，下次载入更多以此项的Millis为起点
                        lastMillis = response.getData().get(len - 1).getMillis();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // Shows the general network error and sets only the error flag matching this request's
            // kind, leaving noMoreData untouched.
            super.onError(t);
            showNetworkError();
            if (isRefresh){
                showRefreshError.set(true);
                isRefreshing.set(false);
            }else{
                isLoadingMore.set(false);
                showLoadMoreError.set(true);
            }
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        Activity activity = getFragmentActivity();
        // key_type falls back to 0 when the intent lacks it; only the value 1 takes the web-view
        // branch.
        int type=activity.getIntent().getIntExtra("key_type",0);

        if (type==1){
            NaviUtils.startMyWebView(activity, UserManager.config.getVideoUrlDialogV3(), 1);
        }else{
            // times counts visits to this branch: the tips dialog appears only when it is 0, on
            // the first such visit, and every visit increments and stores it.
            int times=PrefsUtil.getInt("times_video_course", 0);
            if (times==0){
                CommonDialog2 dialog=new CommonDialog2(getFragmentActivity());
                dialog.show();
                dialog.setContent("友情提示","建议定期办理六环外进京证，办理六环外不限制次数。\n如果在北京产生违章，请尽快申诉或处理，以免影响进京证的办理。",null,"我知道了",true,true,false);
            }
            times++;
            PrefsUtil.putInt("times_video_course", times);
        }
        // The first load runs directly with a null layout; attaching the listener afterwards lets
        // pull-to-refresh repeat the same path.
        refreshListener.onRefresh(null);
        ((EasyRefreshLayout)getFragmentActivity().findViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(refreshListener);
    }
}
