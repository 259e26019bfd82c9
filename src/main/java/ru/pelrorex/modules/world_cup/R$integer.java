/*
 * Declares no integer ids; the private constructor only blocks instantiation.
 */
package ru.pelrorex.modules.world_cup;

public final class R$integer {
        private R$integer() {
        }
    }
