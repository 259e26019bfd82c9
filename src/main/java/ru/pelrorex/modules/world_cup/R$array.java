/*
 * Empty array resource holder; the private constructor blocks any instantiation.
 */
package ru.pelrorex.modules.world_cup;

public final class R$array {
    private R$array() {
    }
}
