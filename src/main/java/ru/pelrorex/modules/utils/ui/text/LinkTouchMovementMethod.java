/*
 * Shared LinkMovementMethod that reports no arbitrary selection and handles only presses on
 * AbsTouchableSpan ranges.
 */
package ru.pelrorex.modules.utils.ui.text;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkTouchMovementMethod extends LinkMovementMethod {
    private static LinkTouchMovementMethod instance;

    public static LinkTouchMovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkTouchMovementMethod();
        }

        return instance;
    }

    private ClickableSpanMovementDelegate delegate;

    private LinkTouchMovementMethod() {
        delegate = new ClickableSpanMovementDelegate(this);
    }

    @Override
    public boolean canSelectArbitrarily() {
        return false;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // There is no fallback to super: events away from a touchable span return false, so
        // LinkMovementMethod's own scrolling and link handling never run.
        return delegate.onTouchEvent(widget, buffer, event);
    }
}
