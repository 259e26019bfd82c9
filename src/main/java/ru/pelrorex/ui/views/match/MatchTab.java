/*
 * Custom tab that draws a centred icon tinted by its state and, when selected and enabled, a line
 * along its bottom edge. Colours and indicator thickness are read from the MatchTab styleable
 * attributes at construction. init then turns them into a stroke paint and two SRC_IN colour
 * filters, so the attributes must be read before init runs. The icon's bounds are recomputed from
 * the view width on every size change and on setIcon.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import ru.pelrorex.R;

public class MatchTab extends View {
    private int id;
    private Drawable drawable;
    private Paint indicatorPaint;

    private ColorFilter selectedFilter;
    private ColorFilter disabledFilter;
    private float indicatorHeightHalf;
    private int selectedColor;
    private int disabledColor;

    public MatchTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by index: 0 is the icon, 1 the colour state list, 2 the indicator
        // height.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MatchTab);
        drawable = ta.getDrawable(0);
        ColorStateList colors = ta.getColorStateList(1);
        // Without a colour list both colours stay 0, which is fully transparent, and the paint and
        // filters are built from that.
        if (colors != null) {
            selectedColor = colors.getColorForState(SELECTED_STATE_SET, 0xFFFF0000);
            // Negating state_enabled builds the state set meaning "not enabled". The literal
            // colours are only the fallbacks for when the list has no matching entry.
            disabledColor = colors.getColorForState(new int[] {-ENABLED_STATE_SET[0]}, 0xFF0000FF);
        }
        // The default thickness is 2 px. Half of it is kept because the stroke is centred on its
        // line. With 4 px, the line sits 2 px above the bottom and the stroke covers exactly the
        // last 4 px.
        indicatorHeightHalf = ta.getDimension(2, 2) / 2;
        ta.recycle();
        init();
    }

    public int getTabId() {
        return id;
    }

    public void setTabId(int id) {
        this.id = id;
    }

    private void init() {
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(selectedColor);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(indicatorHeightHalf * 2);
        selectedFilter = new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
        disabledFilter = new PorterDuffColorFilter(disabledColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (drawable != null) {
            updateDrawableBounds(w);
        }
    }

    public void setIcon(Drawable icon) {
        this.drawable = icon;
        // Uses the current width, which is 0 before the first layout. onSizeChanged re-centres the
        // icon once the real size is known.
        updateDrawableBounds(getWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Disabled takes priority over selected. A disabled, selected tab gets the disabled tint
        // and no indicator.
        boolean enabled = isEnabled();
        if (drawable != null) {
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
            final float y = getHeight() - indicatorHeightHalf;
            canvas.drawLine(0, y, getWidth(), y, indicatorPaint);
        }
    }

    /**
     * Centres the icon horizontally at its intrinsic size and places its top at the top padding.
     * For width 100 and icon 24, left is 38 and right is 62.
     */
    private void updateDrawableBounds(int measuredWidth) {
        int iconWidth = drawable.getIntrinsicWidth();
        int iconHeight = drawable.getIntrinsicHeight();
        int top = getPaddingTop();
        int left = (measuredWidth - iconWidth) / 2;
        int right = (measuredWidth + iconWidth) / 2;
        drawable.setBounds(left, top, right, top + iconHeight);
    }
}
