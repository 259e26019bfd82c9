/*
 * A custom View that paints itself entirely through a ScoreDrawable set as its background. The
 * constructor copies colors, radii, offsets, placeholder size and an optional text-size array from
 * styled attributes into the drawable, and onSizeChanged keeps the drawable's size matched to the
 * view. Callers reach the drawable through getDrawable to change it after construction.
 */
package ru.pelrorex.modules.match.legacy.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.drawable.ScoreDrawable;
import ru.pelrorex.modules.utils.ResourcesUtils;
import ru.pelrorex.modules.utils.ui.ViewCompat;

/**
 * Shows a ScoreDrawable as its background, configured from LegacyScoreView styleable attributes.
 */
public class LegacyScoreView extends View {
    private ScoreDrawable scoreDrawable;

    public LegacyScoreView(Context context) {
        this(context, null);
    }

    public LegacyScoreView(Context context, AttributeSet attrs) {
        // R.style.ScoreViewSmall is applied as the default style resource.
        this(context, attrs, 0);
    }

    public LegacyScoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        scoreDrawable = new ScoreDrawable();
        // The drawable is attached before any attribute is read, so every setter below configures
        // the drawable the view already shows.
        ViewCompat.setBackground(this, scoreDrawable);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LegacyScoreView, defStyle, R.style.ScoreViewSmall);
        scoreDrawable.setForegroundColor(a.getColor(R.styleable.ScoreView_foregroundColor, 0xFFFFFFFF));
        scoreDrawable.setBackgroundColor(a.getColor(R.styleable.ScoreView_backgroundColor, 0xFF000000));
        scoreDrawable.setProgressColor(a.getColor(R.styleable.ScoreView_progressColor, 0xFF0000FF));
        scoreDrawable.setCornerRadius(a.getDimension(R.styleable.ScoreView_cornerRadius, 0));
        // dotSize is read as a diameter and halved into a radius, e.g. a 12px dotSize gives a 6px
        // radius.
        scoreDrawable.setDotRadius(a.getDimension(R.styleable.ScoreView_dotSize, 0) / 2);
        scoreDrawable.setDotParentOffset(a.getDimension(R.styleable.ScoreView_dotParentOffset, 0));
        scoreDrawable.setPlaceholderSize(a.getDimension(R.styleable.ScoreView_placeholderWidth, 0), a.getDimension(R.styleable.ScoreView_placeholderHeight, 0));
        // -1 is the fallback when no textSizeArray is set, so the branch runs only for a real
        // resource id.
        int resId = a.getResourceId(R.styleable.ScoreView_textSizeArray, -1);
        if (resId >= 0) {
            TypedArray ar = context.getResources().obtainTypedArray(resId);
            scoreDrawable.setTextSizes(ResourcesUtils.dpToPx(ar, 0));
            // Both typed arrays are recycled once read, the inner one before the outer.
            ar.recycle();
        }
        a.recycle();
    }

    public ScoreDrawable getDrawable() {
        return scoreDrawable;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the new bounds to the drawable; without this it would keep drawing at its earlier
        // size.
        scoreDrawable.setSize(w, h);
    }
}
