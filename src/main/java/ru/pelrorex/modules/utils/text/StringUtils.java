/*
 * Static helpers for null-tolerant string checks, minute and divider formatting, MD5 hex digests,
 * and key/value lines with HTML tags appended to a StringBuilder. The two emptiness checks differ:
 * isEmpty treats whitespace-only text as empty, while emptyOrNull does not. The joins also differ:
 * formatStringsWithDivider skips empty entries, while concatThroughDivider keeps every item,
 * including null ones.
 */
package ru.pelrorex.modules.utils.text;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.List;

import ru.pelrorex.modules.utils.StringPair;

public class StringUtils {

    public static final char[] MINUTE_SIGN_ARRAY = { '’' };

    /**
     * Blank text counts as empty because getTrimmedLength ignores leading and trailing spaces and
     * control chars, so "  " gives true.
     */
    public static boolean isEmpty( CharSequence str ) {
        return (str == null) || (android.text.TextUtils.getTrimmedLength(str) == 0);
    }

    public static boolean notEmpty( CharSequence str ) {
        return !isEmpty(str);
    }

    public static String trim( String str ) {
        return str != null ? str.trim() : null;
    }

    public static String capitalize( String s ) {
        // Null and blank input both give "" rather than the input. Only the first char changes,
        // e.g. "goal" gives "Goal".
        return !isEmpty(s) ? "" + Character.toUpperCase(s.charAt(0)) + s.substring(1) : "";
    }

    public static StringBuilder formatMinutes( StringBuilder sb, int min ) {
        // Appends the number and then the minute sign, e.g. 45 gives "45’". The builder passed in
        // is returned, so calls can be chained.
        return sb.append(min).append(MINUTE_SIGN_ARRAY);
    }

    public static String formatMinutes( int minutes ) {
        return formatMinutes(new StringBuilder(4), minutes).toString();
    }

    public static String formatAutogoal( String name, boolean isAutogoal ) {
        return isAutogoal ? name + " (a)" : name;
    }

    public static String formatStringsWithDivider( String divider, String... strings ) {
        StringBuilder result = new StringBuilder();
        // The divider follows each non-empty string unless that string sits at the last index. For
        // example, ("-", "a", "", "b") gives "a-", skips the empty entry, then adds "b" with no
        // divider, giving "a-b".
        for (int i = 0; i < strings.length; i++) {
            String string = strings[i];
            if (!isEmpty(string)) {
                result.append(string);
                if (i != strings.length - 1) {
                    result.append(divider);
                }
            }
        }
        return result.toString();
    }

    public static String md5( String s ) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest depends on it for
            // non-ASCII text.
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                hexString.append(Integer.toHexString(0xFF & aMessageDigest));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable; the input comes back unchanged instead of a
        // digest.
        return s;
    }

    public static void append( StringBuilder builder, List<StringPair> pairs ) {
        for (StringPair pair : pairs) {
            // Each pair becomes "first: second<br>" with no separator between pairs other than the
            // break tag.
            builder.append(pair.first).append(": ").append(pair.second).append("<br>");
        }
    }

    public static StringPair keyVal( String key, String value ) {
        return new StringPair(key, value);
    }

    public static void appendWithBoldKeys( StringBuilder builder, StringPair... pairs ) {
        for (StringPair pair : pairs) {
            // Same layout as append, but the key and its colon are wrapped in bold tags.
            builder.append("<b>").append(pair.first).append(":</b> ").append(pair.second).append("<br>");
        }
    }


    /**
     * Only null and the empty string count; unlike isEmpty, whitespace is not empty here.
     */
    public static boolean emptyOrNull( CharSequence str ) {
        return str == null || str.length() == 0;
    }

    public static boolean endsWithWhitespace( CharSequence str ) {
        // Null and empty text give false; only the last char is checked.
        return str != null && str.length() > 0 && Character.isWhitespace(str.charAt(str.length() - 1));
    }

    /**
     * Drops every trailing char that is not a letter, e.g. "Hello, " gives "Hello".
     */
    public static String cutAllNonLetterSymbolsFromTail( String str ) {
        if (str == null) {
            return null;
        }
        int end = str.length();
        // A string with no letters at all shrinks to "".
        while (end > 0 && !Character.isLetter(str.charAt(end - 1))) {
            end--;
        }
        return str.substring(0, end);
    }

    /**
     * Joins the items' string values with the divider, e.g. (",", 1, 2) gives "1,2".
     */
    public static String concatThroughDivider( String divider, Object... items ) {
        StringBuilder result = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                // The divider is added only when the builder already holds text. An item that
                // prints as empty therefore adds no divider before the next one, e.g. (",", "",
                // "b") gives "b". A null item appends "null", and a null array gives "".
                if (result.length() > 0) {
                    result.append(divider);
                }
                result.append(item);
            }
        }
        return result.toString();
    }

    public static String concatThroughDivider( String divider, Collection<?> items ) {
        // A null collection is passed on as null, which gives "".
        return concatThroughDivider(divider, items != null ? items.toArray() : null);
    }

    public static String appendThroughCommas( Object[] items ) {
        return concatThroughDivider(",", items);
    }

}
