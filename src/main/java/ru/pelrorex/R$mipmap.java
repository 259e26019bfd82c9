/*
 * Contains no constants, and its private constructor forbids creating instances.
 */
package ru.pelrorex;

public final class R$mipmap {

    private R$mipmap() {
    }
}
