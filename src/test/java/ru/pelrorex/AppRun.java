package ru.pelrorex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.startup.InitializationProvider;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.utils.text.StringUtils;

/**
 * Runs the app as a launcher does, under Robolectric: the backend stand-in first (it points the app's
 * API base URL at itself), then the manifest's MAIN/LAUNCHER activity through the real
 * SportsApplication, following each activity it starts until the wanted one is up. The start command
 * ({@link Start}) and the job tests use it.
 */
public final class AppRun {
    private static final long TIMEOUT_MS = 30_000;

    private AppRun() {
    }

    /** Starts the backend stand-in; call it before the Application is created (a @BeforeClass). */
    public static void backend() {
        Backend.start();
    }

    /** The launcher activity of the manifest, started with a launcher's intent. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Android starts the manifest's content providers with the app; Robolectric leaves that to
        // the test: androidx.startup's one starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // The onboarding tour (modules.tour) is not in the build yet: the run starts as a user who has
        // seen it (AppOnboarding's flag in the session preferences), so the splash opens MainActivity.
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putBoolean(StringUtils.md5("show_tour"), false).commit();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        main.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(main);
    }

    /** Starts the activity of the intent and brings it to the resumed state. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(200);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the activities the app starts, from the launcher on, until one of the given type is up. */
    public static <T extends Activity> T follow(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            idle(100);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null || next.getComponent() == null) continue;
            Activity started = start(next);
            if (type.isInstance(started)) return type.cast(started);
        }
        throw new AssertionError("no " + type.getSimpleName() + " started in " + TIMEOUT_MS + " ms");
    }

    /** Runs the main looper for the given time while the app's background threads work. */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Idles until the condition holds; false when it did not within the time-out. */
    public static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            idle(100);
        }
        return true;
    }

    /** Opens the side drawer of the activity (the sidebar) and returns its view. */
    public static View openSidebar(Activity activity) {
        DrawerLayout drawer = find(activity.getWindow().getDecorView(), DrawerLayout.class);
        if (drawer == null) throw new AssertionError(activity.getClass().getSimpleName() + " has no drawer");
        drawer.openDrawer(GravityCompat.START, false);
        idle(300);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View child = drawer.getChildAt(i);
            if (((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY) return child;
        }
        throw new AssertionError("the drawer has no drawer view");
    }

    /** The texts that the view shows, one a line, in the order of the view tree. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.append(text.toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
