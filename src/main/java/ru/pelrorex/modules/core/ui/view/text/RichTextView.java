/*
 * Text view that applies a font family from XML and renders its layout-supplied text as HTML when
 * created. It also has setters for entity-encoded text and for the font, with a sans-serif
 * fallback.
 */
package ru.pelrorex.modules.core.ui.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.utils.text.TextUtils;
import ru.pelrorex.modules.utils.text.apache.StringEscapeUtils;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod;

public class RichTextView extends AppCompatTextView {

	public RichTextView(Context context) {
		super(context);
		init(context, null);
	}

	public RichTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// In the layout editor preview, attribute reading, font loading and HTML conversion are
		// skipped.
		if (isInEditMode()) {
			return;
		}
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RichTextView);
		String fontFamily = attributes.getString(R.styleable.RichTextView_fontFamily);
		if (fontFamily != null) {
			ViewCompat.setTypeface(this, fontFamily);
		}
		// The TypedArray must be recycled after reading so the platform can reuse it.
		attributes.recycle();

		// Only the text present at construction is parsed as HTML; later plain setText calls are
		// shown as given.
		setText(TextUtils.fromHtml(getText().toString()));
	}

	public void setText(CharSequence text, boolean isEncodedString) {
		// When isEncodedString is true, entities are unescaped to plain characters, for example
		// "&amp;" becomes "&", without HTML parsing.
		CharSequence newText = isEncodedString ? StringEscapeUtils.unescapeHtml4(text.toString()) : text;
		setText(newText);
	}

	public void setFontFamily(String fontFamily) {
		if (fontFamily != null) {
			ViewCompat.setTypeface(this, fontFamily);
		} else {
			setTypeface(Typeface.SANS_SERIF);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = super.onTouchEvent(event);

		return (result && (getMovementMethod() instanceof LinkTouchMovementMethod)) || result;
	}
}
