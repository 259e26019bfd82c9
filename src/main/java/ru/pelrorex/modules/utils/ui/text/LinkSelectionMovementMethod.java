/*
 * Shared LinkMovementMethod that keeps text selectable: touches on an AbsTouchableSpan go to the
 * delegate, and any event the delegate does not consume falls through to LinkMovementMethod's own
 * handling.
 */
package ru.pelrorex.modules.utils.ui.text;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkSelectionMovementMethod extends LinkMovementMethod {
    private static LinkSelectionMovementMethod instance;

    public static LinkSelectionMovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkSelectionMovementMethod();
        }

        return instance;
    }

    private ClickableSpanMovementDelegate delegate;

    private LinkSelectionMovementMethod() {
        // The delegate gets this instance so it can reinstall it on the widget after toggling
        // selectability.
        delegate = new ClickableSpanMovementDelegate(this);
    }

    @Override
    public boolean canSelectArbitrarily() {
        return true;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        return delegate.onTouchEvent(widget, buffer, event) ||
                super.onTouchEvent(widget, buffer, event);
    }
}
