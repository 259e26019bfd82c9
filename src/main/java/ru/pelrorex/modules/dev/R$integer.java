/*
 * Declares no integer resource IDs, only a constructor that blocks instantiation.
 */
package ru.pelrorex.modules.dev;

public final class R$integer {
    private R$integer() {
    }
}
