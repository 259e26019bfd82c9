package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Frame that takes every touch inside it for itself: its children (e.g. a search bar shown as a
 * picture of one) get none, and a click on any of them is the frame's own click.
 */
public class TouchInterceptFrameLayout extends FrameLayout {

    public TouchInterceptFrameLayout(Context context) {
        this(context, null);
    }

    public TouchInterceptFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchInterceptFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
