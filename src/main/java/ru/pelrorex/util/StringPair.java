package ru.pelrorex.util;

import android.support.v4.util.Pair;

/**
 * Named type for a pair of strings.
 */
public class StringPair extends Pair<String, String>{
    public StringPair(String first, String second) {
        super(first, second);
    }
}
