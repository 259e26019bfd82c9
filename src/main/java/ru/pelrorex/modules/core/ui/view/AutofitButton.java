/*
 * Button that picks its text size from a resource array by how many lines the text would need at
 * the first size. setText and setTypeface restore the first size and arm a one-time fit. The next
 * onMeasure with a bounded width applies that fit to the paint before the normal measure.
 */
package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.utils.ResourcesUtils;

public class AutofitButton extends RichButton {

	private float[] textSizes;
	private boolean shouldFitText;

	public AutofitButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public AutofitButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// In the layout editor nothing is loaded, so textSizes stays null and fitting never runs.
		if (isInEditMode()) return;

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutofitButton);

		int textSizeArrayId = ta.getResourceId(R.styleable.AutofitButton_textSizeArray, -1);
		// -1 marks a missing attribute; entries are converted by ResourcesUtils.dpToPx, which also
		// receives the current text size.
		if (textSizeArrayId > 0) {
			TypedArray sp = context.getResources().obtainTypedArray(textSizeArrayId);
			textSizes = ResourcesUtils.dpToPx(sp, getTextSize());
			prepareFitting();
			sp.recycle();
		}

		ta.recycle();
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		prepareFitting();
		super.setText(text, type);
	}

	@Override
	public void setTypeface(Typeface tf) {
		prepareFitting();
		super.setTypeface(tf);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			if (shouldFitText) {
				shouldFitText = false;
				float[] textSizes = this.textSizes;

				// Compound padding also covers any compound drawables.
				int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingStart() - getCompoundPaddingEnd();

				TextPaint paint = getPaint();
				CharSequence text = getText();
				paint.setTextSize(textSizes[0]);
				float w = paint.measureText(text, 0, text.length());
				// e.g. 450 px of text in 200 px gives ceil(2.25) = 3 lines, so index min(3,
				// length) - 1 picks the third size, or the last if there are fewer; one line keeps
				// the first.
				int lines = (int) Math.ceil(w / width);

				if (lines > 1) {
					int textSizeArrayIndex = Math.min(lines, textSizes.length) - 1;
					paint.setTextSize(textSizes[textSizeArrayIndex]);
				}
			}
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private void prepareFitting() {
		// Does nothing until sizes are loaded, so a button without the attribute keeps its normal
		// text size.
		if (textSizes != null) {
			shouldFitText = true;
			setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes[0]);
		}
	}
}
