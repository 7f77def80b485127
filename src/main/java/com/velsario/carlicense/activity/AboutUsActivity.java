/*
 * Shows the app version and opens the legal pages. onCreate fills the version label, and onClick
 * sends a tap either to a disclaimer dialog or to a web page shown in WebViewActivity. The home
 * menu item closes the screen.
 */
package com.velsario.carlicense.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import app.util.StatusBarUtils;

import com.velsario.carlicense.R;
import com.velsario.carlicense.fragment.DisclaimDialogFragment;

import listener.CameraActionListener;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    public TextView versionText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarDarkText(this);//将文字变为深色的
        setContentView(R.layout.activity_about_us);


        this.versionText = findViewById(R.id.about_us_version_text);

        // When the version name is null or empty, the label keeps its layout text; otherwise the
        // version is appended to the localized prefix.
        String versionName = CommonUtils.getVersionName();
        if (!TextUtils.isEmpty(versionName)) {
            versionText.setText(getResources().getString(R.string.label_setting_version) + versionName);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item finishes the activity, but every item still reaches the base
        // implementation.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void openWebPage(String url) {
        Intent intent = new Intent(AboutUsActivity.this, WebViewActivity.class);
        // The page address is passed to WebViewActivity as the "TAG_URL" extra.
        intent.putExtra("TAG_URL", url);
        startActivity(intent);
    }

    public final void showDisclaimer(){
        DisclaimDialogFragment dialog = new DisclaimDialogFragment();
        dialog.showSafely(getSupportFragmentManager());
        dialog.hideMessage();
        // Both listener callbacks only dismiss the dialog, so it works as a notice that the user
        // reads and closes.
        dialog.setListener(new CameraActionListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps on views whose ids are not listed here are ignored.
        switch (v.getId()) {
            case R.id.layout_disclaimer:
                showDisclaimer();
                break;
            case R.id.user_agreement_button:
                openWebPage("https://app.example/terms_of_service.html");
                break;
            case R.id.privacy_agreement_button:
                openWebPage("https://app.example/privacy_policy.html");
                break;
        }
    }
}
