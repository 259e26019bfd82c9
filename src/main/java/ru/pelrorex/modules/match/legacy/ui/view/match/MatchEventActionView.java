/*
 * Draws one match event as a row centred on a vertical timeline: the minute sits in the middle,
 * the event icon and player names go to one side, and a video play control goes to the other. bind
 * copies an EventMessage into the child views and stores the side (guest team goes right), the
 * line mode, the video and which divider segments to draw. onMeasure and onLayout read those
 * fields, so a bind only shows up after the next layout pass. dispatchDraw draws the dividers
 * before the children. Taps on the play icon or text go to the Callbacks set through setCallbacks.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.view.match.EventMessageBinder;
import ru.pelrorex.modules.match.legacy.api.model.Broadcast;
import ru.pelrorex.modules.match.legacy.api.model.EventMessage;
import ru.pelrorex.modules.match.legacy.ui.view.IconView;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchEventActionView extends ViewGroup implements View.OnClickListener, EventMessageBinder {

    private TextView minutesText;
    private IconView actionIcon;
    private TextView firstPlayerText;
    private TextView secondPlayerText;
    private ImageView playIcon;
    private TextView playText;

    /**
     * True for a guest-team event. The icon and names then go right of centre and the play control
     * goes to the left.
     */
    private boolean toRight;
    /**
     * True only when both player names are non-empty. It selects the taller row height and the
     * two-line name layout.
     */
    private boolean isTwoLineMode;
    /**
     * Video of the last bound event, or null. When it is null, onMeasure and onLayout skip the
     * play views and onClick does nothing.
     */
    private Broadcast.Video video;

    private boolean drawTopLine;
    private boolean drawBottomLine;
    private Paint linePaint;

    /**
     * Fixed row heights read from resources. onMeasure picks one of them by line mode.
     */
    private int oneLineHeight;
    private int twoLineHeight;
    /**
     * Horizontal distance of the icon centres from the middle. The layout helper adds it to the
     * right or left.
     */
    private int iconOffsetX;
    /**
     * Downward shift of the icon centres from the row's vertical middle.
     */
    private int iconOffsetY;
    /**
     * Side margin subtracted when capping the name width in onMeasure.
     */
    private int paddingX;
    /**
     * Gap between the centre line and the inner edge of the names and play text on either side.
     */
    private int textOffsetX;

    private Callbacks callbacks;

    public MatchEventActionView(Context context) {
        super(context);
        init(context);
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    private void init(Context context) {
        // Inflates the layout into this group. The six children found below are then sized and
        // placed by hand in onMeasure and onLayout.
        View.inflate(context, R.layout.view_match_event_message, this);
        minutesText = Views.find(this, R.id.event_message_minutes);
        actionIcon = Views.find(this, R.id.event_message_action_icon);
        firstPlayerText = Views.find(this, R.id.event_message_player1);
        secondPlayerText = Views.find(this, R.id.event_message_player2);
        playIcon = Views.find(this, R.id.event_message_play_icon);
        playText = Views.find(this, R.id.event_message_play_text);

        // Both play views share onClick, which forwards to the callbacks.
        playIcon.setOnClickListener(this);
        playText.setOnClickListener(this);

        Resources resources = context.getResources();
        oneLineHeight = resources.getDimensionPixelSize(R.dimen.match_event_height_one_line);
        twoLineHeight = resources.getDimensionPixelSize(R.dimen.match_event_height_two_line);
        iconOffsetX = resources.getDimensionPixelOffset(R.dimen.match_event_icon_offset_x);
        iconOffsetY = resources.getDimensionPixelOffset(R.dimen.match_event_icon_offset_y);
        paddingX = resources.getDimensionPixelOffset(R.dimen.default_margin_hor);
        textOffsetX = resources.getDimensionPixelOffset(R.dimen.match_event_text_offset_x);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Stroke width of one density unit, e.g. 3 px on a screen with density 3.0.
        linePaint.setStrokeWidth(resources.getDisplayMetrics().density);
        linePaint.setColor(ResourcesCompat.getColor(resources, R.color.divider, null));
    }

    @Override
    public void bind(EventMessage eventMessage, boolean drawTopLine, boolean drawBottomLine) {
        this.drawTopLine = drawTopLine;
        this.drawBottomLine = drawBottomLine;
        toRight = eventMessage.isGuestTeam();

        // Two-line mode needs both names. A present first name with an empty second gives one
        // line, and so does an empty first name with a present second.
        isTwoLineMode = !(TextUtils.isEmpty(eventMessage.getFirstPlayer())
                || TextUtils.isEmpty(eventMessage.getSecondPlayer()));

        minutesText.setText(eventMessage.getMinutes());
        actionIcon.setBackgroundResource(eventMessage.getType().iconId);
        firstPlayerText.setText(eventMessage.getFirstPlayer());
        secondPlayerText.setText(eventMessage.getSecondPlayer());
        // With GONE, the single name is alone in the row.
        secondPlayerText.setVisibility(isTwoLineMode ? View.VISIBLE : View.GONE);
        video = eventMessage.getVideo();
        // The play controls show only when there is a video with a non-empty URL.
        int visibility = video == null || StringUtils.emptyOrNull(video.getUrl()) ? GONE : VISIBLE;
        playIcon.setVisibility(visibility);
        playText.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        // Does nothing before setCallbacks is called or when the bound event has no video.
        if(callbacks != null && video != null) {
            callbacks.playVideo(video.getUrl(), video.isLicensed());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec of 0 is UNSPECIFIED with size 0, so these children take their natural
        // size.
        minutesText.measure(0, 0);
        actionIcon.measure(0, 0);

        if (video != null) {
            playIcon.measure(0, 0);
            playText.measure(0, 0);
        }

        // Without a width limit, the names keep their natural width.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            firstPlayerText.measure(0, 0);
            secondPlayerText.measure(0, 0);
        } else {
            // Each name may use half the width less the centre gap and the side margin. For
            // example, width 1080 with textOffsetX 60 and paddingX 48 gives 432 px, passed as
            // AT_MOST.
            int textWidth = MeasureSpec.getSize(widthMeasureSpec) / 2 - textOffsetX - paddingX;
            int textWidthSpec = MeasureSpec.makeMeasureSpec(textWidth, MeasureSpec.AT_MOST);
            firstPlayerText.measure(textWidthSpec, 0);
            secondPlayerText.measure(textWidthSpec, 0);
        }

        // The height spec is ignored: the row height depends only on the line mode.
        int height = isTwoLineMode ? twoLineHeight : oneLineHeight;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;

        int halfWidth = width / 2;
        int halfHeight = height / 2;

        // Inner edges of the name areas: left-side text ends at leftTextLimit and right-side text
        // starts at rightTextLimit.
        int leftTextLimit = halfWidth - textOffsetX;
        int rightTextLimit = halfWidth + textOffsetX;

        int w = minutesText.getMeasuredWidth();
        int h = minutesText.getMeasuredHeight();
        // The minute text is centred on both axes.
        int l0 = halfWidth - w / 2;
        int t0 = halfHeight - h / 2;
        minutesText.layout(l0, t0, l0 + w, t0 + h);

        // The event icon is centred iconOffsetX away from the middle on the team's side and
        // iconOffsetY below centre.
        layout(actionIcon, halfWidth, halfHeight + iconOffsetY, toRight);

        int left;
        int top;
        if (isTwoLineMode) {
            // The first name sits just above the vertical middle and the second just below it.
            top = halfHeight - firstPlayerText.getMeasuredHeight();
            if (toRight) {
                left = rightTextLimit;
                firstPlayerText.layout(left, top, left + firstPlayerText.getMeasuredWidth(), halfHeight);

                top = halfHeight;
                secondPlayerText.layout(left, top, left + secondPlayerText.getMeasuredWidth(), top + secondPlayerText.getMeasuredHeight());
            } else {
                // right align 1st player name
                left = leftTextLimit - firstPlayerText.getMeasuredWidth();
                firstPlayerText.layout(left, top, leftTextLimit, halfHeight);

                top = halfHeight;
                // right align 2nd player name
                left = leftTextLimit - secondPlayerText.getMeasuredWidth();
                secondPlayerText.layout(left, top, leftTextLimit, top + secondPlayerText.getMeasuredHeight());
            }
        } else {
            // A single name is centred vertically.
            h = firstPlayerText.getMeasuredHeight();
            top = halfHeight - h / 2;
            if (toRight) {
                left = halfWidth + textOffsetX;
                firstPlayerText.layout(left, top, left + firstPlayerText.getMeasuredWidth(), top + h);
            } else {
                // right align player name
                left = leftTextLimit - firstPlayerText.getMeasuredWidth();
                firstPlayerText.layout(left, top, leftTextLimit, top + h);
            }
        }

        if (video != null) {
            // The play icon goes to the side opposite the event icon, at the same height.
            layout(playIcon, halfWidth, halfHeight + iconOffsetY, !toRight);

            w = playText.getMeasuredWidth();
            h = playText.getMeasuredHeight();
            top = halfHeight - h / 2;
            // play text sits on the opposite side, shifted by its own padding
            if (toRight) {
                // The right edge is leftTextLimit plus the right padding, so the text content
                // itself ends at leftTextLimit.
                left = leftTextLimit + playText.getPaddingRight();
                playText.layout(left - w, top, left, top + h);
            } else {
                // Mirrors the other branch: the left edge is pulled in by the left padding, so the
                // content starts at rightTextLimit.
                left = rightTextLimit - playText.getPaddingLeft();
                playText.layout(left, top, left + w, top + h);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The dividers run along the horizontal centre and are broken where the minute text sits.
        // For example, height 120 and text height 40 give a top segment from 0 to 40 and a bottom
        // one from 80 to 120.
        int height = canvas.getHeight();
        int h = minutesText.getMeasuredHeight();
        float x = canvas.getWidth() / 2f;
        float y = (height - h) / 2f;
        if (drawTopLine) {
            canvas.drawLine(x, 0, x, y, linePaint);
        }
        if (drawBottomLine) {
            canvas.drawLine(x, y + h, x, height, linePaint);
        }
        // Children are drawn after the lines, so they sit on top of them.
        super.dispatchDraw(canvas);
    }

    /**
     * Centres the view at (x plus or minus iconOffsetX, y), with the sign taken from the toRight
     * parameter, which shadows the field.
     */
    private void layout(View view, int x, int y, boolean toRight) {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        int top = y - h / 2;
        int left = x - w / 2 + (toRight ? 1 : -1) * iconOffsetX;
        view.layout(left, top, left + w, top + h);
    }

    /**
     * Receives the bound video's URL and licensed flag when a play view is tapped.
     */
    public interface Callbacks {
        void playVideo(String videoUrl, boolean isLicensed);
    }
}
