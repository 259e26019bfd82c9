/*
 * Walks the builder left to right, finds each specifier with the regex and replaces it in place,
 * so spans outside the replaced range stay put. A Spanned argument of %s goes in as itself, spans
 * included. Every other argument is rendered by String.format with the captured flags and width.
 */
package ru.pelrorex.modules.core.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String.format for spanned text: the format's spans and the spans of CharSequence arguments are
 * kept. Supports %s-style specifiers with an optional argument index (%1$s), and %% and %n.
 */
public class SpanFormatter {

    private static final Pattern FORMAT_SEQUENCE =
            Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])");

    private SpanFormatter() {
    }

    public static SpannedString format(CharSequence format, Object... args) {
        return format(Locale.getDefault(), format, args);
    }

    public static SpannedString format(Locale locale, CharSequence format, Object... args) {
        SpannableStringBuilder out = new SpannableStringBuilder(format);

        int i = 0;
        // Index of the last sequential argument: a plain specifier advances it, and a %< specifier
        // reuses it.
        int argAt = -1;

        while (i < out.length()) {
            Matcher m = FORMAT_SEQUENCE.matcher(out);
            if (!m.find(i)) {
                break;
            }
            i = m.start();
            int exprEnd = m.end();

            String argTerm = m.group(1);
            String modTerm = m.group(2);
            String typeTerm = m.group(3);

            CharSequence cookedArg;

            if (typeTerm.equals("%")) {
                cookedArg = "%";
            } else if (typeTerm.equals("n")) {
                cookedArg = "\n";
            } else {
                int argIdx;
                if (argTerm.equals("")) {
                    argIdx = ++argAt;
                } else if (argTerm.equals("<")) {
                    argIdx = argAt;
                } else {
                    // The explicit index is 1-based: "2$" selects args[1].
                    argIdx = Integer.parseInt(argTerm.substring(0, argTerm.length() - 1)) - 1;
                }

                Object argItem = args[argIdx];

                if (typeTerm.equals("s") && argItem instanceof Spanned) {
                    cookedArg = (Spanned) argItem;
                } else {
                    // For example, "%5d" with 42 yields "   42".
                    cookedArg = String.format(locale, "%" + modTerm + typeTerm, argItem);
                }
            }

            out.replace(i, exprEnd, cookedArg);
            // Scanning resumes after the inserted text, so a % inside an argument, as in "a%sb",
            // is never read as a specifier.
            i += cookedArg.length();
        }

        return new SpannedString(out);
    }
}
