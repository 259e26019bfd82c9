/*
 * onMeasure and onLayout walk the visible children in the same order and advance a running top by
 * verticalOffset for each, so the measured size matches the placement. Each child keeps its
 * measured size and is placed at the left padding. setVerticalOffset triggers a new layout pass.
 */
package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out one under the other, each shifted down by the vertical offset from the
 * one before, so they overlap like a cascade; measured to fit them all.
 */
public class CascadeLayout extends ViewGroup {

    /**
     * Defaults to 0, which stacks every child at the same top.
     */
    private int verticalOffset;

    public CascadeLayout(Context context) {
        super(context);
    }

    public void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            // With three 100 px children and an offset of 40, the tops are 0, 40 and 80, so height
            // is 180 before padding. This takes the lowest bottom edge, not the last child's.
            height = Math.max(height, top + child.getMeasuredHeight());
            // GONE children are skipped before this line, so they take no step in the cascade.
            top += verticalOffset;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize limits the wanted size by the parent's spec, for example capping it at an
        // AT_MOST size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Padding is added here, not in the running top used by onMeasure, which adds it once to
        // the totals instead.
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int left = getPaddingLeft();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += verticalOffset;
        }
    }
}
