/*
 * Drives a camera detail screen: it reads the camera id, type and text from the launching intent,
 * derives a colored type label and the tip text for uploading screenshots, then loads detail pages
 * from the server into observable fields that the layout binds to. A refresh clears the review
 * list and resets the cursor lastReviewUts to 0. A load-more sends the creation time of the last
 * loaded review. DetailLoadCallback fills in the images, counts, reviews and the user's own vote
 * flags. Votes and replies go through sendReview, whose callback adds a local item at the top and
 * raises the count; a delete removes the item and lowers it.
 */
package com.velsario.carlicense.viewmodel;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentActivity;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.task.ResultCallback;
import dialog.CommonDialog2;
import listener.CameraActionListener;
import app.navigation.util.NaviUtils;
import app.net.ApiClient;
import app.net.SingleResponseCallback;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import user.UserManager;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LoadingDialogUtils;
import app.util.LogUtils;
import app.util.ToastUtils;

import com.velsario.carlicense.BR;
import com.velsario.carlicense.R;
import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.activity.ImagePagerActivity;
import com.velsario.carlicense.bean.BasicDataBean;
import com.velsario.carlicense.bean.CameraDiscussBean;
import com.velsario.carlicense.bean.CameraImageBean;
import com.velsario.carlicense.bean.TrafficCameraDetail;
import com.velsario.carlicense.bean.UserAccount;
import com.velsario.carlicense.fragment.CameraReplyDialog;
import com.velsario.carlicense.fragment.RadioGroupFragment;
import com.velsario.carlicense.mvvm.BaseAppViewModel;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.velsario.carlicense.utils.SpannableUtil;

import java.util.ArrayList;

/**
 * 摄像头数据详情
 */
public class CameraDetailViewModel extends BaseAppViewModel {

    /**
     * Read from the intent extra "key_id" and sent with every detail, vote and reply request.
     */
    public String cameraId;
    /**
     * Paging cursor: 0 after a refresh, then the creation time of the last review in the latest
     * page, sent back so the next page continues from there.
     */
    public long lastReviewUts;
    public final ObservableBoolean isRefreshing = new ObservableBoolean(false);
    public final ObservableBoolean isLoadingMore = new ObservableBoolean(false);
    public final ObservableBoolean isRefreshDone = new ObservableBoolean(false);
    public final ObservableBoolean isLoadMoreDone = new ObservableBoolean(false);
    public final ObservableBoolean isNoMoreReviews = new ObservableBoolean(false);
    public final ObservableBoolean isEmptyVisible = new ObservableBoolean(false);
    public final ObservableField<String> currentImageUrl = new ObservableField<>();
    /**
     * Holds a label, optionally followed by a space and a number; updateCount parses the digits
     * back out of this text, so the number has to stay at the end.
     */
    public final ObservableField<String> countNoText = new ObservableField<>("我被拍了");
    public final ObservableField<String> countOkText = new ObservableField<>("走过没事");
    public final ObservableField<CharSequence> tipsText = new ObservableField<>();
    /**
     * Toggled to -1 and then to 0 after a post, so observers see two changes; ObservableInt
     * notifies only when the value differs, so setting 0 alone would not notify.
     */
    public ObservableInt reviewRevision = new ObservableInt(0);
    public final ObservableInt cameraType = new ObservableInt(0);
    public final ObservableField<String> cameraTypeText = new ObservableField<>();
    public final ObservableInt textColor = new ObservableInt(Color.BLACK);
    /**
     * -1 means no detail response has arrived yet. The response handlers lower it to 0 when there
     * are no images, and the image tap opens the viewer only when it is above 0.
     */
    public ObservableInt imageCount = new ObservableInt(-1);
    /**
     * Full image URLs produced by toImageUrl and handed to ImagePagerActivity as the pages of the
     * viewer.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    public View.OnClickListener clickListener = new ClickHandler();
    public final ObservableList<CameraDiscussBean> discussList = new ObservableArrayList<>();

    public final OnRefreshListener refreshListener = new RefreshListener();

    public final OnLoadMoreListener loadMoreListener = new LoadMoreListener();

    public ObservableField<String> directionText = new ObservableField<>();

    /**
     * -1 until a detail load succeeds, 0 when the user has not voted this way, 1 once they have;
     * the click handler treats -1 as "reload first". myNegativeAction below follows the same
     * scheme.
     */
    public final ObservableInt myPositiveAction = new ObservableInt(-1);

