/*
 * Shows a pull-to-refresh list of feedback entries fetched from the server, and lets the user post
 * new feedback or reply to an entry through a text-input dialog. onCreate sets the layout and then
 * calls initViews, which finds the views, binds FeedbackAdapter to the shared feedbackList and
 * starts the first load. loadFeedbackList replaces the whole list in place, and replyFeedback
 * overwrites the single entry at the tapped position. Each of them then tells the adapter what
 * changed. Every network success path, and both error paths, turn off the refresh spinner.
 */
package com.velsario.carlicense.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.PrefsUtil;
import app.util.StatusBarUtils;

import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.FeedbackBean;
import com.velsario.carlicense.fragment.ReportDialog;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.velsario.carlicense.view.CustomerTitleBar;

import app.net.ApiClient;
import app.net.SingleResponseCallback;
import app.net.ListResponseCallback;
import ui.adapter.FeedbackAdapter;
import listener.CameraActionListener;
import user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public CustomerTitleBar titleBar;
    /**
     * This list is handed to FeedbackAdapter and is only changed in place (clear, addAll, set),
     * each time followed by a notify call on the adapter.
     */
    public List<FeedbackBean> feedbackList = new ArrayList<>();
    public FeedbackAdapter adapter;

    /**
     * Called from onCreate after setContentView, since the findViewById calls need the inflated
     * layout.
     */
    public final void initViews() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightText(getResources().getString(R.string.new_feedback), v -> showNewFeedbackDialog());
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout.setColorSchemeResources(R.color.bg_b10, R.color.bg_b8, R.color.f_c_13, R.color.bg_b20);
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.alpha00));
        // A pull-down gesture reruns loadFeedbackList, and the response callback turns the spinner
        // off again.
        refreshLayout.setOnRefreshListener(this::loadFeedbackList);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FeedbackAdapter(this, feedbackList);
        recyclerView.setAdapter(adapter);
        // The clicked position is captured by the dialog callback and used at confirm time, both
        // to read the entry's id and as the slot that replyFeedback overwrites.
        adapter.setListener(new FeedbackAdapter.OnReplyClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ReportDialog dialog = new ReportDialog();
                dialog.setMaxLines(5);
                String title = getResources().getString(R.string.feedback_reply_tips);
                String okBtn = getResources().getString(R.string.seed_global);
                String cancelBtn = getResources().getString(R.string.cancel_global);
                dialog.setTitleAndSubtitle(title, "");
                dialog.setButtonTexts(cancelBtn, okBtn);
                dialog.setCallback(new CameraActionListener() {
                    @Override
                    public void onConfirm() {
                        String input = dialog.getInput();
                        FeedbackBean feedbackBean = feedbackList.get(position);
                        String id = feedbackBean.getId();
                        // The typed text is passed on as the reply body, together with the entry's
                        // id and its list position.
                        replyFeedback(id, input, position);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.showDialog(getSupportFragmentManager(), dialog);
            }
        });
        // Fills the list once on screen creation, without waiting for a pull-down.
        loadFeedbackList();
    }

    /**
     * Same dialog setup as the reply dialog, but confirming posts the input as a new feedback
     * entry instead of replying to an existing one.
     */
    public final void showNewFeedbackDialog() {
        ReportDialog dialog = new ReportDialog();
        dialog.setMaxLines(5);
        String title = getResources().getString(R.string.new_feedback);
        String okBtn = getResources().getString(R.string.seed_global);
        String cancelBtn = getResources().getString(R.string.cancel_global);
        dialog.setTitleAndSubtitle(title, "");
        dialog.setButtonTexts(cancelBtn, okBtn);
        dialog.setCallback(new CameraActionListener() {
            @Override
            public void onConfirm() {
                String input = dialog.getInput();
                submitFeedback(input);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.showDialog(getSupportFragmentManager(), dialog);
    }

    /**
     * The user id comes from the "userId" preference. On success the method only shows a toast and
     * leaves feedbackList unchanged.
     */
    public final void submitFeedback(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", PrefsUtil.getString("userId"));
        params.put("content", content);
        ApiClient.post("jingche/feedback_insert", params, new SingleResponseCallback<Void>() {
            @Override
            public void onSuccess(BaseResponse<Void> response) {
                Toast.makeText(FeedbackActivity.this, "该反馈已发表成功", Toast.LENGTH_SHORT).show();
                // The null check keeps these callbacks from failing if they arrive before
                // initViews has assigned the refresh layout.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The superclass error handling runs first, and then the spinner is cleared so it
                // does not keep spinning after a failure.
                super.onError(e);
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * The user id here comes from UserManager rather than from preferences. The request returns
     * the updated entry, which replaces the old one at position.
     */
    public final void replyFeedback(String id, String content, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("reply", content);
        params.put("valid", "1");
        ApiClient.post("jingche/admin_reply_feedback", params, new SingleResponseCallback<FeedbackBean>() {
            @Override
            public void onSuccess(BaseResponse<FeedbackBean> response) {
                Toast.makeText(FeedbackActivity.this, "该反馈已回复成功", Toast.LENGTH_SHORT).show();
                // For example, confirming a reply on row 2 stores the returned bean with
                // feedbackList.set(2, ...) and then redraws only row 2 with notifyItemChanged(2).
                feedbackList.set(position, response.getData());
                adapter.notifyItemChanged(position);
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Posts with no parameters. The list is replaced only when both the response and its data are
     * non-null; otherwise the list and the spinner are left as they were.
     */
    public final void loadFeedbackList() {
        ApiClient.post("jingche/feedback_list_select_page", null, new ListResponseCallback<FeedbackBean>() {
            @Override
            public void onListResponse(BaseResponse<List<FeedbackBean>> response) {
                if (response != null && response.getData() != null) {
                    // Clearing and refilling the same instance, rather than assigning a new list,
                    // keeps the adapter and feedbackList pointing at one object, and
                    // notifyDataSetChanged then redraws every row.
                    feedbackList.clear();
                    feedbackList.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar text style is set before the content view is inflated.
        StatusBarUtils.setStatusBarDarkText(this);
        setContentView(R.layout.activity_feedback);
        initViews();
    }
}
