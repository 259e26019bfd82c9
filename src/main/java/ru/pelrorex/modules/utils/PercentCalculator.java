/*
 * Splits three counts into whole percentages that add up to 100; calculate must run before getP1
 * to getP3 are read.
 */
package ru.pelrorex.modules.utils;

public class PercentCalculator {

    private final int x1;
    private final int x2;
    private final int x3;
    private int p1;
    private int p2;
    private int p3;

    public PercentCalculator(int x1, int x2, int x3) {
        this.x1 = x1;
        this.x2 = x2;
        this.x3 = x3;
    }

    /**
     * Rounds x1 and x2 and gives p3 the remainder; when x3 is zero, p2 takes the remainder
     * instead. For 1,1,1 the result is 33, 33, 34; for 1,2,0 it is 33, 67, 0. A zero total leaves
     * the earlier results, which start at 0.
     */
    public void calculate() {
        if (isSumZero())
            return;

        final float p = 100f / getTotal();
        final int p1 = x1 == 0 ? 0 : (int)(x1 * p + 0.5f);
        final int p2 = x2 == 0 ? 0 : x3 == 0 ? 100 - p1 : (int)(x2 * p + 0.5f);
        final int p3 = 100 - (p1 + p2);

        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }

    public int getP1() {
        return p1;
    }

    public int getP2() {
        return p2;
    }

    public int getP3() {
        return p3;
    }

    private boolean isSumZero() {
        return getTotal() == 0;
    }

    private int getTotal() {
        return x1 + x2 + x3;
    }

}
