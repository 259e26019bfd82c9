/*
 * Shows three player statistics as columns, each a value stacked above its title, with an
 * accent-coloured underline under each value. Construction reads the columnOffset attribute,
 * inflates the children and prepares the paint. bind chooses the titles and values by role and
 * sport. onMeasure sizes the view from the first column's height, and onLayout centres the middle
 * column and places the outer ones symmetrically. onDraw reads the column width that onLayout
 * stored, and draws nothing until bind has run once.
 */
package ru.pelrorex.ui.views.player;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.player.PlayerInfo;
import ru.pelrorex.domain.model.Amplua;
import ru.pelrorex.ui.util.Views;

public class PlayerStatView extends ViewGroup {

    /**
     * Entries at the same index in VALUE_IDS and TITLE_IDS form one column, and COLUMN_COUNT is
     * taken from VALUE_IDS, so both arrays must keep the same length.
     */
    private static final int[] VALUE_IDS = new int[] { R.id.column1_value, R.id.column2_value, R.id.column3_value };
    private static final int[] TITLE_IDS = new int[] { R.id.column1_title, R.id.column2_title, R.id.column3_title };
    private static final int COLUMN_COUNT = VALUE_IDS.length;

    private TextView[] valueViews = new TextView[COLUMN_COUNT];
    private TextView[] titleViews = new TextView[COLUMN_COUNT];

    /**
     * Added to the widest child width to get the distance between column centres, so it ends up as
     * the gap between the widest columns; defaults to 0 when the attribute is absent.
     */
    private int columnOffset;
    /**
     * Set only by bind and never cleared; onDraw skips the underlines while it is false.
     */
    private boolean binded;
    /**
     * Written by onLayout and read by onDraw as the length of every underline.
     */
    private int maxColumnWidth;

    private Paint paint;

    public PlayerStatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PlayerStatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PlayerStatView);
        columnOffset = ta.getDimensionPixelOffset(R.styleable.PlayerStatView_columnOffset, 0);
        ta.recycle();

        // The ID lookups below depend on this inflation having added the layout's children to this
        // view.
        inflate(context, R.layout.player_stat, this);

        for (int i = 0; i < COLUMN_COUNT; i++) {
            valueViews[i] = Views.find(this, VALUE_IDS[i]);
            titleViews[i] = Views.find(this, TITLE_IDS[i]);
        }

        Resources res = context.getResources();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(res.getColor(R.color.accent));
        // A stroke of density pixels is one density-independent pixel wide on any screen.
        paint.setStrokeWidth(res.getDisplayMetrics().density);

        // A ViewGroup skips its own drawing by default, so without this onDraw would not run and
        // no underlines would appear.
        setWillNotDraw(false);
    }

    public void bind(PlayerInfo player) {
        Resources res = getResources();

        TextView[] titleViews = this.titleViews;
        TextView[] valueViews = this.valueViews;

        PlayerInfo.Stat stat = player.getStat();
        Amplua amplua = Amplua.get(player.getSportId(), player.getAmplua());

        titleViews[0].setText(res.getString(R.string.play));
        valueViews[0].setText(String.valueOf(stat.getMatches()));

        // The role is checked before the sport, so a hockey goalkeeper gets the goalkeeper
        // columns, not the hockey ones.
        if (amplua == Amplua.GOALKEEPER) {
            titleViews[1].setText(res.getString(R.string.goal));
            titleViews[2].setText(res.getString(R.string.missed));

            valueViews[1].setText(String.valueOf(stat.getWhitewashMatch()));
            valueViews[2].setText(String.valueOf(stat.getAverageConcededGoals()));
        } else {
            if (Categories.isHockey(player.getSportId())) {
                titleViews[1].setText(res.getString(R.string.goal_gives));
                titleViews[2].setText(res.getString(R.string.plus_minus));

                valueViews[1].setText(String.valueOf(stat.getGoalAndPass()));
                valueViews[2].setText(String.valueOf(stat.getPlusMinus()));
            } else {
                titleViews[1].setText(res.getString(R.string.goal_scored));
                titleViews[2].setText(res.getString(R.string.goal_pass));

                valueViews[1].setText(String.valueOf(stat.getGoals()));
                valueViews[2].setText(String.valueOf(stat.getGoalPasses()));
            }
        }

        binded = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < COLUMN_COUNT; i++) {
            // UNSPECIFIED lets each TextView take its natural text size whatever the parent
            // allows; those sizes drive both the height here and the spacing in onLayout.
            valueViews[i].measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            titleViews[i].measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        }

        // Only column 0 is used for height. For example, padding 8+8, a 40 px value and a 20 px
        // title give 76, whatever heights the other columns have.
        int h = getPaddingTop() + getPaddingBottom();
        h = h + valueViews[0].getMeasuredHeight()
                + titleViews[0].getMeasuredHeight();

        // Width comes from the parent's spec through getDefaultSize, since the columns are centred
        // rather than packed.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        // The centre point in this view's own coordinates: values end at y and titles start at y,
        // so each pair is centred on the vertical midpoint and padding is not applied here.
        int x = w / 2;
        int y = h / 2;

        int maxColumnWidth = 0;
        for (int i = 0; i < COLUMN_COUNT; i++) {
            maxColumnWidth = Math.max(maxColumnWidth,
                    Math.max(valueViews[i].getMeasuredWidth(), titleViews[i].getMeasuredWidth()));
        }

        this.maxColumnWidth = maxColumnWidth;

        // Centre spacing example: widest child 80, columnOffset 16 and width 400 give centres at
        // 104, 200 and 296.
        int offset = maxColumnWidth + columnOffset;
        layout(0, x - offset, y);
        layout(1, x, y);
        layout(2, x + offset, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!binded) {
            return;
        }

        final int width = maxColumnWidth;
        for (int i = 0; i < COLUMN_COUNT; i++) {
            TextView view = valueViews[i];

            // Each underline is centred on its value, runs maxColumnWidth long and sits at the
            // value's bottom edge, the line where the title begins.
            int cx = (view.getLeft() + view.getRight()) / 2;

            int left = cx - width / 2;
            int bottom = view.getBottom();
            canvas.drawLine(left, bottom, left + width, bottom, paint);
        }
    }

    /**
     * Puts the value's bottom edge at parentCy and the title's top edge at parentCy, both
     * horizontally centred on parentCx.
     */
    private void layout(int column, int parentCx, int parentCy) {
        TextView valueView = valueViews[column];
        layout(valueView, parentCx, parentCy - valueView.getMeasuredHeight());
        layout(titleViews[column], parentCx, parentCy);
    }

    private static void layout(View view, int parentCx, int y) {
        int w = view.getMeasuredWidth();
        // The left edge is the centre minus half the measured width; integer division shifts odd
        // widths left by half a pixel.
        int x = parentCx - w / 2;
        int h = view.getMeasuredHeight();

        view.layout(x, y, x + w, y + h);
    }
}
