/*
 * Supplies a fixed set of 100 day pages around initialCalendar. Page p shows initialCalendar plus
 * (p − 50) days, so page 50 is the initial day, page 0 is 50 days earlier and page 99 is 49 days
 * later. getItem and getCalendar use the same offset, so a position maps to the same date in both.
 * Pages built after switchCategory carry the new category id.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Calendar;

import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.legacy.ui.fragments.MatchCenterPageFragment;

public class MatchCenterPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Defaults to the moment the adapter is created.
     */
    private Calendar initialCalendar = Calendar.getInstance();
    private long categoryId;


    public MatchCenterPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void switchCategory(long categoryId) {
        this.categoryId = categoryId;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return MatchCenterPageFragment.newInstance(DateTimeUtils.addDays(initialCalendar, position - 50).getTimeInMillis(), categoryId);
    }

    public Calendar getInitialCalendar() {
        return initialCalendar;
    }

    /**
     * Does not notify the pager. Only pages built afterwards use the new date.
     */
    public void setInitialCalendar(Calendar initialCalendar) {
        this.initialCalendar = initialCalendar;
    }

    public Calendar getCalendar(int position) {
        return DateTimeUtils.addDays(initialCalendar, position - 50);
    }

    @Override
    public int getCount() {
        return 100;
    }
}
