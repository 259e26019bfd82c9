/*
 * Declares no transition ids; its private constructor blocks instantiation.
 */
package ru.pelrorex.modules.world_cup;

public final class R$transition {
        private R$transition() {
        }
    }
