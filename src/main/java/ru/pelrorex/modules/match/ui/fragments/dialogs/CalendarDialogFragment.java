/*
 * Shows a month-by-month calendar in an alert dialog, passes the tapped day to a registered
 * callback, then closes. The start date travels through the fragment arguments as year, month and
 * day and is rebuilt in onCreateDialog. It anchors a ViewPager whose middle page is that month;
 * page changes retitle the dialog, and the arrow buttons step the pager one page at a time. Day
 * taps arrive from the month views through onDayClick. The callback is cleared when the view is
 * destroyed, so a caller that wants days after the view is rebuilt has to set it again.
 */
package ru.pelrorex.modules.match.ui.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.adapters.MonthAdapter;
import ru.pelrorex.modules.match.ui.view.MonthView;
import ru.pelrorex.modules.utils.ui.Views;

public class CalendarDialogFragment extends DialogFragment implements MonthView.OnDayClickListener {
	/**
	 * The standalone month name followed by the year, formatted in the default locale; used for
	 * the dialog title.
	 */
	private DateFormat mDateFormatter = new SimpleDateFormat("LLLL y");
	/**
	 * The month shown on the pager's middle page; every page position is turned into a month as an
	 * offset from it.
	 */
	private Calendar mInitialCalendar;
	private Callback callback;


	protected TextView title;
	protected ImageButton leftButton;
	protected ImageButton rightButton;
	protected ViewPager monthPager;


	public interface Callback {
		void onDayClick(Calendar calendar);
	}


	/**
	 * Only the year, month and day fields are stored, so any time of day on the passed calendar is
	 * dropped; extractCalendar reads them back under the same keys.
	 */
	public static CalendarDialogFragment newInstance(@NonNull Calendar calendar) {
		Bundle args = new Bundle();
		args.putInt("year", DateTimeUtils.getYear(calendar));
		args.putInt("month", DateTimeUtils.getMonth(calendar));
		args.putInt("day", DateTimeUtils.getDay(calendar));

		CalendarDialogFragment f = new CalendarDialogFragment();
		f.setArguments(args);

		return f;
	}

	public void setCallback(@Nullable Callback callback) {
		this.callback = callback;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Context context = getContext();
		// Set before buildView runs, because the page listener registered there reads this field
		// on every page change.
		mInitialCalendar = extractCalendar(getArguments());

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(buildView(context, mInitialCalendar));

		return builder.create();
	}


	@NonNull
	private View buildView(@NonNull Context context, @NonNull Calendar calendar) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_calendar, null, false);
		title = (TextView) Views.find(view, R.id.date_picker_title);
		leftButton = (ImageButton) Views.find(view, R.id.button_left);
		rightButton = (ImageButton) Views.find(view, R.id.button_right);
		monthPager = (ViewPager) Views.find(view, R.id.month_pager);
		initButtons(context);

		MonthAdapter adapter = new MonthAdapter(context, calendar, this);
		monthPager.setAdapter(adapter);
		// Registered before the jump to the middle page below, so that initial move also fires
		// onPageSelected and sets the title.
		monthPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Page Integer.MAX_VALUE / 2 is offset zero, so for example the page one above it
				// gives the month after the initial one, and the page one below gives the month
				// before.
				Calendar calendar = DateTimeUtils.addMonths(mInitialCalendar, position - Integer.MAX_VALUE / 2);
				title.setText(mDateFormatter.format(calendar.getTime()));
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// unused
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// unused
			}
		});

		// the initial month sits in the middle so the pager can scroll both ways
		monthPager.setCurrentItem(Integer.MAX_VALUE / 2);

		return view;
	}

	@Override
	public void onDayClick(MonthView v, final Calendar day) {
		// Captured in a local so the posted task still notifies this listener even if
		// onDestroyView clears the field before the task runs.
		final Callback listener = this.callback;
		if (listener != null) {
			// Delivery and dismiss are posted to the month view's queue rather than run inline, so
			// the current click finishes before the dialog is torn down; with no callback set,
			// taps do nothing and the dialog stays open.
			v.post(new Runnable() {
				@Override
				public void run() {
					listener.onDayClick(day);
					dismiss();
				}
			});
		}
	}

	private void initButtons(@NonNull Context context) {
		leftButton.setImageDrawable(createDrawable(context, R.drawable.arrow_left));
		rightButton.setImageDrawable(createDrawable(context, R.drawable.arrow_right));

		leftButton.setOnClickListener(mClickListener);
		rightButton.setOnClickListener(mClickListener);
	}

	/**
	 * Shared by both arrows: any view id other than the left button moves forward one page.
	 */
	private View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			ViewPager pager = monthPager;
			int currentItem = pager.getCurrentItem();

			if (id == R.id.button_left) {
				currentItem--;

			} else {
				currentItem++;
			}

			pager.setCurrentItem(currentItem);
		}
	};


	/**
	 * Bundle.getInt yields 0 for a missing key; the month value is passed back to newCalendar
	 * exactly as DateTimeUtils.getMonth produced it.
	 */
	private static Calendar extractCalendar(Bundle args) {
		return DateTimeUtils.newCalendar(
				args.getInt("year"),
				args.getInt("month"),
				args.getInt("day"));
	}

	private static Drawable createDrawable(Context context, int resId) {
		Drawable d = DrawableCompat.wrap(ContextCompat.getDrawable(context, resId));
		// The drawable is wrapped first so DrawableCompat can apply the calendar_arrow colour
		// state list, letting the arrow colour follow the button's state.
		DrawableCompat.setTintList(d, ContextCompat.getColorStateList(context, R.color.calendar_arrow));
		return d;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping the callback here keeps the fragment from holding its listener beyond the life
		// of the view.
		this.callback = null;
	}
}
