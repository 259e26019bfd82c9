/*
 * Draws and hit-tests a month grid from three fields: month, year and selectedDay. Each layout,
 * drawing and touch step rebuilds the first of the month with monthStart, then derives the
 * first-day offset and the day count from it, so no cached date can go stale. The height follows
 * the week count, which is why setParams requests a new layout while setDateBorders only redraws.
 * Row 0 is the weekday header, and day rows start at row 1 in both onDraw and getDayAt.
 */
package ru.pelrorex.modules.match.legacy.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ResourcesUtils;

/**
 * One month of the calendar dialog: a row of weekday names over a grid of the month's days, the
 * week starting on the locale's first day. The selected day is circled; days before the start
 * border or after the end border are greyed out and can't be picked. A tap on another day is
 * reported with that day's date.
 */
public class MonthView extends View {

    private static final int DAYS_IN_WEEK = 7;
    /**
     * Upper bound on day rows. A 31-day month whose 1st falls in the last column needs (6 + 31 +
     * 6) / 7 = 6 rows.
     */
    private static final int MAX_WEEKS = 6;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rowHeight;
    private final int textColor;
    private final int disabledColor;
    private final int selectedTextColor;
    private final String[] weekdayNames;

    /**
     * -1 matches no day from 1 up, so no circle is drawn.
     */
    private int selectedDay = -1;
    private int month;
    private int year;
    @Nullable private Calendar startBorder;
    @Nullable private Calendar endBorder;
    @Nullable private OnDayClickListener onDayClickListener;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rowHeight = ResourcesUtils.dpToPx(context, 40f);
        textColor = ContextCompat.getColor(context, R.color.black);
        disabledColor = ContextCompat.getColor(context, R.color.gray_9E);
        selectedTextColor = ContextCompat.getColor(context, R.color.white);

        float textSize = ResourcesUtils.dpToPx(context, 14f);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        headerPaint.setTextSize(textSize);
        headerPaint.setTextAlign(Paint.Align.CENTER);
        headerPaint.setColor(disabledColor);
        selectionPaint.setColor(ContextCompat.getColor(context, R.color.accent));

        // The array is indexed by the Calendar.DAY_OF_WEEK constants, 1 for Sunday through 7 for
        // Saturday, with index 0 unused, so onDraw indexes it with a 1-based weekday.
        weekdayNames = new DateFormatSymbols().getShortWeekdays();

