/*
 * Extends the placeholder panel with an extra fact text view, found by hooking initViews and
 * filled through setFact.
 */
package ru.pelrorex.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.ui.util.Views;

public class ZeroView extends StubView {

	/**
	 * Must stay without an initializer: initViews assigns it during the StubView constructor,
	 * before this class's field initializers run, and an explicit null would overwrite it.
	 */
	private TextView mFactView;

	public ZeroView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ZeroView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void initViews(TypedArray attrArray) {
		super.initViews(attrArray);

		mFactView = Views.find(this, R.id.zeroFact);
	}

	public void setFact(String fact) {
		// Skips the call when no fact view was found.
		if (mFactView != null) {
			mFactView.setText(fact);
		}
	}
}
