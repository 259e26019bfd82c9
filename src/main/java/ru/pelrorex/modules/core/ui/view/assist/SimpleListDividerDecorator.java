/*
 * The overlap flag picks both the drawing pass and the spacing. Overlapping dividers are drawn in
 * onDrawOver above the rows with no extra room; the others are drawn in onDraw beneath the rows,
 * inside the gap that getItemOffsets adds. Both passes share drawDividers, which follows each
 * child's translation and alpha so dividers move and fade with animated rows.
 */
package ru.pelrorex.modules.core.ui.view.assist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.R;

/**
 * Draws a divider below every row of a vertical list. With overlap the divider is drawn over the
 * bottom of the row; without it each row is given room for the divider below it.
 */
public class SimpleListDividerDecorator extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final boolean overlap;
    private final int dividerHeight;
    private int leftOffset;

    public SimpleListDividerDecorator(Context context, boolean overlap) {
        this(ContextCompat.getDrawable(context, R.drawable.list_divider), overlap);
    }

    public SimpleListDividerDecorator(Drawable divider, boolean overlap) {
        this.divider = divider;
        this.overlap = overlap;
        // At least 1 px even when the drawable reports no intrinsic height (0 or -1); a null
        // drawable gives 0, so no room is added and nothing is drawn.
        this.dividerHeight = divider != null ? Math.max(divider.getIntrinsicHeight(), 1) : 0;
    }

    /**
     * Starts the divider this many pixels from the list's left padding.
     */
    public void setLeftOffset(int leftOffset) {
        this.leftOffset = leftOffset;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!overlap) {
            drawDividers(c, parent);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (overlap) {
            drawDividers(c, parent);
        }
    }

    private void drawDividers(Canvas c, RecyclerView parent) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft() + leftOffset;
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // With a 2 px divider and a row ending at 100, overlapping gives bounds 98 to 100,
            // inside the row; otherwise the bounds are 100 to 102, in the gap below it.
            int bottom = child.getBottom() + (int) child.getTranslationY() + (overlap ? 0 : dividerHeight);
            // The shared drawable's alpha is set again for each row; for example, a row at alpha
            // 0.5 gets 127.
            divider.setAlpha((int) (child.getAlpha() * 255));
            divider.setBounds(left, bottom - dividerHeight, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, overlap ? 0 : dividerHeight);
    }
}
