/*
 * Shows the Olympics schedule as a pager with one page per day between SCHEDULE_START and
 * SCHEDULE_END, with a tab strip above it. onCreate parses that range, works out which page
 * matches today, and builds the adapter once. onCreateView then attaches that adapter to a new
 * pager and tab strip and moves to that page. The toolbar menu offers sharing and a calendar
 * dialog; a day picked in the dialog moves both the pager and the tab selection. onDestroyView
 * drops the views, but the adapter and dates are kept for the next view.
 */
package ru.pelrorex.modules.olympics.ui.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ShareCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;

import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.di.components.CoreComponent;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.ui.view.FlexibleTabLayout;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.legacy.ui.fragments.dialogs.CalendarDialogFragment;
import ru.pelrorex.modules.olympics.R;
import ru.pelrorex.modules.olympics.ui.adapters.SchedulePageAdapter;
import ru.pelrorex.modules.utils.IntentUtils;

public class OlympicsScheduleFragment extends BaseFragment {

    public final static String SCHEDULE_START = "02.02.2022";
    public final static String SCHEDULE_END = "20.02.2022";

    private SchedulePageAdapter adapter;
    private ViewPager pager;
    private FlexibleTabLayout tabs;
    
    /**
     * Both ends of the schedule range, parsed once in onCreate; the adapter, the calendar dialog
     * and the page-offset maths all share these two instances.
     */
    private Calendar startDay, endDay;
    
    /**
     * Page index opened on first display: today's offset from startDay, after today is clamped
     * into the range.
     */
    private int initDay;

    public static BaseFragment newInstance() {
        return new OlympicsScheduleFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        startDay = DateTimeUtils.getCalendar(SCHEDULE_START);
        endDay = DateTimeUtils.getCalendar(SCHEDULE_END);
        Calendar day = Calendar.getInstance();

        // Calendar.compareTo compares instants, so any moment before startDay or after endDay is
        // clamped to that end. The offset below therefore points at a page inside the range rather
        // than at a negative or overlong index.
        if (day.compareTo(startDay) < 0) {
            day = startDay;
        } else if (day.compareTo(endDay) > 0) {
            day = endDay;
        }
        initDay = DateTimeUtils.differenceInDays(day, startDay);

        // Built in onCreate, not onCreateView, so the adapter outlives view recreation; it uses
        // the child fragment manager because its pages are nested fragments.
        adapter = new SchedulePageAdapter(getContext(), getChildFragmentManager(), startDay, endDay);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        pager = view.findViewById(R.id.pager);
        tabs = view.findViewById(R.id.tabs);

        pager.setAdapter(adapter);
        // The jump to initDay is deferred, and the null check is needed because onDestroyView
        // clears pager; the delayed task can run after the view is gone.
        pager.postDelayed(() -> { if (pager != null) pager.setCurrentItem(initDay); }, 100);
        tabs.setupWithViewPager(pager);

        initTabNames();

        return view;
    }

    /**
     * Each tab gets its label view from the adapter, so this must run after setupWithViewPager has
     * created one tab per page.
     */
    private void initTabNames() {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }

        highlightTab(initDay);
    }

    /**
     * A neighbouring tab is selected first, so the final select of position is a switch from
     * another tab rather than a reselect, which TabLayout reports differently. For example, with
     * 19 tabs and position 5, tab 6 is selected and then tab 5; for the last tab the neighbour is
     * the one before it.
     */
    private void highlightTab(int position) {
        if (position < tabs.getTabCount()) {
            if (position + 1 < tabs.getTabCount()) {
                tabs.getTabAt(position + 1).select();
            } else if (position - 1 < tabs.getTabCount()){
                tabs.getTabAt(position - 1).select();
            }

            tabs.getTabAt(position).select();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_schedule, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.action_share) {
            share();
            return true;
        } else if (itemId == R.id.action_calendar) {
            showCalendar();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showCalendar() {
        // The dialog receives the day currently shown and the same range bounds, so it can mark
        // the current day and stay within the schedule.
        CalendarDialogFragment dialog = CalendarDialogFragment.newInstance(getSelectedDay(), startDay, endDay);
        dialog.setCallback(calendarCallback);
        dialog.show(getFragmentManager(), "CalendarDialogFragment");
    }

    private final CalendarDialogFragment.Callback calendarCallback = new CalendarDialogFragment.Callback() {
        @Override
        public void onDayClick(Calendar calendar) {
            // Picking the day already on screen does nothing, which avoids a redundant page change
            // and tab re-selection.
            if (DateTimeUtils.isSameDay(getSelectedDay(), calendar)) {
                return;
            }

            // The picked day becomes a page index as its day offset from startDay; this is the
            // same mapping used for initDay.
            int pos = DateTimeUtils.differenceInDays(calendar, startDay);
            pager.setCurrentItem(pos);
            highlightTab(pos);
        }

        @Override
        public void onCalendarDismiss() {

        }
    };

    private void share() {
        String text, html;
        // Both the plain and the HTML share texts are string resources formatted with the app's
        // package name.
        text = getString(R.string.share_app_text, requireActivity().getPackageName());
        html = getString(R.string.share_app_html, requireActivity().getPackageName());

        Intent intent = new ShareCompat.IntentBuilder(requireActivity())
                .setType("text/plain")
                .setSubject(getString(R.string.share_app_subject))
                .setText(text)
                .setHtmlText(html)
                .createChooserIntent();

        IntentUtils.goTo(getActivity(), intent);
    }

    private Calendar getSelectedDay() {
        // The pager position is turned back into a date by the adapter, so this needs a live view;
        // pager is null after onDestroyView.
        int currentPos = pager.getCurrentItem();
        return adapter.getCalendar(currentPos);
    }

    @Override
    public void inject(@NonNull Injector injector) {
        ((CoreComponent) injector.component()).inject(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Tab widths are recomputed because a rotation or resize changes the width available to
        // the tab strip.
        tabs.recalculateTabWidth();
    }

    @Override
    public int getTitleRes() {
        return R.string.sidebar_olympics_schedule;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released here while the fragment itself and its adapter stay alive; code that
        // runs later must check them for null.
        pager = null;
        tabs = null;
    }
}
