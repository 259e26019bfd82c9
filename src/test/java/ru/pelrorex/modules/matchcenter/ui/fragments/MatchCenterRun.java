package ru.pelrorex.modules.matchcenter.ui.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import ru.pelrorex.AppRun;
import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.matchcenter.ui.views.MatchCenterToolbarContent;
import ru.pelrorex.modules.matchcenter.ui.views.calendar.MatchCenterCalendarView;

/** The match center's screens as a user works them in the match center tests: open, find a day's page, read, tap. */
public final class MatchCenterRun {

    private MatchCenterRun() {
    }

    /** From the launcher to MainActivity, then the sidebar's match center item. */
    public static MatchCenterFragment openFromSidebar() {
        AppRun.launch();
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.openSidebarItem(main, R.string.sidebar_match_center);
        return shown(main);
    }

    /** The match center that the activity shows (fails when it shows none). */
    public static MatchCenterFragment shown(MainActivity main) {
        MatchCenterFragment[] found = new MatchCenterFragment[1];
        assertTrue("no match center shown", AppRun.until(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MatchCenterFragment) found[0] = (MatchCenterFragment) f;
            }
            return found[0] != null && found[0].getView() != null;
        }));
        return found[0];
    }

    /** The day's page (new or old) of the pager, null while the pager has not made it. */
    public static Fragment pageFor(MatchCenterFragment center, LocalDate day) {
        for (Fragment f : center.getChildFragmentManager().getFragments()) {
            if (f.getArguments() == null || !f.isAdded()) continue;
            for (String key : f.getArguments().keySet()) {
                if (day.equals(f.getArguments().get(key))) return f;
            }
        }
        return null;
    }

    /** The rows of the day's page, its list scrolled through as a user does (the texts of each row). */
    public static List<String> rows(MatchCenterFragment center, LocalDate day) {
        Fragment page = pageFor(center, day);
        RecyclerView list = page == null || page.getView() == null ? null : AppRun.find(page.getView(), RecyclerView.class);
        if (list == null || list.getAdapter() == null) return List.of();
        TreeMap<Integer, String> items = new TreeMap<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppRun.idle(20);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                int at = list.getChildAdapterPosition(child);
                if (at >= 0) items.put(at, AppRun.text(child));
            }
        }
        list.scrollToPosition(0);
        return List.copyOf(items.values());
    }

    /** All the texts of the day's page. */
    public static String page(MatchCenterFragment center, LocalDate day) {
        return String.join("", rows(center, day));
    }

    /** The texts of the row of the day's list that shows the text as one of its lines (null when none does). */
    public static String row(MatchCenterFragment center, LocalDate day, String text) {
        for (String row : rows(center, day)) {
            if (lines(row).contains(text)) return row;
        }
        return null;
    }

    public static List<String> lines(String text) {
        return text == null ? List.of() : Arrays.asList(text.split("\n"));
    }

    /** Taps the day in the calendar strip of the match center. */
    public static void clickDay(MatchCenterFragment center, LocalDate day) {
        RecyclerView days = AppRun.find(AppRun.find(center.requireView(), MatchCenterCalendarView.class), RecyclerView.class);
        for (int i = 0; i < days.getChildCount(); i++) {
            View item = days.getChildAt(i);
            if (lines(AppRun.text(item)).contains(String.valueOf(day.getDayOfMonth()))) {
                item.performClick();
                AppRun.idle(500);
                return;
            }
        }
        throw new AssertionError("no day " + day + " in the calendar");
    }

    /** The shown text view whose text holds the text, null when none does. */
    public static TextView textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = textView(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list item (a child of a RecyclerView) that holds the view. */
    public static View itemOf(View view) {
        assertNotNull(view);
        View item = view;
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof RecyclerView) return item;
            item = (View) p;
        }
        throw new AssertionError("not in a list: " + view);
    }

    /** Opens the options sheet from the toolbar's "more" button (when it is not open). */
    public static Fragment options(MatchCenterFragment center) {
        Fragment open = shownOptions(center);
        if (open != null) return open;
        AppRun.find(center.requireActivity().getWindow().getDecorView(), MatchCenterToolbarContent.class).findViewById(R.id.more).performClick();
        assertTrue(AppRun.until(() -> shownOptions(center) != null));
        return shownOptions(center);
    }

    public static Fragment shownOptions(MatchCenterFragment center) {
        for (Fragment f : center.getChildFragmentManager().getFragments()) {
            if (f instanceof MatchCenterOptionsFragment && f.getView() != null && !f.isRemoving()) return f;
        }
        return null;
    }
}
