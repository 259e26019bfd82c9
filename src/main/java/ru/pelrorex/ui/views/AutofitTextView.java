package ru.pelrorex.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import ru.pelrorex.R;
import ru.pelrorex.ui.views.text.RichTextView;
import ru.pelrorex.util.ResourcesUtils;

/**
 * Автоматически подбирает размер шрифта так, что бы он влезал в одну строку.
 * Работает при первоначальном задании текста, и при его дальнейшем изменении.
 * В аттрибутах нужно указать набор размеров шрифта в виде array.
 */

public class AutofitTextView extends RichTextView {

    /**
     * Pixel sizes from the styled array, with index 0 treated as the largest; the array stays null
     * when no array attribute is given.
     */
    private float[] mTextSizes;
    private boolean mShouldFitText;
    
    /**
     * This constructor skips init, so no sizes load and the view never refits its text.
     */
    public AutofitTextView(Context context) {
        super(context);
    }
    
    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    
    private void init(Context context, AttributeSet attrs) {
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView);
        int resId = styledAttrs.getResourceId(0, -1);
        if (resId > 0) {
            Resources res = context.getResources();
            TypedArray ta = res.obtainTypedArray(resId);
            // getTextSize() is passed in, so the current size can serve as a default when
            // converting the array entries.
            mTextSizes = ResourcesUtils.dpToPx(ta, getTextSize());

            prepareFitting();

            ta.recycle();
        }

        styledAttrs.recycle();
    }

    /** When new text is set, we should update state for resize. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // The size resets to the largest before super.setText so onMeasure starts the search from
        // index 0.
        this.prepareFitting();
        super.setText(text, type);
    }

    /** When new font is set, we should update state for resize. */
    @Override
    public void setTypeface(Typeface tf) {
        this.prepareFitting();
        super.setTypeface(tf);
    }

    /**
     * This method searches for the optimal font size, given the available screen 
     * room. The optimal is the largest one that will fit on the available screen
     * width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int paddings = getPaddingLeft() + getPaddingRight();
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddings;
            
            // Fitting runs only on the first measure after a text or typeface change; later passes
            // keep the size already chosen.
            if (mShouldFitText) {
                mShouldFitText = false;

                float[] textSizes = mTextSizes;
                TextPaint textPaint = this.getPaint();
                CharSequence text = this.getText();

                // Start with the first (largest) font size
                textPaint.setTextSize(textSizes[0]);

                float textWidth = textPaint.measureText(text, 0, text.length());
                // Ratio of text width at the largest size to available width. Example: 180px of
                // text in a 100px width gives 2, which selects textSizes[1].
                int optimalSize = (int)Math.ceil(textWidth / maxWidth);

                if (optimalSize > 1) {
                    // Clamped so an index past the array end falls back to the last entry; ratios
                    // of 1 or less leave index 0.
                    optimalSize = Math.min(optimalSize, textSizes.length) - 1;
                    textPaint.setTextSize(textSizes[optimalSize]);
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    private void prepareFitting() {
        // Without a size array this is a no-op, leaving the text size untouched.
        if (mTextSizes != null) {
            mShouldFitText = true;
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizes[0]);
        }
    }
}
