/*
 * Shows an event's description as a text row of the match timeline. Like the action rows, it draws
 * the vertical timeline above and below its vertical centre, leaving a gap one text line tall.
 * bind sets the text and which segments to draw; onDraw paints the text first and the segments on
 * top.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import ru.pelrorex.R;
import ru.pelrorex.domain.model.EventMessage;
import ru.pelrorex.ui.views.text.RichTextView;

public class MatchEventMessageTextView extends RichTextView implements EventMessageBinder {
    private Paint linePaint;

    /**
     * Captured once in init from the line height, so the gap keeps this size whatever text is
     * bound later.
     */
    private int textHeight;

    private boolean drawBottomLine;
    private boolean drawTopLine;

    public MatchEventMessageTextView(Context context) {
        super(context);
        init(context);
    }

    public MatchEventMessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchEventMessageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        final Resources resources = context.getResources();

        final DisplayMetrics metrics = resources.getDisplayMetrics();

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(metrics.density);
        linePaint.setColor(resources.getColor(R.color.monochromeLighter));

        textHeight = getLineHeight();
    }

    @Override public void bind(EventMessage item, boolean drawTopLine, boolean drawBottomLine) {
        setText(item.getDescription());

        this.drawTopLine = drawTopLine;
        this.drawBottomLine = drawBottomLine;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int textHeight = this.textHeight;
        // A zero line height turns off both segments. With height 80 and textHeight 20, sy is 30,
        // so the segments span 0 to 30 and 50 to 80.
        if(textHeight > 0) {
            final int height = canvas.getHeight();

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
        }
    }
}
