package com.velsario.carlicense;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The start command's host (mvn -q test -Dtest=LaunchMain): does what the device would. It starts the backend
 * stand-in on this machine (AppHost), lets Robolectric create MyApplication from the manifest, launches the
 * launcher activity, runs the main looper, follows each activity that the app itself starts, and prints what each
 * screen shows. -Dlaunch.taps=a,b taps the shown views with those ids in turn, as a person would, -Dlaunch.steps=N
 * bounds the screens followed and -Dlaunch.runs=N launches the app N times, keeping its data. The name matches no
 * Surefire pattern, so a plain `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchMain {

    @BeforeClass
    public static void backend() throws Exception {
        System.out.println("backend stand-in at " + AppHost.startBackend());
    }

    @Test
    public void launch() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(standin.media.MediaStoreStandIn.class, "media");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, found.get(0).activityInfo.name);
        int steps = Integer.getInteger("launch.steps", 6);
        List<String> taps = new java.util.ArrayList<>(java.util.Arrays.asList(System.getProperty("launch.taps", "").split(",")));
        for (int run = Integer.getInteger("launch.runs", 1); run > 0; run--) {
            follow(new Intent(main), steps, taps);
        }
    }

    /** One launch: follows the screens the app starts from {@code next}, tapping as it goes. */
    private static void follow(Intent next, int steps, List<String> taps) {
        for (int i = 0; i < steps && next != null; i++) {
            ActivityController<? extends Activity> controller = start(next);
            if (controller == null) break;
            Activity activity = controller.get();
            for (int s = 0; s < 40 && !activity.isFinishing(); s++) {
                AppHost.idle(500);
                if (Shadows.shadowOf(activity).peekNextStartedActivity() != null) break;
            }
            print(activity);
            int id = taps.isEmpty() ? 0 : activity.getResources().getIdentifier(taps.get(0), "id", activity.getPackageName());
            View tapped = id == 0 ? null : activity.findViewById(id);
            if (tapped != null && tapped.isShown()) {
                System.out.println("-- tap " + taps.remove(0));
                tapped.performClick();
                AppHost.idle(500);
            }
            next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Intent intent) {
        if (intent.getComponent() == null) {
            System.out.println("== leaves the app: " + intent);
            return null;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        printTexts(activity.getWindow().getDecorView(), "   ");
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }
}
