/*
 * Drives a share-the-app screen: onCreate builds the invite text, the share title and a QR bitmap
 * for a download URL, and three click listeners send a poster bitmap to WeChat, share it through
 * ShareUtil, or keep it on disk. Each listener first calls checkStoragePermission, which lets the
 * click go ahead only once the poster has been saved; otherwise it saves shareBitmap to the media
 * store (requesting write permission below Android R) and replays the same click. imageFilePath is
 * the state linking these steps, and onDestroy recycles the bitmaps and deletes the saved file
 * unless the download button set keepImageFile.
 */
package com.velsario.carlicense.viewmodel;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import app.util.AnalyticsUtils;
import app.util.FileUtils;
import util.ImageUtils;
import app.util.LogUtils;
import app.util.ToastUtils;

import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.R;
import com.velsario.carlicense.mvvm.BaseAppViewModel;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import app.net.ApiClient;
import me.shaohui.shareutil.share.ShareListener;
import app.pay.WeChatManager;
import qrcode.QrCodeUtils;
import user.UserManager;
import me.shaohui.shareutil.ShareUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareAppViewModel extends BaseAppViewModel {
    /**
     * The listener passes itself into checkStoragePermission so that the permission callback can
     * replay this same listener once the image is saved.
     */
    public View.OnClickListener wxClickListener=new WxClickListener();

    public class WxClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // On a first click no file exists yet, so this returns false; the send happens only
            // when the permission callback calls onClick again with imageFilePath set.
            if (checkStoragePermission(wxClickListener, view)){
                // The WeChat message is built from shareBitmap in memory; the saved file only
                // gates whether this step runs.
                buildAndSendWeChatImage();
                AnalyticsUtils.onEvent("ClickShareWx");
            }
        }
    }
    public View.OnClickListener circleClickListener=new CircleClickListener();

    public class CircleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (checkStoragePermission(circleClickListener, view)){
                ShareUtil.shareImage(BaseApplication.getInstance(), 4,
                        imageFilePath, shareCallback);
                AnalyticsUtils.onEvent("ClickShareCircle");
            }
        }
    }
    public View.OnClickListener downloadClickListener=new DownloadClickListener();

    public class DownloadClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (checkStoragePermission(downloadClickListener, view)){
                // Marks the saved poster as a download the user wants, so onDestroy returns before
                // deleting the file.
                keepImageFile=true;
                ToastUtils.showShortToast(getFragmentActivity().getResources().getString(
                        R.string.toast_imgFileAddress_has_gotten_by_permission));
                AnalyticsUtils.onEvent("ClickShareDl");
            }
        }
    }

    public ShareCallback shareCallback=new ShareCallback(this);

    /**
     * Turns ShareUtil outcomes (cancel, success, failure) into short toasts, reading string
     * resources through the enclosing view model's activity.
     */
    public class ShareCallback extends ShareListener {
        public ShareAppViewModel owner;

        public ShareCallback(ShareAppViewModel owner) {
            this.owner = owner;
        }

        @Override
        public void onCancel() {
            ToastUtils.showShortToast(getFragmentActivity().getResources().getString(
                    R.string.toast_canceled));
        }

        @Override
        public void onSuccess() {
            ToastUtils.showShortToast(getFragmentActivity().getResources().getString(
                    R.string.toast_share_success));
        }

        @Override
        public void onFailure(Exception e) {
            ToastUtils.showShortToast(getFragmentActivity().getResources().getString(
                    R.string.toast_share_failed));
        }
    }

    /**
     * Poster to share; nothing in this class assigns it, and the save step returns early while it
     * is null.
     */
    public Bitmap shareBitmap;
    public String shareTitle;
    public String inviteText;
    public Bitmap qrBitmap;

    public boolean keepImageFile=false;
    /**
     * Stays null until a media-store save succeeds; checkStoragePermission treats null, empty, or
     * a path whose file no longer exists as not yet saved.
     */
    public String imageFilePath = null;

    /**
     * Sends the full poster as a WeChat image message with a 150x150 thumbnail; the scaled
     * thumbnail is recycled once encoded because compressToPng is called with true.
     */
    public final void buildAndSendWeChatImage() {
        Bitmap bmpFull=shareBitmap;
        WXImageObject imgObj = new WXImageObject(bmpFull);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap bmpSmall=Bitmap.createScaledBitmap(bmpFull, 150, 150, true);
        msg.thumbData = compressToPng(bmpSmall,true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;

        WeChatManager.getInstance().sendReq(req);
    }

    /**
     * Encodes bmpPic as PNG into memory and optionally recycles it after compress has already read
     * its pixels; the bytes are taken before closing, and a failure to close is only printed.
     */
    public final byte[] compressToPng(Bitmap bmpPic, boolean isRecycledPic) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmpPic.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (isRecycledPic) {
            bmpPic.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String format = null;
        // A present, non-empty config value wins; otherwise the built-in format is used, whose
        // single %s receives the current user's id.
        if (UserManager.config!=null&&!TextUtils.isEmpty(UserManager.config.getInviteInputUidFormat())){
            format=UserManager.config.getInviteInputUidFormat();
        }else format="别忘了，邀请码处输入我的车友ID：%s";
        inviteText = String.format(format, UserManager.getCurrentUser().getUserId());
        shareTitle="各大应用市场搜索 进京车证 下载";

        if (UserManager.config!=null&&!TextUtils.isEmpty(UserManager.config.getInviteMarketDl())){
            shareTitle=UserManager.config.getInviteMarketDl();
        }

        // The QR target defaults to a page under the API base URL and is replaced by the
        // configured APK URL when one is set; the QR side comes from the width_invite_qr dimension
        // in pixels.
        String qrUrl=ApiClient.baseUrl+ "jingche/index.html";

        if (UserManager.config!=null&&!TextUtils.isEmpty(UserManager.config.getApkUrl())){
            qrUrl=UserManager.config.getApkUrl();
        }

        qrBitmap = QrCodeUtils.createQrBitmap(qrUrl,BaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.width_invite_qr));
        new ShareCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Each bitmap is recycled only when non-null and not already recycled, so no bitmap is
            // recycled twice.
            if (shareBitmap!=null&& !shareBitmap.isRecycled()) shareBitmap.recycle();
            if (qrBitmap!=null&& !qrBitmap.isRecycled()) qrBitmap.recycle();
            // When the user chose download, cleanup stops here and the saved poster remains on
            // disk.
            if (keepImageFile){
                return;
            }

            // No path or no file means nothing to delete; any exception during cleanup is logged
            // rather than thrown.
            if (TextUtils.isEmpty(imageFilePath))return;
            File file = new File(imageFilePath);
            LogUtils.logDebug("will delete file:" + file.getAbsolutePath());
            if (!file.exists()) return;
            boolean deleted = file.delete();
            LogUtils.logDebug("delete file:" + file.getAbsolutePath() + "; isSucDelete:" + deleted);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Returns true only when imageFilePath names an existing file. Otherwise it starts the save
     * through ShareImagePermissionCallback, which calls clickListener.onClick(clickView) again
     * after saving, and returns false so the caller does nothing on this pass.
     */
    public final boolean checkStoragePermission(View.OnClickListener clickListener, View clickView) {
        LogUtils.debug("isGoNextByCheckPostFile() called with: tClickListener = [" + clickListener + "], view = [" + clickView + "]");
        boolean goNext = false;
        // 海报图片已保存则直接继续，否则先申请存储权限，保存图片后再重新触发点击
        if (TextUtils.isEmpty(imageFilePath)||!new File(imageFilePath).exists()){

            ShareImagePermissionCallback permissionCallback = new ShareImagePermissionCallback(clickListener,clickView);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 媒体库保存不需要存储权限，直接保存
                permissionCallback.onGranted(new ArrayList<String>(), true);
                return goNext;
            }
            // Below R, XXPermissions asks for WRITE_EXTERNAL_STORAGE and later calls onGranted or
            // onDenied on the callback.
            String storagePermission= Manifest.permission.WRITE_EXTERNAL_STORAGE;
            XXPermissions.with(getFragmentActivity()).permission(storagePermission).request(permissionCallback);
            return goNext;
        }

        // This toast appears on every click that proceeds with an already saved file.
        ToastUtils.showShortToast(getFragmentActivity().getResources().getString(
                R.string.toast_imgFileAddress_has_gotten_by_permission));

        LogUtils.debug("imgFilePath:"+imageFilePath+" exist");
        goNext=true;
        return goNext;
    }

    /**
     * Saves the poster and replays the original click; the replay re-enters
     * checkStoragePermission, which now finds the file and returns true.
     */
    public class ShareImagePermissionCallback implements OnPermissionCallback {
        public ShareImagePermissionCallback(View.OnClickListener clickListener,View clickView) {
            this.clickListener=clickListener;
            this.clickView=clickView;
        }

        public final View.OnClickListener clickListener;
        public final View clickView;

        @Override
        public void onGranted(List<String> permissions,boolean all) {
            LogUtils.debug("isGoNextByCheckPostFile onGranted() called with: granted = [" + permissions + "], all = [" + all + "]");
            Bitmap shareBitmap = ShareAppViewModel.this.shareBitmap;

            if (shareBitmap==null){
                return;
            }

            // The current millisecond timestamp gives each save its own name, in the form share_
            // followed by that number.
            String displayName = "share_" + System.currentTimeMillis();

            String relativeDirectory = "JingChe";
            // Saved as JPEG at quality 100 under the JingChe relative directory; a null Uri means
            // the save failed, and the click is then not replayed.
            Uri shareImgUri=ImageUtils.saveBitmapToMediaStore(BaseApplication.getInstance(),
                    relativeDirectory, displayName, shareBitmap,
                    Bitmap.CompressFormat.JPEG, 100, false);
            if (shareImgUri==null){
                return;
            }
            // This path is what checkStoragePermission and onDestroy test with File.exists, so it
            // must be a real file path, not just the Uri.
            imageFilePath = FileUtils.getPathFromUri(BaseApplication.getInstance(), shareImgUri);
            LogUtils.logDebug("生成的海报图片地址：" + imageFilePath);
            clickListener.onClick(clickView);
        }

        @Override
        public void onDenied(List<String> permissions,boolean reject) {
        }
    }
}
