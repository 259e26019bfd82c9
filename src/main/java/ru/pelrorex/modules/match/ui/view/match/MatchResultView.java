/*
 * Shows a title above a numeric value, centered horizontally; every constructor inflates these
 * from a layout into this vertical LinearLayout. setSelected adds laurel drawables on both sides
 * of the value.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchResultView extends LinearLayout {

	private TextView titleView;
	private TextView valueView;
	
	public MatchResultView(Context context) {
		super(context);   
		init(context);
	}

	public MatchResultView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MatchResultView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context) {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		inflate(context, R.layout.view_match_result, this);
		
		titleView = Views.find(this, R.id.match_result_title);
		valueView = Views.find(this, R.id.match_result_value);
	}
	
	public void setTitle(int resId) {
		titleView.setText(resId);
	}
	
	/**
	 * setText with an int would be read as a string resource id, so the number is turned into a
	 * String first. For example, 3 shows "3".
	 */
	public void setValue(int value) {
		valueView.setText(String.valueOf(value));
	}
	
	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		
		// Only a true argument changes the compound drawables; false leaves whatever the value
		// view already has.
		if (selected) {
			valueView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.laurels_left, 0, R.drawable.laurels_right, 0);
		}
	}
}
