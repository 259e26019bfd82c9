/*
 * Declares no mipmap ids; its private constructor blocks instantiation.
 */
package ru.pelrorex.modules.world_cup;

public final class R$mipmap {
        private R$mipmap() {
        }
    }
