package ru.pelrorex.modules.match_center;

// Aapt-generated xml file constants.
public final class R$xml {
    /**
     * Empty holder with no xml resource ids; the private constructor blocks instantiation.
     */
    private R$xml() {
    }
}
