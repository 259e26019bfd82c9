/*
 * An abstract LinearLayout base shared by the section views; it only passes the constructor
 * arguments through and adds no behaviour of its own.
 */
package ru.pelrorex.ui.views.sections;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class SectionView extends LinearLayout {
    public SectionView(Context ctx) {
        super(ctx);
    }

    public SectionView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public SectionView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
    }
}
