/*
 * Shows a paging month calendar in an AlertDialog and passes the tapped day to a Callback, then
 * closes. newInstance stores year, month and day as arguments. onCreateDialog rebuilds the start
 * Calendar from them, and buildView inflates the layout, tints and wires the arrow buttons, and
 * attaches a MonthAdapter pager. Pager positions count months away from a fixed middle position,
 * so each page change sets the title by adding that offset to the start date. The arrows just move
 * the current item by one.
 */
package ru.pelrorex.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import ru.pelrorex.ui.adapter.MonthAdapter;
import ru.pelrorex.ui.util.DateTimeUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.MonthView;

public class CalendarDialogFragment extends DialogFragment implements MonthView.OnDayClickListener {
    protected TextView mTitle;
    protected ImageButton mLeftButton, mRightButton;
    protected ViewPager mMonthPager;

    /**
     * "LLLL y" gives the standalone month name and the year in the default locale; onPageSelected
     * uses it for the title.
     */
    private DateFormat mDateFormatter = new SimpleDateFormat("LLLL y");
    /**
     * Set in onCreateDialog before the pager listener can run; onPageSelected offsets every page
     * from it.
     */
    private Calendar mInitialCalendar;
    /**
     * Optional; while it is null, day taps do nothing and the dialog stays open.
     */
    private Callback mCallback;

    public interface Callback {
        void onDayClick(Calendar calendar);
    }

    /**
     * Only year, month and day are stored, so no other field of the given Calendar reaches the
     * dialog.
     */
    public static CalendarDialogFragment newInstance(Calendar initialCalendar) {
        Bundle args = new Bundle();
        args.putInt("year", DateTimeUtils.getYear(initialCalendar));
        args.putInt("month", DateTimeUtils.getMonth(initialCalendar));
        args.putInt("day", DateTimeUtils.getDay(initialCalendar));

        CalendarDialogFragment dialog = new CalendarDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Not kept in the arguments, so a fragment the framework recreates has no callback until this
     * is called again.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        // Rebuilt from the arguments each time, so paging always counts from the date given to
        // newInstance.
        mInitialCalendar = extractCalendar(getArguments());

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = buildView(context, mInitialCalendar);
        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onDayClick(final MonthView monthView, final Calendar day) {
        // Copied into a final local so the posted Runnable can use it.
        final Callback listener = mCallback;
        if (listener != null) {
            // Posting runs the callback and dismiss on a later pass of the view's message queue,
            // not inside the click dispatch.
            monthView.post(new Runnable() {
                @Override
                public void run() {
                listener.onDayClick(day);
                dismiss();
                }
            });
        }
    }

    private View buildView(Context context, Calendar initialCalendar) {
        View root = LayoutInflater.from(context).inflate(2130903126, null, false);

        mTitle = Views.find(root, 2131427624);
        mLeftButton = Views.find(root, 2131427625);
        mRightButton = Views.find(root, 2131427626);
        mMonthPager = Views.find(root, 2131427627);

        initButtons(context);

        // The adapter gets this fragment as its day listener, so taps in any month reach
        // onDayClick.
        MonthAdapter monthAdapter = new MonthAdapter(context, initialCalendar, this);
        mMonthPager.setAdapter(monthAdapter);
        mMonthPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position) {
                // Page offset becomes a month offset: position 1073741823 is the start month,
                // 1073741822 is one month before and 1073741825 is two months after.
                Calendar calendar = DateTimeUtils.addMonths(mInitialCalendar, position - 1073741823);
                String title = mDateFormatter.format(calendar.getTime());
                mTitle.setText(title);
            }
        });
        // start in the middle so the user can page both backwards and forwards
        mMonthPager.setCurrentItem(1073741823);

        return root;
    }

    /**
     * Both arrows get icons tinted by createDrawable and share one click listener that tells them
     * apart by view id.
     */
    private void initButtons(Context context) {
        mLeftButton.setImageDrawable(createDrawable(context, 2130837587));
        mRightButton.setImageDrawable(createDrawable(context, 2130837588));
        mLeftButton.setOnClickListener(mClickListener);
        mRightButton.setOnClickListener(mClickListener);

    }

    /**
     * Any view id other than the left arrow counts as forward. For example, from 1073741823 the
     * left arrow goes to 1073741822, and onPageSelected then shows the month before the start
     * date.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            int currentItem = mMonthPager.getCurrentItem();
            if (id == 2131427625) {
                mMonthPager.setCurrentItem(--currentItem);
            } else {
                mMonthPager.setCurrentItem(++currentItem);
            }
        }
    };

    /**
     * Reads the three keys that newInstance writes. Bundle.getInt returns 0 for a missing key.
     */
    private static Calendar extractCalendar(Bundle bundle) {
        int year = bundle.getInt("year"), month = bundle.getInt("month"), day = bundle.getInt("day");
        return DateTimeUtils.newCalendar(year, month, day);
    }

    private static Drawable createDrawable(Context context, int drawableRes) {
        // Wrapping through DrawableCompat lets the tint apply on older platform levels too. Both
        // arrows use the same colour state list.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes));
        DrawableCompat.setTintList(drawable, ContextCompat.getColorStateList(context, 2131624480));
        return drawable;
    }
}
