/*
 * Builds a placeholder panel from an inflated layout whose icon, title, optional message and
 * optional button are filled from styled attributes. The constructor runs init, which inflates the
 * layout and calls the overridable initViews while the attribute array is still open. A button
 * click is forwarded to whatever Callback is set at that moment.
 */
package ru.pelrorex.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.ui.util.Views;

public class StubView extends RelativeLayout {

	public static interface Callback {
		void onButtonClick();
	}

	private Callback callback;

	public StubView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public StubView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	private void init(Context context, AttributeSet attrs) {
		setGravity(Gravity.CENTER_HORIZONTAL);

		final TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.StubView);

		// Index 2 chooses the layout to inflate, with a fallback when it is absent; the inflated
		// layout must contain the zero_* ids that initViews looks up.
		final int layoutResId = attrArray.getResourceId(2, 2130903225);
		inflate(context, layoutResId, this);
		initViews(attrArray);

		// The array is recycled once initViews returns, so subclasses must read any attributes
		// inside initViews rather than keep the array.
		attrArray.recycle();
	}

	protected void initViews(TypedArray attrArray) {
		final ImageView imageView = Views.find(this, R.id.zero_icon);
		imageView.setImageDrawable(attrArray.getDrawable(1));

		final TextView titleView = Views.find(this, R.id.zero_title);
		titleView.setText(attrArray.getText(0));

		final TextView messageView = Views.find(this, R.id.zero_message);
		CharSequence message = attrArray.getText(3);
		// Without a message attribute the message view is removed from layout with GONE instead of
		// showing empty text.
		if (message != null) {
			messageView.setText(message);
		} else {
			messageView.setVisibility(View.GONE);
		}

		final Button buttonView = Views.find(this, R.id.zero_button);
		message = attrArray.getText(4);
		// The button gets its listener only when it has a label; otherwise it is hidden and never
		// clickable.
		if (message != null) {
			buttonView.setText(message);
			buttonView.setOnClickListener(clickListener);
		} else {
			buttonView.setVisibility(View.GONE);
		}
	}

	/**
	 * Assigned by an instance initializer, which runs right after the RelativeLayout constructor
	 * and before init, so it is non-null when initViews attaches it.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Checked at click time, so the callback may be set or cleared after construction.
			if (callback != null) {
				callback.onButtonClick();
			}
		}
	};
}
