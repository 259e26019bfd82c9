/*
 * Shows three stat columns for a player, each a value above a title, and draws an accent line
 * under each value once data is bound. bind fills the texts with a column set chosen by role and
 * sport. onMeasure sizes each child without constraints, and onLayout spaces the columns around
 * the centre using the widest child. onDraw reuses that width, so the underlines depend on a
 * layout pass having run.
 */
package ru.pelrorex.modules.match.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.player.PlayerInfo;
import ru.pelrorex.modules.match.entities.Amplua;
import ru.pelrorex.modules.utils.ui.Views;

public class PlayerStatView extends ViewGroup {
    private static final int[] VALUE_IDS = {R.id.value0, R.id.value1, R.id.value2};
    private static final int[] TITLE_IDS = {R.id.title0, R.id.title1, R.id.title2};
    private static final int COLUMN_COUNT = VALUE_IDS.length;

    @SuppressWarnings("unchecked")
    private TextView[] valueViews = new TextView[COLUMN_COUNT];
    @SuppressWarnings("unchecked")
    private TextView[] titleViews = new TextView[COLUMN_COUNT];
    /**
     * Extra horizontal gap in pixels between neighbouring columns, read from the columnOffset
     * attribute, with a default of 0.
     */
    private int columnOffset;
    /**
     * Widest value or title found in the last layout pass; it is also the length of each
     * underline.
     */
    private int maxColumnWidth;

    /**
     * Stays false until bind runs, so an unbound view draws no underlines.
     */
    private boolean binded;
    private Paint paint;

    public PlayerStatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PlayerStatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PlayerStatView);
        columnOffset = ta.getDimensionPixelOffset(R.styleable.PlayerStatView_columnOffset, 0);
        ta.recycle();

        inflate(context, R.layout.include_player_view, this);

        for (int i = 0; i < COLUMN_COUNT; i++) {
            valueViews[i] = Views.find(this, VALUE_IDS[i]);
            titleViews[i] = Views.find(this, TITLE_IDS[i]);
        }

        Resources res = context.getResources();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(res.getColor(R.color.accent));
        // A stroke width equal to the display density is one dp in pixels.
        paint.setStrokeWidth(res.getDisplayMetrics().density);

        // ViewGroups skip onDraw by default; this turns it on so the underlines are drawn.
        setWillNotDraw(false);
    }

    public void bind(PlayerInfo player) {
        Resources res = getResources();
        TextView[] titleViews = this.titleViews;
        TextView[] valueViews = this.valueViews;

        PlayerInfo.Stat stat = player.getStat();
        Amplua amplua = Amplua.get(player.getSportId(), player.getAmplua());

        titleViews[0].setText(res.getString(R.string.player_matches));
        valueViews[0].setText(String.valueOf(stat.getMatches()));

        // The goalkeeper check runs before the sport check, so a hockey goalkeeper gets the
        // goalkeeper columns, not the hockey ones.
        if (amplua == Amplua.GOALKEEPER) {
            titleViews[1].setText(res.getString(R.string.column_whitewash_match));
            titleViews[2].setText(res.getString(R.string.player_conceded_goals_average));

            valueViews[1].setText(String.valueOf(stat.getWhitewashMatch()));
            valueViews[2].setText(String.valueOf(stat.getAverageConcededGoals()));
        } else if (Categories.isHockey(player.getSportId())) {
            titleViews[1].setText(res.getString(R.string.column_goals_assist));
            titleViews[2].setText(res.getString(R.string.column_plus_minus));

            valueViews[1].setText(String.valueOf(stat.getGoalAndPass()));
            valueViews[2].setText(String.valueOf(stat.getPlusMinus()));
        } else {
            titleViews[1].setText(res.getString(R.string.player_goals));
            titleViews[2].setText(res.getString(R.string.column_assists));

            valueViews[1].setText(String.valueOf(stat.getGoals()));
            valueViews[2].setText(String.valueOf(stat.getGoalPasses()));
        }

        binded = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < COLUMN_COUNT; i++) {
            // Zero specs are UNSPECIFIED, so each text takes its natural size whatever this view's
            // constraints are.
            valueViews[i].measure(0, 0);
            titleViews[i].measure(0, 0);
        }

        // The height fits one value stacked on one title, with the first column's sizes standing
        // in for all three.
        int h = getPaddingTop()
                + getPaddingBottom()
                + valueViews[0].getMeasuredHeight()
                + titleViews[0].getMeasuredHeight();

        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        final int height = b - t;

        final int cx = width / 2;
        final int cy = height / 2;

        int maxColumnWidth = 0;
        for (int i = 0; i < COLUMN_COUNT; i++) {
            maxColumnWidth = Math.max(maxColumnWidth, Math.max(valueViews[i].getMeasuredWidth(), titleViews[i].getMeasuredWidth()));
        }

        this.maxColumnWidth = maxColumnWidth;

        // Example: a width of 300, a widest child of 60 and a columnOffset of 20 give an offset of
        // 80, so the column centres fall at 70, 150 and 230.
        int offset = maxColumnWidth + columnOffset;
        layout(0, cx - offset, cy);
        layout(1, cx, cy);
        layout(2, cx + offset, cy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (binded) {
            int width = maxColumnWidth;
            int x;
            int y;

            for (int i = 0; i < COLUMN_COUNT; i++) {
                TextView view = valueViews[i];

                // Example: a value spanning 130 to 170 with maxColumnWidth 60 gives x = 150 - 30 =
                // 120, so the line runs from 120 to 180 along the value's bottom edge.
                x = (view.getLeft() + view.getRight()) / 2 - width / 2;
                y = view.getBottom();

                canvas.drawLine(x, y, x + width, y, paint);
            }
        }
    }

    /**
     * Places the value so it ends exactly at xy and the title so it starts there. For example, xy
     * 50 and a value height of 30 put the value at rows 20 to 50 and the title from 50 down.
     */
    private void layout(int index, int cx, int xy) {
        TextView valueView = valueViews[index];

        layout(valueView, cx, xy - valueView.getMeasuredHeight());
        layout(titleViews[index], cx, xy);
    }

    private static void layout(View view, int cx, int top) {
        int width = view.getMeasuredWidth();
        // Integer halving puts an odd extra pixel on the right: width 41 at cx 150 gives left 130
        // and right 171.
        int left = cx - width / 2;
        view.layout(left, top, left + width, top + view.getMeasuredHeight());
    }
}
