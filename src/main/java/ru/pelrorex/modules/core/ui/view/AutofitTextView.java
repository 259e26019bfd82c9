/*
 * Text view that picks its text size from a resource array by the line count the text would need
 * at the first size. setText and setTypeface restore the first size and arm a one-time fit. The
 * next onMeasure with a bounded width applies that fit to the paint before measuring.
 */
package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.utils.ResourcesUtils;

public class AutofitTextView extends RichTextView {
	private float[] mTextSizes;
	private boolean mShouldFitText;

	/**
	 * This constructor loads no sizes, so a view created this way never fits its text.
	 */
	public AutofitTextView(Context context) {
		super(context);
	}

	public AutofitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView);

		int textSizeArrayId = ta.getResourceId(R.styleable.AutofitTextView_textSizeArray, -1);
		// -1 is the default when the attribute is missing.
		if (textSizeArrayId > 0) {
			TypedArray sp = context.getResources().obtainTypedArray(textSizeArrayId);
			mTextSizes = ResourcesUtils.dpToPx(sp, getTextSize());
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
			// Plain left and right padding; compound drawables are not subtracted here.
			int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

			if (mShouldFitText) {
				mShouldFitText = false;
				float[] textSizes = mTextSizes;

				TextPaint paint = getPaint();
				CharSequence text = getText();
				paint.setTextSize(textSizes[0]);
				float w = paint.measureText(text, 0, text.length());
				// e.g. 300 px of text in 200 px gives 2 lines and the second size; nonempty text
				// at width 0 divides to infinity, which casts to Integer.MAX_VALUE and so selects
				// the last size. The paint is set directly, so no extra layout request follows.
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
		if (mTextSizes != null) {
			mShouldFitText = true;
			setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizes[0]);
		}
	}
}
