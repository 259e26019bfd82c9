/*
 * An abstract LinearLayout base for section views that adds no behavior and passes each standard
 * view constructor to LinearLayout, so subclasses work from code and XML.
 */
package ru.pelrorex.modules.feed.ui.view;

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

    public SectionView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
    }
}
