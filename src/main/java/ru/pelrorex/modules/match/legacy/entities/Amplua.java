/*
 * Holds a numeric role code and answers checks on it: code 1 counts as goalkeeper, while 0 is
 * unknown for the instance check but trainer for the static one.
 */
package ru.pelrorex.modules.match.legacy.entities;

import java.util.Map;

public abstract class Amplua {

    protected Map<Integer, Integer> ampluaMap;
    protected final int code;

    public Amplua(int code) {
        this.code = code;
    }

    /**
     * Subclasses must put an entry for code into ampluaMap first, because the Integer result is
     * unboxed.
     */
    public int getNameResId() {
        return ampluaMap.get(code);
    }

    public boolean isGoalKeeper() {
        return code == 1;
    }

    public boolean isUnknown() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public static boolean isGoalKeeper(int actualCode) {
        return actualCode == 1;
    }

    public static boolean isTrainer(int actualCode) {
        return actualCode == 0;
    }

}
