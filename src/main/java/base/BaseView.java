package base;

import android.content.Intent;

/**
 * What a screen offers its view model and helpers: navigation, messages and the loading dialog.
 */
public interface BaseView {

    void onBackPressedSupport();

    void setResultAndFinish(int resultCode, Intent intent);

    void finishActivity();

    void openActivity(Intent intent);

    void openActivityForResult(Intent intent, int requestCode);

    void showMsg(String msg);

    void showLoadingDialog(String msg);

    void disMissLoadingDialog();

    void startLogin(String... postion);

    void loadUserInfo(String... postion);

    void jumpMainPage(String... postion);
}
