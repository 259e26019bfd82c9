/*
 * Lays out two text columns, each with an optional icon to its left, centred vertically. Each text
 * is placed from the right edge by a per-child centerRightOffset. The text and icon views are
 * looked up in onFinishInflate, so the layout relies on being inflated from XML.
 */
package ru.pelrorex.modules.match.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ui.Views;

public class TournamentStatCellLayout extends ViewGroup {
    /**
     * Index i in CELL_IDS pairs with index i in ICON_IDS; ICON_IDS is read using CELL_IDS's
     * length.
     */
    public static final int[] CELL_IDS = {R.id.column0, R.id.column1};
    public static final int[] ICON_IDS = {R.id.icon_column0, R.id.icon_column1};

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

        int length = CELL_IDS.length;
        textViews = new TextView[length];
        iconViews = new ImageView[length];

        for (int i = 0; i < length; i++) {
            textViews[i] = Views.find(this, CELL_IDS[i]);
            iconViews[i] = Views.find(this, ICON_IDS[i]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = getChildCount();

        for (int i = 0; i < n; i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }

        ViewGroup.LayoutParams lp = getLayoutParams();
        // A fixed size in this view's own layout params wins. MATCH_PARENT and WRAP_CONTENT are
        // negative, so they fall back to the spec size; for example, WRAP_CONTENT under an AT_MOST
        // 320 spec gives 320.
        int width = lp.width >= 0 ? lp.width : MeasureSpec.getSize(widthMeasureSpec);
        int height = lp.height >= 0 ? lp.height : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int n = textViews.length;

        for (int i = 0; i < n; i++) {
            TextView textView = textViews[i];

            // This cast requires each child to carry this class's LayoutParams, which
            // generateLayoutParams provides for children inflated from XML.
            LayoutParams lp = (LayoutParams) textView.getLayoutParams();
            int cw = textView.getMeasuredWidth();
            int ch = textView.getMeasuredHeight();
            // Example: width 400, an offset of 100 and a text width of 60 give a left edge of 270,
            // so the text spans 270 to 330 around a centre of 300.
            int cx = width - lp.getCenterRightOffset() - cw / 2;
            int cy = (height - ch) / 2;
            textView.layout(cx, cy, cx + cw, cy + ch);

            ImageView iconView = iconViews[i];
            if (iconView != null) {
                lp = (LayoutParams) iconView.getLayoutParams();
                cw = iconView.getMeasuredWidth();
                ch = iconView.getMeasuredHeight();
                // The icon's rightMargin is the gap to the text: a text at 270 with a margin of 8
                // and an icon width of 24 gives an icon spanning 238 to 262.
                cx -= lp.rightMargin + cw;
                cy = (height - ch) / 2;

                iconView.layout(cx, cy, cx + cw, cy + ch);
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * Pixel distance from the parent's right edge to this child's centre, with a default of 0;
         * only the text views use it.
         */
        private int centerRightOffset;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TournamentStatCellLayout_Layout);
            centerRightOffset = ta.getDimensionPixelOffset(R.styleable.TournamentStatCellLayout_Layout_layout_centerRightOffset, 0);
            ta.recycle();
        }

        public int getCenterRightOffset() {
            return centerRightOffset;
        }
    }
}
