package com.velsario.carlicense.viewmodel;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentActivity;

import com.velsario.carlicense.BR;
import com.velsario.carlicense.R;
import user.UserManager;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.navigation.util.NaviUtils;
import app.net.ApiClient;
import app.net.SingleResponseCallback;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.PrefsUtil;

import com.velsario.carlicense.activity.CameraSearchActivity;
import com.velsario.carlicense.bean.CameraDiscussBean;
import com.velsario.carlicense.bean.CameraInfoBean;
import com.velsario.carlicense.bean.TrafficCameraMessage;
import com.velsario.carlicense.mvvm.BaseAppViewModel;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;
import java.util.Map;

/**
 * Paged list of camera reviews, fetched with a createUts cursor. reviewCount stays -1 until the
 * first response arrives, then follows the list size.
 */
public class CameraReviewViewModel extends BaseAppViewModel {

    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    public final ObservableBoolean loadingMore = new ObservableBoolean(false);
    public final ObservableBoolean refreshDone = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreDone = new ObservableBoolean(false);
    public final ObservableBoolean emptyState = new ObservableBoolean(false);
    public final ObservableBoolean hasUnread = new ObservableBoolean(false);
    public final ObservableInt reviewCount = new ObservableInt(-1);

    /**
     * Paging cursor. 0 means start from the top and is not sent; otherwise it holds the createUts
     * of the last item of the last non-empty page.
     */
    public long lastCreateUts = 0L;

    public final View.OnClickListener itemClickListener = new ReviewItemClickListener();

    public final ItemBinding<Object> pageBinding;

    public final ObservableList<CameraDiscussBean> reviews = new ObservableArrayList<>();

    public final OnRefreshListener refreshListener = new ReviewRefreshListener();
    public final OnLoadMoreListener loadMoreListener = new ReviewLoadMoreListener();

    public CameraReviewViewModel() {
        ItemBinding<Object> binding = ItemBinding.of(BR.item, R.layout.item_camera_review_msg_list);
        binding.bindExtra(BR.listener, itemClickListener);
        pageBinding = binding;
    }

