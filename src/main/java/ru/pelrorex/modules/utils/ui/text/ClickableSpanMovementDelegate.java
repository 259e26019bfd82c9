/*
 * Lets a movement method handle presses on AbsTouchableSpan ranges. A down event on such a span
 * records it, marks it pressed and selects its text as a highlight; moving off the span, cancel or
 * outside ends the press, and up fires onClick and then ends it. pressedSpan and
 * needToRestoreSelectability carry state between calls, so the events of one gesture must arrive
 * in order through the same instance. While a span is pressed, a selectable widget is made
 * non-selectable and is restored afterward.
 */
package ru.pelrorex.modules.utils.ui.text;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import ru.pelrorex.modules.utils.ui.span.AbsTouchableSpan;
import ru.pelrorex.modules.utils.text.TextUtils;

/**
 * Tracks one pressed AbsTouchableSpan across a gesture, highlighting it and firing its click on
 * release; returns true whenever it consumed the event.
 */
public class ClickableSpanMovementDelegate {
    /**
     * Put back on the widget after each setTextIsSelectable call, because toggling selectability
     * replaces the widget's movement method.
     */
    private LinkMovementMethod movementMethod;

    /**
     * Non-null only between a down on a span and the up, cancel, outside or move-off that ends the
     * press.
     */
    private AbsTouchableSpan pressedSpan;
    /**
     * Set only when handleTouch turned selectability off, so handleUntouch re-enables only what it
     * disabled.
     */
    private boolean needToRestoreSelectability;

    public ClickableSpanMovementDelegate(LinkMovementMethod movementMethod) {
        this.movementMethod = movementMethod;
    }

    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A down away from any span stores null here, so the later move, up and cancel
            // branches do nothing and return false.
            pressedSpan = TextUtils.getSpan(AbsTouchableSpan.class, widget, buffer, event);
            if (pressedSpan != null) {
                handleTouch(widget, buffer);
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            AbsTouchableSpan touchedSpan = TextUtils.getSpan(AbsTouchableSpan.class, widget, buffer, event);
            // Moving within the same span returns false; leaving it, even onto another span, drops
            // the press without a click.
            if (pressedSpan != null && touchedSpan != pressedSpan) {
                handleUntouch(widget, buffer);
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            if (pressedSpan != null) {
                handleUntouch(widget, buffer);
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (pressedSpan != null) {
                // The click runs before handleUntouch, so the span is still pressed and selected
                // while onClick executes.
                pressedSpan.onClick(widget);

                handleUntouch(widget, buffer);
                return true;
            }
        }
        return false;
    }

    private void handleTouch(TextView widget, Spannable buffer) {
        // Временно отключаем выделяемость текста и ставим movementMethod
        if (widget.isTextSelectable()) {
            needToRestoreSelectability = true;
            widget.setTextIsSelectable(false);
            widget.setMovementMethod(movementMethod);
        }

        pressedSpan.setPressed(true);
        Selection.setSelection(buffer,
                buffer.getSpanStart(pressedSpan),
                buffer.getSpanEnd(pressedSpan));
    }

    private void handleUntouch(TextView widget, Spannable buffer) {
        pressedSpan.setPressed(false);
        Selection.removeSelection(buffer);
        pressedSpan = null;

        if (needToRestoreSelectability) {
            widget.setTextIsSelectable(true);
            widget.setMovementMethod(movementMethod);
            needToRestoreSelectability = false;
        }
    }
}
