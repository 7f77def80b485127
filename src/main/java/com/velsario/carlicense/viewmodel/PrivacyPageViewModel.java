/*
 * A view model for the privacy consent screen that exposes the terms and privacy policy URLs and
 * handles the two bottom buttons and the two document links. Cancel finishes the activity. Submit
 * saves the "LaunchFirst" flag and calls the application's onSetup and onCrashed. Each link opens
 * WebViewActivity with a type, a title and the document URL. privacyUrl is filled in onCreate, but
 * the privacy link looks up the URL again when tapped.
 */
package com.velsario.carlicense.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;

import app.util.PrefsUtil;

import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.R;
import com.velsario.carlicense.activity.WebViewActivity;
import com.velsario.carlicense.mvvm.BaseAppViewModel;

import app.navigation.util.NaviUtils;
import app.net.ApiClient;

public class PrivacyPageViewModel extends BaseAppViewModel {
    public final String termsUrl = ApiClient.baseUrl + "jingche/terms_of_service.html";
    public final ObservableField<String> privacyUrl = new ObservableField<>();

    @Override
    public void onCreate() {
        super.onCreate();
        privacyUrl.set(NaviUtils.getPrivacyPolicyUrl());
    }

    /**
     * Never reset to false, so only the first submit tap in this view model does anything; later
     * taps return at once.
     */
    public boolean mSubmitting = false;
    public final View.OnClickListener bottomClickListener = new BottomClickListener();
    public final View.OnClickListener linkClickListener = new LinkClickListener();

    public class BottomClickListener implements View.OnClickListener {
        public BottomClickListener() {

        }

        @Override
        public void onClick(View v) {
            Activity activity = getFragmentActivity();
            // Views are matched by id; a click from any other view does nothing.
            if (R.id.btn_cancel == v.getId()) {
                activity.finish();
            } else if (R.id.btn_submit == v.getId()) {
                if (mSubmitting) return;
                mSubmitting = true;
                // The flag is saved before setup starts, so it is already stored when onSetup and
                // onCrashed run.
                PrefsUtil.putBoolean("LaunchFirst", true);
                BaseApplication.getInstance().onSetup();
                BaseApplication.getInstance().onCrashed();
            }
        }
    }

    public class LinkClickListener implements View.OnClickListener {
        public LinkClickListener() {

        }

        @Override
        public void onClick(View v) {
            if (R.id.tv_protocol == v.getId()) {
                Intent intent = new Intent(getFragmentActivity(), WebViewActivity.class);
                intent.putExtra("key_type", 1);
                intent.putExtra("key_text", "用户协议");
                // The terms URL is fixed at construction from ApiClient.baseUrl.
                intent.putExtra("TAG_URL", termsUrl);
                getFragmentActivity().startActivity(intent);
            } else if (R.id.tv_privacy == v.getId()) {
                Intent intent = new Intent(getFragmentActivity(), WebViewActivity.class);
                intent.putExtra("key_type", 1);
                intent.putExtra("key_text", "隐私政策");
                // The URL is fetched again at click time rather than read from privacyUrl, so a
                // value changed since onCreate is still used.
                intent.putExtra("TAG_URL", NaviUtils.getPrivacyPolicyUrl());
                getFragmentActivity().startActivity(intent);
            }
        }
    }
}
