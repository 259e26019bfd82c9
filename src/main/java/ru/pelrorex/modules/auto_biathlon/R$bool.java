/*
 * Declares no boolean IDs, and the private constructor forbids instances.
 */
package ru.pelrorex.modules.auto_biathlon;

public final class R$bool {
    private R$bool() {
    }
}
