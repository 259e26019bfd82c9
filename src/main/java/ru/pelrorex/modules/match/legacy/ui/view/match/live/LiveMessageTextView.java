/*
 * Shows one text message of the live feed in a ViewGroup that inflates its children into itself
 * and places them by hand. The body is centred vertically between its horizontal margins. The left
 * margin holds the minutes label at the top, the new marker beside it and the action icon below.
 * scatter binds the data, onMeasure sizes the view from the body alone, and onLayout reads each
 * child's MarginLayoutParams.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.entities.live.LiveMessage;
import ru.pelrorex.modules.match.legacy.entities.live.LiveMessageType;
import ru.pelrorex.modules.match.legacy.entities.live.content.TextLiveMessageContent;
import ru.pelrorex.modules.match.legacy.ui.view.IconView;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod;

public class LiveMessageTextView extends ViewGroup {

	private TextView minutesText;
	private TextView messageText;
	private IconView actionIcon;
	private IconView newIcon;

	private int minuteSignWidth;
	private int defaultIconOffset;

	public LiveMessageTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		inflate(context, R.layout.view_match_live_message, this);
		newIcon = (IconView) findViewById(R.id.live_message_new_icon);
		minutesText = (TextView) findViewById(R.id.live_message_minutes);
		messageText = (TextView) findViewById(R.id.live_message_text);
		actionIcon = (IconView) findViewById(R.id.live_action_icon);

		// Pixel width of the first character of MINUTE_SIGN_ARRAY in the minutes label's paint,
		// rounded to the nearest pixel by adding 0.5 before truncating; onLayout adds it when
		// centring the minutes label.
		minuteSignWidth = (int) (minutesText.getPaint().measureText(StringUtils.MINUTE_SIGN_ARRAY, 0, 1) + 0.5f);
		// One density-independent pixel in pixels, rounded the same way (density 2.625 gives 3);
		// it is the gap left under the minutes label when the action icon is pushed down.
		defaultIconOffset = (int) (context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public void scatter(LiveMessage message, boolean isNew) {
		newIcon.setVisibility(isNew ? VISIBLE : GONE);

		if (message.type == LiveMessageType.NONE) {
			actionIcon.setVisibility(GONE);
		} else {
			actionIcon.setVisibility(VISIBLE);
			actionIcon.setBackgroundResource(message.type.iconId);
		}

		minutesText.setText(message.minutesString);
		// The cast requires the message content to be a TextLiveMessageContent; any other content
		// type throws ClassCastException.
		messageText.setText(((TextLiveMessageContent) message.content).body);
		messageText.setMovementMethod(LinkTouchMovementMethod.getInstance());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		newIcon.measure(widthMeasureSpec, heightMeasureSpec);
		// Spec 0 is UNSPECIFIED with size 0, so the minutes label takes its natural width whatever
		// width the parent offers.
		minutesText.measure(0, heightMeasureSpec);
		actionIcon.measure(widthMeasureSpec, heightMeasureSpec);

		final MarginLayoutParams mllp = (MarginLayoutParams) messageText.getLayoutParams();
		measureMessageText(widthMeasureSpec, heightMeasureSpec, mllp);

		// The height counts only the body and its vertical margins, with the suggested minimum as
		// a floor; the icons and the minutes label add nothing to it.
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = Math.max(messageText.getMeasuredHeight() + mllp.topMargin + mllp.bottomMargin,
				getSuggestedMinimumHeight());
		setMeasuredDimension(width, height);
	}

	private void measureMessageText(int widthMeasureSpec, int heightMeasureSpec, MarginLayoutParams mllp) {
		int messageTextWidthSpec = widthMeasureSpec;
		int mode = MeasureSpec.getMode(widthMeasureSpec);

		// The horizontal margins come out of the available width, so AT_MOST 400 with margins 60
		// and 10 becomes AT_MOST 330; an UNSPECIFIED spec has no size to shrink and passes through
		// unchanged.
		if (mode != MeasureSpec.UNSPECIFIED) {
			int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - mllp.leftMargin - mllp.rightMargin;
			messageTextWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode);
		}

		messageText.measure(messageTextWidthSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int height = b - t;

		// Message text
		final MarginLayoutParams mllp = (MarginLayoutParams) messageText.getLayoutParams();
		int messageTextHeight = messageText.getMeasuredHeight();
		int messageTextTop = (height - messageTextHeight) / 2;
		messageText.layout(mllp.leftMargin, messageTextTop,
				(r - l) - mllp.rightMargin, messageTextTop + messageTextHeight);

		// Minutes text
		final MarginLayoutParams minute_params = (MarginLayoutParams) minutesText.getLayoutParams();
		int minutesWidth = minutesText.getMeasuredWidth();
		// Example: leftMargin 60, sign width 6 and label width 30 give (60 + 6 - 30) / 2 = 18.
		int minutesLeft = (mllp.leftMargin + this.minuteSignWidth - minutesWidth) / 2;
		int minutesTop = minute_params.topMargin;
		int minutesBottom = minutesTop + minutesText.getMeasuredHeight();
		minutesText.layout(minutesLeft, minutesTop, minutesLeft + minutesWidth, minutesBottom);

		// New icon
		final MarginLayoutParams new_icon_params = (MarginLayoutParams) newIcon.getLayoutParams();
		int new_icon_height = newIcon.getMeasuredHeight();
		int new_icon_left = new_icon_params.leftMargin;
		int new_icon_top = (minutesTop + minutesBottom - new_icon_height) / 2;
		newIcon.layout(new_icon_left, new_icon_top, new_icon_left + newIcon.getMeasuredWidth(), new_icon_top + new_icon_height);

		// Action icon
		int iconWidth = actionIcon.getMeasuredWidth();
		int iconHeight = actionIcon.getMeasuredHeight();
		int iconLeft = (mllp.leftMargin - iconWidth) / 2;
		int iconTop = (height - iconHeight) / 2;
		// If the vertically centred icon would start above the bottom of the minutes label, it
		// moves below the label by defaultIconOffset. Example: height 40 and icon 24 give 8, and
		// with minutesBottom 20 and density 3 the icon top becomes 23.
		if (iconTop < minutesBottom) {
			iconTop = minutesBottom + defaultIconOffset;
		}
		actionIcon.layout(iconLeft, iconTop, iconLeft + iconWidth, iconTop + iconHeight);
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		// Gives inflated children MarginLayoutParams, which the casts in onMeasure and onLayout
		// depend on.
		return new MarginLayoutParams(getContext(), attrs);
	}

}
