/*
 * Declares no constants; a private constructor keeps it from being instantiated.
 */
package ru.pelrorex.modules.settings;

public final class R$mipmap {
    private R$mipmap() {
    }
}
