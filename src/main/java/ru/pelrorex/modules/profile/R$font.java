/*
 * Holds no fields; its only member is a private constructor preventing instances.
 */
package ru.pelrorex.modules.profile;

public final class R$font {
    private R$font() {
    }
}
