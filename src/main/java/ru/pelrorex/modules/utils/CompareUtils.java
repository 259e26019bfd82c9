package ru.pelrorex.modules.utils;

/**
 * Comparisons of primitive values for comparators: negative, zero or positive as lhs is less than,
 * equal to or greater than rhs.
 */
public class CompareUtils {

    private CompareUtils() {
    }

    public static int compare(int lhs, int rhs) {
        return Integer.compare(lhs, rhs);
    }

    public static int compare(long lhs, long rhs) {
        return Long.compare(lhs, rhs);
    }

    public static int compare(float lhs, float rhs) {
        return Float.compare(lhs, rhs);
    }

    public static int compare(double lhs, double rhs) {
        return Double.compare(lhs, rhs);
    }
}
