/*
 * Holds one quantity-string handle, read through Resources.getQuantityString, so the wording
 * follows the count passed in.
 */
package ru.pelrorex.modules.notifications;

public final class R$plurals {
    public static final int users = 2131820558;

    private R$plurals() {
    }
}
