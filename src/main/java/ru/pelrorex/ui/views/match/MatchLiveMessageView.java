/*
 * Lays out one text entry of the live feed by hand. A left column holds the match minute, an
 * optional new-item marker and an action icon, and the message text fills the area to their right,
 * set by its margins. init inflates the children and precomputes two pixel sizes, and scatter
 * binds a LiveMessage. onMeasure sizes the view from the message text alone, so the left-column
 * children must fit inside that height. onLayout then places every child in coordinates local to
 * this view.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.pelrorex.domain.model.LiveMessage;
import ru.pelrorex.domain.model.MessageType;
import ru.pelrorex.domain.model.livemessages.LiveMessageText;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod;
import ru.pelrorex.modules.match.legacy.ui.view.IconView;
import ru.pelrorex.modules.utils.text.StringUtils;

public class MatchLiveMessageView extends ViewGroup {

    private IconView newIcon;
    private TextView minutesText;
    private IconView actionIcon;
    private TextView messageText;

    private int defaultIconOffset;
    private int minuteSignWidth;

    public MatchLiveMessageView(Context context) {
        super(context);
        init(context);
    }

    public MatchLiveMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchLiveMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, 2130903389, this);
        newIcon = Views.find(this, 2131427906);
        minutesText = Views.find(this, 2131427907);
        messageText = Views.find(this, 2131427909);
        actionIcon = Views.find(this, 2131427908);
        // Pixel width of the first character of StringUtils.MINUTE_SIGN_ARRAY, measured with the
        // minute label's paint and rounded by adding 0.5 before truncation. onLayout uses it to
        // centre the minute label in the left column.
        minuteSignWidth = (int) (minutesText.getPaint().measureText(StringUtils.MINUTE_SIGN_ARRAY, 0, 1) + 0.5f);

        // One density-independent pixel converted to pixels and rounded, so density 2.0 gives 2
        // and density 1.5 gives (int) 2.0 = 2. It is the gap below the minute label when the
        // action icon is pushed down.
        defaultIconOffset = (int) (context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void scatter(LiveMessage message, boolean isNewItem) {
        newIcon.setVisibility(isNewItem ? VISIBLE : GONE);

        // MessageType.NONE hides the action icon. Any other type shows it, with that type's iconId
        // as its background.
        if (message.type == MessageType.NONE) {
            actionIcon.setVisibility(GONE);
        } else {
            actionIcon.setVisibility(VISIBLE);
            actionIcon.setBackgroundResource(message.type.iconId);
        }

        minutesText.setText(message.minutesString);
        LiveMessageText text = (LiveMessageText) message.content;
        messageText.setText(text.body);
        // Installs the shared LinkTouchMovementMethod instance, so touch events on the text view
        // are routed through it each time a message is bound.
        messageText.setMovementMethod(LinkTouchMovementMethod.getInstance());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        newIcon.measure(widthMeasureSpec, heightMeasureSpec);
        // The raw constant UNSPECIFIED passed as a spec decodes as mode UNSPECIFIED with size 0,
        // so the minute label takes its natural text width.
        minutesText.measure(MeasureSpec.UNSPECIFIED, heightMeasureSpec);
        actionIcon.measure(widthMeasureSpec, heightMeasureSpec);

        MarginLayoutParams layoutParams = (MarginLayoutParams) messageText.getLayoutParams();
        measureMessageText(widthMeasureSpec, heightMeasureSpec, layoutParams);

        // The width follows the parent's spec: the spec size under EXACTLY or AT_MOST, and the
        // suggested minimum under UNSPECIFIED.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        int messageHeight = messageText.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;

        // The height comes only from the message text plus its vertical margins, with the minimum
        // height as a floor. For example, text 60 px with margins 8 and 8 gives 76 px even if the
        // left column is taller.
        int height = Math.max(messageHeight, getSuggestedMinimumHeight());
        setMeasuredDimension(width, height);
    }

    private void measureMessageText(int widthMeasureSpec, int heightMeasureSpec, MarginLayoutParams layoutParams) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // Under EXACTLY or AT_MOST, the text's width budget is the spec size minus its horizontal
        // margins, with the mode kept. For example, 720 with margins 96 and 16 gives 608. An
        // UNSPECIFIED spec is passed through unchanged.
        if (mode != MeasureSpec.UNSPECIFIED) {
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec) - layoutParams.leftMargin - layoutParams.rightMargin;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, mode);
        }

        messageText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;

        // Layout message text
        MarginLayoutParams textLayoutParams = (MarginLayoutParams) messageText.getLayoutParams();
        int textHeight = messageText.getMeasuredHeight();
        // The text is centred vertically in the view. With height 76 and text 60 the top is 8,
        // which equals the top margin when both margins match.
        t = (height - textHeight) / 2;
        // The horizontal bounds use r - l, the view's own width, because child coordinates are
        // relative to this view, not to the parent.
        messageText.layout(textLayoutParams.leftMargin, t, (r - l) - textLayoutParams.rightMargin, t + textHeight);

        // Layout minutes text
        MarginLayoutParams minutesLayoutParams = (MarginLayoutParams) minutesText.getLayoutParams();
        int minutesWidth = minutesText.getMeasuredWidth();
        int minutesHeight = minutesText.getMeasuredHeight();

        // Centres the label over the span from 0 to leftMargin + minuteSignWidth. For example,
        // margin 96, sign 10 and label 40 give a left of (96 + 10 - 40) / 2 = 33.
        int minutesLeft = (textLayoutParams.leftMargin + minuteSignWidth - minutesWidth) / 2;
        int minutesTop = minutesLayoutParams.topMargin;
        int minutesRight = minutesLeft + minutesWidth;
        int minutesBottom = minutesTop + minutesHeight;

        minutesText.layout(minutesLeft, minutesTop, minutesRight, minutesBottom);

        // Layout new-item icon vertically centered on minutes text
        MarginLayoutParams newIconLayoutParams = (MarginLayoutParams) newIcon.getLayoutParams();
        int newIconWidth = newIcon.getMeasuredWidth();
        int newIconHeight = newIcon.getMeasuredHeight();

        int newIconLeft = newIconLayoutParams.leftMargin;
        // Centres the marker on the minute label's midpoint. For a label at 4..24 and a marker 8
        // high, the top is (4 + 24 - 8) / 2 = 10.
        int newIconTop = (minutesTop + minutesBottom - newIconHeight) / 2;
        newIcon.layout(newIconLeft, newIconTop, newIconLeft + newIconWidth, newIconTop + newIconHeight);

        // Layout action icon centered, moved below minutes text if they overlap
        int iconWidth = actionIcon.getMeasuredWidth();
        int iconHeight = actionIcon.getMeasuredHeight();
        int iconRight = textLayoutParams.leftMargin;
        // The action icon is centred horizontally in the left column 0..leftMargin and vertically
        // in the whole view.
        int iconLeft = (iconRight - iconWidth) / 2;
        int iconTop = (height - iconHeight) / 2;
        // If the centred icon would start above the minute label's bottom, it goes just below the
        // label with a gap of defaultIconOffset. For example, view 40, icon 24 and label bottom 24
        // give a centred top of 8, which becomes 24 plus the offset.
        if (iconTop < minutesBottom) {
            iconTop = minutesBottom + defaultIconOffset;
        }

        actionIcon.layout(iconLeft, iconTop, iconLeft + iconWidth, iconTop + iconHeight);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, which the casts in onMeasure and
        // onLayout depend on.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
