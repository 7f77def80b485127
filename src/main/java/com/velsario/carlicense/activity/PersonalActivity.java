/*
 * Shows the signed-in user's profile and handles avatar changes, logout and account removal.
 * initViews fills the rows from stored preferences and UserManager when the activity is created.
 * An avatar change runs through a one-time explanation dialog, a storage permission request, the
 * image picker (request 1001), and then two server calls: a file upload that returns a URL, then a
 * call that saves that URL on the account. Logout and unregistering both clear the stored account
 * and finish with RESULT_OK. Unregistering also adds an "unregister" extra so the caller can tell
 * the two apart.
 */
package com.velsario.carlicense.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.util.CommonUtils;
import app.util.LoadingDialogUtils;
import app.util.PermissionUtils;
import app.util.PrefsUtil;
import app.util.StatusBarUtils;
import app.util.ToastUtils;

import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.MyApplication;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.UserAccount;
import com.velsario.carlicense.fragment.CommonDialog;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import app.net.ApiClient;
import app.net.SingleResponseCallback;
import com.lzy.imagepicker.ImagePicker;
import user.UserManager;
import dialog.CommonDialog2;
import listener.CameraActionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout avatarLayout, nicknameLayout, idLayout, vipLayout, sexLayout, unregisterLayout;
    public ImageView avatarImage;
    public TextView nicknameText, idText, sexText, vipText;
    public Button logoutButton;
    public FragmentManager fragmentManager;
    /**
     * Counts confirmations of the unregister dialog. Each confirm raises it, and cancelling resets
     * it to zero.
     */
    public volatile int dialogClickCount = 0;

    /**
     * Called from onCreate after setContentView, so every findViewById here resolves against
     * user_layout.
     */
    public final void initViews() {
        avatarLayout = findViewById(R.id.user_avatar_layout);
        avatarImage = findViewById(R.id.user_avatar);
        nicknameLayout = findViewById(R.id.user_nickname_layout);
        nicknameText = findViewById(R.id.user_nickname);
        idLayout = findViewById(R.id.user_id_layout);
        idText = findViewById(R.id.user_id);
        vipLayout = findViewById(R.id.user_vip_layout);
        vipText = findViewById(R.id.user_vip);
        sexLayout = findViewById(R.id.user_sex_layout);
        sexText = findViewById(R.id.user_sex);
        unregisterLayout = findViewById(R.id.unregister_layout);

        logoutButton = findViewById(R.id.logout_button);

        // A WeChat avatar URL takes priority. If it is empty, the URL saved by a successful
        // uploadHeaderImage is used, and Glide falls back to the default avatar when both fail.
        String headerImageUrl = PrefsUtil.getString("wxHeadimgurl");
        if (TextUtils.isEmpty(headerImageUrl)) {
            headerImageUrl = PrefsUtil.getString("userHeadImageUrl");
        }
        Glide.with(this)
                .load(headerImageUrl)
                .placeholder(R.drawable.my_icon_default_avatar)
                .error(R.drawable.my_icon_default_avatar)
                .into(avatarImage);

        // Falls back from the WeChat nickname to the account name and then to a fixed string
        // resource.
        String nickname = PrefsUtil.getString("wxNickname");
        if (TextUtils.isEmpty(nickname)) {
            nickname = UserManager.getInstance().getUserName();
            if (TextUtils.isEmpty(nickname)) {
                nickname = getString(R.string.my_user_name);
            }
        }

        nicknameText.setText(nickname);
        String id = UserManager.getInstance().id;
        // the displayed id is the account id offset by 1000000
        try {
            id = (1000000 + Integer.parseInt(id)) + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        idText.setText(id);
        int sex = UserManager.getInstance().getWxSex();
        // Any value other than 0 or 1 leaves the sex text as it was in the layout.
        if (sex == 0) {
            sexText.setText("男");
        } else if (sex == 1) {
            sexText.setText("女");
        }
        updateVipStatus();
    }

    public final void requestPickImage() {
        // Opens the picker at once when access is already granted. Otherwise the result goes to
        // PermissionCallback, which opens it on grant.
        if (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            openImagePicker();
        } else {
            XXPermissions.with(this)
                    .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    .request(new PermissionCallback(this));
        }
    }

    public class PermissionCallback implements OnPermissionCallback {
        public final Activity activity;

        public PermissionCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted(List<String> permissions, boolean allGranted) {
            openImagePicker();
        }

        @Override
        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
            ToastUtils.showLongToast("请给予相机权限");
            if (doNotAskAgain) {
                PermissionUtils.openAppSettings(activity);
            }
        }
    }

    public final void openImagePicker() {
        // Request code 1001 is the one onActivityResult checks before reading the picked images.
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, 1001);
    }

    public final void logoutAndFinish() {
        CommonUtils.clearUserAccount();
        ToastUtils.showShortToast(getString(R.string.logout_success));
        setResult(Activity.RESULT_OK);
        finish();
    }

    public class UnregisterCallback extends SingleResponseCallback<UserAccount> {
        @Override
        public void onSuccess(BaseResponse<UserAccount> response) {
            // The account is cleared only for a non-null response with code 0. Any other response
            // leaves the user signed in and shows nothing.
            if (response != null && response.getCode() == 0) {
                CommonUtils.clearUserAccount();
                Toast.makeText(MyApplication.getAppContext(), "账户已注销", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent();
                intent.putExtra("unregister", true);
                setResult(Activity.RESULT_OK, intent);

                finish();
            }
        }
        @Override
        public void onError(Throwable t) {
            super.onError(t);
            ToastUtils.showShortToast("网络错误，请稍后重试！");
        }

    }

    public final void unregisterUser() {
        // Sends the request only when the login flag is set and a user id is stored. Otherwise
        // unregistering does nothing.
        if (PrefsUtil.getBoolean("isUserLogin")) {
            String userId = PrefsUtil.getString("userId");
            if (!TextUtils.isEmpty(userId)) {
                ArrayMap<String, String> requestBody = new ArrayMap<>();
                requestBody.put("userId", PrefsUtil.getString("userId"));
                ApiClient.postEncrypted("jingche/unregister_user", requestBody, new UnregisterCallback());
            }
        }
    }

    public final void showPermissionDialog() {
        // The flag is written only on confirm, so cancelling means the explanation appears again
        // on the next avatar tap.
        boolean requested = PrefsUtil.getBoolean("dialog_request_camera_permission",false);
        if (!requested) {
            CommonDialog2 commonDialog = new CommonDialog2(PersonalActivity.this);
            commonDialog.show();
            Resources res = BaseApplication.getInstance().getResources();
            String content = res.getString(R.string.popup_request_camera_permission);
            String cancelText = "取消";
            String confirmText = "申请权限";
            commonDialog.configure("权限申请提示", content, cancelText, confirmText, false, true, false);
            commonDialog.setCallback(new CameraActionListener() {
                @Override
                public void onConfirm() {
                    commonDialog.dismiss();
                    PrefsUtil.putBoolean("dialog_request_camera_permission", true);
                    requestPickImage();
                }

                @Override
                public void onCancel() {
                    commonDialog.dismiss();
                }
            });
        }else{
            requestPickImage();
        }
    }

    public final void updateVipStatus() {
        // The row is shown for a logged-in VIP account, but the expiry date is written only when
        // the VIP status flag is also set.
        if(CommonUtils.isLoggedInVip()){
            if(UserManager.getInstance().isVipStatus()){
                String vipToStr = CommonUtils.formatDate(UserManager.getInstance().getVipToMillis(),"yyyy年MM月dd日");
                vipText.setText(vipToStr);
            }
            vipLayout.setVisibility(View.VISIBLE);
        }else{
            vipLayout.setVisibility(View.GONE);
        }
    }

    public final void showUnregisterDialog() {
        CommonDialog dialog = new CommonDialog();
        String title = getResources().getString(R.string.unregister_tips_title);
        String subTitle = getResources().getString(R.string.unregister_tips_sub_title);
        String confirmText = getResources().getString(R.string.unregister_tips_btn_confirm);
        String cancelText = getResources().getString(R.string.unregister_tips_btn_cancel);
        dialog.setTexts(title, subTitle);
        dialog.setExtras(cancelText, confirmText);
        dialog.setListener(new CameraActionListener() {
            @Override
            public void onConfirm() {
                // the dialog is shown again until it has been confirmed three times
                if(dialogClickCount > 1){
                    unregisterUser();
                }else{
                    dialogClickCount++;
                    showUnregisterDialog();
                }
            }
            @Override
            public void onCancel() {
                dialogClickCount = 0;
            }
        });
        // Relies on fragmentManager being assigned in onCreate.
        dialog.showIn(fragmentManager, dialog);
    }

    public final void uploadHeaderImage(String url) {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("userId", UserManager.getInstance().getUserId());
        parameters.put("headerImageUrl", url);

        ApiClient.postEncrypted("jingche/update_user_header", parameters, new SingleResponseCallback<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                LoadingDialogUtils.dismissLoading();
                // The new URL is stored in preferences and in UserManager only when the server
                // returns code 0 with data. In every case the loading dialog opened in
                // onActivityResult is closed here.
                if (response.getCode() == 0 && response.getData() != null) {
                    ToastUtils.showStyledShortToast("头像上传成功！");
                    PrefsUtil.putString("userHeadImageUrl", url);
                    UserManager.getInstance().setUserHeadImageUrl(url);
                }
            }
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LoadingDialogUtils.dismissLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 from the picker is handled, and a toast is shown for it when the
        // data is missing or the request code differs.
        if (resultCode == 1004) {
            if (data != null && requestCode == 1001) {

                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    ImageItem imageItem = images.get(0);
                    // Shows the local file at once, before the upload finishes. The shown avatar
                    // therefore changes even if the server calls later fail.
                    Glide.with(this)
                            .load(imageItem.path)
                            .placeholder(R.drawable.my_icon_default_avatar)
                            .error(R.drawable.my_icon_default_avatar)
                            .into(avatarImage);

                    LoadingDialogUtils.showLoadingCancelable("头像上传中...", getSupportFragmentManager(), true);
                    ApiClient.upload("jingche/upload", "image", new File(imageItem.path), new SingleResponseCallback<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            // A URL is only accepted if it starts with "http", which is then
                            // passed on to be saved on the account. Every other outcome closes the
                            // loading dialog here, because uploadHeaderImage will not run to close
                            // it.
                            if (response.getCode() == 0 && response.getUrl() != null && response.getUrl().startsWith("http")) {
                                String url = response.getUrl();
                                uploadHeaderImage(url);
                            } else {
                                LoadingDialogUtils.dismissLoading();
                            }
                        }
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            LoadingDialogUtils.dismissLoading();
                        }
                    });
                }
            } else {
                Toast.makeText(this, "没有图片被选中！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Routes taps on the avatar row, logout button and unregister row. Other ids fall through.
        switch (v.getId()){
            case R.id.user_avatar_layout:
                showPermissionDialog();
                break;
            case R.id.logout_button:
                logoutAndFinish();
                break;
            case R.id.unregister_layout:
                showUnregisterDialog();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarDarkText(this);
        setContentView(R.layout.user_layout);
        fragmentManager = getSupportFragmentManager();
        initViews();

        // picker settings for choosing the avatar
        ImagePicker imagePicker = ImagePicker.getInstance();
        // Allows a single image with a camera option and a rectangular 400×400 crop frame, saved
        // as a 600×600 output.
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(400);
        imagePicker.setFocusHeight(400);
        imagePicker.setOutPutX(600);
        imagePicker.setOutPutY(600);
    }
}
