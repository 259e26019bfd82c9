/*
 * Declares no constants, and its private constructor prevents any instance.
 */
package ru.pelrorex.modules.comments;

public final class R$mipmap {
    private R$mipmap() {
    }
}
