/*
 * True only for tag values 2 and 4; every other value gives false.
 */
package ru.pelrorex.util;

public class FavoriteHelper {
    public static boolean checkByTag(int tag) {
        return tag == 2 || tag == 4;
    }
}
