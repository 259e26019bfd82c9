/*
 * A single date tab that inflates its own layout holding two text views. MatchDatePicker fills
 * those views for each date child through setValues with a DatePickerItem.
 */
package ru.pelrorex.modules.match.legacy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.DatePickerItem;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchDatePickerItem extends LinearLayout {

	protected TextView mDayOfMonth;
	protected TextView mDayOfWeek;

	public MatchDatePickerItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		inflate(context, R.layout.view_match_date_picker_item, this);
		mDayOfMonth = Views.find(this, R.id.date_picker_day_of_month);
		mDayOfWeek = Views.find(this, R.id.date_picker_day_of_week);
	}
	
	/**
	 * item must not be null; the text views are looked up once in init, so this only swaps their
	 * text.
	 */
	public void setValues(DatePickerItem item) {
		mDayOfMonth.setText(item.dayOfMonth);
		mDayOfWeek.setText(item.dayOfWeek);
	}
}
