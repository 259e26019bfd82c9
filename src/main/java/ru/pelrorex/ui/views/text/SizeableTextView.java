/*
 * Text view whose size comes from the default shared preferences, under a key given as an XML
 * attribute. If the key is non-empty, the stored int is applied through setTextSize, which
 * TextView reads as sp; when no value is stored, the text_size_micro integer resource is used
 * instead. Nothing is read in the layout editor.
 */
package ru.pelrorex.ui.views.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import ru.pelrorex.R;
import ru.pelrorex.util.text.StringUtils;

public class SizeableTextView extends RichTextView {

	public SizeableTextView(Context ctx) {
		super(ctx);
		// With no attributes the key is null, so the view keeps its default size.
		init(ctx, null);
	}

	public SizeableTextView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		init(ctx, attrs);
	}

	public SizeableTextView(Context ctx, AttributeSet attrs, int defStyle) {
		super(ctx, attrs, defStyle);
		init(ctx, attrs);
	}

	private void init(Context ctx, AttributeSet attrs) {
		if (!isInEditMode()) {
			TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.SizeableTextView);
			String sizePrefKey = a.getString(0);

			if (StringUtils.notEmpty(sizePrefKey)) {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
				int defSize = ctx.getResources().getInteger(R.integer.text_size_micro);
				int size = prefs.getInt(sizePrefKey, defSize);
				setTextSize(size);
			}

			a.recycle();
		}
	}

}
