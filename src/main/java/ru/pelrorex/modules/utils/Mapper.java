package ru.pelrorex.modules.utils;

/**
 * Turns statistics numbers into the strings that table cells show.
 */
public class Mapper {

    public static final String DASH = "-";

    private Mapper() {
    }

    /**
     * Zero gives null, so the cell stays empty; e.g. 0 gives null, 5 gives "5".
     */
    public static String toNullIfZero(int value) {
        return value == 0 ? null : String.valueOf(value);
    }

    public static String toNullIfZero(Integer value) {
        return value == null ? null : toNullIfZero(value.intValue());
    }

    /**
     * A number given as text: null, empty and any zero ("0", "0.00") give null.
     */
    public static String toNullIfZero(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(value.replace(',', '.')) == 0 ? null : value;
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String[] toNullIfZero(int... values) {
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = toNullIfZero(values[i]);
        }
        return result;
    }

    /**
     * Every value as text, zeros included.
     */
    public static String[] toStr(int... values) {
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = String.valueOf(values[i]);
        }
        return result;
    }

    /**
     * A shirt number: zero and negative (unknown) give a dash.
     */
    public static String toDashIfNonPositive(int value) {
        return value <= 0 ? DASH : String.valueOf(value);
    }
}
