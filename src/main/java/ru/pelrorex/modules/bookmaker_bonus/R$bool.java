/*
 * Empty id holder with no fields, and no instance can be created.
 */
package ru.pelrorex.modules.bookmaker_bonus;

public final class R$bool {
    private R$bool() {
    }
}
