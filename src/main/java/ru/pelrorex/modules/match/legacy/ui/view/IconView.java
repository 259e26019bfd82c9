package ru.pelrorex.modules.match.legacy.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * An icon drawn as the view's background (set with setBackgroundResource); unless the layout fixes
 * its size, the view takes the drawable's own size, so icons made in code can be measured and
 * placed by their parent.
 */
public class IconView extends View {

    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable icon = getBackground();
        int width = icon != null ? Math.max(icon.getIntrinsicWidth(), 0) : 0;
        int height = icon != null ? Math.max(icon.getIntrinsicHeight(), 0) : 0;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
