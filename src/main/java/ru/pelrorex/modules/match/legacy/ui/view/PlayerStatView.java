/*
 * A ViewGroup that shows three statistic columns, each a value TextView above a title TextView,
 * with an accent line drawn under each value. bind fills the columns from a PlayerInfo, picking
 * goalkeeper, hockey or default statistics. onMeasure lets children take their natural size, and
 * onLayout centers the columns around the view's midpoint using the widest child. onDraw reuses
 * the width that onLayout stored and draws nothing until bind has run.
 */
package ru.pelrorex.modules.match.legacy.ui.view;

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
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerInfo;
import ru.pelrorex.modules.match.legacy.entities.Amplua;
import ru.pelrorex.modules.match.legacy.entities.AmpluaConfigurer;
import ru.pelrorex.modules.utils.ui.Views;

public class PlayerStatView extends ViewGroup {
	private static final int[] VALUE_IDS = { R.id.value0, R.id.value1, R.id.value2 };
	private static final int[] TITLE_IDS = { R.id.title0, R.id.title1, R.id.title2 };
	/**
	 * Both loops index VALUE_IDS and TITLE_IDS by this count, so the two arrays must stay the same
	 * length.
	 */
	private static final int COLUMN_COUNT = VALUE_IDS.length;

	private TextView[] valueViews = new TextView[COLUMN_COUNT];
	private TextView[] titleViews = new TextView[COLUMN_COUNT];
	
	private Paint paint;
	private int columnOffset;
	/**
	 * Written in onLayout and read in onDraw, so every underline spans the widest value or title.
	 */
	private int maxColumnWidth;
	/**
	 * Stays false until bind runs, and while false onDraw skips the underlines.
	 */
	private boolean binded;

	public PlayerStatView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public PlayerStatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlayerStatView);
		// Extra horizontal gap added to the spacing between column centers; 0 when the attribute
		// is absent.
		columnOffset = a.getDimensionPixelOffset(R.styleable.PlayerStatView_columnOffset, 0);
		a.recycle();

		inflate(context, R.layout.include_player_view, this);
		for (int i = 0; i < COLUMN_COUNT; i++) {
			valueViews[i] = Views.find(this, VALUE_IDS[i]);
			titleViews[i] = Views.find(this, TITLE_IDS[i]);
		}

		Resources res = context.getResources();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(res.getColor(R.color.accent));
		// Sets the stroke to one dp, since density is the number of pixels per dp.
		paint.setStrokeWidth(res.getDisplayMetrics().density);
		// ViewGroups skip onDraw by default, and the underlines need it to run.
		setWillNotDraw(false);
	}

	private void layout(int i, int x, int y) {
		TextView valueView = valueViews[i];
		// The anchor y is the boundary of the column: the value ends just above it and the title
		// starts at it.
		layout(valueView, x, y - valueView.getMeasuredHeight());
		layout(titleViews[i], x, y);
	}

	private static void layout(View view, int x, int y) {
		int width = view.getMeasuredWidth();
		// Centers the view horizontally on x, e.g. a width of 40 at x 100 gives left 80 and right
		// 120.
		x -= width / 2;
		view.layout(x, y, x + width, y + view.getMeasuredHeight());
	}

	public void bind(PlayerInfo player) {
		Resources res = getResources();
		TextView[] titleViews = this.titleViews;
		TextView[] valueViews = this.valueViews;

		PlayerInfo.Stat stat = player.getStat();
		Amplua amplua = AmpluaConfigurer.get(player.getSportId(), player.getAmplua());
		titleViews[0].setText(res.getString(R.string.player_matches));
		valueViews[0].setText(String.valueOf(stat.getMatches()));

		// The goalkeeper check comes before the sport check, so a hockey goalkeeper gets the
		// goalkeeper columns. A null amplua falls through to the sport check.
		if (amplua != null && amplua.isGoalKeeper()) {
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
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!binded) {
			return;
		}

		int width = maxColumnWidth;
		for (int i = 0; i < COLUMN_COUNT; i++) {
			View view = valueViews[i];
			// Each line is centered on its value view but spans maxColumnWidth rather than the
			// value's own width, so all three lines have the same length.
			int x = (view.getLeft() + view.getRight()) / 2 - width / 2;
			float y = view.getBottom();
			canvas.drawLine(x, y, x + width, y, paint);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// x and y are this view's center in its own coordinates, and y becomes each column's
		// value/title boundary.
		int x = (r - l) / 2;
		int y = (b - t) / 2;
		int columnWidth = 0;
		for (int i = 0; i < COLUMN_COUNT; i++) {
			columnWidth = Math.max(columnWidth, Math.max(valueViews[i].getMeasuredWidth(), titleViews[i].getMeasuredWidth()));
		}
		maxColumnWidth = columnWidth;
		// Distance between column centers, e.g. a widest child of 80 and an offset of 16 place the
		// columns at x-96, x and x+96.
		int width = columnWidth + columnOffset;
		layout(0, x - width, y);
		layout(1, x, y);
		layout(2, x + width, y);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (int i = 0; i < COLUMN_COUNT; i++) {
			// A spec of 0 decodes as UNSPECIFIED, so each TextView measures to its natural text
			// size whatever the parent allows.
			valueViews[i].measure(0, 0);
			titleViews[i].measure(0, 0);
		}
		// Height uses only the first column's value and title plus vertical padding; width follows
		// the parent's spec.
		int height = getPaddingTop() + getPaddingBottom() + valueViews[0].getMeasuredHeight() + titleViews[0].getMeasuredHeight();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}
}
