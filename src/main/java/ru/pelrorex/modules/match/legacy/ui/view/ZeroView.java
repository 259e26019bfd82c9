/*
 * Adds a fact line to the placeholder view: the fact view is found when the parent constructor
 * runs initViews, and setFact writes into it.
 */
package ru.pelrorex.modules.match.legacy.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ui.Views;

public class ZeroView extends StubView {
	/**
	 * This field has no initializer, so the value assigned in initViews during the superclass
	 * constructor is kept.
	 */
	private TextView mFactView;

	public ZeroView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ZeroView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void initViews(TypedArray array) {
		super.initViews(array);
		mFactView = Views.find(this, R.id.stub_view_fact);
	}

	public void setFact(String text) {
		if (mFactView != null) {
			mFactView.setText(text);
		}
	}
}
