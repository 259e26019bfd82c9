/*
 * Declares no mipmap constants; it is only a holder that cannot be instantiated.
 */
package ru.pelrorex.modules.statuses;

public final class R$mipmap {
    private R$mipmap() {
    }
}
