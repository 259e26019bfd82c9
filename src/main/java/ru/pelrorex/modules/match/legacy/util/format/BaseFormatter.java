/*
 * Base for text formatters, holding the Context used to resolve colors and strings. buildSpannable
 * renders a "name value" pair with the name in gray and the value in black.
 */
package ru.pelrorex.modules.match.legacy.util.format;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import ru.pelrorex.modules.match.R;

public class BaseFormatter {
    protected final Context ctx;

    public BaseFormatter(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Builds the name, one space, then the value, and leaves the space without a span. Example:
     * name "Stadium:" (8 chars) with value "X" gives gray over 0-8 and black over 9-10. Text
     * appended at the end stays black.
     */
    protected Spannable buildSpannable(String name, String value) {
        int black = ContextCompat.getColor(ctx, R.color.text_black);
        int gray = ContextCompat.getColor(ctx, R.color.text_gray);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(name).append(" ").append(value);

        int nameLength = name.length();
        int flags = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;
        builder.setSpan(new ForegroundColorSpan(gray), 0, nameLength, flags);
        builder.setSpan(new ForegroundColorSpan(black), nameLength + 1, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }
}