    /**
     * Starts one page request. Here refresh only sets the flags and clears emptyState; the refresh
     * listener clears the list and cursor before calling this.
     */
    public final void loadReviews(boolean refresh) {
        if (refresh) {
            this.refreshing.set(true);
            this.loadingMore.set(false);
            this.emptyState.set(false);
        } else {
            this.refreshing.set(false);
            this.loadingMore.set(true);
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("id", UserManager.getUserInfo().getId());
        params.put("userId", UserManager.getUserInfo().getUserId());
        if (this.lastCreateUts > 0L) {
            params.put("lastCreateUts", String.valueOf(this.lastCreateUts));
        }
        // The stored read mark is read now and handed to the callback, so the check on response
        // uses the value this request was built with.
        long lastReadTimestamp = PrefsUtil.getLong("camera_review_msg_unread_millis3");
        // minCreateUts is sent only when the screen was opened for unread items and a read mark
        // has been stored.
        if (this.hasUnread.get() && lastReadTimestamp > 0L) {
            params.put("minCreateUts", String.valueOf(lastReadTimestamp));
        }
        ApiClient.postDecrypted("jingche/camera_review_msg_list_select", params,
                new ReviewPageCallback(refresh, lastReadTimestamp));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FragmentActivity activity = getFragmentActivity();
        // key_type 1 opens the screen for unread items. This must be set before the first load so
        // that load sends minCreateUts.
        int type = activity.getIntent().getIntExtra("key_type", 0);
        this.hasUnread.set(type == 1);
        // Initial load. The null layout skips finishRefresh.
        refreshListener.onRefresh(null);
        RefreshLayout refreshLayout = (RefreshLayout) activity.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setOnLoadMoreListener(loadMoreListener);
    }

    public class ReviewRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // List and cursor are reset before the request, so the first page is not appended to
            // old items.
            CameraReviewViewModel.this.reviews.clear();
            CameraReviewViewModel.this.lastCreateUts = 0L;
            CameraReviewViewModel.this.loadReviews(true);
            // The layout's own indicator stops as soon as the request is sent; the refreshing flag
            // tracks the request itself.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }

    public class ReviewLoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            CameraReviewViewModel.this.loadReviews(false);
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    public class ReviewPageCallback extends SingleResponseCallback<TrafficCameraMessage> {
        public final boolean refresh;
        public final long unreadBaseMillis;

        public ReviewPageCallback(boolean refresh, long unreadBaseMillis) {
            this.refresh = refresh;
            this.unreadBaseMillis = unreadBaseMillis;
        }

        @Override
        public void onResponse2(BaseResponse<TrafficCameraMessage> response) {
            // Flags for this request kind are reset on every response, whatever its code.
            if (this.refresh) {
                CameraReviewViewModel.this.refreshDone.set(true);
                CameraReviewViewModel.this.refreshing.set(false);
            } else {
                CameraReviewViewModel.this.loadingMore.set(false);
                CameraReviewViewModel.this.loadMoreDone.set(true);
            }
            if (response.getCode() == 0 && response.getData() != null) {
                List<CameraDiscussBean> reviews = response.getData().getReviewList();
                boolean hasData = false;
                if (reviews != null) {
                    int size = reviews.size();
                    if (size > 0) {
                        // Maps camera id to camera info. A duplicate id keeps the last entry. A
                        // review whose camera is absent gets null info, and its clicks are then
                        // ignored.
                        Map<Object, CameraInfoBean> cameraMap = new ArrayMap<>();
                        List<CameraInfoBean> cameras = response.getData().getCameraList();
                        if (cameras != null && cameras.size() > 0) {
                            for (CameraInfoBean cameraInfo : cameras) {
                                cameraMap.put(cameraInfo.getCameraId(), cameraInfo);
                            }
                        }
                        for (int i = 0; i < size; i++) {
                            CameraDiscussBean review = reviews.get(i);
                            if (review != null) {
                                review.setCameraInfo(cameraMap.get(review.getCameraId()));
                            }
                        }
                        // Null entries are still added; they just get no camera info.
                        CameraReviewViewModel.this.reviews.addAll(reviews);
                        hasData = true;
                        // The last item of the page becomes the cursor for the next load-more.
                        CameraReviewViewModel.this.lastCreateUts = reviews.get(size - 1).getCreateUts();
                        if (this.refresh) {
                            // Remember the newest review time so later loads only count newer ones as unread
                            long latestUts = reviews.get(0).getCreateUts();
                            // The read mark only moves forward: stored 1000 and newest 1500 stores
                            // 1500; newest 900 keeps 1000.
                            if (latestUts > this.unreadBaseMillis) {
                                PrefsUtil.putLong("camera_review_msg_unread_millis3", latestUts);
                            }
                            // The read notification is posted only after a refresh that returned
                            // items.
                            LiveEventBus.get("camera_review_read_msg", Integer.class).post(0);
                        }
                    }
                }
                // Any successful response without items sets emptyState, including a load-more
                // past the end.
                if (!hasData) {
                    CameraReviewViewModel.this.emptyState.set(true);
                }
            }
            // Not reached on network errors, so reviewCount keeps its previous value then.
            CameraReviewViewModel.this.reviewCount.set(CameraReviewViewModel.this.reviews.size());
        }

        @Override
        public void onError(Throwable e) {
            // Only a refresh has its flags reset here.
            super.onError(e);
            CameraReviewViewModel.this.showNetworkError();
            if (this.refresh) {
                CameraReviewViewModel.this.refreshDone.set(true);
                CameraReviewViewModel.this.refreshing.set(false);
            }
        }
    }

    public class ReviewItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            FragmentActivity activity = getFragmentActivity();
            // Tapping the item opens camera detail. The other view id opens the search screen with
            // the camera name as key_text.
            if (R.id.layoutItemRoot == v.getId()) {
                if (v.getTag() instanceof CameraDiscussBean) {
                    CameraDiscussBean reviewBean = (CameraDiscussBean) v.getTag();
                    if (reviewBean == null) {
                        return;
                    }
                    CameraInfoBean info = reviewBean.getCameraInfo();
                    if (info == null) {
                        return;
                    }
                    NaviUtils.startCameraDetail(activity, String.valueOf(info.getCameraId()),
                            info.getName(), info.getType(), info.getText());
                }
            } else if (R.id.tvGoCameraLocation == v.getId() && v.getTag() instanceof CameraDiscussBean) {
                CameraDiscussBean reviewBean = (CameraDiscussBean) v.getTag();
                if (reviewBean == null) {
                    return;
                }
                CameraInfoBean cameraInfo = reviewBean.getCameraInfo();
                if (cameraInfo == null) {
                    return;
                }
                Intent intent = new Intent(activity, CameraSearchActivity.class);
                intent.putExtra("key_text", cameraInfo.getName());
                activity.startActivity(intent);
            }
        }
    }
}