    public final ObservableInt myNegativeAction = new ObservableInt(-1);

    public final ItemBinding<Object> adapter;

    /**
     * Field initializers run before this body, so clickListener is already set when it is bound as
     * an extra; every row of item_camera_review therefore sends its taps to ClickHandler.
     */
    public CameraDetailViewModel() {
        ItemBinding<Object> adapter = ItemBinding.of(BR.item, R.layout.item_camera_review);
        adapter.bindExtra(BR.listener, clickListener);
        this.adapter = adapter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Activity activity = getFragmentActivity();

        // Reads the camera id, type and text from the launching intent extras.
        cameraId = activity.getIntent().getStringExtra("key_id");
        int cameraType = activity.getIntent().getIntExtra("key_type", 0);
        this.cameraType.set(cameraType);

        String paramText = activity.getIntent().getStringExtra("key_text");
        // The cleaned text is shown as the direction and also scanned for keywords by
        // resolveCameraTypeText.
        paramText = normalizeText(paramText);
        directionText.set(paramText);
        String typeText = resolveCameraTypeText(paramText, cameraType,
                activity.getIntent().getStringExtra("camera_type_text"));
        cameraTypeText.set(typeText);

        // The first load goes through the refresh listener with a null layout, so the list and
        // cursor are reset and finishRefresh is skipped.
        refreshListener.onRefresh(null);
        tipsText.set(buildTipsText());
        ((RefreshLayout) getFragmentActivity().findViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(refreshListener);
    }

    // 根据摄像头类型设置文字颜色，并生成拍摄类型说明
    public final String resolveCameraTypeText(String paramText, int cameraType, String fallbackText) {
        // Sets the label color: type 66 gets the night selector color, type 6 gets the ring6 color
        // unless its text mentions the peak period, and every other type gets the default color.
        if (cameraType == 66) {
            textColor.set(ContextCompat.getColor(BaseApplication.getInstance(),
                    R.color.routing_preference_text_selector_night));
        } else if (cameraType == 6) {
            if (paramText.contains("高峰期")) {
                textColor.set(ContextCompat.getColor(BaseApplication.getInstance(), R.color.camera_type_text_default));
            } else {
                textColor.set(ContextCompat.getColor(BaseApplication.getInstance(), R.color.camera_type_text_ring6));
            }
        } else {
            textColor.set(ContextCompat.getColor(BaseApplication.getInstance(), R.color.camera_type_text_default));
        }

        String secondText = "";
        // The extra note about the sixth ring road is added only for type 6 when the text names
        // that road, and only on the built-label path below.
        if (cameraType == 6 && paramText.contains("六环路")) {
            secondText = " #上六环主路，办理六环外进京证即可#";
        }
        // For types 6 and 66, a non-empty "camera_type_text" extra replaces the built label
        // entirely and secondText is dropped; type 66 without it gets a fixed phrase.
        if ((cameraType == 6 || cameraType == 66) && !TextUtils.isEmpty(fallbackText)) {
            return fallbackText;
        }
        if (cameraType == 66) {
            return "#大家说可能不拍了#";
        }

        // The label starts from a prefix chosen by type (5, 11 or 6). Keywords found in paramText
        // then add parts that are still missing, joined with "+".
        StringBuilder builder = new StringBuilder();
        if (cameraType == 5) {
            builder.append("拍进京证+高峰期");
        } else if (cameraType == 11) {
            builder.append("拍高峰期");
        } else if (cameraType == 6) {
            builder.append("拍六环外进京证");
        }

        String currentText = builder.toString();
        // Example: type 11 with text containing both the peak and outer-ring keywords. "拍高峰期"
        // already contains "高峰" and is left alone, then "+六环外进京证" is added, giving "拍高峰期+六环外进京证".
        if (paramText.contains("高峰")) {
            if (!currentText.contains("高峰")) {
                if (TextUtils.isEmpty(currentText)) {
                    builder.append("拍高峰期");
                } else {
                    builder.append("+高峰期");
                }
            }
        }

        currentText = builder.toString();
        if (paramText.contains("六环外")) {
            if (!currentText.contains("六环外")) {
                if (TextUtils.isEmpty(currentText)) {
                    builder.append("拍六环外进京证");
                } else {
                    builder.append("+六环外进京证");
                }
            }
        }

        // Fallback when neither the type nor any keyword added text, for example type 0 with a
        // plain direction.
        if (TextUtils.isEmpty(builder.toString())) {
            builder.append("拍六环内进京证");
        }

        return builder.toString() + secondText;
    }

    // 上传违章截图的方式说明
    public final CharSequence buildTipsText() {
        // The preference is read as a pair of flags: the first character enables the
        // public-account method and the second enables the customer-service method.
        String preference = UserManager.config.getWaysWeiZhang();
        // "00" turns both methods off, so the tip is empty.
        if ("00".equals(preference)) {
            return "";
        }

        String firstTitle = "";
        String secondTitle = "";
        // Numbered titles appear only when both methods are on. With "10" or "01", the single
        // block is shown with no title.
        if ("11".equals(preference)) {
            firstTitle = "方法1: ";
            secondTitle = "\n方法2: ";
        }

        SpannableUtil builder = new SpannableUtil();
        int linkColor = ContextCompat.getColor(BaseApplication.getInstance(), R.color.camera_tips_link);

        if (preference.startsWith("1")) {
            builder.append(firstTitle);
            builder.append("关注公众号：");
            // The span makes the account name tappable; tapping it copies the name to the
            // clipboard.
            builder.append("示例服务号").setSpan(new PublicAccountCopySpan(this, linkColor));
            builder.append("，私信发消息上传12123违章截图；");
        }

        // The length check keeps a one-character preference of "1" from also matching this second
        // method.
        if (preference.length() > 1 && preference.endsWith("1")) {
            builder.append(secondTitle);
            builder.append("添加进京车证app客服微信：");
            builder.append(UserManager.config.getServiceWxId())
                    .setSpan(new WxCopySpan(this, linkColor));
            builder.append("，发送12123违章截图。");
        }

        return builder.build();
    }

    public String normalizeText(String text) {
        if (text == null) {
            return null;
        }
        // Example: "东四环(ADD)r" becomes "东四环r" and then "东四环"; lastIndexOf finds the final r
        // because the text ends with it.
        String normalized = text.replace("(ADD)", "");
        if (normalized.endsWith("r")) {
            normalized = normalized.substring(0, normalized.lastIndexOf("r"));
        }
        return normalized;
    }

    public final String toImageUrl(String relativeUrl) {
        // Adds the separator only when the relative path lacks a leading slash, so the joined URL
        // has exactly one slash there.
        if (relativeUrl.startsWith("/")) {
            return "https://app.example/upload/image" + relativeUrl;
        }
        return "https://app.example/upload/image/" + relativeUrl;
    }

    /**
     * The pages come from imageUrls as filled by the latest detail response; startPosition indexes
     * into that list.
     */
    public final void openImageViewer(int startPosition) {
        ImagePagerActivity.start(getFragmentActivity(), imageUrls, startPosition,
                new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * A refresh clears isNoMoreReviews so paging can resume. A load-more leaves it as it is; the
     * callback clears the matching in-progress flag.
     */
    public final void requestDetail(boolean refresh) {
        if (refresh) {
            isRefreshing.set(true);
            isLoadingMore.set(false);
            isNoMoreReviews.set(false);
        } else {
            isRefreshing.set(false);
            isLoadingMore.set(true);
        }

        FragmentActivity activity = getFragmentActivity();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserManager.getUser().getUserId());
        params.put("id", UserManager.getUser().getId());
        params.put("cameraId", cameraId);
        // 0 asks for the full detail (images, counts, own actions); 1 asks only for the next page
        // of reviews after lastReviewUts.
        params.put("onlyReviews", refresh ? 0 : 1);
        params.put("lastReviewUts", lastReviewUts);
        // Current time in seconds.
        params.put("verifyUts", System.currentTimeMillis() / 1000L);
        ApiClient.postDecrypted("jingche/camera_data_detail", params,
                new DetailLoadCallback(refresh, activity));
    }

    /**
     * Only sends the request. The list and the counter change in DeleteReviewCallback, and only
     * when the server returns code 0.
     */
    public final void deleteReview(CameraDiscussBean review) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userAutoId", UserManager.getUser().getId());
        params.put("userId", UserManager.getUser().getUserId());
        params.put("id", review.getId());
        ApiClient.postDecrypted("jingche/camera_tag_review_delete", params,
                new DeleteReviewCallback(review));
    }

    // 修改计数文本末尾的数字，remove 为 true 时减一，否则加一
    public final void updateCount(int action, boolean remove) {
        // Negative actions edit the "photographed" counter and positive ones the "passed fine"
        // counter; action 0 reads the negative text but changes neither field.
        String baseCountText;
        if (action < 0) {
            baseCountText = countNoText.get();
        } else if (action > 0) {
            baseCountText = countOkText.get();
        } else {
            baseCountText = countNoText.get();
        }

        // Collects every digit in the label, then cuts the label at the last occurrence of that
        // digit string. Example: "我被拍了 12" gives count 12 and label "我被拍了 "; adding a vote makes
        // it "我被拍了 13".
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < baseCountText.length(); i++) {
            char c = baseCountText.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }

        String digitsText = digits.toString();
        int count = 0;
        String labelText = baseCountText;
        if (!TextUtils.isEmpty(digitsText)) {
            count = CommonUtils.parseIntSafe(digitsText);
            labelText = baseCountText.substring(0, baseCountText.lastIndexOf(digitsText));
        }

        // Both adding and removing mark that direction as voted (1).
        if (action > 0) {
            count = remove ? count - 1 : count + 1;
            myPositiveAction.set(1);
        } else if (action < 0) {
            count = remove ? count - 1 : count + 1;
            myNegativeAction.set(1);
        }

        // Clamps at 0, so a removal from a label with no number stays at 0.
        if (count < 0) {
            count = 0;
        }

        labelText = labelText.trim();
        if (action < 0) {
            countNoText.set(labelText + " " + count);
        } else if (action > 0) {
            countOkText.set(labelText + " " + count);
        }
    }

