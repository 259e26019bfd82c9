/*
 * Empty holder for attribute resource identifiers; it declares no constants.
 */
package ru.pelrorex.modules.core;

public final class R$attr {
    private R$attr() {}
}
