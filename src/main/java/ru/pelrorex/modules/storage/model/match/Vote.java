/*
 * Stores one int result for a match as a DBFlow model row, with a static helper that turns a
 * result code into its text name.
 */
package ru.pelrorex.modules.storage.model.match;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Vote extends BaseModel {
    long matchId;

    int result;

    public Vote() {
    }

    public Vote(long matchId, int result) {
        this.matchId = matchId;
        this.result = result;
    }

    /**
     * Codes 1, 2 and 3 map to "first", "second" and "draw", so 3 gives "draw"; any other code,
     * such as 0 or 4, throws IllegalArgumentException.
     */
    public static String toString(int result) {
        String stringResult;
        switch (result) {
            case 1:
                stringResult = "first";
                break;
            case 2:
                stringResult = "second";
                break;
            case 3:
                stringResult = "draw";
                break;
            default:
                throw new IllegalArgumentException("Illegal vote result");
        }
        return stringResult;
    }

    public long getMatchId() {
        return matchId;
    }


    public int getResult() {
        return result;
    }
}
