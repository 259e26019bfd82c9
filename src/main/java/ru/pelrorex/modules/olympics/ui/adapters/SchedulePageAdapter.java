/*
 * Pages through a schedule one calendar day per page, from startDay through endDay. Each page gets
 * a schedule page fragment for its day and a small tab view showing the day of month and a
 * lowercase weekday name. Both getItem and getTabView map a position to a day by adding it to
 * startDay, so they agree for the same position.
 */
package ru.pelrorex.modules.olympics.ui.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Calendar;

import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.olympics.R;
import ru.pelrorex.modules.olympics.ui.fragments.RioSchedulePageFragment;

public class SchedulePageAdapter extends FragmentStatePagerAdapter {

    private Context ctx;
    private String[] daysOfWeek;
    private Calendar startDay;
    private Calendar endDay;
    private int pageCount;

    public SchedulePageAdapter(Context ctx, FragmentManager fragmentManager, Calendar startDay,
                               Calendar endDay) {
        // With this behavior only the page on screen is resumed, and neighbouring pages kept by
        // the pager stay at a lower lifecycle state.
        super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.ctx = ctx;
        this.startDay = startDay;
        this.endDay = endDay;
        // Counts both ends of the range. If differenceInDays returns 16, there are 17 pages at
        // positions 0 to 16, and the last is startDay plus 16 days.
        pageCount = 1 + DateTimeUtils.differenceInDays(endDay, startDay);
        daysOfWeek = ctx.getResources().getStringArray(R.array.date_picker_days_of_week);
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return RioSchedulePageFragment.create(getCalendar(position));
    }

    public Calendar getCalendar(int position) {
        return DateTimeUtils.addDays(startDay, position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    public View getTabView(int position) {
        Calendar date = getCalendar(position);
        int dateNumber = date.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = date.get(Calendar.DAY_OF_WEEK);

        View convertView = LayoutInflater.from(ctx).inflate(R.layout.view_schedule_date_tab, null, false);

        TextView tvDate = (TextView) convertView.findViewById(R.id.date);
        TextView tvDayOfWeek = (TextView) convertView.findViewById(R.id.day_of_week);
        tvDate.setText(String.valueOf(dateNumber));
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the array must hold
        // seven names starting with Sunday. For example, Tuesday (3) reads index 2.
        tvDayOfWeek.setText(daysOfWeek[dayOfWeek - 1].toLowerCase());

        return convertView;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Drop the saved fragment states
        Bundle state = (Bundle) super.saveState();
        if (state != null) {
            state.putParcelableArray("states", null);
        }
        return state;
    }
}
