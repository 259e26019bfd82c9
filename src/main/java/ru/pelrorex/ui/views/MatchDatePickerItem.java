/*
 * Single date cell used by MatchDatePicker: it inflates its layout, keeps the day-of-month and
 * day-of-week labels, and refreshes both from a DatePickerItem in setValues.
 */
package ru.pelrorex.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.ui.items.DatePickerItem;
import ru.pelrorex.ui.util.Views;

public class MatchDatePickerItem extends LinearLayout {

    protected TextView mDayOfMonth;
    protected TextView mDayOfWeek;


    public MatchDatePickerItem(Context context) {
        super(context);
        init(context);
    }

    public MatchDatePickerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchDatePickerItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_match_date_picker_item, this);
        
        mDayOfMonth = Views.find(this, R.id.dayOfMonth);
        mDayOfWeek = Views.find(this, R.id.dayOfWeek);
    }

    /**
     * Needs a non-null item and the labels found in init; each call overwrites both labels.
     */
    public void setValues(DatePickerItem item) {
        mDayOfMonth.setText(item.dayOfMonth);
        mDayOfWeek.setText(item.dayOfWeek);
    }
}
