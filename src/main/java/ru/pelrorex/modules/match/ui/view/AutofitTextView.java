/*
 * TextView version of the step-down text sizing: text that is too wide for its measured width gets
 * a smaller size from a configured list. The textSizeArray attribute supplies the sizes, and each
 * text or typeface change resets the view to the first size and arms a single fit. The following
 * bounded measure divides the text's width at that size by the space available and uses the result
 * to index the list. It also runs in the layout editor, and the one-argument constructor reads no
 * attributes, so views built that way never fit.
 */
package ru.pelrorex.modules.match.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ResourcesUtils;

public class AutofitTextView extends RichTextView {
	/**
	 * Pixel sizes taken from the textSizeArray resource, with entry 0 as the default. Null turns
	 * every fitting step into a no-op.
	 */
	private float[] mTextSizes;
	/**
	 * True from a text or typeface change until the next onMeasure with a bounded width.
	 */
	private boolean mShouldFitText;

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
		final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView);
		int arrayId = ta.getResourceId(R.styleable.AutofitTextView_textSizeArray, -1);
		// A missing attribute yields -1 and leaves fitting disabled.
		if (arrayId > 0) {
			final TypedArray textSizeArray = context.getResources().obtainTypedArray(arrayId);
			mTextSizes = ResourcesUtils.dpToPx(textSizeArray, getTextSize());
			prepareFitting();
			textSizeArray.recycle();
		}
		ta.recycle();
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Arming before super.setText makes the layout it requests re-run the fit. During super's
		// constructor mTextSizes is still null, so nothing is armed then.
		prepareFitting();
		super.setText(text, type);
	}

	@Override
	public void setTypeface(Typeface tf) {
		prepareFitting();
		super.setTypeface(tf);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// An unbounded width cannot be fitted into, so the flag is kept for a later pass.
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			final int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
			if (mShouldFitText) {
				// Cleared before fitting, so repeated layouts reuse the chosen paint size until
				// the next change.
				mShouldFitText = false;
				final float[] textSizes = mTextSizes;
				final TextPaint paint = getPaint();
				final CharSequence text = getText();
				paint.setTextSize(textSizes[0]);
				final float requiredWidth = paint.measureText(text, 0, text.length());
				// the more widths the text would take at the largest size, the smaller the size picked
				int fontsToUse = (int) Math.ceil(requiredWidth / maxWidth);
				// Example: required 330 px and maxWidth 100 give ceil(3.3) = 4; with three sizes,
				// min(4, 3) - 1 = 2 picks the last entry, so very long text stops at the end of
				// the list.
				if (fontsToUse > 1) {
					fontsToUse = Math.min(fontsToUse, textSizes.length) - 1;
					// Only the paint changes, which avoids the relayout that setTextSize would
					// trigger.
					paint.setTextSize(textSizes[fontsToUse]);
				}
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private void prepareFitting() {
		if (mTextSizes != null) {
			mShouldFitText = true;
			// Back to entry 0 in pixels, so each fit starts measuring from the first size.
			setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizes[0]);
		}
	}

}
