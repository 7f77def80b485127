/*
 * Registration screen: it collects a username, password, confirmation and email, and uses text
 * watchers to keep the clear and visibility icons in step with each field's contents. On the
 * register button it checks the input in a fixed order, shows a loading dialog and posts a
 * parameter map through ApiClient.postEncrypted. The map holds the encrypted password plus user
 * and device identifiers. RegisterCallback then dismisses the dialog and either finishes with
 * RESULT_OK or handles the failure. The two visibility flags are shared by the toggle methods and
 * the password watchers, which reset a flag whenever its field is emptied.
 */
package com.velsario.carlicense.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.net.ApiClient;
import app.net.SingleResponseCallback;
import app.util.CommonUtils;
import app.util.InputUtils;
import app.util.LoadingDialogUtils;
import app.util.PrefsUtil;
import app.util.StatusBarUtils;
import app.util.ToastUtils;

import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.R;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.velsario.carlicense.utils.SecurityUtil;

import user.UserManager;

// 用户注册界面，提供用户名、密码、确认密码、邮箱输入及密码可见性切换、协议勾选和注册提交功能
public class UserRegisterActivity extends BaseActivity implements View.OnClickListener {

    // UI 组件引用
    public EditText userNameInput;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public EditText emailInput;
    public ImageView clearUserNameView;
    public ImageView clearPasswordView;
    public ImageView clearConfirmPasswordView;
    public ImageView clearEmailView;
    /**
     * The two toggle icons are passed to InputUtils.setPasswordHidden together with their fields,
     * and the watchers show them only while the matching field holds text.
     */
    public ImageView togglePasswordView;
    public ImageView toggleConfirmPasswordView;
    public CheckBox agreeCheckBox;
    public LinearLayout agreeLayout;

    // 密码可见性标志
    public boolean passwordVisible = false;
    public boolean confirmPasswordVisible = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarDarkText(this);
        // The layout must be set before the lookups below, since every view is found in this
        // layout.
        setContentView(R.layout.activity_register);

        // 初始化 UI 组件
        userNameInput = findViewById(R.id.registerUsernameEditText);
        passwordInput = findViewById(R.id.registerPasswordEditText);
        confirmPasswordInput = findViewById(R.id.registerPasswordConfirmEditText);
        emailInput = findViewById(R.id.registerEmailEditText);
        clearUserNameView = findViewById(R.id.clearUsername);
        clearPasswordView = findViewById(R.id.clearPassword);
        clearConfirmPasswordView = findViewById(R.id.clearConfirmPassword);
        clearEmailView = findViewById(R.id.clearEmail);
        togglePasswordView = findViewById(R.id.registerView);
        toggleConfirmPasswordView = findViewById(R.id.registerConfirmView);
        agreeCheckBox = findViewById(R.id.protocolCheckBox);
        agreeLayout = findViewById(R.id.protocolLayout);

