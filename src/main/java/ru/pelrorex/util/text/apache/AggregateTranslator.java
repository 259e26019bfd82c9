/*
 * Combines translators by trying them in order at an index and returning the result of the first
 * one that reports a non-zero count.
 */
package ru.pelrorex.util.text.apache;

import java.io.IOException;
import java.io.Writer;

public class AggregateTranslator extends CharSequenceTranslator {

    private final CharSequenceTranslator[] translators;

    public AggregateTranslator( CharSequenceTranslator... translators ) {
        // The array is cloned, so later changes to the caller's array do not change the order used
        // here.
        this.translators = translators != null ? translators.clone() : null;
    }

    @Override
    public int translate( CharSequence input, int index, Writer out ) throws IOException {
        // Earlier translators win, and 0 is returned only when none handles the input at this
        // index.
        for (CharSequenceTranslator translator : translators) {
            int charSequences = translator.translate(input, index, out);
            if (charSequences != 0) {
                return charSequences;
            }
        }
        return 0;
    }

}
