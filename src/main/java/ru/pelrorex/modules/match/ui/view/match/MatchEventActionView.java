/*
 * Draws one match event on a vertical timeline: the minute in the center, an event icon and player
 * names on the home (left) or guest (right) side, and an optional play button on the opposite
 * side. bind stores the event state and sets texts and visibilities. onMeasure gives the children
 * their natural sizes, caps the player names to half the width and fixes the height to a one- or
 * two-line dimension. onLayout then positions every child by hand around the center point.
 * dispatchDraw adds timeline segments above and below the minute text before the children are
 * drawn, and clicks on the play icon or text go to Callbacks.playVideo.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.Broadcast;
import ru.pelrorex.modules.match.api.model.EventMessage;
import ru.pelrorex.modules.match.ui.view.IconView;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchEventActionView extends ViewGroup implements View.OnClickListener, EventMessageBinder {

    public interface Callbacks {

        void playVideo(String url, boolean isLicensed);

    }

    /**
     * True only when both player names are non-empty; it controls the fixed height and the stacked
     * layout of the names.
     */
    private boolean isTwoLineMode;
    /**
     * Set by the binder, so that an item can leave out the segment above or below the minute text.
     */
    private boolean drawTopLine;
    private boolean drawBottomLine;

    // guest team events are placed on the right side of the timeline
    private boolean toRight;

    /**
     * Horizontal gap between the center line and the near edge of the player and play texts.
     */
    private int textOffsetX;
    private int iconOffsetX;
    private int iconOffsetY;

    private int oneLineHeight;
    private int twoLineHeight;
    private int paddingX;

    private TextView minutesText;
    private IconView actionIcon;

    private TextView firstPlayerText;
    private TextView secondPlayerText;

    private ImageView playIcon;
    private TextView playText;
    /**
     * Kept from the last bind; onMeasure, onLayout and onClick all test it for null.
     */
    private Broadcast.Video video;

    private Paint linePaint;

    private Callbacks callbacks;

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public MatchEventActionView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // The layout's children are added directly to this ViewGroup, which then measures and
        // places them itself.
        inflate(context, R.layout.view_match_event_message, this);
        minutesText = Views.find(this, R.id.event_message_minutes);
        actionIcon = Views.find(this, R.id.event_message_action_icon);
        firstPlayerText = Views.find(this, R.id.event_message_player1);
        secondPlayerText = Views.find(this, R.id.event_message_player2);
        playIcon = Views.find(this, R.id.event_message_play_icon);
        playText = Views.find(this, R.id.event_message_play_text);
        playIcon.setOnClickListener(this);
        playText.setOnClickListener(this);
        Resources res = context.getResources();
        oneLineHeight = res.getDimensionPixelSize(R.dimen.match_event_height_one_line);
        twoLineHeight = res.getDimensionPixelSize(R.dimen.match_event_height_two_line);
        iconOffsetX = res.getDimensionPixelOffset(R.dimen.match_event_icon_offset_x);
        iconOffsetY = res.getDimensionPixelOffset(R.dimen.match_event_icon_offset_y);
        paddingX = res.getDimensionPixelOffset(R.dimen.default_margin_hor);
        textOffsetX = res.getDimensionPixelOffset(R.dimen.match_event_text_offset_x);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A stroke of one density unit gives a line one dp wide on any screen.
        linePaint.setStrokeWidth(res.getDisplayMetrics().density);
        linePaint.setColor(res.getColor(R.color.divider));
    }

    @Override
    public void bind(EventMessage message, boolean showTopLine, boolean showBottomLine) {
        this.drawTopLine = showTopLine;
        this.drawBottomLine = showBottomLine;
        toRight = message.isGuestTeam();
        // With only one name the second text is hidden, and the first is centered vertically.
        isTwoLineMode = !TextUtils.isEmpty(message.getFirstPlayer())
                && !TextUtils.isEmpty(message.getSecondPlayer());
        minutesText.setText(message.getMinutes());
        actionIcon.setBackgroundResource(message.getType().iconId);
        firstPlayerText.setText(message.getFirstPlayer());
        secondPlayerText.setText(message.getSecondPlayer());
        secondPlayerText.setVisibility(isTwoLineMode ? View.VISIBLE : View.GONE);

        video = message.getVideo();
        // The play controls are shown only for a video with a non-empty URL.
        boolean showPlay = video != null && !StringUtils.isEmpty(video.getUrl());
        playIcon.setVisibility(showPlay ? View.VISIBLE : View.GONE);
        playText.setVisibility(showPlay ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Both play controls lead here; without a listener or a bound video the click is ignored.
        if (callbacks != null && video != null) {
            callbacks.playVideo(video.getUrl(), video.isLicensed());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // A spec of 0 is UNSPECIFIED with size 0, so these children take their natural size.
        minutesText.measure(0, 0);
        actionIcon.measure(0, 0);

        if (video != null) {
            playIcon.measure(0, 0);
            playText.measure(0, 0);
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        if (widthMode == MeasureSpec.UNSPECIFIED) {
            firstPlayerText.measure(0, 0);
            secondPlayerText.measure(0, 0);
        } else {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // Names must fit in one half of the view beside the center gap; for example, width
            // 1080, textOffsetX 40 and paddingX 16 give at most 484 px.
            int maxTextWidth = widthSize / 2 - textOffsetX - paddingX;
            int widthSpec = MeasureSpec.makeMeasureSpec(maxTextWidth, MeasureSpec.AT_MOST);

            firstPlayerText.measure(widthSpec, 0);
            secondPlayerText.measure(widthSpec, 0);
        }

        // The children's sizes do not affect this view's size: the width comes from the parent's
        // spec, and the height is one of the two fixed dimensions.
        int measuredWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(measuredWidth, isTwoLineMode ? twoLineHeight : oneLineHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child coordinates are relative to this view, so only the width and height of the given
        // bounds are used.
        int centerX = (r - l) / 2;
        int centerY = (b - t) / 2;

        int leftCenter = centerX - textOffsetX;
        int rightCenter = centerX + textOffsetX;

        int minutesW = minutesText.getMeasuredWidth();
        int minutesH = minutesText.getMeasuredHeight();
        int minutesL = centerX - minutesW / 2;
        int minutesT = centerY - minutesH / 2;
        minutesText.layout(minutesL, minutesT, minutesL + minutesW, minutesT + minutesH);

        // The icon sits below the center by iconOffsetY and is shifted toward the event's side.
        layout(actionIcon, centerX, centerY + iconOffsetY, toRight);

        if (isTwoLineMode) {

            // In two-line mode the first name ends exactly at the center line and the second
            // starts there, so the pair is centered as a block.
            int l1 = centerY - firstPlayerText.getMeasuredHeight();

            if (toRight) {
                firstPlayerText.layout(rightCenter, l1, rightCenter + firstPlayerText.getMeasuredWidth(), centerY);
                secondPlayerText.layout(rightCenter, centerY, rightCenter + secondPlayerText.getMeasuredWidth(), centerY + secondPlayerText.getMeasuredHeight());
            } else {
                firstPlayerText.layout(leftCenter - firstPlayerText.getMeasuredWidth(), l1, leftCenter, centerY);
                secondPlayerText.layout(leftCenter - secondPlayerText.getMeasuredWidth(), centerY, leftCenter, centerY + secondPlayerText.getMeasuredHeight());
            }
        } else {
            int h = firstPlayerText.getMeasuredHeight();
            int playerTop = centerY - h / 2;

            if (toRight) {
                int left = centerX + textOffsetX;
                firstPlayerText.layout(left, playerTop, left + firstPlayerText.getMeasuredWidth(), playerTop + h);
            } else {
                int r1 = centerX - textOffsetX;
                firstPlayerText.layout(r1 - firstPlayerText.getMeasuredWidth(), playerTop, r1, playerTop + h);
            }
        }

        // the play button goes on the side opposite to the event
        if (video != null) {
            layout(playIcon, centerX, centerY + iconOffsetY, !toRight);

            final int textW = playText.getMeasuredWidth();
            final int textH = playText.getMeasuredHeight();
            final int textT = centerY - textH / 2;

            if (toRight) {
                // The right padding is added so that the text content, not the padded box, ends at
                // leftCenter.
                int textR = leftCenter + playText.getPaddingRight();
                playText.layout(textR - textW, textT, textR, textT + textH);
            } else {
                // Mirrors the right-side case: the text content, not the padding, starts at
                // rightCenter.
                int textL = rightCenter - playText.getPaddingLeft();
                playText.layout(textL, textT, textL + textW, textT + textH);
            }
        }
    }

    /**
     * Centers the view on the given point and then moves it by iconOffsetX toward the chosen side;
     * for example, center 540, width 48 and offset 30 to the right give left 546 and right 594.
     */
    private void layout(View view, int cx, int cy, boolean toRight) {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        int t = cy - h / 2;
        int l = cx - w / 2 + (toRight ? iconOffsetX : -iconOffsetX);
        view.layout(l, t, l + w, t + h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        final int viewHeight = canvas.getHeight();
        final int contentHeight = minutesText.getMeasuredHeight();
        final float cx = canvas.getWidth() / 2F;

        // The gap is as tall as the minute text and centered vertically; for example, a height of
        // 100 and a text height of 40 leave segments from 0 to 30 and from 70 to 100.
        final float topy = (viewHeight - contentHeight) / 2F;
        if (drawTopLine) {
            canvas.drawLine(cx, 0, cx, topy, linePaint);
        }

        if (drawBottomLine) {
            canvas.drawLine(cx, topy + contentHeight, cx, viewHeight, linePaint);
        }

        // The children are drawn after the lines, so they paint over the segments.
        super.dispatchDraw(canvas);
    }
}
