/*
 * Month-by-month calendar picker dialog. newInstance splits the initial date and the optional
 * start and end dates into int arguments, and onCreateDialog rebuilds them into Calendars, so they
 * survive recreation. A ViewPager of MonthAdapter pages starts at the middle of the int range, and
 * a page's distance from that middle is its month offset from the initial date. The arrows step
 * one page and the title follows the selected page. A day click goes to the Callback and then
 * closes the dialog. The callback also hears every dismissal, is cleared in onDestroyView, and
 * must be set again after recreation.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.adapters.MonthAdapter;
import ru.pelrorex.modules.match.legacy.ui.view.MonthView;

public class CalendarDialogFragment extends DialogFragment implements MonthView.OnDayClickListener {

    /**
     * Argument keys; each date is stored as separate year, month and day ints.
     */
    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";
    private static final String ARG_DAY = "day";

    private static final String ARG_START_DAY = "start_day";
    private static final String ARG_START_YEAR = "start_year";
    private static final String ARG_START_MONTH = "start_month";

    private static final String ARG_END_DAY = "end_day";
    private static final String ARG_END_YEAR = "end_year";
    private static final String ARG_END_MONTH = "end_month";

    public static final String TAG = "CalendarDialogFragment";

    // views
    protected TextView title;
    protected ImageView leftButton;
    protected ImageView rightButton;
    protected ViewPager monthPager;

    // fields
    private DateFormat mDateFormatter = new SimpleDateFormat("LLLL y", Locale.getDefault());
    private Calendar mInitialCalendar;
    private Calendar startCalendar;
    private Calendar endCalendar;

    /**
     * Not kept in arguments, so it is absent after recreation until setCallback is called again.
     */
    private Callback callback;

    public static CalendarDialogFragment newInstance(Calendar calendar) {
        return newInstance(calendar, null, null);
    }

    /**
     * start and end are each written only when non-null; extractStart and extractEnd later detect
     * them by the day key alone.
     */
    public static CalendarDialogFragment newInstance(Calendar initialCalendar, @Nullable Calendar start, @Nullable Calendar end) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_YEAR, DateTimeUtils.getYear(initialCalendar));
        arguments.putInt(ARG_MONTH, DateTimeUtils.getMonth(initialCalendar));
        arguments.putInt(ARG_DAY, DateTimeUtils.getDay(initialCalendar));

        if (start != null) {
            arguments.putInt(ARG_START_DAY, DateTimeUtils.getDay(start));
            arguments.putInt(ARG_START_YEAR, DateTimeUtils.getYear(start));
            arguments.putInt(ARG_START_MONTH, DateTimeUtils.getMonth(start));
        }
        if (end != null) {
            arguments.putInt(ARG_END_DAY, DateTimeUtils.getDay(end));
            arguments.putInt(ARG_END_YEAR, DateTimeUtils.getYear(end));
            arguments.putInt(ARG_END_MONTH, DateTimeUtils.getMonth(end));
        }

        CalendarDialogFragment dialogFragment = new CalendarDialogFragment();
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();

        // Arguments must come from newInstance; without a Bundle the extraction throws.
        mInitialCalendar = extractCalendar(getArguments());
        startCalendar = extractStart(getArguments());
        endCalendar = extractEnd(getArguments());

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(buildView(context));
        return builder.create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onCalendarDismiss();
        }
    }

    @Override
    public void onDayClick(MonthView view, final Calendar day) {
        // Copied to a local so the posted runnable still has it even if onDestroyView clears the
        // field first.
        final Callback callback = this.callback;
        if (callback != null) {
            // Deferred with post so the callback and dismiss run after the current click event has
            // been handled.
            view.post(() -> {
                callback.onDayClick(day);
                dismiss();
            });
        }
    }

    private View buildView(Context context) {
        // No parent, because the view becomes the AlertDialog's content.
        View view = getLayoutInflater().inflate(R.layout.dialog_calendar, null, false);

        title = (TextView) view.findViewById(R.id.date_picker_title);
        leftButton = (ImageView) view.findViewById(R.id.button_left);
        rightButton = (ImageView) view.findViewById(R.id.button_right);
        monthPager = (ViewPager) view.findViewById(R.id.month_pager);

        initButtons(context);

        MonthAdapter adapter = new MonthAdapter(context, mInitialCalendar, startCalendar, endCalendar, this);
        monthPager.setAdapter(adapter);

        monthPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Integer.MAX_VALUE / 2 is 1073741823, the page of the initial month; page
                // 1073741826 gives +3, three months later, and 1073741822 the month before.
                Calendar cal = DateTimeUtils.addMonths(mInitialCalendar, position - Integer.MAX_VALUE / 2);
                title.setText(mDateFormatter.format(cal.getTime()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is added before this jump, so selecting the middle page also sets the
        // initial title.
        monthPager.setCurrentItem(Integer.MAX_VALUE / 2);

        return view;
    }

    private void initButtons(Context context) {
        leftButton.setImageDrawable(createDrawable(context, R.drawable.arrow_left));
        rightButton.setImageDrawable(createDrawable(context, R.drawable.arrow_right));

        leftButton.setOnClickListener(mClickListener);
        rightButton.setOnClickListener(mClickListener);
    }

    /**
     * Any view other than the left button moves forward; only the two arrows use this listener.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            int id = v.getId();
            ViewPager pager = monthPager;
            int cur = pager.getCurrentItem();
            if (id == R.id.button_left) {
                --cur;
            } else {
                ++cur;
            }
            pager.setCurrentItem(cur);
        }
    };

    /**
     * Rebuilds the initial date from the three ints stored by newInstance.
     */
    private static Calendar extractCalendar(Bundle arguments) {
        return DateTimeUtils.newCalendar(arguments.getInt(ARG_YEAR), arguments.getInt(ARG_MONTH), arguments.getInt(ARG_DAY));
    }

    @Nullable
    private static Calendar extractStart(Bundle arguments) {
        // Only the day key is checked, because newInstance writes the three keys together.
        if (!arguments.containsKey(ARG_START_DAY)) {
            return null;
        }
        return DateTimeUtils.newCalendar(arguments.getInt(ARG_START_YEAR), arguments.getInt(ARG_START_MONTH), arguments.getInt(ARG_START_DAY));
    }

    @Nullable
    private static Calendar extractEnd(Bundle arguments) {
        if (!arguments.containsKey(ARG_END_DAY)) {
            return null;
        }
        return DateTimeUtils.newCalendar(arguments.getInt(ARG_END_YEAR), arguments.getInt(ARG_END_MONTH), arguments.getInt(ARG_END_DAY));
    }

    private static Drawable createDrawable(Context context, @DrawableRes int id) {
        // Tinted with a color state list so the arrow colour can follow the button's state.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, id));
        DrawableCompat.setTintList(drawable, ContextCompat.getColorStateList(context, R.color.calendar_arrow));
        return drawable;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Later dismissals skip the old callback; a click already posted still uses its captured
        // copy.
        callback = null;
    }

    /**
     * onDayClick arrives from a posted click just before the dialog dismisses itself.
     */
    public interface Callback {

        void onDayClick(Calendar calendar);

        void onCalendarDismiss();
    }
}
