/*
 * Declares no constants, and its private constructor blocks any instances.
 */
package ru.pelrorex.modules.match_center;

public final class R$mipmap {
    private R$mipmap() {
    }
}
