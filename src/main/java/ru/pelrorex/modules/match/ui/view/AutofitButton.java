/*
 * Button that picks a smaller text size when its text is too wide for the width it is measured at.
 * The textSizeArray attribute supplies a list of sizes, converted to pixels by ResourcesUtils.
 * Each text or typeface change resets the size to the first entry and arms a one-shot fit. The
 * next measure with a bounded width then chooses an entry from how many widths the text needs at
 * the first size. None of this runs in the layout editor.
 */
package ru.pelrorex.modules.match.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import ru.pelrorex.modules.core.ui.view.RichButton;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ResourcesUtils;

public class AutofitButton extends RichButton {
	/**
	 * Sizes in pixels; entry 0 is the default and later entries are used for longer text. Stays
	 * null when the attribute is absent, which turns fitting off.
	 */
	private float[] mTextSizes;
	/**
	 * Armed by prepareFitting and consumed by the next bounded onMeasure.
	 */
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
		if (!isInEditMode()) {
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutofitButton);
			int arrayId = ta.getResourceId(R.styleable.AutofitButton_textSizeArray, -1);
			// The getResourceId default of -1, when the attribute is missing, fails this check.
			if (arrayId > 0) {
				TypedArray textSizeArray = context.getResources().obtainTypedArray(arrayId);
				mTextSizes = ResourcesUtils.dpToPx(textSizeArray, getTextSize());
				prepareFitting();
				textSizeArray.recycle();
			}
			ta.recycle();
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Armed before super.setText, so the measure pass it triggers re-fits the new text. Calls
		// made during the superclass constructor find mTextSizes null and only set text.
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
		// An UNSPECIFIED width has no limit to fit into, so the flag stays armed until a bounded
		// pass comes.
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			final int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
			if (mShouldFitText) {
				// Cleared first, so the fit runs once per text or typeface change and not on every
				// measure.
				mShouldFitText = false;
				final float[] textSizes = mTextSizes;
				final TextPaint paint = getPaint();
				final CharSequence text = getText();
				paint.setTextSize(textSizes[0]);
				final float requiredWidth = paint.measureText(text, 0, text.length());
				// the more widths the text would take at the largest size, the smaller the size picked
				int fontsToUse = (int) Math.ceil(requiredWidth / maxWidth);
				// Example: 250 px of text in a 100 px space gives ceil(2.5) = 3; with four sizes,
				// min(3, 4) - 1 = 2 selects textSizes[2]. Text that fits gives 1 (or 0 when empty)
				// and keeps entry 0.
				if (fontsToUse > 1) {
					fontsToUse = Math.min(fontsToUse, textSizes.length) - 1;
					// Sets the paint directly rather than calling setTextSize, which would request
					// another layout; prepareFitting restores entry 0 later.
					paint.setTextSize(textSizes[fontsToUse]);
				}
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private void prepareFitting() {
		if (mTextSizes != null) {
			mShouldFitText = true;
			// Units are PX because mTextSizes already holds pixels.
			setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizes[0]);
		}
	}

}
