/*
 * Small conversions: folding a long id into an int hash, and parsing numbers with a fallback
 * value.
 */
package ru.pelrorex.modules.utils;

public class ObjectUtils {
    /**
     * XORs the high 32 bits onto the low 32, so 1L << 32 hashes to 1.
     */
    public static int hashCode(long id) {
        return (int) (id ^ (id >>> 32));
    }

    /**
     * Text that Integer.valueOf rejects, such as "12a", returns defaultValue.
     */
    public static int toInt(String value, int defaultValue) {
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException nfe) {
            return defaultValue;
        }
    }

    public static long toLong(String value, long defaultValue) {
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException nfe) {
            return defaultValue;
        }
    }
}
