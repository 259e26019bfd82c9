/*
 * Checks whether an integer tag is 2 or 4.
 */
package ru.pelrorex.modules.storage.util;

public class FavoriteHelper {

    public static boolean checkByTag(int tag) {
        return tag == 2 || tag == 4;
    }
}
