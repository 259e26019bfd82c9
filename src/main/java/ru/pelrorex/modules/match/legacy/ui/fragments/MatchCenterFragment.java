/*
 * Shows matches day by day in a ViewPager, with a horizontal date strip and a calendar dialog for
 * days outside the strip. The code treats pager page 50 as the adapter's initial calendar day and
 * every other page as a day offset from it. It moves to day d with setCurrentItem(diff + 50), and
 * whenever the pager is anchored elsewhere, it re-anchors and resets the adapter first. Page
 * changes update the strip's highlight through onPageChangeListener. Category switches and saved
 * state restore the selected day using the same in-range check against the strip.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.ui.fragments.CategoriesFragment;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.databinding.FragmentMatchCenterBinding;
import ru.pelrorex.modules.match.di.components.MatchComponent;
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents;
import ru.pelrorex.modules.match.legacy.ui.adapters.MatchCenterPagerAdapter;
import ru.pelrorex.modules.match.legacy.ui.fragments.dialogs.CalendarDialogFragment;
import ru.pelrorex.modules.match.legacy.ui.items.DatePickerItem;
import ru.pelrorex.modules.match.legacy.ui.view.MatchDatePicker;
import ru.pelrorex.modules.storage.model.categories.Category;

public class MatchCenterFragment extends CategoriesFragment implements CalendarDialogFragment.Callback {

    /**
     * Injected by MatchCenterFragment_MembersInjector; getCategories reads it for the SportEtalon
     * category.
     */
    @Inject SportEtalonConfig sportEtalonConfig;

    private FragmentMatchCenterBinding binding;
    /**
     * Today's date, taken once in onCreate; every strip offset and saved-day comparison is
     * measured from it.
     */
    private Calendar currentDay;
    /**
     * Copied from the pager in onDestroyView so onSaveInstanceState still has a day to save while
     * binding is null.
     */
    private Calendar lastSelectedDay;
    private MatchCenterPagerAdapter pagerAdapter;

    /**
     * Strip taps arrive as day offsets from today.
     */
    private MatchDatePicker.Callback datePickerCallback = new MatchDatePicker.Callback() {
        @Override
        public void onDateClick(int diffWithCurrentDay) {
            // The event value records the timeline source and the offset, for example -1 for
            // yesterday.
            analytics.track("select_date", LegacyEvents.getDateSelectEventValue("timeline", diffWithCurrentDay), "match_center");

            Calendar newInitialCalendar = Calendar.getInstance();
            // If a calendar pick or a date change has moved the pager's anchor away from today,
            // the pager is re-anchored to now, since strip offsets are counted from today.
            if (!DateTimeUtils.isSameDay(newInitialCalendar, pagerAdapter.getInitialCalendar())) {
                pagerAdapter.setInitialCalendar(newInitialCalendar);
                binding.viewPager.setAdapter(pagerAdapter);
            }
            // Example: a tap on diff -2 selects page 48, which is two days before an anchor of
            // today.
            binding.viewPager.setCurrentItem(diffWithCurrentDay + 50);
        }

        @Override
        public void onCalendarClick() {
            showCalendarDialog();
        }
    };
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Works out how far the shown page's day is from today, so a swipe moves the strip's
            // highlight to match.
            Calendar selectedDay = pagerAdapter.getCalendar(position);
            int diff = DateTimeUtils.differenceInDays(selectedDay, currentDay);
            binding.gamesDatePicker.updateSelection(diff);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, a calendar dialog restored by the child fragment manager would have no
        // callback, so it is reattached here.
        if (savedInstanceState != null) {
            bindCalendarDialog();
        }
        currentDay = Calendar.getInstance();
        // Built before the view exists and reused when the view is recreated; onViewCreated and
        // later handlers only re-anchor it.
        pagerAdapter = new MatchCenterPagerAdapter(getChildFragmentManager());
    }

    @Override public void onResume() {
        super.onResume();
        trackScreen();
    }

    private void trackScreen() {
        analytics.trackScreenStart("match_center");
    }

    /**
     * Builds the strip items from the picker's own item count and start offset, so labels match
     * the positions it reports.
     */
    @Override
    protected View onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMatchCenterBinding.inflate(inflater, container, false);
        getToolbarActivity().allowToolbarScroll();
        getToolbarActivity().restrictElevation();

        binding.gamesDatePicker.setCallback(datePickerCallback);
        binding.gamesDatePicker.setItems(buildPickerItems(binding.gamesDatePicker.getItemCount(), binding.gamesDatePicker.getDiffForStart()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar initialDay;
        int diff, position;
        // Case 1, a restored day inside the strip: the pager is anchored at today and opened at
        // that day's offset (3 days ago opens page 47). Case 2, a restored day outside the strip:
        // the pager is anchored at the restored day itself, on page 50, and the strip selection
        // falls back to position 0.
        if (savedInstanceState != null && savedInstanceState.containsKey("day")) {
            initialDay = extractDay(savedInstanceState);
            diff = DateTimeUtils.differenceInDays(initialDay, currentDay);
            position = binding.gamesDatePicker.getPosition(diff);
            if (binding.gamesDatePicker.isValid(position)) {
                initialDay = currentDay;
            } else {
                position = 0;
                diff = 0;
            }
        } else {
            // With nothing restored, today is shown at the strip's centre, on page 50.
            initialDay = currentDay;
            position = binding.gamesDatePicker.getCenter();
            diff = 0;
        }
        binding.gamesDatePicker.setSelection(position, false);
        pagerAdapter.setInitialCalendar(initialDay);
        // Opens the initial day, or a restored in-range day at its offset from today.
        binding.viewPager.setCurrentItem(diff + 50, false);
        binding.viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    protected void onCategorySwitched() {
        // This local shadows the field: it holds the day that was on screen before the switch,
        // while this.currentDay is still today.
        Calendar currentDay = getSelectedDay();

        // The category changes before the pager is re-anchored and its adapter set again, so the
        // rebuilt pages load for the new category.
        pagerAdapter.switchCategory(getSelectedCategoryId());

        int diff = DateTimeUtils.differenceInDays(currentDay, this.currentDay);
        int position = binding.gamesDatePicker.getPosition(diff);
        // Follows the same in-range rule as restoring: a strip day keeps a today anchor with its
        // offset, while any other day becomes the anchor on page 50 with strip position 0.
        if (binding.gamesDatePicker.isValid(position)) {
            currentDay = this.currentDay;
        } else {
            position = 0;
            diff = 0;
        }
        binding.gamesDatePicker.setSelection(position, false);
        pagerAdapter.setInitialCalendar(currentDay);
        // Setting the adapter again makes the ViewPager drop its old pages and build new ones for
        // the new category and anchor.
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(diff + 50, false);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Once the view is gone, binding is null and the pager cannot be read, so the day copied
        // in onDestroyView is used; if neither is available, no day is saved.
        Calendar day = binding != null ? getSelectedDay() : lastSelectedDay;
        if (day != null) {
            state.putLong("day", day.getTimeInMillis());
        }
    }

    @Override
    protected List<Category> getCategories() {
        // Flagman and Tribuna get three sports, SportEtalon gets its one configured sport and its
        // own title, and every other app gets football only.
        if (ApplicationConfig.isFlagmanOrTribuna(appConfig)) {
            return CollectionUtils.list(Categories.create(getContext(), Categories.FOOTBALL),
                    Categories.create(getContext(), Categories.HOCKEY),
                    Categories.create(getContext(), Categories.BASKETBALL));
        } else if (ApplicationConfig.isSportEtalon(appConfig)) {
            setTitle(R.string.sidebar_matches);
            return CollectionUtils.list(Categories.create(getContext(), Categories.byId(sportEtalonConfig.getSportId())));
        } else {
            return CollectionUtils.list(Categories.create(getContext(), Categories.FOOTBALL));
        }
    }

    @Override
    public int getTitleRes() {
        return R.string.sidebar_match_center;
    }

    @Override
    public void onDestroyView() {
        binding.gamesDatePicker.setCallback(null);
        binding.viewPager.removeOnPageChangeListener(onPageChangeListener);
        // Read while binding is still set, because getSelectedDay reads the pager.
        lastSelectedDay = getSelectedDay();
        super.onDestroyView();
        // Cleared after super so the base class can still finish its view teardown; methods that
        // use binding must not run until the view exists again.
        binding = null;
    }

    /**
     * Handles a day picked in the calendar dialog.
     */
    @Override
    public void onDayClick(Calendar calendar) {

        int diff = DateTimeUtils.differenceInDays(calendar, currentDay);
        // The event is tracked even when the picked day is the one already shown.
        analytics.track("select_date", LegacyEvents.getDateSelectEventValue("calendar", diff), "match_center");

        if (DateTimeUtils.isSameDay(getSelectedDay(), calendar)) {
            return;
        }

        // A day inside the strip is shown at its offset from a today anchor, the same way a strip
        // tap is.
        int position = binding.gamesDatePicker.getPosition(diff);
        if (binding.gamesDatePicker.isValid(position)) {

            // The anchor is reset only if an earlier out-of-range pick moved it away from today.
            if (!DateTimeUtils.isSameDay(currentDay, pagerAdapter.getInitialCalendar())) {
                pagerAdapter.setInitialCalendar(currentDay);
                binding.viewPager.setAdapter(pagerAdapter);
            }
            binding.gamesDatePicker.setSelection(position, false);
            binding.viewPager.setCurrentItem(diff + 50);

        } else {
            // A day outside the strip becomes the pager's anchor and is shown on page 50; the
            // strip selection is left unchanged.
            pagerAdapter.setInitialCalendar(calendar);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.setCurrentItem(50);
        }
    }

    /**
     * Called when the calendar dialog closes; the match_center screen event is recorded again
     * after the calendar screen event from showCalendarDialog.
     */
    @Override
    public void onCalendarDismiss() {
        trackScreen();
    }

    @Override
    protected void inject(Injector injector) {
        // The injector's component must be a MatchComponent, or this cast throws.
        MatchComponent component = (MatchComponent) injector.component();
        component.inject(this);
    }

    protected void showCalendarDialog() {
        // The dialog opens on the day currently shown in the pager.
        CalendarDialogFragment dialogFragment = CalendarDialogFragment.newInstance(getSelectedDay());
        dialogFragment.setCallback(this);
        // This tag has to match the one bindCalendarDialog looks up after recreation.
        dialogFragment.show(getChildFragmentManager(), "CalendarDialogFragment");

        analytics.track("calendar", null, "match_center");
        analytics.trackScreenStart("calendar");
    }

    private void bindCalendarDialog() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("CalendarDialogFragment");
        if (fragment != null) {
            ((CalendarDialogFragment) fragment).setCallback(this);
        }
    }

    /**
     * Maps the pager's current page back to its day; it only works while binding is set.
     */
    private Calendar getSelectedDay() {
        int pagerPosition = binding.viewPager.getCurrentItem();
        return pagerAdapter.getCalendar(pagerPosition);
    }

    /**
     * Builds count consecutive strip entries starting diff days from now, each holding the day of
     * the month and a short weekday name.
     */
    private DatePickerItem[] buildPickerItems(int count, int diff) {
        Calendar currentDay = Calendar.getInstance();
        currentDay = DateTimeUtils.addDays(currentDay, diff);
        int dayOfWeek;
        String[] daysOfWeek = getResources().getStringArray(R.array.date_picker_days_of_week);
        DatePickerItem[] items = new DatePickerItem[count];
        for (int i = 0; i < count; i++) {
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7, so the string array has to start
            // with Sunday and hold seven entries. Example: a Monday gives 2 and picks
            // daysOfWeek[1].
            dayOfWeek = currentDay.get(Calendar.DAY_OF_WEEK); //1 - sunday
            items[i] = new DatePickerItem(String.valueOf(currentDay.get(Calendar.DAY_OF_MONTH)), daysOfWeek[dayOfWeek - 1]);
            currentDay.add(Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    /**
     * Turns the saved milliseconds back into a Calendar in the default time zone.
     */
    private static Calendar extractDay(Bundle savedInstanceState) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(savedInstanceState.getLong("day"));
        return day;
    }

    @Override
    protected String getCategoryPreferenceKey() {
        return "selected_category_id_match_center";
    }
}
