/*
 * Login entry screen that offers WeChat authorization, account login and registration, and links
 * to the terms and privacy pages. onResume checks the "isUserLogin" preference and closes the
 * screen with RESULT_OK once it is true. Request code 201 marks account login and 202 marks
 * registration. A successful registration chains straight into account login, and a successful
 * account login closes this screen with RESULT_OK.
 */
package com.velsario.carlicense.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.util.PrefsUtil;
import app.util.StatusBarUtils;

import com.velsario.carlicense.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.pay.WeChatManager;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    public TextView wechatLoginView;
    public CheckBox agreementCheckBox;
    public LinearLayout checkBoxContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarDarkText(this);
        setContentView(R.layout.activity_login);
        wechatLoginView = findViewById(R.id.wechat_login);
        agreementCheckBox = findViewById(R.id.agreement_check);
        checkBoxContainer = findViewById(R.id.checkbox_container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This check runs on every resume, including the first display and each return from
        // another screen, so the screen closes as soon as the flag reads true.
        boolean loginStatus = PrefsUtil.getBoolean("isUserLogin");
        if (loginStatus) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    public final void openWebPage(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("TAG_URL", url);
        startActivity(intent);
    }

    public final void loginWithWeChat() {
        // The install check comes first, so a missing WeChat app is reported even when the
        // agreement box is unchecked.
        if (!WeChatManager.getApi().isWXAppInstalled()) {
            Toast.makeText(this, R.string.wechat_no_installed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The authorization request is sent only after the user has ticked the agreement box;
        // otherwise a tip asks them to agree first.
        if (agreementCheckBox.isChecked()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "jingche_carlicense";
            WeChatManager.getApi().sendReq(req);
        } else {
            Toast.makeText(this, R.string.agree_privacy_tips, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, and the screen stays open. For example,
        // registration returns OK with code 202, account login then opens with 201, and an OK
        // result there closes this screen with RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 201) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if (requestCode == 202) {
                startActivityForResult(new Intent(this, AccountLoginActivity.class), 201);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // This dispatches clicks by view id, and any id not listed here does nothing.
        switch (v.getId()) {
            case R.id.wechat_login:
                loginWithWeChat();
                break;
            case R.id.checkbox_container:
                // Tapping the surrounding container toggles the box, so the whole row acts as its
                // tap target.
                agreementCheckBox.setChecked(!agreementCheckBox.isChecked());
                break;
            case R.id.tv_user_agreement:
                openWebPage("https://app.example/jingche/terms_of_service.html");
                break;
            case R.id.tv_privacy_agreement:
                openWebPage("https://app.example/jingche/privacy_policy.html");
                break;
            case R.id.tv_account_login:
                startActivityForResult(new Intent(this, AccountLoginActivity.class), 201);
                break;
            case R.id.tv_account_register:
                startActivityForResult(new Intent(this, UserRegisterActivity.class), 202);
                break;
        }
    }
}
