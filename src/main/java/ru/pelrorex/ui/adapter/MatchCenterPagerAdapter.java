/*
 * Pages through 100 days, one fragment per day showing that date's matches for the current
 * category. Page 50 is the initial date, so page 0 is 50 days before it and page 99 is 49 days
 * after it.
 */
package ru.pelrorex.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.Calendar;

import ru.pelrorex.ui.fragments.MatchCenterPageFragment;
import ru.pelrorex.ui.util.DateTimeUtils;

public class MatchCenterPagerAdapter extends FragmentStatePagerAdapter {

    private Calendar initialCalendar = Calendar.getInstance();
    private long categoryId;


    public MatchCenterPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    public void switchCategory(long categoryId) {
        this.categoryId = categoryId;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // page 50 shows the initial date
        Calendar calendar = DateTimeUtils.addDays(initialCalendar, position - 50);
        return MatchCenterPageFragment.newInstance(calendar.getTimeInMillis(), categoryId);
    }

    @Override
    public int getCount() {
        return 100;
    }

    public Calendar getInitialCalendar() {
        return initialCalendar;
    }

    /**
     * The pager is not notified, so only fragments created after this call use the new date.
     */
    public void setInitialCalendar(Calendar initialCalendar) {
        this.initialCalendar = initialCalendar;
    }

    /**
     * Uses the same date computation as getItem, so a page position maps back to the day its
     * fragment shows.
     */
    public Calendar getCalendar(int pos) {
        return DateTimeUtils.addDays(initialCalendar, pos - 50);
    }
}
