/*
 * Shows matches per day in a ViewPager whose position 50 is the adapter's initial day, with a date
 * picker strip above it and a calendar dialog for other days. currentDay, taken once at creation,
 * anchors both: while the adapter's initial day is today, picker and pager offsets are day
 * differences from it. Picker clicks, calendar picks and category switches move the pager, and
 * page changes feed back into the picker selection. A day outside the picker range makes the
 * adapter recentre on that day.
 */
package ru.pelrorex.modules.match.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.ui.fragments.CategoriesFragment;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.adapters.MatchCenterPagerAdapter;
import ru.pelrorex.modules.match.ui.fragments.dialogs.CalendarDialogFragment;
import ru.pelrorex.modules.match.ui.items.DatePickerItem;
import ru.pelrorex.modules.match.ui.view.MatchDatePicker;
import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchCenterFragment extends CategoriesFragment implements CalendarDialogFragment.Callback {

	private MatchDatePicker datePicker;
	private ViewPager pager;
	private MatchCenterPagerAdapter pagerAdapter;
	/**
	 * Today as of onCreate; every day difference here is measured from it.
	 */
	private Calendar currentDay;

	private MatchDatePicker.Callback datePickerCallback = new MatchDatePicker.Callback() {
		@Override
		public void onDateClick(int position) {
			Calendar now = Calendar.getInstance();

			if (!DateTimeUtils.isSameDay(now, pagerAdapter.getInitialCalendar())) {
				pagerAdapter.setInitialCalendar(now);
				pager.setAdapter(pagerAdapter);
			}

			pager.setCurrentItem(position + 50);
		}

		@Override
		public void onCalendarClick() {
			showCalendarDialog();
		}
	};

	private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// nop
		}

		@Override
		public void onPageSelected(int position) {
			// Turns the page's day into an offset from currentDay for the picker, so a page two
			// days ahead gives 2.
			int diff = DateTimeUtils.differenceInDays(pagerAdapter.getCalendar(position), currentDay);
			datePicker.updateSelection(diff);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// ignore
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// After recreation, the fragment manager restores an open calendar dialog, which needs
		// this fragment set again as its callback.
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
		getToolbarActivity().restrictElevation();

		pager = (ViewPager) Views.find(view, R.id.view_pager);

		datePicker = (MatchDatePicker) Views.find(view, R.id.games_date_picker);
		datePicker.setCallback(datePickerCallback);
		// Items start getDiffForStart days from today, one per day.
		datePicker.setItems(buildPickerItems(datePicker.getItemCount(), datePicker.getDiffForStart()));

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Calendar day;
		int dayIndex;
		int difference;

		// A saved day inside the picker range keeps today as the initial day and opens at its
		// offset. A day outside the range becomes the initial day itself, at position 50 with
		// picker index 0.
		if (savedInstanceState != null) {
			day = extractDay(savedInstanceState);
			difference = DateTimeUtils.differenceInDays(day, currentDay);
			dayIndex = datePicker.getPosition(difference);

			if (datePicker.isValid(dayIndex)) {
				day = currentDay;
			} else {
				dayIndex = 0;
				difference = 0;
			}
		} else {
			day = currentDay;
			dayIndex = datePicker.getCenter();
			difference = 0;
		}

		datePicker.setSelection(dayIndex, false);
		pagerAdapter.setInitialCalendar(day);

		// The pager starts at position 50 plus difference from the initial day. The listener is
		// added afterwards so this initial jump does not trigger updateSelection.
		pager.setCurrentItem(difference + 50, false);
		pager.addOnPageChangeListener(onPageChangeListener);
	}

	@Override
	protected void onCategorySwitched() {
		// The day is read from the current pager position before the adapter is switched and
		// reattached.
		Calendar day = getSelectedDay();
		pagerAdapter.switchCategory(selectedCategoryId);

		int difference = DateTimeUtils.differenceInDays(day, currentDay);
		int dayIndex = datePicker.getPosition(difference);

		if (datePicker.isValid(dayIndex)) {
			day = currentDay;
		} else {
			dayIndex = 0;
			difference = 0;
		}

		datePicker.setSelection(dayIndex, false);
		pagerAdapter.setInitialCalendar(day);
		// Reattaching makes the pager drop its pages and request them from the adapter again for
		// the new category.
		pager.setAdapter(pagerAdapter);
		// When the day is out of range the adapter is centred on that day and the pager stays
		// at 50.
		pager.setCurrentItem(difference + 50, false);
	}

	@Override
	protected String getCategoryPreferenceKey() {
		return "selected_category_id_match_center";
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored as milliseconds under "day" and read back by extractDay.
		outState.putLong("day", getSelectedDay().getTimeInMillis());
	}

	@Override
	protected Category[] only() {
		return new Category[] {Categories.create(getContext(), Categories.FOOTBALL), Categories.create(getContext(), Categories.HOCKEY)};
	}

	@Override
	public int getTitleRes() {
		return R.string.sidebar_match_center;
	}

	@Override
	public void onDestroyView() {
		// Callback and listener are detached before the views are dropped, so they stop calling
		// into this fragment.
		datePicker.setCallback(null);
		datePicker = null;
		pager.removeOnPageChangeListener(onPageChangeListener);
		pager = null;
		super.onDestroyView();
	}

	@Override
	public void onDayClick(Calendar calendar) {
		// A day already shown is ignored. Inside the picker range, the adapter is reset to today
		// if needed and the pager scrolls with animation to the offset. Outside it, the adapter is
		// recentred on the picked day at 50 and the picker selection is left as it was.
		if (!DateTimeUtils.isSameDay(getSelectedDay(), calendar)) {
			int difference = DateTimeUtils.differenceInDays(calendar, currentDay);
			int position = datePicker.getPosition(difference);

			if (datePicker.isValid(position)) {
				if (!DateTimeUtils.isSameDay(currentDay, pagerAdapter.getInitialCalendar())) {
					pagerAdapter.setInitialCalendar(currentDay);
					pager.setAdapter(pagerAdapter);
				}
				datePicker.setSelection(position, false);
				pager.setCurrentItem(difference + 50);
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
		// The tag is the one bindCalendarDialog looks up after recreation.
		fragment.show(getFragmentManager(), "CalendarDialogFragment");
		analytics.trackScreenStart("calendar");
	}

	private void bindCalendarDialog() {
		Fragment fragment = getFragmentManager().findFragmentByTag("CalendarDialogFragment");

		if (fragment != null) {
			((CalendarDialogFragment) fragment).setCallback(this);
		}
	}

	/**
	 * Needs the pager, which exists only between onInflateView and onDestroyView.
	 */
	private Calendar getSelectedDay() {
		int position = pager.getCurrentItem();
		return pagerAdapter.getCalendar(position);
	}

	private DatePickerItem[] buildPickerItems(int n, int from) {
		Calendar calendar = DateTimeUtils.addDays(Calendar.getInstance(), from);
		String[] daysOfWeekArray = getResources().getStringArray(R.array.date_picker_days_of_week);
		DatePickerItem[] items = new DatePickerItem[n];

		for (int i = 0; i < n; i++) {
			// DAY_OF_WEEK runs from 1 for Sunday to 7, so the names array is read from index 0
			// starting with Sunday; Monday gives index 1.
			int dow = calendar.get(Calendar.DAY_OF_WEEK);
			items[i] = new DatePickerItem(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), daysOfWeekArray[dow - 1]);
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}

		return items;
	}

	private static Calendar extractDay(Bundle bundle) {
		Calendar calendar = Calendar.getInstance();
		// Bundle.getLong returns 0 when "day" is absent, which would give the epoch.
		calendar.setTimeInMillis(bundle.getLong("day"));
		return calendar;
	}
}
