package com.velsario.carlicense;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import com.lzy.okgo.OkGo;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import app.task.ThreadPool;
import okhttp3.Dispatcher;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, shared by the start command and the tests: starts the backend stand-in on this machine and
 * points the app's one base-URL setting (and the plate-restriction and update hosts) at it before MyApplication is created,
 * and lets time pass on the main looper while background work finishes.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Call from @BeforeClass: Robolectric creates MyApplication after it, for each test. */
    public static String startBackend() throws Exception {
        String url = StandInServer.start();
        System.setProperty("carlicense.baseUrl", url);
        System.setProperty("carlicense.limitRuleHost", url.substring(0, url.length() - 1));
        System.setProperty("carlicense.updateHost", url.substring(0, url.length() - 1));
        return url;
    }

    /** Runs the main looper for about {@code millis} of real time, moving its clock on by the same. */
    public static void idle(long millis) {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lets the app's background work finish: its pool tasks, its HTTP calls and the answers they post. A test that
     * leaves some running would have them write into the next test's preferences and database.
     */
    public static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadPool.getExecutor();
        Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int quiet = 0, i = 0; quiet < 3 && i < 300; i++) {
            idle(100);
            quiet = pool.getActiveCount() == 0 && http.runningCallsCount() + http.queuedCallsCount() == 0 ? quiet + 1 : 0;
        }
    }
}
