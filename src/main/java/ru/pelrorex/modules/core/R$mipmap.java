/*
 * Holds the resource ID of the launcher icon mipmap.
 */
package ru.pelrorex.modules.core;

public final class R$mipmap {
    public static final int ic_launcher = 2131755009;

    private R$mipmap() {}
}
