/*
 * Database row storing one best-player id and one worst-player id per match, keyed by match id.
 * Fields stay package-private so the table adapter in this package can read and write them
 * directly.
 */
package ru.pelrorex.domain.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = AppDatabase.class)
public class MvpVotes extends BaseModel{
    /**
     * Supplied by the caller, not generated, and it is the only key column, so each match holds at
     * most one row; an unset id is 0.
     */
    @Column
    @PrimaryKey(autoincrement = false)
    long matchId;
    @Column
    long bestPlayerId;
    @Column
    long worsePlayerId;

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public long getBestPlayerId() {
        return bestPlayerId;
    }

    public void setBestPlayerId(long bestPlayerId) {
        this.bestPlayerId = bestPlayerId;
    }

    public long getWorsePlayerId() {
        return worsePlayerId;
    }

    public void setWorsePlayerId(long worsePlayerId) {
        this.worsePlayerId = worsePlayerId;
    }
}