    public final void sendReview(int action, String directionValue, String review, int requestType,
                                 String quote, String quoteUserName, CameraDiscussBean originalComment,
                                 ResultCallback resultCallback) {
        // The loading dialog stays up until ReviewPostCallback dismisses it, on success, failure
        // or error.
        LoadingDialogUtils.showLoading(null, getFragmentActivity().getSupportFragmentManager());

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserManager.getUser().getUserId());
        params.put("id", UserManager.getUser().getId());
        params.put("cameraId", cameraId);
        params.put("action", action);
        params.put("direction", directionValue);
        params.put("type", requestType);
        params.put("versionCode", CommonUtils.getVersionCode(BaseApplication.getInstance()));

        String commitText = review;
        if (commitText != null) {
            // Triple line breaks collapse into one and the text is trimmed; null text is passed
            // through unchanged.
            commitText = commitText.replace("\n\n\n", "\n").trim();
        }

        String quoteUserLabel = quoteUserName;
        // When quoting, an empty name becomes " 匿名 ", and the original comment's third value is
        // forwarded. The text is prefixed with a reply header holding the name and the bracketed
        // quote, and this prefixed text is what is both sent and shown locally.
        if (!TextUtils.isEmpty(quote)) {
            params.put("quote", quote);
            if (TextUtils.isEmpty(quoteUserName)) {
                quoteUserLabel = " 匿名 ";
            }
            params.put("quoteUserName", quoteUserLabel);
            if (originalComment != null) {
                params.put("third", originalComment.getThird());
            }
            commitText = "回复车友 " + quoteUserLabel + " 评论：[" + quote + "]：" + commitText;
        }

