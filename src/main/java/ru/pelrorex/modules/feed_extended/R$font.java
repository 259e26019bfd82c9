package ru.pelrorex.modules.feed_extended;

/**
 * This class holds no constants. The private constructor only stops instantiation.
 */
public final class R$font {
    private R$font() {
    }
}
