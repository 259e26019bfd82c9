/*
 * Shows a text-only match event as rich text on the same timeline, drawing vertical segments above
 * and below the text on request. bind sets the description and the two line flags. onDraw draws
 * the text first and then the segments, leaving a gap one line tall around the vertical center.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.EventMessage;

public class MatchEventMessageTextView extends RichTextView implements EventMessageBinder {

    private boolean drawTopLine;
    private boolean drawBottomLine;
    private Paint linePaint;
    /**
     * Read once in init from the line height at construction, and not updated by bind or onDraw.
     */
    private int textHeight;

    public MatchEventMessageTextView(Context context) {
        super(context);
        init(context);
    }

    public MatchEventMessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchEventMessageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Resources res = context.getResources();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(res.getDisplayMetrics().density);
        linePaint.setColor(res.getColor(R.color.divider));
        textHeight = getLineHeight();
    }

    @Override
    public void bind(EventMessage message, boolean drawTopLine, boolean drawBottomLine) {
        setText(message.getDescription());
        this.drawTopLine = drawTopLine;
        this.drawBottomLine = drawBottomLine;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a zero line height no gap can be computed, so no segments are drawn.
        if (textHeight > 0) {
            final int viewHeight = canvas.getHeight();
            final float cx = canvas.getWidth() / 2F;

            // For example, a 120 px view with a 40 px line height gives segments from 0 to 40 and
            // from 80 to 120.
            final float topY = (viewHeight - textHeight) / 2F;

            if (drawTopLine) {
                canvas.drawLine(cx, 0, cx, topY, linePaint);
            }

            if (drawBottomLine) {
                canvas.drawLine(cx, topY + textHeight, cx, viewHeight, linePaint);
            }
        }
    }
}
