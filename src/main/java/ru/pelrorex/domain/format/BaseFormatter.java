/*
 * Builds a styled text of the form "label value", where the label and the value each get their own
 * colour from the shared Resources. Subclasses call buildSpannable with a resource-based title and
 * their own value.
 */
package ru.pelrorex.domain.format;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public class BaseFormatter {

    protected final Resources res;

    public BaseFormatter(final Resources res) {
        this.res = res;
    }

    /**
     * The label span runs from 0 to label.length() and the value span from one past that to the
     * end, so the single joining space has no colour. For label "Ref" and value "Ann" the spans
     * cover 0–3 and 4–7. Text added at the very end still takes the value colour.
     */
    protected Spannable buildSpannable(final String label, final String value) {
        final int textColor = res.getColor(2131624434);
        final int labelColor = res.getColor(2131624437);
        final SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(label).append(" ").append(value);
        final int borderIndex = label.length();
        ssb.setSpan(new ForegroundColorSpan(labelColor), 0, borderIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(textColor), borderIndex + 1, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ssb;
    }
}
