/*
 * Declares no integer resource constants; it is only an uninstantiable holder class.
 */
package ru.pelrorex.modules.statuses;

public final class R$integer {
    private R$integer() {
    }
}
