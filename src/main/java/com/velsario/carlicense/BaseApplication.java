/*
 * Base Application that publishes itself as a static instance, replaces the default
 * uncaught-exception handler at startup, and offers setup helpers for SDKs and for the OkGo/OkHttp
 * network stack. onCreate only sets the instance and the crash handler; nothing here calls
 * initSdks or initNetwork, so other code has to. The crash handler saves the stack trace under
 * key_catch_crash, and installCrashHandler prints it on the next launch when logging is enabled.
 * HTTPS runs through CertTrustManager, which checks certificate dates and then defers to the
 * platform's default trust manager, and through a hostname verifier that logs and defers to the
 * platform default.
 */
package com.velsario.carlicense;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import init.AppInitializer;
import app.util.CommonUtils;
import app.util.CrashUtils;
import app.util.LogUtils;
import app.util.PrefsUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public abstract class BaseApplication extends Application {
    public static int sessionCount;
    /**
     * Assigned in onCreate; null before that.
     */
    public static BaseApplication instance;

    /**
     * Returns null if called before onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        installCrashHandler();
    }

    /**
     * Debug tools and logging are set up only when LogUtils.enabled is true; setupApplication runs
     * in both cases.
     */
    public void initSdks() {
        if (LogUtils.enabled) {
            AppInitializer.setupDebugTools();
            AppInitializer.setupLogging();
        }
        AppInitializer.setupApplication(this);
    }

    public abstract void onSetup();

    /**
     * Reports the trace saved by the previous crash before installing the new handler. The saved
     * value is not cleared here, so it is reported on each launch until a later crash overwrites
     * it.
     */
    public final void installCrashHandler() {
        if (LogUtils.enabled) {
            String catchCrash = PrefsUtil.getValue("key_catch_crash");
            if (!TextUtils.isEmpty(catchCrash)) {
                LogUtils.error("Last Catch Exception:" + catchCrash);
            }
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }

    public final void initNetwork() {
        HttpHeaders headers = new HttpHeaders();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Reads and connects time out after 30 seconds; writes time out after 60.
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        // The version code is sent as a decimal string; for example, version code 12 is sent as
        // "12". addCommonHeaders attaches it to every OkGo request.
        headers.put("AppVersion", String.valueOf(CommonUtils.getVersionCode(this)));
        Log.d(LogUtils.TAG, "MyLog.isDebug:" + LogUtils.enabled);
        if (LogUtils.enabled) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkHttp");
            // BODY prints full request and response bodies; the interceptor is added only when
            // LogUtils.enabled is true.
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            loggingInterceptor.setColorLevel(java.util.logging.Level.INFO);
            builder.addInterceptor(loggingInterceptor);
        }

        CertTrustManager trustManager = new CertTrustManager(this);
        HttpsUtils.SSLParams sslConfig = HttpsUtils.getSslSocketFactory(trustManager);

        // The socket factory and its trust manager are passed as a pair, so OkHttp validates
        // chains with the same CertTrustManager logic.
        builder.sslSocketFactory(sslConfig.sSLSocketFactory, sslConfig.trustManager);
        builder.hostnameVerifier(new LoggingHostnameVerifier());

        // OkGo is a process-wide singleton, so calling this method again replaces the client it
        // holds.
        OkGo okGo = OkGo.getInstance();
        okGo.init(this);
        okGo.setOkHttpClient(builder.build());
        okGo.setCacheMode(CacheMode.NO_CACHE);
        okGo.setCacheTime(-1L);
        okGo.setRetryCount(1);
        okGo.addCommonHeaders(headers);
    }

    /**
     * Called by CrashHandler after the trace has been reported and saved.
     */
    public abstract void onCrashed();

    public abstract void onActivityReady(Activity activity);

    /**
     * Handles uncaught exceptions on threads that have no handler of their own. The handler it
     * replaced is not called, so what happens to the process after onCrashed returns depends on
     * the subclass.
     */
    public class CrashHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            String crashError = Log.getStackTraceString(e);
            CrashUtils.postException(crashError, "key_catch_crash");
            CrashUtils.postCaughtException(e, "key_catch_crash");
            LogUtils.error("Catch Exception:" + crashError);
            // Saved under the same key that installCrashHandler reads, after both remote reports.
            PrefsUtil.putValue("key_catch_crash", crashError);
            onCrashed();
        }
    }

    public class LoggingHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            LogUtils.logDebug("hostname:" + hostname + "; session:" + session);
            // The boolean returned is the platform default verifier's; this class only adds the
            // log line.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * Server chains must pass both the per-certificate date check and the platform's default trust
     * check.
     */
    public class CertTrustManager implements X509TrustManager {
        public CertTrustManager(BaseApplication baseApplication) {
            super();
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Any exception from the checks below, including a CertificateException, is rethrown
            // wrapped in a new CertificateException with the original as its cause.
            try {
                for (X509Certificate certificate : chain) {
                    // Fails for a certificate that is expired or not yet valid at the current
                    // time.
                    certificate.checkValidity();
                }
                // Also verify the chain against the platform's trusted roots
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's installed trusted CAs.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        ((X509TrustManager) manager).checkServerTrusted(chain, authType);
                        // The first X509TrustManager found decides; returning here accepts the
                        // chain.
                        return;
                    }
                }
                // Reached only when the factory offers no X509TrustManager.
                throw new CertificateException("No default X509TrustManager");
            } catch (Exception e) {
                throw new CertificateException(e);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
