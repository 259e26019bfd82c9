package ru.pelrorex.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import ru.pelrorex.R;
import ru.pelrorex.util.ResourcesUtils;

/**
 * Автоматически подбирает размер шрифта так, что бы он влезал в одну строку.
 * Работает при первоначальном задании текста, и при его дальнейшем изменении.
 * В аттрибутах нужно указать набор размеров шрифта в виде array.
 */
public class AutofitButton extends RichButton {

    /**
     * Sizes in pixels, converted from the styled array and tried from index 0; fitting assumes
     * index 0 is the largest size.
     */
    private float[] mTextSizes;
    private boolean mShouldFitText;


    public AutofitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutofitButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.AutofitButton);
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
        // prepareFitting runs before super.setText so the size resets to the largest before the
        // new text is laid out.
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

            // Fitting happens once per text or typeface change; the flag is cleared at once so
            // later measure passes keep the chosen size.
            if (mShouldFitText) {
                mShouldFitText = false;

                float[] textSizes = mTextSizes;
                TextPaint textPaint = this.getPaint();
                CharSequence text = this.getText();

                // Start with the first (largest) font size
                textPaint.setTextSize(textSizes[0]);

                float textWidth = textPaint.measureText(text, 0, text.length());
                // Estimates how many widths the text needs at the largest size. Example: 250px of
                // text in a 100px width gives ceil(2.5) = 3, which selects textSizes[2].
                int optimalSize = (int)Math.ceil(textWidth / maxWidth);

                if (optimalSize > 1) {
                    // Clamped to the array length so an oversized ratio picks the last, smallest
                    // size; a ratio of 1 or less keeps index 0.
                    optimalSize = Math.min(optimalSize, textSizes.length) - 1;
                    textPaint.setTextSize(textSizes[optimalSize]);
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void prepareFitting() {
        // Without a size array, set only by a positive resource id, the view behaves as a plain
        // button.
        if (mTextSizes != null) {
            mShouldFitText = true;
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizes[0]);
        }
    }
}
