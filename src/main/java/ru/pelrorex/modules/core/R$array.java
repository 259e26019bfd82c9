/*
 * Empty holder for array resource identifiers; it declares no constants.
 */
package ru.pelrorex.modules.core;

public final class R$array {
    private R$array() {}
}
