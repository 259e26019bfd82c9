/*
 * Presents a score through a ScoreDrawable set as this view's background. The drawable is
 * configured once from styled attributes and resized whenever the view's size changes.
 */
package ru.pelrorex.modules.match.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.drawable.ScoreDrawable;
import ru.pelrorex.modules.utils.ResourcesUtils;
import ru.pelrorex.modules.utils.ui.ViewCompat;

public class ScoreView extends View {
    private ScoreDrawable scoreDrawable;

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        // R.style.ScoreViewSmall is applied as the default style resource.
        this(context, attrs, 0);
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scoreDrawable = new ScoreDrawable();
        ViewCompat.setBackground(this, scoreDrawable);

        // Values come from XML, then from the theme style named by defStyleAttr or, failing that,
        // from ScoreViewSmall; the literal fallbacks below apply only when no source sets the
        // attribute.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScoreView, defStyleAttr, R.style.ScoreViewSmall);

        scoreDrawable.setForegroundColor(ta.getColor(R.styleable.ScoreView_foregroundColor, 0xFFFFFFFF));
        scoreDrawable.setBackgroundColor(ta.getColor(R.styleable.ScoreView_backgroundColor, 0xFF000000));
        scoreDrawable.setProgressColor(ta.getColor(R.styleable.ScoreView_progressColor, 0xFF0000FF));
        scoreDrawable.setCornerRadius(ta.getDimension(R.styleable.ScoreView_cornerRadius, 0));
        // dotSize is a diameter and is halved into the radius the drawable takes; for example, 8
        // px gives 4.
        scoreDrawable.setDotRadius(ta.getDimension(R.styleable.ScoreView_dotSize, 0) / 2);
        scoreDrawable.setDotParentOffset(ta.getDimension(R.styleable.ScoreView_dotParentOffset, 0));
        scoreDrawable.setPlaceholderSize(ta.getDimension(R.styleable.ScoreView_placeholderWidth, 0), ta.getDimension(R.styleable.ScoreView_placeholderHeight, 0));

        int textSizeArrayId = ta.getResourceId(R.styleable.ScoreView_textSizeArray, -1);
        // -1 is the default when the attribute is missing, so text sizes are set only when an
        // array resource is supplied.
        if (textSizeArrayId >= 0) {
            TypedArray textSizeArray = context.getResources().obtainTypedArray(textSizeArrayId);
            scoreDrawable.setTextSizes(ResourcesUtils.dpToPx(textSizeArray, 0f));
            // The nested array is recycled as soon as it has been read, before the outer array is
            // recycled.
            textSizeArray.recycle();
        }

        ta.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only this callback passes sizes to the drawable, so the drawable receives none before
        // the view is first sized.
        scoreDrawable.setSize(w, h);
    }

    /**
     * Returns the drawable instance that is set as this view's background.
     */
    public ScoreDrawable getDrawable() {
        return scoreDrawable;
    }
}
