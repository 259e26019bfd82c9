package ru.pelrorex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.pelrorex.backend.Backend;
import ru.pelrorex.modules.core.applinks.core.AppLink;
import ru.pelrorex.modules.core.ui.activities.AppLinkActivity;
import ru.pelrorex.modules.core.ui.activities.auth.LoginActivity;
import ru.pelrorex.modules.utils.text.StringUtils;

/**
 * Runs the app as a launcher does, under Robolectric: the backend stand-in first (it points the app's
 * API base URL at itself), then the manifest's MAIN/LAUNCHER activity through the real
 * SportsApplication, following each activity it starts until the wanted one is up. The start command
 * ({@link Start}) and the job tests use it.
 */
public final class AppRun {
    private static final long TIMEOUT_MS = 60_000;

    private AppRun() {
    }

    /** Starts the backend stand-in; call it before the Application is created (a @BeforeClass). */
    public static void backend() {
        Backend.start();
    }

    /** The launcher activity of the manifest, started with a launcher's intent, as a user who has seen the onboarding tour. */
    public static Activity launch() {
        return launch(true);
    }

    /**
     * The launcher activity of the manifest as on a first start after install: the onboarding tour
     * (modules.tour) is not marked seen, so the splash shows it where its remote option and the app
     * type allow it.
     */
    public static Activity launchFirstTime() {
        return launch(false);
    }

    private static Activity launch(boolean tourSeen) {
        Application app = RuntimeEnvironment.getApplication();
        // Android starts the manifest's content providers with the app; Robolectric leaves that to
        // the test: androidx.startup's one starts ProcessLifecycleOwner, Facebook's starts its SDK.
        try {
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // A user who has seen the tour (AppOnboarding's flag in the session preferences): the splash
        // opens MainActivity. On a first start the flag is unset (AppOnboarding reads "not shown").
        if (tourSeen) {
            app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putBoolean(StringUtils.md5("show_tour"), false).commit();
        }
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

    /** Idles until the app's latest toast shows the string resource's text; false when none does within the time-out. */
    public static boolean toasted(int text) {
        String shown = RuntimeEnvironment.getApplication().getString(text);
        return until(() -> shown.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The dialog shown last, or null when none is. */
    public static Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        return dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
    }

    /** Whether the activity's options menu, built anew, shows the item. */
    public static boolean menuShows(Activity activity, int id) {
        activity.invalidateOptionsMenu();
        idle(100);
        MenuItem item = shadowOf(activity).getOptionsMenu() == null ? null : shadowOf(activity).getOptionsMenu().findItem(id);
        return item != null && item.isVisible();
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

    /**
     * The activities the app starts next, followed past trampolines (activities that finish in
     * onCreate, like AppLinkActivity): the first one that stays up, or null when none starts within
     * the given time.
     */
    public static Activity next(long ms) {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + ms;
        Activity shown = null;
        while (System.currentTimeMillis() < end) {
            idle(100);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started == null || started.getComponent() == null) {
                if (shown != null) return shown;
                continue;
            }
            Activity activity = start(started);
            shown = activity.isFinishing() ? null : activity;
        }
        return shown;
    }

    /**
     * Opens the sidebar of the activity and clicks its item that shows the text, in the drawer's list
     * as a user does (scrolling the list to it). Returns the screen it opens: the activity it starts
     * (followed past trampolines), or the same activity when the item switched its own content.
     */
    public static Activity openSidebarItem(Activity activity, String text) {
        RecyclerView list = find(openSidebar(activity), RecyclerView.class);
        if (list == null || list.getAdapter() == null) throw new AssertionError("the sidebar has no list");
        View item = scrollTo(list, text);
        if (item == null) throw new AssertionError("no sidebar item \"" + text + "\" in:\n" + text(list));
        item.performClick();
        Activity opened = next(1500);
        return opened != null ? opened : activity;
    }

    /** The texts of all the sidebar's items (scrolling the drawer's list through), one a line. */
    public static String sidebarText(Activity activity) {
        RecyclerView list = find(openSidebar(activity), RecyclerView.class);
        if (list == null || list.getAdapter() == null) throw new AssertionError("the sidebar has no list");
        java.util.Set<String> lines = new java.util.LinkedHashSet<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle(50);
            for (int i = 0; i < list.getChildCount(); i++) {
                lines.addAll(java.util.Arrays.asList(text(list.getChildAt(i)).split("\n")));
            }
        }
        return String.join("\n", lines);
    }

    /** {@link #openSidebarItem(Activity, String)} with a string resource's text. */
    public static Activity openSidebarItem(Activity activity, int text) {
        return openSidebarItem(activity, activity.getString(text));
    }

    /**
     * Opens an app link as a link from outside the app does: AppLinkActivity with the link as its
     * data. The link is a full URI or host/path ("about", "auth/log_in"), which gets the app's scheme.
     * Returns the screen it leads to (null when it opens none).
     */
    public static Activity openAppLink(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = AppLink.Companion.invoke(link).getUri();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setClass(app, AppLinkActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity trampoline = start(intent);
        if (!trampoline.isFinishing()) throw new AssertionError("AppLinkActivity stayed up for " + uri);
        return next(3000);
    }

    /**
     * A Retrofit client of the backend stand-in's REST API (started before), for the tests that read it
     * through an app's *Api interface; its Gson reads snake_case keys, as the app's does (GsonBuilderFactory).
     */
    public static Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(Backend.URL_PROPERTY))
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
                .build();
    }

    /**
     * Logs in through the app's own LoginActivity, opened by its app link (auth/log_in), with the
     * login and password of a user of the backend stand-in (stubs/backend/data/users.json); returns
     * when the login screen has closed. Fails when it stays open (the login was refused).
     */
    public static void logIn(String login, String password) {
        Activity screen = openAppLink("auth/log_in");
        if (!(screen instanceof LoginActivity)) throw new AssertionError("auth/log_in opened " + screen);
        signIn((LoginActivity) screen, login, password);
        if (!until(screen::isFinishing)) {
            throw new AssertionError("LoginActivity stayed open:\n" + text(screen.getWindow().getDecorView()));
        }
        idle(300);
    }

    /** Types the login and password into a shown LoginActivity and clicks its login button. */
    public static void signIn(LoginActivity screen, String login, String password) {
        View root = screen.getWindow().getDecorView();
        type(root, R.id.email, login);
        type(root, R.id.password, password);
        click(root.findViewById(R.id.login_button));
    }

    /**
     * Clicks the view (or, when it takes no clicks itself, its nearest clickable parent: the row of a
     * shown text) once it is enabled (a button may enable itself at the end of an animation), as a user does.
     */
    public static void click(View view) {
        if (view == null) throw new AssertionError("nothing to click");
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        View clicked = view;
        if (!until(clicked::isEnabled)) throw new AssertionError((view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId())) + " stays disabled");
        view.performClick();
        idle(300);
    }