        // 绑定文本变化监听器
        bindTextWatchers();
    }

    // 切换确认密码可见性
    public final void toggleConfirmPasswordVisibility() {
        // The flag is flipped first and the field is updated with the opposite hidden argument;
        // for example, going from false to true passes hidden=false, so the text becomes readable.
        if (confirmPasswordVisible) {
            confirmPasswordVisible = false;
            InputUtils.setPasswordHidden(this, confirmPasswordInput, toggleConfirmPasswordView, true);
        } else {
            confirmPasswordVisible = true;
            InputUtils.setPasswordHidden(this, confirmPasswordInput, toggleConfirmPasswordView, false);
        }
        // Puts the cursor after the last character, so typing continues at the end after the mode
        // switch.
        confirmPasswordInput.setSelection(confirmPasswordInput.getText().toString().length());
    }

    // 切换密码可见性
    public final void togglePasswordVisibility() {
        if (passwordVisible) {
            passwordVisible = false;
            InputUtils.setPasswordHidden(this, passwordInput, togglePasswordView, true);
        } else {
            passwordVisible = true;
            InputUtils.setPasswordHidden(this, passwordInput, togglePasswordView, false);
        }
        // Same cursor placement as for the confirmation field, keeping both toggles consistent.
        passwordInput.setSelection(passwordInput.getText().toString().length());
    }

    // 绑定文本变化监听器，控制清除按钮显示
    public final void bindTextWatchers() {
        // 用户名框监听
        userNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged runs after every edit, including the setText("") calls in
                // onClick, so the clear icon disappears as soon as the field is emptied.
                if (editable.length() > 0) {
                    clearUserNameView.setVisibility(View.VISIBLE);
                } else {
                    clearUserNameView.setVisibility(View.GONE);
                }
            }
        });

        // 密码框监听
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    clearPasswordView.setVisibility(View.VISIBLE);
                    togglePasswordView.setVisibility(View.VISIBLE);
                } else {
                    // Emptying the password hides both icons and masks the field again with the
                    // flag reset. As a result, a re-entered password starts hidden and the next
                    // toggle tap reveals it.
                    passwordVisible = false;
                    clearPasswordView.setVisibility(View.GONE);
                    togglePasswordView.setVisibility(View.GONE);
                    InputUtils.setPasswordHidden(UserRegisterActivity.this, passwordInput, togglePasswordView, true);
                }
            }
        });

        // 确认密码框监听
        confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    clearConfirmPasswordView.setVisibility(View.VISIBLE);
                    toggleConfirmPasswordView.setVisibility(View.VISIBLE);
                } else {
                    // Same reset for the confirmation field, keeping confirmPasswordVisible in
                    // line with its masked state.
                    confirmPasswordVisible = false;
                    clearConfirmPasswordView.setVisibility(View.GONE);
                    toggleConfirmPasswordView.setVisibility(View.GONE);
                    InputUtils.setPasswordHidden(UserRegisterActivity.this, confirmPasswordInput, toggleConfirmPasswordView, true);
                }
            }
        });

        // 邮箱框监听
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    clearEmailView.setVisibility(View.VISIBLE);
                } else {
                    clearEmailView.setVisibility(View.GONE);
                }
            }
        });
    }

    // 提交用户注册信息
    public final void submitRegistration(String userName, String password, String email) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The stored userId is used first; when it is null or empty, TextUtils.isEmpty sends the
        // lookup to UserManager, whose result is sent as returned.
        String localUserId = PrefsUtil.getString("userId");
        if (TextUtils.isEmpty(localUserId)) {
            localUserId = UserManager.getInstance().getUserId();
        }
        String deviceId = CommonUtils.getDeviceIdentity();
        String deviceTag = CommonUtils.getOrCreateUuid();
        int appVersion = CommonUtils.getVersionCode(BaseApplication.getInstance());

        params.put("userId", localUserId);
        params.put("userName", userName);
        // Only the password value is encrypted on its own; the whole map then goes through
        // postEncrypted.
        params.put("password", SecurityUtil.getInstance().encrypt(password));  // 密码加密
        params.put("email", email);
        params.put("deviceId", deviceId);
        params.put("deviceTag", deviceTag);
        params.put("version", appVersion);

        // RegisterCallback is an inner class, so it holds this activity and can call setResult and
        // finish on it when the response arrives.
        ApiClient.postEncrypted("jingche/user_register", params, new RegisterCallback());
    }

    // 尝试注册操作，包括输入校验
    public final void attemptRegister() {
        // Every value is trimmed before checking and sending, so surrounding spaces never count
        // toward minimum lengths; for example, "  abc123  " counts as 6 characters.
        String userName = userNameInput.getEditableText().toString().trim();
        String password = passwordInput.getEditableText().toString().trim();
        String confirmPassword = confirmPasswordInput.getEditableText().toString().trim();
        String email = emailInput.getEditableText().toString().trim();

        // The checks run in order, and the first failure shows its toast and stops; for example,
        // "driver01" (8 characters) passes, while "driver1" (7) fails here.
        if (userName.length() < 8) {
            ToastUtils.showStyledShortToast(getString(R.string.toast_username_format));
        } else if (password.length() < 6) {
            ToastUtils.showStyledShortToast(getString(R.string.toast_password_format));
        } else if (confirmPassword.length() < 6) {
            ToastUtils.showStyledShortToast(getString(R.string.toast_password_format));
        } else if (!password.equals(confirmPassword)) {
            ToastUtils.showStyledShortToast(getString(R.string.toast_password_not_equal));
        } else if (email.length() < 5 || !email.contains("@") || !(email.contains(".") && InputUtils.isValidEmail(email))) {
            ToastUtils.showStyledShortToast(getString(R.string.toast_email_format));
        } else if (!agreeCheckBox.isChecked()) {
            ToastUtils.showStyledShortToast(getString(R.string.toast_privacy_policy_format));
        } else {
            // The dialog is shown before the request, and both callback methods dismiss it when
            // the response or error arrives.
            LoadingDialogUtils.showLoadingCancelable("注册中...", getSupportFragmentManager(), false);
            submitRegistration(userName, password, email);
        }
    }

    // 打开网页（用户协议/隐私政策）
    public final void openWebPage(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The page address travels in the "TAG_URL" extra of the explicit intent.
        intent.putExtra("TAG_URL", url);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Handles taps by view id. The clear actions set empty text, which triggers the watchers,
        // so the icons hide and the password fields revert to masked.
        int id = view.getId();
        if (id == R.id.clearUsername) {
            userNameInput.setText("");
        } else if (id == R.id.clearPassword) {
            passwordInput.setText("");
        } else if (id == R.id.clearConfirmPassword) {
            confirmPasswordInput.setText("");
        } else if (id == R.id.clearEmail) {
            emailInput.setText("");
        } else if (id == R.id.registerButton) {
            attemptRegister();
        } else if (id == R.id.registerView) {
            togglePasswordVisibility();
        } else if (id == R.id.registerConfirmView) {
            toggleConfirmPasswordVisibility();
        } else if (id == R.id.protocolLayout) {
            // Tapping anywhere on the protocol row flips the checkbox, and attemptRegister reads
            // that checked state before submitting.
            agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
        } else if (id == R.id.userRegisterProtocolText) {
            openWebPage("https://service.example/jingche/terms_of_service.html");
        } else if (id == R.id.userRegisterPrivacyPolicyText) {
            openWebPage("https://service.example/jingche/privacy_policy.html");
        }
    }

    // 注册回调处理类
    public class RegisterCallback extends SingleResponseCallback<Void> {

        @Override
        public void onResponse(BaseResponse<Void> response) {
            LoadingDialogUtils.dismissLoading();
            // Code 0 is success: the caller receives RESULT_OK and this screen closes, so the user
            // returns to log in.
            if (response != null && response.getCode() == 0) {
                ToastUtils.showStyledShortToast("新用户注册成功！请登录");
                setResult(Activity.RESULT_OK);
                finish(); // 注册成功，关闭注册页
            } else if (response != null && response.getCode() == 999 && response.getMessage() != null && response.getMessage().contains("-100")) {
                ToastUtils.showStyledShortToast("用户名已存在，请修改用户名后重新注册");
            } else {
                // Any other outcome, including a null response, calls
                // CommonUtils.clearUserAccount, and no toast is shown here.
                CommonUtils.clearUserAccount();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // The superclass handler runs first, then the dialog is dismissed and a generic
            // network toast shown; the activity stays open so the user can retry.
            super.onError(throwable);
            LoadingDialogUtils.dismissLoading();
            ToastUtils.showShortToast("网络错误，请稍后重试！");
        }
    }
}
