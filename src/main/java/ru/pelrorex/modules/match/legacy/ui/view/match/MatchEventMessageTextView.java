/*
 * Shows an event message's description as rich text and draws a vertical divider on the horizontal
 * centre, above and below the text line, for whichever segments bind enables. The gap between the
 * two segments is one line height, taken once at construction time in init.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.view.match.EventMessageBinder;
import ru.pelrorex.modules.match.legacy.api.model.EventMessage;

public class MatchEventMessageTextView extends RichTextView implements EventMessageBinder {

    private boolean drawTopLine;
    private boolean drawBottomLine;
    private Paint linePaint;
    /**
     * Line height captured in init. onDraw skips the dividers when it is zero or less.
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
        Resources resources = context.getResources();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(resources.getDisplayMetrics().density);
        linePaint.setColor(ResourcesCompat.getColor(resources, R.color.divider, null));
        textHeight = getLineHeight();
    }

    @Override
    public void bind(EventMessage eventMessage, boolean drawTopLine, boolean drawBottomLine) {
        setText(eventMessage.getDescription());
        this.drawTopLine = drawTopLine;
        this.drawBottomLine = drawBottomLine;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first and the dividers after it.
        super.onDraw(canvas);
        if (textHeight <= 0) {
            return;
        }
        int canvasHeight = canvas.getHeight();
        int h = textHeight;
        float x = canvas.getWidth() / 2f;
        // The segments stop one line height apart, centred vertically. For example, canvas height
        // 100 and line height 30 give 0 to 35 above and 65 to 100 below.
        float y = (canvasHeight - h) / 2f;
        if (drawTopLine) {
            canvas.drawLine(x, 0, x, y, linePaint);
        }
        if (drawBottomLine) {
            canvas.drawLine(x, y + h, x, canvasHeight, linePaint);
        }
    }
}
