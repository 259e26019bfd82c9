/*
 * Lays out a fixed set of statistic cells, each a TextView with an optional ImageView beside it.
 * After inflation, children are looked up by the paired ids in CELL_IDS and ICON_IDS. onMeasure
 * sizes the group. onLayout centres each cell vertically, puts its horizontal centre at an offset
 * from the right edge that each child reads from its own LayoutParams, and places the icon just
 * left of the cell. onFinishInflate must run before onLayout, because onLayout uses the arrays it
 * fills.
 */
package ru.pelrorex.ui.views.tournament;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.ui.util.Views;

public class TournamentStatCellLayout extends ViewGroup {
    
    /**
     * Cell ids and icon ids are index-aligned: entry i of ICON_IDS is the icon for the cell at
     * entry i of CELL_IDS.
     */
    public static final int[] CELL_IDS;
    public static final int[] ICON_IDS;
    
    /**
     * Filled in onFinishInflate and null until then, so getCells, getIcons and onLayout depend on
     * inflation having finished.
     */
    private TextView[] textViews;
    private ImageView[] iconViews;

    public TournamentStatCellLayout(Context context) {
        super(context);
    }

    public TournamentStatCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TournamentStatCellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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

        // ICON_IDS is indexed with the length of CELL_IDS, which relies on the two arrays having
        // the same size.
        int count = CELL_IDS.length;
        textViews = new TextView[count];
        iconViews = new ImageView[count];
        for (int i = 0; i < count; ++i) {
            textViews[i] = Views.find(this, CELL_IDS[i]);
            iconViews[i] = Views.find(this, ICON_IDS[i]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            // Each child is measured against the group's own specs, so a cell may be measured as
            // large as the whole group.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }

        ViewGroup.LayoutParams lp = getLayoutParams();
        // A negative size in the group's own params (MATCH_PARENT is -1, WRAP_CONTENT is -2) falls
        // back to the spec size; only an exact pixel value such as 200 overrides it.
        int width = (lp.width >= 0) ? lp.width : MeasureSpec.getSize(widthMeasureSpec);
        int height = (lp.height >= 0) ? lp.height : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Width and height are computed first because l and t are reused below as scratch
        // variables for child positions.
        int width = r - l;
        int height = b - t;

        int count = textViews.length;
        for (int i = 0; i < count; ++i) {
            TextView textView = textViews[i];
            LayoutParams lp = (LayoutParams) textView.getLayoutParams();
            int w = textView.getMeasuredWidth();
            int h = textView.getMeasuredHeight();
            // Puts the cell's horizontal centre centerRightOffset pixels from the right edge:
            // width 300, offset 60 and text width 40 give l = 300 - 60 - 20 = 220, so the centre
            // falls at 240.
            l = width - lp.getCenterRightOffset() - w / 2;
            t = (height - h) / 2;
            textView.layout(l, t, l + w, t + h);

            // The icon sits to the left of its cell, separated by the icon's right margin
            ImageView iconView = iconViews[i];
            if (iconView != null) {
                lp = (LayoutParams) iconView.getLayoutParams();
                w = iconView.getMeasuredWidth();
                h = iconView.getMeasuredHeight();
                // Builds on the cell's left edge from above: with l = 220, rightMargin 8 and icon
                // width 24, the icon spans 188 to 212.
                l = l - lp.rightMargin - w;
                t = (height - h) / 2;
                iconView.layout(l, t, l + w, t + h);
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML receive this class's LayoutParams, and the casts in onLayout
        // depend on that.
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        /**
         * Distance in pixels from the group's right edge to the child's horizontal centre; 0 when
         * the attribute is absent.
         */
        private int centerRightOffset;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray ta = c.obtainStyledAttributes(attrs, R.styleable.TournamentStatCellLayout_Layout);
            centerRightOffset = ta.getDimensionPixelOffset(R.styleable.TournamentStatCellLayout_Layout_centerRightOffset, 0);
            // The TypedArray is recycled once the value is read and must not be used after that.
            ta.recycle();
        }
        
        public int getCenterRightOffset() {
            return centerRightOffset;
        }
    }
    
    static {
        CELL_IDS = new int[]{
                R.id.first_statistic_cell,
                R.id.second_statistic_cell
        };
        ICON_IDS = new int[]{
                R.id.first_statistic_icon,
                R.id.second_statistic_icon
        };
    }
}
