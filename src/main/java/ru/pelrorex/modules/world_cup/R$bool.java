/*
 * Empty holder for bool resource identifiers; instances cannot be created.
 */
package ru.pelrorex.modules.world_cup;

public final class R$bool {
    private R$bool() {
    }
}
