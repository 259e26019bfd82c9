/*
 * A Pair fixed to two String values, with no added behaviour.
 */
package ru.pelrorex.modules.utils;

import androidx.core.util.Pair;

public class StringPair extends Pair<String, String>{
    public StringPair(String first, String second) {
        super(first, second);
    }
}
