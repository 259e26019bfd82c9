/*
 * Shows one chat message in a horizontal row, using one of two layouts chosen by the isOwnMessage
 * attribute, which defaults to true. On every measure pass the date text is measured at its
 * natural width first. The content text then gets a max width equal to what remains of the row, so
 * a long message wraps instead of pushing the date out.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ru.pelrorex.modules.match.R;

public class ChatMessageView extends LinearLayout {

	private TextView contentText;
	private TextView dateText;

	public ChatMessageView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public void init(Context context, AttributeSet attrs) {
		// In the layout editor no attributes are read and nothing is inflated.
		if (isInEditMode()) {
			return;
		}
		setOrientation(HORIZONTAL);
		TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.ChatMessageView);
		boolean isOwnChatMessage = styles.getBoolean(R.styleable.ChatMessageView_isOwnMessage, true);
		styles.recycle();
		View.inflate(context, isOwnChatMessage ? R.layout.view_own_chat_message : R.layout.view_other_chat_message, this);
		contentText = findViewById(R.id.chat_message_content_text);
		dateText = findViewById(R.id.chat_message_date);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// UNSPECIFIED gives the date its natural single-line width, whatever the row width is.
		dateText.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int dateTextWidth = dateText.getMeasuredWidth();
		int maxWidthForContentText = calculateMaxAvailableWithForContentText(width, dateTextWidth);
		// This must run before super.onMeasure so that the LinearLayout pass measures the content
		// with the new cap.
		contentText.setMaxWidth(maxWidthForContentText);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private int calculateMaxAvailableWithForContentText(int totalWidth, int dateTextWidth) {
		MarginLayoutParams dateTextParams = (MarginLayoutParams) dateText.getLayoutParams();
		MarginLayoutParams contentTextParams = (MarginLayoutParams) contentText.getLayoutParams();
		// Example: total 300, date 60, date margins 8+8 and content margins 4+4 give 300-60-16-8 =
		// 216.
		return totalWidth - dateTextWidth
				- dateTextParams.leftMargin - dateTextParams.rightMargin
				- contentTextParams.leftMargin - contentTextParams.rightMargin;
	}

}
