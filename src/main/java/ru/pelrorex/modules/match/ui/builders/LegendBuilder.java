/*
 * Joins the entries of a text-array resource into one CharSequence, with a separator between
 * neighbouring entries, to form legend text.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.res.Resources;
import android.text.TextUtils;

import javax.inject.Inject;

public class LegendBuilder {

    private final Resources resources;

    @Inject
    public LegendBuilder(Resources resources) {
        this.resources = resources;
    }

    /**
     * getTextArray keeps styled text and TextUtils.concat keeps spans, so formatting in the
     * entries survives. The array needs at least one entry: with zero, the buffer length is -1 and
     * Java throws NegativeArraySizeException.
     */
    public CharSequence build(int array, String separator) {
        CharSequence[] params = resources.getTextArray(array);
        // entries at even positions, separators between them
        CharSequence[] buffer = new CharSequence[params.length * 2 - 1];
        for (int i = 0; i < params.length; i++) {
            int position = i * 2;
            buffer[position] = params[i];
            // With three entries the buffer has length 5 and holds a, sep, b, sep, c. The last
            // entry sits at position 4, where position + 1 equals the length, so no trailing
            // separator is written.
            if (position + 1 < buffer.length) {
                buffer[position + 1] = separator;
            }
        }
        return TextUtils.concat(buffer);
    }

    public CharSequence build(int array) {
        return build(array, ", ");
    }

}
