/*
 * Scans the text once, copying characters and replacing each "&...;" reference it can decode.
 * Numeric references in decimal or hex become their code point; named ones are looked up in a
 * table that the static block fills. Input with no '&' is returned as the same object. Lookups are
 * case-sensitive, so "Prime" and "prime" are separate entries.
 */
package ru.pelrorex.modules.utils.text.apache;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the HTML character references in site texts back into characters ("&amp;laquo;" gives
 * "«", "&amp;#8212;" gives "—"); tags and unknown references are left as they are.
 */
public class StringEscapeUtils {

    private static final Map<String, Integer> ENTITIES = new HashMap<>();

    static {
        // Names and codes are paired by index, so a new name needs its code at the same position
        // in the other array.
        String[] names = {"quot", "amp", "lt", "gt", "apos", "nbsp", "laquo", "raquo", "ldquo", "rdquo", "bdquo",
                "lsquo", "rsquo", "sbquo", "mdash", "ndash", "hellip", "copy", "reg", "trade", "times", "divide",
                "deg", "plusmn", "middot", "bull", "euro", "pound", "yen", "cent", "sect", "para", "shy",
                "frac12", "frac14", "frac34", "sup2", "sup3", "laquo", "iexcl", "iquest", "larr", "rarr", "uarr",
                "darr", "minus", "le", "ge", "ne", "infin", "prime", "Prime", "thinsp", "ensp", "emsp", "numero"};
        int[] codes = {34, 38, 60, 62, 39, 160, 171, 187, 8220, 8221, 8222,
                8216, 8217, 8218, 8212, 8211, 8230, 169, 174, 8482, 215, 247,
                176, 177, 183, 8226, 8364, 163, 165, 162, 167, 182, 173,
                189, 188, 190, 178, 179, 171, 161, 191, 8592, 8594, 8593,
                8595, 8722, 8804, 8805, 8800, 8734, 8242, 8243, 8201, 8194, 8195, 8470};
        for (int i = 0; i < names.length; i++) {
            ENTITIES.put(names[i], codes[i]);
        }
    }

    private StringEscapeUtils() {
    }

    public static String unescapeHtml4(String input) {
        if (input == null || input.indexOf('&') < 0) {
            return input;
        }
        StringBuilder out = new StringBuilder(input.length());
        int i = 0;
        while (i < input.length()) {
            char c = input.charAt(i);
            // Only an '&' looks for a closing ';'. The reference between them must be non-empty
            // and at most nine characters long: "a&lt;b" has '&' at 1 and ';' at 4, which gives
            // "a<b".
            int semicolon = c == '&' ? input.indexOf(';', i + 1) : -1;
            if (semicolon > i + 1 && semicolon - i <= 10) {
                String reference = input.substring(i + 1, semicolon);
                int codePoint = decode(reference);
                if (codePoint >= 0) {
                    out.appendCodePoint(codePoint);
                    i = semicolon + 1;
                    continue;
                }
            }
            // When a reference can't be decoded, its '&' is kept and the scan goes on from the
            // next character, so the rest of the reference is copied as text.
            out.append(c);
            i++;
        }
        return out.toString();
    }

    private static int decode(String reference) {
        if (reference.charAt(0) == '#') {
            try {
                // A '#' followed by 'x' or 'X' is read as hex. A bare "#x", a negative number or
                // one beyond the code point range gives -1.
                boolean hex = reference.length() > 1 && (reference.charAt(1) == 'x' || reference.charAt(1) == 'X');
                int codePoint = hex ? Integer.parseInt(reference.substring(2), 16) : Integer.parseInt(reference.substring(1));
                return Character.isValidCodePoint(codePoint) ? codePoint : -1;
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        Integer code = ENTITIES.get(reference);
        return code != null ? code : -1;
    }
}
