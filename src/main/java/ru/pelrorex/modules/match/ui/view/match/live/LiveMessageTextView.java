/*
 * Lays out one text live-match message by hand. The message text sits inside its margins, and its
 * left margin forms a column holding the minutes label, with the action icon below it and the
 * new-item icon beside it. init inflates the children and caches two pixel sizes, scatter fills
 * them from a LiveMessage, and onMeasure and onLayout then size and place them, using margins from
 * the MarginLayoutParams that generateLayoutParams supplies.
 */
package ru.pelrorex.modules.match.ui.view.match.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.entities.live.LiveMessage;
import ru.pelrorex.modules.match.entities.live.LiveMessageType;
import ru.pelrorex.modules.match.entities.live.content.TextLiveMessageContent;
import ru.pelrorex.modules.match.ui.view.IconView;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.Views;
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod;

public class LiveMessageTextView extends ViewGroup {

    private IconView newIcon;
    private TextView minutesText;
    private TextView messageText;
    private IconView actionIcon;
    /**
     * Width in pixels of the first character of StringUtils.MINUTE_SIGN_ARRAY in the minutes font,
     * rounded to the nearest pixel; onLayout uses it to offset the minutes label.
     */
    private int minuteSignWidth;
    /**
     * About one dp in pixels, rounded: density 1.0 gives 1 and density 3.0 gives 3.
     */
    private int defaultIconOffset;

    public LiveMessageTextView(Context context) {
        super(context);

        init(context);
    }

    public LiveMessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public LiveMessageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_match_live_message, this);

        newIcon = Views.find(this, R.id.live_message_new_icon);
        minutesText = Views.find(this, R.id.live_message_minutes);
        messageText = Views.find(this, R.id.live_message_text);
        actionIcon = Views.find(this, R.id.live_action_icon);

        minuteSignWidth = (int) (minutesText.getPaint().measureText(StringUtils.MINUTE_SIGN_ARRAY, 0, 1) + 0.5f);

        defaultIconOffset = (int) (context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void scatter(LiveMessage message, boolean isNewItem) {
        newIcon.setVisibility(isNewItem ? VISIBLE : GONE);

        // Any type other than NONE sets the icon background from its iconId, so each such type
        // needs a valid drawable id.
        if (message.type == LiveMessageType.NONE) {
            actionIcon.setVisibility(GONE);
        } else {
            actionIcon.setVisibility(VISIBLE);
            actionIcon.setBackgroundResource(message.type.iconId);
        }

        minutesText.setText(message.minutesString);

        final TextLiveMessageContent textLiveMessageContent = (TextLiveMessageContent) message.content;

        messageText.setText(textLiveMessageContent.body);
        messageText.setMovementMethod(LinkTouchMovementMethod.getInstance());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        newIcon.measure(widthMeasureSpec, heightMeasureSpec);
        // An UNSPECIFIED width lets the label take its natural text width, which onLayout needs in
        // order to centre it in the column.
        minutesText.measure(MeasureSpec.UNSPECIFIED, heightMeasureSpec);
        actionIcon.measure(widthMeasureSpec, heightMeasureSpec);

        MarginLayoutParams mllp = (MarginLayoutParams) messageText.getLayoutParams();
        measureMessageText(widthMeasureSpec, heightMeasureSpec, mllp);

        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Only the message text and its vertical margins set the height, raised to the suggested
        // minimum; for example, a 48 px text with 8 px margins gives 64.
        int h = Math.max(messageText.getMeasuredHeight() + mllp.topMargin + mllp.bottomMargin, getSuggestedMinimumHeight());

        setMeasuredDimension(w, h);
    }

    private void measureMessageText(int widthMeasureSpec, int heightMeasureSpec, MarginLayoutParams mllp) {
        int childWidthMeasureSpec;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);

        // With EXACTLY or AT_MOST, the text gets the width minus its side margins in the same
        // mode, so 400 EXACTLY with margins 72 and 16 gives 312 EXACTLY.
        if (specMode != MeasureSpec.UNSPECIFIED) {
            int freeWidth = MeasureSpec.getSize(widthMeasureSpec) - mllp.leftMargin - mllp.rightMargin;

            childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(freeWidth, specMode);
        } else {
            childWidthMeasureSpec = widthMeasureSpec;
        }

        messageText.measure(childWidthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int height = b - t;

        final MarginLayoutParams mllp = (MarginLayoutParams) messageText.getLayoutParams();
        final int textViewHeight = messageText.getMeasuredHeight();
        // Centres the text vertically; with equal top and bottom margins this puts it at its top
        // margin.
        final int textViewTop = (height - textViewHeight) / 2;
        // The right edge uses the view's own width, not r in parent coordinates.
        messageText.layout(mllp.leftMargin, textViewTop, (r - l) - mllp.rightMargin, textViewTop + textViewHeight);

        final MarginLayoutParams minlp = (MarginLayoutParams) minutesText.getLayoutParams();
        final int minutesWidth = minutesText.getMeasuredWidth();
        // Centres the label in the column as if it were minuteSignWidth narrower: a column of 100,
        // a sign of 10 and a label of 40 give (100 + 10 - 40) / 2 = 35.
        final int minutesLeft = (mllp.leftMargin + minuteSignWidth - minutesWidth) / 2;
        final int minutesTop = minlp.topMargin;
        final int minutesBottom = minutesTop + minutesText.getMeasuredHeight();
        minutesText.layout(minutesLeft, minutesTop, minutesLeft + minutesWidth, minutesBottom);

        final MarginLayoutParams nilp = (MarginLayoutParams) newIcon.getLayoutParams();
        final int newIconHeight = newIcon.getMeasuredHeight();
        final int newIconLeft = nilp.leftMargin;
        // Centres the new-item icon vertically on the minutes label.
        final int newIconTop = (minutesTop + minutesBottom - newIconHeight) / 2;
        newIcon.layout(newIconLeft, newIconTop, newIconLeft + newIcon.getMeasuredWidth(), newIconTop + newIconHeight);

        final int actionIconWidth = actionIcon.getMeasuredWidth();
        final int actionIconHeight = actionIcon.getMeasuredHeight();
        final int actionIconLeft = (mllp.leftMargin - actionIconWidth) / 2;
        int actionIconTop = (height - actionIconHeight) / 2;
        // If the centred icon would start above the bottom of the minutes label, it moves below
        // the label: a height of 60 and an icon of 24 give a top of 18, but with minutesBottom at
        // 30 the top becomes 30 + defaultIconOffset.
        if (actionIconTop < minutesBottom) actionIconTop = minutesBottom + defaultIconOffset;
        actionIcon.layout(actionIconLeft, actionIconTop, actionIconLeft + actionIconWidth, actionIconTop + actionIconHeight);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

}
