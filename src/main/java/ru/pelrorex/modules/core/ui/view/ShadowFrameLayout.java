/*
 * Paints a fixed gradient across the frame's top after the normal drawing, children included, so
 * it lies over the content. Its height is 4 dp turned into pixels once in the constructor.
 */
package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that draws a soft shadow along its top edge, over its content, as if the bar above it
 * casts it.
 */
public class ShadowFrameLayout extends FrameLayout {

    private static final int SHADOW_HEIGHT_DP = 4;

    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0x33000000, 0x00000000});
    private final int shadowHeight;

    public ShadowFrameLayout(Context context) {
        this(context, null);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Truncated to whole pixels: at density 2.625 the 10.5 px become 10.
        shadowHeight = (int) (SHADOW_HEIGHT_DP * getResources().getDisplayMetrics().density);
        // Without this, a frame with no background may skip its own draw pass, and the shadow
        // would never appear.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        shadow.setBounds(0, 0, getWidth(), shadowHeight);
        shadow.draw(canvas);
    }
}
