package ru.pelrorex.modules.utils.ui.span;

/**
 * A span with the range of text it is to be set on.
 */
public class SpanConfig {
    public final Object span;
    public final int start;
    public final int end;

    public SpanConfig(Object span, int start, int end) {
        this.span = span;
        this.start = start;
        this.end = end;
    }
}
