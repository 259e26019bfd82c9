package ru.pelrorex.modules.comments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.comments.model.FeedCommentsParams;
import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity;
import ru.pelrorex.modules.comments.ui.fragments.CommentOptionsFragment;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.core.ui.activities.auth.LoginActivity;

/** The steps of the comment job tests: the comments screen of a news item, its login, a comment's options. */
public final class CommentsScreen {

    private CommentsScreen() {
    }

    /** The comments of the news item, as its content screen opens them (FeedCommentsActivity's own intent). */
    public static FeedCommentsActivity open(long newsId) {
        FeedCommentsActivity comments = (FeedCommentsActivity) AppRun.start(FeedCommentsActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                new FeedCommentsParams(newsId, newsId, -1L, DocType.NEWS, null, null, Collections.emptyList(), null), null, null));
        View screen = comments.getWindow().getDecorView();
        AppRun.until(() -> !AppRun.text(screen).isEmpty());
        AppRun.idle(1000);
        return comments;
    }

    /** From the start to the comments of the news item, logged in as Ivan by a tap on the guest's (disabled) input. */
    public static FeedCommentsActivity openLoggedIn(long newsId) {
        AppRun.launch();
        AppRun.follow(MainActivity.class);
        FeedCommentsActivity comments = open(newsId);
        ComposeNodes.clickTop(comments.getWindow().getDecorView());
        LoginActivity login = AppRun.follow(LoginActivity.class);
        AppRun.signIn(login, "ivan@example.org", "ivan-pass-1");
        assertTrue(AppRun.text(login.getWindow().getDecorView()), AppRun.until(login::isFinishing));
        AppRun.idle(500);
        return comments;
    }

    /**
     * Waits for the app to start an activity of the type and brings it up. Other screens that the app
     * starts meanwhile (the start's update prompt) are not part of the comment jobs and stay closed.
     */
    public static <T extends android.app.Activity> T follow(Class<T> type) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            AppRun.idle(100);
            android.content.Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return type.cast(AppRun.start(next));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /** Taps the list row of the comment that shows the text. */
    public static void tapRow(FragmentActivity screen, String comment) {
        View view = AppRun.withText(screen.getWindow().getDecorView(), comment);
        RecyclerView list = shownList(screen.getWindow().getDecorView());
        for (int i = 0; view == null && list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.idle(50);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) view = AppRun.withText(row.itemView, comment);
        }
        if (view == null) throw new AssertionError("no comment \"" + comment + "\" in:\n" + AppRun.text(screen.getWindow().getDecorView()));
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
        AppRun.idle(500);
    }

    /** Taps the comment that shows the text and returns the options sheet it opens. */
    public static CommentOptionsFragment options(FragmentActivity screen, String comment) {
        tapRow(screen, comment);
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (child instanceof CommentOptionsFragment) return (CommentOptionsFragment) child;
            }
        }
        throw new AssertionError("the comment \"" + comment + "\" opened no options");
    }

    /** The texts of all rows of the comments list on screen, scrolled through from top to bottom. */
    public static String comments(FragmentActivity screen) {
        RecyclerView list = shownList(screen.getWindow().getDecorView());
        if (list == null || list.getAdapter() == null) return "";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.idle(50);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) out.append(AppRun.text(row.itemView));
        }
        list.scrollToPosition(0);
        AppRun.idle(50);
        return out.toString();
    }

    /** The comments list of the pager's current page (the shown one). */
    public static RecyclerView shownList(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.list && view.isShown()
                && view.getGlobalVisibleRect(new android.graphics.Rect())) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the options sheet. */
    public static String text(CommentOptionsFragment sheet) {
        return AppRun.text(sheet.getDialog().getWindow().getDecorView());
    }

    /** Taps the option of the sheet that shows the text. */
    public static void pick(CommentOptionsFragment sheet, String option) {
        View view = AppRun.withText(sheet.getDialog().getWindow().getDecorView(), option);
        if (view == null) throw new AssertionError("no option \"" + option + "\" in:\n" + text(sheet));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        AppRun.idle(500);
    }

    /** Picks the item of the popup menu (androidx's, shown in a popup window) that the last tap opened. */
    public static void popup(String item) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = window == null ? null : AppRun.find(window.getContentView(), ListView.class);
        if (list == null || !window.isShowing()) throw new AssertionError("no popup menu shown");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof MenuItem && item.contentEquals(((MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                AppRun.idle(500);
                return;
            }
        }
        throw new AssertionError("no item \"" + item + "\" in the popup menu");
    }
}
