/*
 * Tab view that draws an icon centred horizontally below the top padding and, when enabled and
 * selected, a full-width indicator line along its bottom edge. The constructor reads the icon,
 * indicator height and tint colors from MatchTab attributes, and only then does init build the
 * paint and color filters from those values. onDraw tints the icon by state on each draw, and the
 * icon bounds are recomputed when the size changes or a new icon is set.
 */
package ru.pelrorex.modules.match.legacy.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import ru.pelrorex.modules.core.util.MatchTabId;
import ru.pelrorex.modules.match.R;

public class MatchTab extends View {

    private MatchTabId id;

    private Drawable drawable;

    private ColorFilter selectedFilter;
    private ColorFilter disabledFilter;
    private int selectedColor;
    private int disabledColor;

    private float indicatorHeightHalf;
    private Paint indicatorPaint;

    public MatchTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MatchTab);
        drawable = ta.getDrawable(R.styleable.MatchTab_icon);
        // getDimension returns pixels, so the fallback indicator height is 2 pixels, not 2 dp.
        float height = ta.getDimension(R.styleable.MatchTab_indicatorHeight, 2);
        indicatorHeightHalf = height / 2;
        ColorStateList tintSelector = ta.getColorStateList(R.styleable.MatchTab_tintColors);
        if (tintSelector != null) {
            selectedColor = tintSelector.getColorForState(SELECTED_STATE_SET, Color.RED);
            // The negated ENABLED state matches a disabled view; RED and BLUE are used only when
            // the list has no color for a state, and both colors stay 0 when no tintColors
            // attribute is given.
            disabledColor = tintSelector.getColorForState(
                    new int[]{-ENABLED_STATE_SET[0]}, Color.BLUE);
        }
        ta.recycle();
        init();
    }

    public MatchTabId getTabId() {
        return id;
    }

    public void setTabId(MatchTabId id) {
        this.id = id;
    }

    private void init() {
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(selectedColor);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(indicatorHeightHalf * 2);
        // SRC_IN keeps the icon's alpha and replaces its color with the tint, so the icon keeps
        // its shape but takes a single color.
        selectedFilter = new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
        disabledFilter = new PorterDuffColorFilter(disabledColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (drawable != null) {
            updateDrawableBounds(w);
        }
    }

    public void setIcon(Drawable drawable) {
        this.drawable = drawable;
        // Before layout getWidth is 0, so a 24-wide icon gets bounds from -12 to 12 until
        // onSizeChanged recomputes them with the real width.
        updateDrawableBounds(getWidth());
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        final boolean enabled = isEnabled();

        if (drawable != null) {
            // The disabled tint wins over the selected tint, and an enabled unselected tab clears
            // the filter so the icon draws in its own colors.
            if (!enabled) {
                drawable.setColorFilter(disabledFilter);
            } else if (isSelected()) {
                drawable.setColorFilter(selectedFilter);
            } else {
                drawable.setColorFilter(null);
            }

            drawable.draw(canvas);
        }

        if (enabled && isSelected()) {
            // The stroke is centred on y, so with indicator height 4 and view height 48, y is 46
            // and the line covers 44 to 48, flush with the bottom.
            float y = getHeight() - indicatorHeightHalf;
            canvas.drawLine(0, y, getWidth(), y, indicatorPaint);
        }
    }

    private void updateDrawableBounds(int width) {
        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        final int paddingTop = getPaddingTop();

        // Example: width 100 and an icon 24 wide and 24 high give bounds 38 to 62 across and
        // paddingTop to paddingTop plus 24 down.
        final int left = (width - intrinsicWidth) / 2;
        final int right = (width + intrinsicWidth) / 2;
        final int top = paddingTop;
        final int bottom = top + intrinsicHeight;

        drawable.setBounds(left, top, right, bottom);
    }
}
