/*
 * Signs a user in with an account name and a password. Text watchers keep the clear and
 * show-password buttons in step with the fields. attemptLogin checks the input and the agreement
 * box, then shows a loading dialog, and login sends the encrypted password to the server.
 * LoginCallback closes the dialog and either stores the returned account and finishes with
 * RESULT_OK, or clears any stored account. The toggle button and the password watcher share the
 * passwordVisible flag.
 */
package com.velsario.carlicense.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.net.ApiClient;
import app.net.SingleResponseCallback;
import app.util.CommonUtils;
import app.util.InputUtils;
import app.util.LoadingDialogUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtils;

import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.UserAccount;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.velsario.carlicense.utils.SecurityUtil;

import user.UserManager;

public class AccountLoginActivity extends BaseActivity implements View.OnClickListener {

    public EditText accountEdit;
    public EditText passwordEdit;
    public ImageView clearAccountButton;
    public ImageView clearPasswordButton;
    public ImageView togglePasswordButton;
    public CheckBox agreeCheckBox;
    /**
     * Says whether the password is shown as plain text. It starts false (masked) and is reset to
     * false whenever the password field is emptied.
     */
    public boolean passwordVisible = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarDarkText(this);//将文字变为深色的

        setContentView(R.layout.activity_account_login);

        this.accountEdit = findViewById(R.id.user_account_edit_view);
        this.passwordEdit = findViewById(R.id.user_password_edit_view);
        this.clearAccountButton = findViewById(R.id.clear_account_button);
        this.clearPasswordButton = findViewById(R.id.clear_password_button);
        this.togglePasswordButton = findViewById(R.id.user_password_toggle_button);
        this.agreeCheckBox = findViewById(R.id.user_agree_check_box);

        // The watchers are attached only after every view has been looked up, because their
        // callbacks use the clear and toggle buttons.
        bindTextWatchers();
    }

    public final void togglePasswordVisibility() {
        // The last argument is the opposite of the new flag: going from visible to hidden passes
        // true (mask on), and going from hidden to visible passes false.
        if (passwordVisible) {
            passwordVisible = false;
            InputUtils.togglePasswordMask(this, passwordEdit, togglePasswordButton, true);
        } else {
            passwordVisible = true;
            InputUtils.togglePasswordMask(this, passwordEdit, togglePasswordButton, false);
        }
        // Puts the cursor after the last character so typing carries on at the end of the
        // password.
        passwordEdit.setSelection(passwordEdit.getText().toString().length());
    }

    public final void bindTextWatchers() {
        this.accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clearAccountButton.setVisibility(View.VISIBLE);
                } else {
                    clearAccountButton.setVisibility(View.GONE);
                }
            }
        });

        this.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty password shows both the clear button and the visibility button.
                // Emptying the field hides both, forces the mask back on and resets the flag, so
                // the next toggle starts from the hidden state.
                if (s.length() > 0) {
                    clearPasswordButton.setVisibility(View.VISIBLE);
                    togglePasswordButton.setVisibility(View.VISIBLE);
                } else {
                    passwordVisible = false;
                    clearPasswordButton.setVisibility(View.GONE);
                    togglePasswordButton.setVisibility(View.GONE);
                    InputUtils.togglePasswordMask(AccountLoginActivity.this, passwordEdit, togglePasswordButton, true);
                }
            }
        });
    }

    /**
     * Sends the user name as typed and the password encrypted through SecurityUtil; the reply is
     * handled by LoginCallback.
     */
    public final void login(String userName, String password) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userName", userName);
        password = SecurityUtil.getInstance().encrypt(password);
        params.put("password", password);
        ApiClient.post("jingche/user_login", params, new LoginCallback());
    }

    public final void attemptLogin() {

        // Both inputs are trimmed, so spaces at either end do not count toward the length checks
        // below.
        String userName = accountEdit.getEditableText().toString().trim();
        String password = passwordEdit.getEditableText().toString().trim();

        // The checks run in order and stop at the first failure with a toast. For example, a
        // 7-character account fails here even if the password is also too short. An account of at
        // least 8 characters and a password of at least 6 still fail if the agreement box is
        // unchecked.
        if (userName.length() < 8) {
            ToastUtils.showStyledShortToast(getString(R.string.msg_input_your_phone_number));
            return;
        }

        if (password.length() < 6) {
            ToastUtils.showStyledShortToast(getString(R.string.msg_input_your_password));
            return;
        }

        if (!agreeCheckBox.isChecked()) {
            ToastUtils.showStyledShortToast(getString(R.string.msg_agree_with_user_agreement));
            return;
        }

        // The loading dialog is shown before the request, so LoginCallback can dismiss it on
        // either outcome.
        LoadingDialogUtils.showLoadingCancelable("登录中...", getSupportFragmentManager(), false);
        login(userName, password);
    }

    public final void openWebPage(String url) {
        Intent intent = new Intent(AccountLoginActivity.this, WebViewActivity.class);
        intent.putExtra("TAG_URL", url);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.privacy_agreement_button:
                openWebPage("https://app.example/privacy_policy.html");
                break;
            case R.id.user_agreement_button:
                openWebPage("https://app.example/terms_of_service.html");
                break;
            case R.id.user_register_button:
                startActivityForResult(new Intent(this, UserRegisterActivity.class), 0xC9);
                break;
            case R.id.agree_check_description_view:
                // Tapping the description text toggles the agreement box as if the box itself had
                // been tapped.
                agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
                break;
            case R.id.clear_account_button:
                // Clearing a field triggers its watcher, which then hides the related buttons.
                accountEdit.setText("");
                break;
            case R.id.clear_password_button:
                passwordEdit.setText("");
                break;
            case R.id.user_password_toggle_button:
                togglePasswordVisibility();
                break;
            case R.id.user_login_button:
                attemptLogin();
                break;
        }
    }


    public class LoginCallback extends SingleResponseCallback<UserAccount> {

        @Override
        public void onSuccess(BaseResponse<UserAccount> body) {
            LoadingDialogUtils.dismissLoading();
            // Success needs a non-null body, code 0 and non-null data. Anything else, including a
            // body with any other code, is handled as a failed login.
            if (body != null && body.getCode() == 0 && null != body.getData()) {
                UserAccount account = body.getData();
                // The account is kept both in UserManager and through CommonUtils before RESULT_OK
                // is returned to the caller.
                UserManager.saveUser(account);
                CommonUtils.saveUserAccount(account);
                ToastUtils.showStyledShortToast("用户登录成功！");
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtils.showStyledShortToast("用户登录失败！");
                CommonUtils.clearUserAccount();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // The loading dialog is dismissed after the base handler runs, and the stored account
            // is cleared just as it is for a rejected login.
            super.onError(throwable);
            LoadingDialogUtils.dismissLoading();
            ToastUtils.showShortToast("网络错误，请稍后重试！");
            CommonUtils.clearUserAccount();
        }
    }
}
