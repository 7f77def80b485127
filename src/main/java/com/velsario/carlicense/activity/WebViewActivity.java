/*
 * Loads the URL passed in the intent into a WebView and shows the page's title in a custom title
 * bar. onCreate reads the intent before inflating the layout, then configures the WebView, calls
 * the empty setListeners and initData hooks, and finally loads the URL, so url is set before
 * loadUrl runs. UrlWebViewClient keeps http and https links inside the same WebView and hands
 * every other scheme to the system. ProgressTitleChromeClient forwards progress to
 * onProgressUpdated and copies non-empty titles to the bar.
 */
package com.velsario.carlicense.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.LogUtils;
import app.util.StatusBarUtils;
import com.velsario.carlicense.view.CustomerTitleBar;
import com.velsario.carlicense.R;

public class WebViewActivity extends AppCompatActivity {
    public int keyType;
    public String url;
    public WebView webView;
    public String title;
    public CustomerTitleBar titleBar;

    public int getLayoutId() {
        return R.layout.activity_web_view_layout;
    }

    public void initData() {

    }

    public void setListeners() {
    }

    public final void readIntent() {
        // Both values come from the launching intent: a missing "TAG_URL" leaves url null, and
        // keyType defaults to 0.
        url = getIntent().getStringExtra("TAG_URL");
        keyType = getIntent().getIntExtra("key_type", 0);
    }

    public void initWebView() {
        titleBar = findViewById(R.id.titlebar_root);
        webView = findViewById(R.id.webview_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // File URLs may be loaded, but pages opened from file URLs cannot reach other files or
        // other origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new UrlWebViewClient());
        webView.setWebChromeClient(new ProgressTitleChromeClient());
    }

    public final void loadUrl() {
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarDarkText(this);
        readIntent();
        setContentView(getLayoutId());
        initWebView();
        setListeners();
        initData();
        loadUrl();
    }

    /**
     * Empty here and public, so a subclass can override it to react to load progress reported by
     * ProgressTitleChromeClient.
     */
    public void onProgressUpdated(int newProgress) {
    }

    public class ProgressTitleChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogUtils.debug("onProgressChanged() called with: view = [" + view + "], newProgress = [" + newProgress + "]");
            onProgressUpdated(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String receivedTitle) {
            super.onReceivedTitle(view, receivedTitle);
            // Empty titles are ignored, so the bar keeps its last text.
            if (!TextUtils.isEmpty(receivedTitle)) {
                WebViewActivity.this.title = receivedTitle;
                titleBar.setLeftTitle(receivedTitle);
            }
        }
    }

    public class UrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            // Logging only: loads with no hit-test extra or an unknown hit type are logged as
            // redirects, and the branch changes nothing else.
            if (TextUtils.isEmpty(hitTestResult.getExtra()) || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                LogUtils.info("重定向: " + hitTestResult.getType() + " && EXTRA（）" + hitTestResult.getExtra() + "------");
                LogUtils.info("重定向 GetURL: " + view.getUrl() + "\ngetOriginalUrl()" + view.getOriginalUrl());
                LogUtils.debug("重定向 URL: " + url);
            }
            // http and https links are loaded by this WebView itself. Returning true stops the
            // default handling, so the page is not loaded twice.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            }
            // 非 http(s) 链接交给系统处理
            try {
                // Any other scheme is opened with ACTION_VIEW. If that fails, the exception is
                // caught and only printed, and true is still returned, so the WebView never tries
                // to load such a link itself.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.debug("onPageFinished() called with: view = [" + view + "], url = [" + url + "]");
        }
    }
}
