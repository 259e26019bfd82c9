/*
 * Empty, non-instantiable final class; only its private constructor is declared.
 */
package ru.pelrorex.modules.custom;

public final class R$mipmap {
    private R$mipmap() {}
}
