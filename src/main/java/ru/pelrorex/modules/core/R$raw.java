/*
 * Holds the resource ID of the raw resource lottie_splash.
 */
package ru.pelrorex.modules.core;

public final class R$raw {
    public static final int lottie_splash = 2131886086;

    private R$raw() {}
}