        // Until setParams is called, the view shows the current month with nothing selected.
        Calendar now = Calendar.getInstance();
        month = now.get(Calendar.MONTH);
        year = now.get(Calendar.YEAR);
    }

    public void setOnDayClickListener(@Nullable OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    /**
     * selectedDay is a day of the month, or -1 when no day of this month is selected.
     */
    public void setParams(int selectedDay, int month, int year) {
        this.selectedDay = selectedDay;
        this.month = month;
        this.year = year;
        requestLayout();
    }

    /**
     * Either border may be null, leaving that side open.
     */
    public void setDateBorders(@Nullable Calendar start, @Nullable Calendar end) {
        startBorder = start;
        endBorder = end;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // One header row plus one row per week. The width is taken from the spec as given, so the
        // grid spreads across whatever width the parent offers.
        int height = rowHeight * (1 + getWeekCount()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getCellWidth();
        // ascent is negative, so this is the offset from the baseline to the middle of the text
        // box. Subtracting it from a row centre puts the middle of the text on that centre.
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        int firstDayOfWeek = monthStart().getFirstDayOfWeek();

        float headerY = getPaddingTop() + rowHeight / 2f - textOffset;
        for (int column = 0; column < DAYS_IN_WEEK; column++) {
            // Maps a column to a Calendar weekday from 1 to 7, starting at the locale's first day.
            // For example, with firstDayOfWeek 2 (Monday), column 6 gives (2 - 1 + 6) % 7 + 1 = 1,
            // which is Sunday.
            int weekday = (firstDayOfWeek - 1 + column) % DAYS_IN_WEEK + 1;
            float x = getPaddingLeft() + cellWidth * (column + 0.5f);
            canvas.drawText(weekdayNames[weekday], x, headerY, headerPaint);
        }

        int offset = getFirstDayOffset();
        int days = monthStart().getActualMaximum(Calendar.DAY_OF_MONTH);
        // The circle fits within the smaller of cell width and row height, shrunk to 85% so that
        // neighbouring circles keep a gap.
        float radius = Math.min(cellWidth, rowHeight) / 2f * 0.85f;
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            float centerX = getPaddingLeft() + cellWidth * (cell % DAYS_IN_WEEK + 0.5f);
            // cell / 7 is the week row. Adding 1.5 skips the header row and moves to the middle of
            // that row.
            float centerY = getPaddingTop() + rowHeight * (cell / DAYS_IN_WEEK + 1.5f);
            if (day == selectedDay) {
                canvas.drawCircle(centerX, centerY, radius, selectionPaint);
                // textPaint is shared by all days, so its colour is set again before each day is
                // drawn.
                textPaint.setColor(selectedTextColor);
            } else {
                textPaint.setColor(isEnabled(day) ? textColor : disabledColor);
            }
            canvas.drawText(String.valueOf(day), centerX, centerY - textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming ACTION_DOWN is what lets the view receive the matching ACTION_UP that
                // picks a day.
                return true;
            case MotionEvent.ACTION_UP:
                int day = getDayAt(event.getX(), event.getY());
                // Taps on greyed-out days, on the header row or outside the month's cells end here
                // without a callback, but are still consumed.
                if (day > 0 && isEnabled(day) && onDayClickListener != null) {
                    Calendar calendar = monthStart();
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    onDayClickListener.onDayClick(this, calendar);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The day under the point, or -1 outside the day grid.
     */
    private int getDayAt(float x, float y) {
        // Subtracting 1 drops the header row, so a tap in the header gives row -1 and the method
        // returns -1.
        int row = (int) ((y - getPaddingTop()) / rowHeight) - 1;
        int column = (int) ((x - getPaddingLeft()) / getCellWidth());
        if (row < 0 || column < 0 || column >= DAYS_IN_WEEK) return -1;
        // Example: with an offset of 3, row 0 column 3 gives 0 * 7 + 3 - 3 + 1 = 1, the 1st, while
        // row 0 column 1 gives -1 and is rejected below.
        int day = row * DAYS_IN_WEEK + column - getFirstDayOffset() + 1;
        int days = monthStart().getActualMaximum(Calendar.DAY_OF_MONTH);
        return day >= 1 && day <= days ? day : -1;
    }

    private boolean isEnabled(int day) {
        Calendar calendar = monthStart();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // Both sides are cut to midnight, so a border's time of day never excludes its own date,
        // and days equal to either border stay enabled.
        if (startBorder != null && calendar.before(startOfDay(startBorder))) return false;
        return endBorder == null || !calendar.after(startOfDay(endBorder));
    }

    private int getWeekCount() {
        int days = monthStart().getActualMaximum(Calendar.DAY_OF_MONTH);
        int weeks = (getFirstDayOffset() + days + DAYS_IN_WEEK - 1) / DAYS_IN_WEEK;
        return Math.min(weeks, MAX_WEEKS);
    }

    /**
     * Empty cells before the 1st in the first week row.
     */
    private int getFirstDayOffset() {
        Calendar calendar = monthStart();
        // Example: a Wednesday 1st (4) with weeks starting Monday (2) gives (4 - 2 + 7) % 7 = 2
        // empty cells. Adding 7 keeps the result non-negative for a Sunday 1st (1), which gives (1
        // - 2 + 7) % 7 = 6.
        return (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + DAYS_IN_WEEK) % DAYS_IN_WEEK;
    }

    private float getCellWidth() {
        // Uses the laid-out width, so drawing and hit-testing work on the same grid that is shown.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DAYS_IN_WEEK;
    }

    private Calendar monthStart() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so the result is exactly midnight of the 1st and
        // the comparisons in isEnabled compare dates only.
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar;
    }

    private static Calendar startOfDay(Calendar source) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH));
        return calendar;
    }

    public interface OnDayClickListener {
        void onDayClick(MonthView view, Calendar day);
    }
}
