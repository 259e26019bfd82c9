/*
 * Lays out one event row of a match timeline. The minute sits in the centre, and the event icon
 * and player names go to the left for the home side or the right for the guest side. An optional
 * video play icon and label mirror them on the opposite side. bind stores the row state, onMeasure
 * caps the player names at half the width, onLayout places everything around the centre point, and
 * dispatchDraw draws the vertical timeline segments before the children. Taps on the play icon or
 * label report the bound video's URL through Callbacks.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.api.model.Broadcast;
import ru.pelrorex.domain.model.EventMessage;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.IconView;
import ru.pelrorex.util.text.StringUtils;

public class MatchEventActionView extends ViewGroup implements View.OnClickListener, EventMessageBinder {
    private TextView minutesText;
    private IconView actionIcon;
    private TextView firstPlayerText;
    private TextView secondPlayerText;
    private ImageView playIcon;
    private TextView playText;

    /**
     * Whether to draw the timeline segment above and below the minute text; set by bind so that
     * neighbouring rows join into one line.
     */
    private boolean drawTopLine;
    private boolean drawBottomLine;

    /**
     * True only when both player names are non-empty; it selects twoLineHeight and the stacked
     * name layout.
     */
    private boolean isTwoLineMode;
    private int oneLineHeight;
    private int twoLineHeight;

    /**
     * True for guest-team events: names and icon go right of centre and the play controls go left.
     */
    private boolean toRight;
    private int iconOffsetX;
    private int iconOffsetY;
    private int textOffsetX;
    private int paddingX;

    /**
     * Video of the bound event, or null; onMeasure, onLayout and onClick all branch on it.
     */
    private Broadcast.Video video;

    private Callbacks callbacks;
    private Paint linePaint;

    public MatchEventActionView(Context context) {
        super(context);
        init(context);
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    private void init(Context context) {
        inflate(context, R.layout.more_match_event_action, this);

        final View find = Views.find(this, R.id.matchEventActionMinutes);
        minutesText = (TextView) find;
        actionIcon = (IconView) Views.find(this, R.id.matchEventActionIcon);
        firstPlayerText = (TextView) Views.find(this, R.id.matchEventActionFirstPlayer);
        secondPlayerText = (TextView) Views.find(this, R.id.matchEventActionSecondPlayer);
        playIcon = (ImageView) Views.find(this, R.id.matchEventActionPlayIcon);
        playText = (TextView) Views.find(this, R.id.matchEventActionPlayText);

        playIcon.setOnClickListener(this);
        playText.setOnClickListener(this);

        Resources resources = context.getResources();
        oneLineHeight = resources.getDimensionPixelSize(R.dimen.matchEventActionOneLineHeight);
        twoLineHeight = resources.getDimensionPixelSize(R.dimen.matchEventActionTwoLineHeight);

        iconOffsetX = resources.getDimensionPixelOffset(R.dimen.matchEventActionIconOffsetX);
        iconOffsetY = resources.getDimensionPixelOffset(R.dimen.matchEventActionIconOffsetY);
        paddingX = resources.getDimensionPixelOffset(R.dimen.big_padding);
        textOffsetX = resources.getDimensionPixelOffset(R.dimen.matchEventActionTextOffsetX);

        final DisplayMetrics metrics = resources.getDisplayMetrics();

        // The stroke width equals density, the pixels-per-dp factor, so the timeline is one dp
        // wide on any screen.
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(metrics.density);
        linePaint.setColor(resources.getColor(R.color.monochromeLighter));
    }

    /**
     * The play controls are hidden when the event has no video or the video URL is empty.
     */
    @Override public void bind(EventMessage item, boolean drawTopLine, boolean drawBottomLine) {
        this.drawTopLine = drawTopLine;
        this.drawBottomLine = drawBottomLine;

        toRight = item.isGuestTeam();
        isTwoLineMode = !TextUtils.isEmpty(item.getFirstPlayer()) && !TextUtils.isEmpty(item.getSecondPlayer());

        minutesText.setText(item.getMinutes());

        actionIcon.setBackgroundResource(item.getType().iconId);

        firstPlayerText.setText(item.getFirstPlayer());
        secondPlayerText.setText(item.getSecondPlayer());
        secondPlayerText.setVisibility(isTwoLineMode ? View.VISIBLE : View.GONE);

        video = item.getVideo();
        final int visibility = video == null || StringUtils.isEmpty(video.getUrl()) ? View.GONE : View.VISIBLE;
        playIcon.setVisibility(visibility);
        playText.setVisibility(visibility);
    }

    /**
     * Both the play icon and the play text route here; the URL comes from the last bound video.
     */
    @Override public void onClick(View v) {
        if(callbacks != null && video != null) {
            callbacks.playVideo(video.getUrl(), video.isLicensed());
        }
    }

    /**
     * The fixed-size children are measured with 0 specs, i.e. UNSPECIFIED, so they take their
     * natural size. The row height ignores the children and is one of the two dimension values,
     * chosen by isTwoLineMode.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        minutesText.measure(0, 0);
        actionIcon.measure(0, 0);

        if(video != null) {
            playIcon.measure(0, 0);
            playText.measure(0, 0);
        }

        final int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        if(modeWidth == MeasureSpec.UNSPECIFIED) {
            firstPlayerText.measure(0, 0);
            secondPlayerText.measure(0, 0);
        } else {
            // половина доступной ширины
            final int maxWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            // Player names get at most half the row minus the centre gap and the side padding;
            // e.g. a 720px row gives 360px less both offsets, passed as an AT_MOST limit.
            final int availableWidth = maxWidth - textOffsetX - paddingX;
            final int mode = MeasureSpec.AT_MOST;

            final int spec = MeasureSpec.makeMeasureSpec(availableWidth, mode);

            firstPlayerText.measure(spec, 0);
            secondPlayerText.measure(spec, 0);
        }

        final int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = isTwoLineMode ? twoLineHeight : oneLineHeight;

        setMeasuredDimension(width, height);
    }

    /**
     * All positions are relative to the centre of this view; leftTextRight and rightTextLeft are
     * the inner edges of the name column on each side, each textOffsetX away from centre.
     */
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int centerX = (r - l) / 2;
        final int centerY = (b - t) / 2;

        final int leftTextRight = centerX - textOffsetX;
        final int rightTextLeft = centerX + textOffsetX;

        // расставляем по центру
        int width = minutesText.getMeasuredWidth();
        int height = minutesText.getMeasuredHeight();

        int left = centerX - width / 2;
        int top = centerY - height / 2;

        minutesText.layout(left, top, left + width, top + height);

        // расставляем иконку
        layout(actionIcon, centerX, centerY + iconOffsetY, toRight);

        // In two-line mode the first name ends exactly at centerY and the second starts there, so
        // the pair straddles the centre. Home names are right-aligned to leftTextRight; guest
        // names are left-aligned at rightTextLeft.
        if(isTwoLineMode) {
            top = centerY - firstPlayerText.getMeasuredHeight();

            if(toRight) {
                firstPlayerText.layout(rightTextLeft, top, rightTextLeft + firstPlayerText.getMeasuredWidth(), centerY);
                secondPlayerText.layout(rightTextLeft, centerY, rightTextLeft + secondPlayerText.getMeasuredWidth(), centerY + secondPlayerText.getMeasuredHeight());
            } else {
                firstPlayerText.layout(leftTextRight - firstPlayerText.getMeasuredWidth(), top, leftTextRight, centerY);
                secondPlayerText.layout(leftTextRight - secondPlayerText.getMeasuredWidth(), centerY, leftTextRight, centerY + secondPlayerText.getMeasuredHeight());
            }
        } else {
            // сразу верхний текст размещаем по центру
            height = firstPlayerText.getMeasuredHeight();
            top = centerY - height / 2;

            if(toRight) {
                left = centerX + textOffsetX;

                firstPlayerText.layout(left, top, left + firstPlayerText.getMeasuredWidth(), top + height);
            } else {
                int right = centerX - textOffsetX;

                firstPlayerText.layout(right - firstPlayerText.getMeasuredWidth(), top, right, top + height);
            }
        }

        // The play icon uses the same helper with the side flipped, so it sits opposite the event
        // icon. The label is shifted outward by its inner padding so that its visible text lines
        // up with the name column edge.
        if(video != null) {
            layout(playIcon, centerX, centerY + iconOffsetY, !toRight);

            width = playText.getMeasuredWidth();
            height = playText.getMeasuredHeight();

            top = centerY - height / 2;

            if(toRight) {
                final int right = leftTextRight + playText.getPaddingRight();
                playText.layout(right - width, top, right, top + height);
            } else {
                left = rightTextLeft - playText.getPaddingLeft();
                playText.layout(left, top, left + width, top + height);
            }
        }
    }

    /**
     * The lines are drawn before super.dispatchDraw so the children paint over them. The gap
     * equals the minute text height, centred vertically; e.g. height 100 and text 20 give sy 40, a
     * top segment from 0 to 40 and a bottom one from 60 to 100.
     */
    @Override protected void dispatchDraw(Canvas canvas) {
        final int height = canvas.getHeight();
        final int textHeight = minutesText.getMeasuredHeight();

        final float x = canvas.getWidth() / 2f;

        // рисуем линию начиная с центра
        final float sy = (height - textHeight) / 2f;
        final float ey = height;

        if(drawTopLine) {
            canvas.drawLine(x, 0, x, sy, linePaint);
        }

        if(drawBottomLine) {
            canvas.drawLine(x, sy + textHeight, x, ey, linePaint);
        }

        super.dispatchDraw(canvas);
    }

    /**
     * Centres a child on (centerX, centerY), then shifts it iconOffsetX to the right when toRight
     * is true and to the left otherwise.
     */
    private void layout(View view, int centerX, int centerY, boolean toRight) {
        final int width = view.getMeasuredWidth();
        final int height = view.getMeasuredHeight();

        final int top = centerY - height / 2;
        final int left = centerX - width / 2 + (toRight ? iconOffsetX : -iconOffsetX);

        view.layout(left, top, left + width, top + height);
    }

    public interface Callbacks {

        void playVideo(String url, boolean isLicensed);
    }
}
