/*
 * Wraps one statistics row, inflated from a layout into this LinearLayout, holding a left value, a
 * right value and a name. The three TextViews are handed out through getters, so the caller sets
 * their text.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchStatView extends LinearLayout {

	private TextView leftText;
	private TextView rightText;
	
	private TextView nameText;
	
	public MatchStatView(Context context) {
		super(context);
		init(context);
	}

	public MatchStatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MatchStatView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		inflate(context, R.layout.include_view_match_stat, this);
		
		leftText = Views.find(this, R.id.stat_value_left);
		rightText = Views.find(this, R.id.stat_value_right);
		
		nameText = Views.find(this, R.id.stat_value_name);
	}

	/**
	 * The getters return the views themselves, so callers change what is shown directly.
	 */
	public TextView getLeftText() {
		return leftText;
	}

	public TextView getRightText() {
		return rightText;
	}
	
	public TextView getNameText() {
		return nameText;
	}
}