        params.put("append", commitText);

        ApiClient.postDecrypted("jingche/camera_tag_set_insert", params,
                new ReviewPostCallback(action, directionValue, commitText, requestType,
                        resultCallback, quote, quoteUserLabel));
    }

    /**
     * Same as sendReview, with no original comment, so no "third" parameter is sent.
     */
    public void submitReview(int action, String directionValue, String review, int requestType,
                             String quote, String quoteUserName, ResultCallback resultCallback) {
        sendReview(action, directionValue, review, requestType, quote, quoteUserName, null, resultCallback);
    }

    /**
     * Direction supplements are posted as type 2 with their line breaks flattened to two spaces;
     * DismissCallback closes the picker after a successful post.
     */
    public void submitDirectionReview(int action, RadioGroupFragment fragment, String directionName,
                                      String directionContent, boolean valid) {
        submitReview(action, directionName, directionContent.trim().replace("\n", "  "),
                2, null, null, new DismissCallback(this, fragment));
    }

    /**
     * The picker starts from the current direction text and posts with the given action once the
     * user confirms.
     */
    public final void showDirectionPicker(int action) {
        RadioGroupFragment fragment = new RadioGroupFragment(directionText.get(), action);
        fragment.showSafely(getFragmentActivity().getSupportFragmentManager());
        fragment.setCancelable(true);
        fragment.setListener(new RadioGroupFragment.ResultCallback() {
            @Override
            public void onResult(String directionName, String directionContent, boolean valid) {
                submitDirectionReview(action, fragment, directionName, directionContent, valid);
            }
        });
    }

    /**
     * Shown after a negative vote on a type 66 camera. Confirm copies the customer-service ID, and
     * cancel closes the dialog.
     */
    public final void showCopyWxDialog() {
        CommonDialog2 dialog = new CommonDialog2(getFragmentActivity());
        dialog.show();
        dialog.setContent("请上传违章截图",
                "本摄像头，大部分车友说不拍了。\n如果重新开拍，请您添加客服微信：" + UserManager.config.getServiceWxId() + "，发送12123违章截图，非常感谢，并赠送3个月VIP。",
                "取消",
                "复制微信号", true, false, false);
        dialog.setListener(new CopyWxDialogListener(dialog));
    }

    public class LoadMoreListener implements OnLoadMoreListener {

        @Override
        public void onLoadMore(RefreshLayout layout) {
            // finishLoadMore runs right after the request is sent, not when it returns;
            // isLoadingMore tracks the real progress.
            requestDetail(false);
            if (layout != null) {
                layout.finishLoadMore();
            }
        }
    }

    public class RefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh(RefreshLayout layout) {
            // The list is cleared and the cursor reset before the request, so a refresh replaces
            // the reviews instead of adding to them.
            discussList.clear();
            lastReviewUts = 0;
            requestDetail(true);
            if (layout != null) {
                layout.finishRefresh();
            }
        }
    }

    public class ClickHandler implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Delete is offered only for the current user's own review, and only if it has a
            // server id.
            if (R.id.tvActionDelete == view.getId()) {
                if (!(view.getTag() instanceof CameraDiscussBean)) {
                    return;
                }
                CameraDiscussBean review = (CameraDiscussBean) view.getTag();
                UserAccount user = UserManager.getUser();
                if (user == null || user.getUserId() == null
                        || !UserManager.getUser().getUserId().equals(review.getUserId())
                        || TextUtils.isEmpty(review.getId())) {
                    return;
                }
                CommonDialog2 dialog = new CommonDialog2(getFragmentActivity());
                dialog.show();
                dialog.setContent(null, "确定删除吗？", "取消", "删除", true, true, true);
                dialog.setListener(new ReviewDeleteListener(review));
            } else if (R.id.ivTagCameraGoOk == view.getId() || R.id.tvTagCameraGoOk == view.getId()) {
                // Before the first successful load (-1) a tap only reloads, unless a refresh is
                // already running; afterwards it opens the direction picker with +1.
                if (myPositiveAction.get() < 0) {
                    if (!isRefreshing.get()) {
                        refreshListener.onRefresh(null);
                    }
                } else {
                    showDirectionPicker(1);
                }
            } else if (R.id.ivTagCameraGoNo == view.getId() || R.id.tvTagCameraGoNo == view.getId()) {
                if (myNegativeAction.get() < 0) {
                    if (!isRefreshing.get()) {
                        refreshListener.onRefresh(null);
                    }
                } else {
                    showDirectionPicker(-1);
                }
            } else if (R.id.tvDataSource == view.getId()) {
                // The web page URL comes from the configured format with cameraId filled in.
                String normalText = BaseApplication.getInstance().getResources()
                        .getString(R.string.camera_detail);
                NaviUtils.startMyWebViewWithText(getFragmentActivity(),
                        String.format(UserManager.config.getCameraUrlFormat(), cameraId), 2, normalText);
            } else if (R.id.layoutItemRoot == view.getId()) {
                if (!(view.getTag() instanceof CameraDiscussBean)) {
                    return;
                }
                CameraDiscussBean review = (CameraDiscussBean) view.getTag();
                CameraReplyDialog replyDialog = new CameraReplyDialog();
                replyDialog.showSafely(getFragmentActivity().getSupportFragmentManager());
                replyDialog.setContent("我开车路过，...", null, 100);
                replyDialog.setCancelable(true);
                // A quoted reply drops its header up to the first full-width colon, so quotes do
                // not nest. Example: "回复车友 A 评论：[x]：y" becomes "[x]：y".
                String quoteText = review.getReviewOrAppend();
                if (quoteText != null && quoteText.startsWith("回复车友")) {
                    int index = quoteText.indexOf("：");
                    if (index > 0 && quoteText.length() > index) {
                        quoteText = quoteText.substring(index + 1);
                    }
                }
                replyDialog.setQuote(quoteText, review.getUserId());
                // An effectively final copy for the listener below; the listener sends this text
                // rather than the quote the dialog passes back.
                String finalQuoteText = quoteText;
                replyDialog.setListener(new CameraReplyDialog.ReplyListener() {
                    @Override
                    public void onReply(String replyText, int rateLevel, boolean changed, String quote, String quoteUserName) {
                        submitReply(review, replyDialog, replyText, rateLevel, changed, finalQuoteText, quoteUserName);
                    }
                });
            } else if (R.id.ivCameraImage == view.getId()) {
                if (imageCount.get() > 0) {
                    openImageViewer(0);
                }
            } else if (R.id.tvGoMoreImages == view.getId()) {
                // Opens the second image when there are at least two, otherwise the first.
                openImageViewer(imageCount.get() <= 1 ? 0 : 1);
            } else if (R.id.tvGoUploadWeiZhang == view.getId()) {
                ToastUtils.showShortToast("tvGoUploadWeiZhang");
            }
        }

        /**
         * Confirming the dialog deletes the bound review; cancelling does nothing.
         */
        public class ReviewDeleteListener implements CameraActionListener {

            public final CameraDiscussBean review;

            public ReviewDeleteListener(CameraDiscussBean review) {
                this.review = review;
            }

            @Override
            public void onConfirm() {
                deleteReview(review);
            }

            @Override
            public void onCancel() {
            }
        }

        public void submitReply(CameraDiscussBean review, CameraReplyDialog replyDialog, String replyText,
                                int rateLevel, boolean changed, String quoteText, String quoteUserName) {
            // Blank or null text shows a toast and sends no request. Otherwise the reply is posted
            // as type 1, with rateLevel as the action and no direction.
            String commentText = replyText != null ? replyText.trim() : null;
            if (TextUtils.isEmpty(commentText)) {
                ToastUtils.showShortToast("请输入内容");
                return;
            }

            sendReview(rateLevel, "", commentText, 1, quoteText, quoteUserName, review, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    // Dismisses the reply dialog only if it is still showing.
                    if (replyDialog != null && replyDialog.getDialog() != null && replyDialog.getDialog().isShowing()) {
                        replyDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Keeps the values that were sent, so the local item added on success matches the request.
     */
    public class ReviewPostCallback extends SingleResponseCallback<BasicDataBean> {

        public final int action;
        public final String direction;
        public final String append;
        public final int type;
        public final ResultCallback callback;
        public final String quote;
        public final String quoteUserName;

        public ReviewPostCallback(int action, String direction, String append, int type,
                                  ResultCallback callback, String quote, String quoteUserName) {
            this.action = action;
            this.direction = direction;
            this.append = append;
            this.type = type;
            this.callback = callback;
            this.quote = quote;
            this.quoteUserName = quoteUserName;
        }

        @Override
        public void onResponse(BaseResponse<BasicDataBean> response) {
            // Dismisses the loading dialog first, so it also closes when the response is null or
            // the code is non-zero.
            LoadingDialogUtils.dismissLoading();
            if (response == null) {
                return;
            }
            // A non-zero code shows the server message, or the generic network text when there is
            // none, and changes nothing else.
            if (response.getCode() != 0) {
                if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.showShortToast(response.getMessage());
                } else {
                    ToastUtils.showShortToast(BaseApplication.getInstance().getString(R.string.network_exception));
                }
                return;
            }

            // The counter text changes before the item is built, using the same action that was
            // posted.
            updateCount(action, false);

            CameraDiscussBean item = new CameraDiscussBean();
            item.setUserId(UserManager.getUser().getUserId());
            item.setAction(action);
            item.setDirection(direction);
            if (!TextUtils.isEmpty(append)) {
                item.setAppend(append);
                // The default status is "pending review", worded as a supplement for type 2; any
                // positive type shows the server message instead when there is one.
                String resultText = type == 2 ? "补充内容，审核后显示" : "审核后显示";
                if (type > 0 && !TextUtils.isEmpty(response.getMessage())) {
                    resultText = response.getMessage();
                }
                // aValid is set to 1 when the message contains a success or publish word, or
                // "success"; the last case also shows an extra toast before the status toast.
                if (response.getMessage() != null && (response.getMessage().contains("成功")
                        || response.getMessage().contains("发布"))) {
                    item.setaValid(1);
                } else if (response.getMessage() != null && response.getMessage().contains("success")) {
                    item.setaValid(1);
                    ToastUtils.showShortToast("发布成功");
                }
                ToastUtils.showShortToast(resultText);
            } else {
                ToastUtils.showShortToast("发布成功");
            }

            // The caller's callback, for example closing a dialog, runs only on success.
            if (callback != null) {
                callback.onResult(null);
            }

            item.setCreateUts(System.currentTimeMillis() / 1000);
            if (!TextUtils.isEmpty(quote)) {
                item.setQuote(quote);
                item.setQuoteUserName(quoteUserName);
            }

            if (response.getData() != null) {
                item.setId(response.getData().getId());
            }

            // The new item is placed at the top with the current time in seconds; toggling
            // reviewRevision notifies bound views.
            discussList.add(0, item);
            reviewRevision.set(-1);
            reviewRevision.set(0);
            LogUtils.logDebug("CameraDetail mCameraType:" + cameraType.get() + "; action:" + action);
            if (cameraType.get() == 66 && action < 0) {
                showCopyWxDialog();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            LoadingDialogUtils.dismissLoading();
            ToastUtils.showShortToast(BaseApplication.getInstance().getString(R.string.network_exception));
        }
    }

    public class DeleteReviewCallback extends SingleResponseCallback {

        public final CameraDiscussBean review;

        public DeleteReviewCallback(CameraDiscussBean review) {
            this.review = review;
        }

        @Override
        public void onResponse(BaseResponse response) {
            // On a failed response the list and counters stay untouched.
            if (response == null || response.getCode() != 0) {
                showNetworkError();
                return;
            }
            discussList.remove(review);
            // Action 0 reviews are plain replies that no counter includes, so only voted reviews
            // lower a count.
            if (review.getAction() == 0) {
                return;
            }
            updateCount(review.getAction(), true);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showNetworkError();
        }
    }

    public class DetailLoadCallback extends SingleResponseCallback<TrafficCameraDetail> {

        public final boolean isRefresh;
        public final Activity activity;

        public DetailLoadCallback(boolean isRefresh, Activity activity) {
            this.isRefresh = isRefresh;
            this.activity = activity;
        }

        @Override
        public void onResponse(BaseResponse<TrafficCameraDetail> response) {
            // The in-progress flags are cleared before the null check, so the spinner state ends
            // even on an empty response.
            if (isRefresh) {
                isRefreshDone.set(true);
                isRefreshing.set(false);
            } else {
                isLoadingMore.set(false);
                isLoadMoreDone.set(true);
            }
            // Without data, imageCount drops from -1 to 0 so the screen stops waiting for images;
            // existing images stay.
            if (response == null || response.getData() == null) {
                if (imageCount.get() < 0) {
                    imageCount.set(0);
                }
                return;
            }

            CameraImageBean imageBean = response.getData().getDataCamera();
            if (imageBean != null && !TextUtils.isEmpty(imageBean.getImgUrls())) {
                // URLs are joined with "#". Example: "a.jpg#b.jpg" gives two full URLs, and the
                // first is also loaded straight into ivCameraImage.
                String[] urls = imageBean.getImgUrls().split("#");
                imageCount.set(urls.length);
                if (imageCount.get() > 0) {
                    imageUrls.clear();
                    for (String url : urls) {
                        imageUrls.add(toImageUrl(url));
                    }
                    currentImageUrl.set(imageUrls.get(0));
                    ImageLoader.loadImageInto((ImageView) getFragmentActivity().findViewById(R.id.ivCameraImage),
                            currentImageUrl.get());
                }
            }

            int size;
            if (response.getData().getListReviews() != null
                    && (size = response.getData().getListReviews().size()) > 0) {
                for (CameraDiscussBean item : response.getData().getListReviews()) {
                    // Turns HTML spaces and line breaks in appended text into plain spaces before
                    // display.
                    if (!TextUtils.isEmpty(item.getAppend())) {
                        item.setAppend(item.getAppend().replace("&nbsp;", " ").replace("<br>", " "));
                    }
                }
                discussList.addAll(response.getData().getListReviews());
                // The creation time of the page's last review becomes the cursor for the next
                // load-more.
                lastReviewUts = response.getData().getListReviews()
                        .get(size - 1).getCreateUts();
            } else {
                // An empty or missing page marks the end of paging.
                isNoMoreReviews.set(true);
            }

            // A label is replaced only for a positive count; with zero it keeps its default text,
            // which has no digits, so updateCount then starts from 0.
            if (response.getData().getCountOk() > 0) {
                countOkText.set(activity.getString(R.string.tag_camera_go_ok) + " "
                        + response.getData().getCountOk());
            }
            if (response.getData().getCountNo() > 0) {
                countNoText.set(activity.getString(R.string.tag_camera_go_no) + " "
                        + response.getData().getCountNo());
            }

            // Any of the user's own past actions marks the matching direction as voted.
            if (response.getData().getMyAction() != null) {
                int actionCount = response.getData().getMyAction().size();
                for (int i = 0; i < actionCount; i++) {
                    CameraDiscussBean item = response.getData().getMyAction().get(i);
                    if (item.getAction() > 0) {
                        myPositiveAction.set(1);
                    } else if (item.getAction() < 0) {
                        myNegativeAction.set(1);
                    }
                }
            }
            // After a load with data, any direction still at -1 becomes 0, so the next vote tap
            // opens the picker instead of reloading.
            if (myNegativeAction.get() < 0) {
                myNegativeAction.set(0);
            }
            if (myPositiveAction.get() < 0) {
                myPositiveAction.set(0);
            }
            if (imageCount.get() < 0) {
                imageCount.set(0);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Shows the network error and clears the matching in-progress flag; the list and
            // counters keep their previous state.
            super.onError(e);
            showNetworkError();
            if (isRefresh) {
                isRefreshDone.set(true);
                isRefreshing.set(false);
            } else {
                isLoadingMore.set(false);
                isLoadMoreDone.set(true);
            }
        }
    }

    public class CopyWxDialogListener implements CameraActionListener {

        public final CommonDialog2 dialog;

        public CopyWxDialogListener(CommonDialog2 dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onConfirm() {
            // Copies the configured customer-service ID and confirms it with a toast.
            CommonUtils.copyToClipboard(getFragmentActivity(), UserManager.config.getServiceWxId());
            ToastUtils.showShortToast("已复制微信号");
        }

        @Override
        public void onCancel() {
            dialog.dismiss();
        }
    }

    public class DismissCallback implements ResultCallback {

        public final RadioGroupFragment radioFragment;

        public DismissCallback(CameraDetailViewModel viewModel, RadioGroupFragment radioFragment) {
            this.radioFragment = radioFragment;
        }

        @Override
        public void onResult(Object data) {
            // Closes the picker only if it still exists and is showing.
            if (radioFragment == null) {
                return;
            }
            if (radioFragment.getDialog() == null || !radioFragment.getDialog().isShowing()) {
                return;
            }
            radioFragment.dismiss();
        }
    }

    public class WxCopySpan extends ClickableSpan {

        public WxCopySpan(CameraDetailViewModel viewModel, int linkColor) {
        }

        @Override
        public void onClick(View widget) {
            // Copies the configured customer-service ID and shows it in the toast.
            CommonUtils.copyToClipboard(BaseApplication.getInstance(), UserManager.config.getServiceWxId());
            ToastUtils.showShortToast("客服微信" + UserManager.config.getServiceWxId() + "已复制");
        }
    }

    /**
     * Copies the fixed account name shown in the tip text.
     */
    public static class PublicAccountCopySpan extends ClickableSpan {

        public PublicAccountCopySpan(CameraDetailViewModel viewModel, int linkColor) {
        }

        @Override
        public void onClick(View widget) {
            CommonUtils.copyToClipboard(BaseApplication.getInstance(), "示例服务号");
            ToastUtils.showShortToast("公众号名称已复制");
        }
    }
}