    /** Types the text into the field with the id (an EditText, or a view holding one), as a user does. */
    public static void type(View root, int id, String text) {
        View field = root.findViewById(id);
        EditText edit = field == null ? null : find(field, EditText.class);
        if (edit == null) throw new AssertionError("no text field " + root.getResources().getResourceEntryName(id));
        edit.requestFocus();
        edit.setText(text);
        idle(50);
    }

    /** Clicks the first view in the tree that shows the text (or the nearest clickable parent of it). */
    public static void click(View root, String text) {
        View view = withText(root, text);
        if (view == null) throw new AssertionError("nothing shows \"" + text + "\" in:\n" + text(root));
        click(view);
    }

    /**
     * Scrolls the list (the view itself, or the first RecyclerView in it) as a user does, from its top
     * position by position, until one of its rows shows the text (a line of its own); returns that row,
     * or null when none does down to the list's end (a paged list gets the time to load its next page).
     */
    public static View scrollTo(View root, String text) {
        RecyclerView list = root instanceof RecyclerView ? (RecyclerView) root : find(root, RecyclerView.class);
        if (list == null || list.getAdapter() == null) throw new AssertionError("no list in:\n" + text(root));
        for (int position = 0; ; position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
            }
            if (position >= list.getAdapter().getItemCount()) {
                idle(500);
                if (position >= list.getAdapter().getItemCount()) return null;
            }
            list.scrollToPosition(position);
            idle(50);
        }
    }

    /**
     * Pages the activity's tabs (its first ViewPager) to the page whose tab shows the title, as a
     * swipe does; returns that page's view once it has one (fails when none has within the time-out).
     */
    public static View tab(Activity activity, String title) {
        return tab(activity, title, (pager, position) -> title.contentEquals(pager.getAdapter().getPageTitle(position)), page -> true);
    }

    /** {@link #tab(Activity, String)} for tabs that show an icon only: the page of the fragment type. */
    public static View tab(Activity activity, Class<? extends Fragment> type) {
        return tab(activity, type.getSimpleName(), (pager, position) -> true, page -> type.isInstance(FragmentManager.findFragment(page)));
    }

    private static View tab(Activity activity, String name, BiPredicate<ViewPager, Integer> titled, Predicate<View> wanted) {
        View root = activity.getWindow().getDecorView();
        View[] found = new View[1];
        boolean shown = until(() -> {
            ViewPager pager = find(root, ViewPager.class);
            for (int position = 0; pager != null && pager.getAdapter() != null && position < pager.getAdapter().getCount(); position++) {
                if (!titled.test(pager, position)) continue;
                if (pager.getCurrentItem() != position) {
                    pager.setCurrentItem(position, false);
                    idle(200);
                }
                found[0] = page(pager);
                if (found[0] != null && wanted.test(found[0])) return true;
            }
            return false;
        });
        if (!shown) throw new AssertionError("no tab " + name + " in:\n" + text(root));
        return found[0];
    }

    /** The view of the pager's current page: that of its fragment the adapter made primary (the one with its menu shown). */
    private static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) continue;
            if (FragmentManager.findFragment(child).isMenuVisible()) return child;
        }
        return null;
    }

    /** The site leads the web view's page on to the url (a redirect): the web view's client is asked about it, as Android asks it. */
    public static void redirect(WebView web, String url) {
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request);
    }

    /** The first shown TextView in the tree whose text starts with the prefix (a title followed by more), or null. */
    public static TextView startingWith(View view, String prefix) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).startsWith(prefix)) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = startingWith(group.getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        for (String line : text(view).split("\n")) {
            if (line.equals(text)) return true;
        }
        return false;
    }

    /** The first shown TextView in the tree whose text (trimmed) is the text, or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText() != null
                && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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

    /** The HTML that the web views in the tree show (their last loadDataWithBaseURL), in the order of the view tree. */
    public static String html(View view) {
        if (view instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            return loaded == null ? "" : loaded.data;
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(html(group.getChildAt(i)));
        }
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Class<T> type) {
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
