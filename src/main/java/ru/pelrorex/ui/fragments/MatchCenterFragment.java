/*
 * Shows a day-by-day match schedule as a date strip above a swipeable pager, with a calendar
 * dialog for days outside the strip. The pager adapter maps page 50 to an anchor day and its
 * neighbours to the days around it, so a day's page is its offset in days from the anchor plus 50.
 * The strip counts offsets from currentDay, which is fixed in onCreate. Taps on the strip or picks
 * in the dialog move the pager, and page changes move the strip selection back. When the target
 * day lies outside the strip, the adapter is re-anchored on that day and set on the pager again so
 * its pages are rebuilt, and saving state, category switches and view teardown all read the
 * selected day from the pager's current page.
 */
package ru.pelrorex.ui.fragments;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

import ru.pelrorex.R;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.Category;
import ru.pelrorex.ui.adapter.MatchCenterPagerAdapter;
import ru.pelrorex.ui.dialogs.CalendarDialogFragment;
import ru.pelrorex.ui.fragments.base.CategoriesFragment;
import ru.pelrorex.ui.items.DatePickerItem;
import ru.pelrorex.ui.util.DateTimeUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.MatchDatePicker;

public class MatchCenterFragment extends CategoriesFragment implements CalendarDialogFragment.Callback
{
    /**
     * Today as of onCreate; every strip offset is counted from it, and it is not refreshed while
     * the fragment lives.
     */
    private Calendar currentDay;
    /**
     * Day on screen when the view was last torn down, kept so onSaveInstanceState still has a day
     * once pager is null.
     */
    private Calendar lastSelectedDay;
    private MatchDatePicker datePicker;

    private ViewPager pager;
    private MatchCenterPagerAdapter pagerAdapter;

    private MatchDatePicker.Callback datePickerCallback = new MatchDatePicker.Callback() {
        /* MatchDatePicker.Callback */

        @Override
        public void onDateClick(int diff) {
            Calendar today = Calendar.getInstance();

            // The strip offset is relative to today, so an adapter anchored elsewhere (after a
            // dialog pick outside the strip) is re-anchored on today and set again so that page 50
            // means today; e.g. diff 2 then lands on page 52.
            if (!DateTimeUtils.isSameDay(today, pagerAdapter.getInitialCalendar())) {
                pagerAdapter.setInitialCalendar(today);
                pager.setAdapter(pagerAdapter);
            }

            pager.setCurrentItem(diff + 50);
        }

        @Override
        public void onCalendarClick() {
            showCalendarDialog();
        }
    };

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        /* ViewPager.OnPageChangeListener */

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageSelected(int position) {
            // Keeps the strip in step with swipes by turning the page's day into an offset from
            // currentDay; e.g. page 49 with a today anchor gives -1.
            Calendar calendar = pagerAdapter.getCalendar(position);
            int diff = DateTimeUtils.differenceInDays(calendar, currentDay);
            datePicker.updateSelection(diff);
        }

        @Override
        public void onPageScrollStateChanged(int state) { }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A calendar dialog left open across recreation comes back without its callback, so it is
        // bound to this fragment again.
        if (savedInstanceState != null) {
            bindCalendarDialog();
        }

