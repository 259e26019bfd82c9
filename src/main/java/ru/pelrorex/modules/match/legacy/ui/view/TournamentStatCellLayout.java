/*
 * Lays out up to two text cells side by side, each with an optional icon just to its left, and
 * centres every cell and icon vertically. Each cell's horizontal centre sits a fixed distance from
 * the right edge, and that distance is read per child from XML into the custom LayoutParams. After
 * inflation the cells and icons are looked up by id, and onLayout positions only those views.
 * generateLayoutParams makes inflated children carry these params.
 */
package ru.pelrorex.modules.match.legacy.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ui.Views;

public class TournamentStatCellLayout extends ViewGroup {

	public static final int[] CELL_IDS = {R.id.column0, R.id.column1};

	public static final int[] ICON_IDS = {R.id.icon_column0, R.id.icon_column1};

	private TextView[] textViews;
	private ImageView[] iconViews;

	public TournamentStatCellLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextView[] getCells() {
		return textViews;
	}

	public ImageView[] getIcons() {
		return iconViews;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		int length = CELL_IDS.length;
		textViews = new TextView[length];
		iconViews = new ImageView[length];
		for (int i = 0; i < length; i++) {
			// onLayout walks these arrays, so they must be filled before the first layout pass; an
			// icon lookup may come back null, which onLayout tolerates.
			textViews[i] = (TextView) Views.find(this, CELL_IDS[i]);
			iconViews[i] = (ImageView) Views.find(this, ICON_IDS[i]);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View v = getChildAt(i);
			measureChild(v, widthMeasureSpec, heightMeasureSpec);
		}
		ViewGroup.LayoutParams lp = getLayoutParams();
		// A negative value means MATCH_PARENT (-1) or WRAP_CONTENT (-2), and either one falls back
		// to the size in the spec; a fixed XML size is used as it is, even if the spec is smaller.
		int width = lp.width;
		if (width < 0) {
			width = MeasureSpec.getSize(widthMeasureSpec);
		}
		int height = lp.height;
		if (height < 0) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int w = r - l;
		int h = b - t;
		// Only the cells and icons found by id are positioned; any other child is measured but
		// never laid out.
		for (int i = 0, length = textViews.length; i < length; i++) {
			TextView cell = textViews[i];
			LayoutParams lp = (LayoutParams) cell.getLayoutParams();
			int width = cell.getMeasuredWidth();
			int height = cell.getMeasuredHeight();
			// The cell is centred on a point centerRightOffset from the right edge; e.g. w 300,
			// offset 60, width 40 gives left 220, so the centre is at 240.
			int left = w - lp.getCenterRightOffset() - width / 2;
			int top = (h - height) / 2;
			int right = left + width;
			int bottom = top + height;
			cell.layout(left, top, right, bottom);
			ImageView icon = iconViews[i];
			if (icon != null) {
				lp = (LayoutParams) icon.getLayoutParams();
				width = icon.getMeasuredWidth();
				height = icon.getMeasuredHeight();
				// The icon ends rightMargin pixels before the cell's left edge; e.g. cell left
				// 220, margin 8, icon width 24 gives an icon spanning 188..212.
				left = left - lp.rightMargin - width;
				top = (h - height) / 2;
				right = left + width;
				bottom = top + height;
				icon.layout(left, top, right, bottom);
			}
		}
	}

	@Override
	public ru.pelrorex.modules.match.legacy.ui.view.TournamentStatCellLayout.LayoutParams generateLayoutParams(
			AttributeSet attrs) {
		// Inflated children get this class's params, which the casts in onLayout rely on and which
		// read layout_centerRightOffset.
		return new LayoutParams(getContext(), attrs);
	}

	public static class LayoutParams extends MarginLayoutParams {

		private int centerRightOffset;

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
			TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.TournamentStatCellLayout_Layout);
			// With the default of 0, the cell is centred on the right edge itself.
			centerRightOffset = a.getDimensionPixelOffset(R.styleable.TournamentStatCellLayout_Layout_layout_centerRightOffset, 0);
			a.recycle();
		}

		public int getCenterRightOffset() {
			return centerRightOffset;
		}
	}
}
