/*
 * Pages through 100 days of matches around an initial day, one fragment per day, each built for
 * the date of its position and the currently selected category.
 */
package ru.pelrorex.modules.match.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.Calendar;

import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.ui.fragments.MatchCenterPageFragment;

public class MatchCenterPagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * Category passed to every page created after switchCategory.
	 */
	private long categoryId;
	private Calendar initialCalendar = Calendar.getInstance();

	public MatchCenterPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public void switchCategory(long categoryId) {
		this.categoryId = categoryId;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		// position 50 is the initial day
		Calendar calendar = DateTimeUtils.addDays(initialCalendar, position - 50);
		return MatchCenterPageFragment.newInstance(calendar.getTimeInMillis(), categoryId);
	}

	@Override
	public int getCount() {
		// Pages 0 to 99 cover 50 days before the initial day through 49 days after it; for
		// example, position 52 is two days later.
		return 100;
	}

	public Calendar getInitialCalendar() {
		return initialCalendar;
	}

	public void setInitialCalendar(Calendar initialCalendar) {
		this.initialCalendar = initialCalendar;
	}

	/**
	 * Uses the same offset from position 50 as getItem, so it returns the date shown on that page.
	 */
	public Calendar getCalendar(int position) {
		return DateTimeUtils.addDays(initialCalendar, position - 50);
	}

}
