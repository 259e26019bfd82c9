/*
 * Declares no plurals ids; only a private constructor blocking instances.
 */
package ru.pelrorex.modules.world_cup;

public final class R$plurals {
        private R$plurals() {
        }
    }
