/*
 * DBFlow model for the `votes` table, with one row per match id holding an int result code.
 */
package ru.pelrorex.domain.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = AppDatabase.class, name = "votes")
public class Vote extends BaseModel {
    /**
     * Maps 1 to "first", 2 to "second" and 3 to "draw". Any other code, including 0, throws
     * IllegalArgumentException.
     */
    public static String toString(int vote) {
        switch (vote) {
            case 1:
                return "first";
            case 3:
                return "draw";
            case 2:
                return "second";
            default:
                throw new IllegalArgumentException("Illegal vote result");
        }
    }

    /**
     * A no-argument constructor is needed because Vote_Table.newInstance creates empty models to
     * fill from a cursor.
     */
    public Vote() {

    }

    public Vote(long matchId, int result) {
        this.matchId = matchId;
        this.result = result;
    }

    @Column
    @PrimaryKey
    long matchId;

    @Column
    int result;

    public long getMatchId() {
        return matchId;
    }

    public int getResult() {
        return result;
    }
}