        currentDay = Calendar.getInstance();
        pagerAdapter = new MatchCenterPagerAdapter(getChildFragmentManager());
    }

    @Override
    public void onResume() {
        super.onResume();

        analytics.trackScreenStart("match_center");
    }

    @Override
    protected View onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_center, container, false);

        getToolbarActivity().allowToolbarScroll();

        pager = Views.find(view, R.id.pager);
        datePicker = Views.find(view, R.id.match_date_picker);

        datePicker.setCallback(datePickerCallback);
        // The strip's first item is today plus getDiffForStart, and it has getItemCount items in
        // all.
        datePicker.setItems(buildPickerItems(datePicker.getItemCount(), datePicker.getDiffForStart()));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Calendar day;
        int position;
        int diff = 0;

        // A restored day inside the strip keeps the today anchor and is reached by its offset; a
        // day outside it becomes the anchor itself, with the strip selection at position 0.
        if (savedInstanceState != null && savedInstanceState.containsKey("day")) {
            day = extractDay(savedInstanceState);
            diff = DateTimeUtils.differenceInDays(day, currentDay);

            position = datePicker.getPosition(diff);

            if (datePicker.isValid(position)) {
                day = currentDay;
            } else {
                position = 0;
                diff = 0;
            }
        } else {
            day = currentDay;
            position = datePicker.getCenter();
        }

        datePicker.setSelection(position, false);

        pagerAdapter.setInitialCalendar(day);
        // Page 50 is the anchor day, so this shows today, the restored day inside the strip at its
        // offset from today, or the restored day outside the strip.
        pager.setCurrentItem(diff + 50, false);
        // The listener is added after the first jump, so that setCurrentItem call does not reach
        // onPageSelected.
        pager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    protected void onCategorySwitched() {
        // Read before switchCategory so the day kept is the one that was on screen.
        Calendar day = getSelectedDay();

        pagerAdapter.switchCategory(selectedCategoryId);

        int diff = DateTimeUtils.differenceInDays(day, currentDay);
        int position = datePicker.getPosition(diff);

        if (datePicker.isValid(position)) {
            day = currentDay;
        } else {
            position = 0;
            diff = 0;
        }

        datePicker.setSelection(position, false);

        pagerAdapter.setInitialCalendar(day);
        // Setting the adapter again rebuilds the pages for the new category and anchor.
        pager.setAdapter(pagerAdapter);  // reset
        pager.setCurrentItem(diff + 50, false);
    }

    @Override
    protected String getCategoryPreferenceKey() {
        return "selected_category_id_match_center";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Once onDestroyView has cleared pager, the day it captured is saved instead; if there is
        // none, nothing is stored under "day".
        Calendar day = pager != null ? getSelectedDay() : lastSelectedDay;

        if (day != null) {
            outState.putLong("day", day.getTimeInMillis());
        }
    }

    /**
     * Limits the categories offered on this screen to football and hockey.
     */
    @Override
    protected Category[] only() {
        return new Category[] {
                Categories.create(getContext(), Categories.FOOTBALL),
                Categories.create(getContext(), Categories.HOCKEY)
        };
    }

    @StringRes
    @Override
    public int getTitleRes() {
        return R.string.title_fragment_match_center;
    }

    @Override
    public void onDestroyView() {
        datePicker = null;

        pager.removeOnPageChangeListener(onPageChangeListener);
        // Must run before pager is cleared, since getSelectedDay reads the pager.
        lastSelectedDay = getSelectedDay();
        pager = null;

        super.onDestroyView();
    }

    @Override
    public void onDayClick(Calendar calendar) {
        // Called from the calendar dialog; picking the day already shown does nothing.
        if (!DateTimeUtils.isSameDay(getSelectedDay(), calendar)) {
            int diff = DateTimeUtils.differenceInDays(calendar, currentDay);
            int position = datePicker.getPosition(diff);

            // Inside the strip the pager goes back to the today anchor and scrolls to the day;
            // outside it the picked day becomes the anchor on page 50 and the strip selection is
            // not changed here.
            if (datePicker.isValid(position)) {
                if (!DateTimeUtils.isSameDay(currentDay, pagerAdapter.getInitialCalendar())) {
                    pagerAdapter.setInitialCalendar(currentDay);
                    pager.setAdapter(pagerAdapter);
                }

                datePicker.setSelection(position, false);
                pager.setCurrentItem(diff + 50);

            } else {
                pagerAdapter.setInitialCalendar(calendar);
                pager.setAdapter(pagerAdapter);
                pager.setCurrentItem(50);
            }
        }
    }

    protected void showCalendarDialog() {
        CalendarDialogFragment fragment = CalendarDialogFragment.newInstance(getSelectedDay());
        fragment.setCallback(this);
        // Same tag that bindCalendarDialog looks up after recreation.
        fragment.show(getFragmentManager(), "CalendarDialogFragment");

        analytics.trackScreenStart("calendar");
    }

    private void bindCalendarDialog() {
        Fragment fragment = getFragmentManager().findFragmentByTag("CalendarDialogFragment");
        if (fragment != null) {
            ((CalendarDialogFragment) fragment).setCallback(this);
        }
    }

    private Calendar getSelectedDay() {
        int position = pager.getCurrentItem();
        return pagerAdapter.getCalendar(position);
    }

    private DatePickerItem[] buildPickerItems(int count, int diffStartFrom) {
        Calendar day = DateTimeUtils.addDays(Calendar.getInstance(), diffStartFrom);
        String[] daysOfWeek = getResources().getStringArray(R.array.calendar_short_days);

        DatePickerItem[] items = new DatePickerItem[count];

        for (int i = 0; i < count; ++i) {
            int dayOfWeek = day.get(Calendar.DAY_OF_WEEK);

            // Calendar.DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so the label array needs
            // seven entries starting with Sunday; e.g. a Wednesday (4) takes index 3.
            items[i] = new DatePickerItem(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), daysOfWeek[dayOfWeek - 1]);
            day.add(Calendar.DATE, 1);
        }

        return items;
    }

    /**
     * Rebuilds the day from the millis that onSaveInstanceState stored under "day", in the default
     * time zone.
     */
    private static Calendar extractDay(Bundle savedInstanceState) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(savedInstanceState.getLong("day"));
        return day;
    }
}
