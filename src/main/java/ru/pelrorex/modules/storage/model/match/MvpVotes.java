/*
 * Holds one match's best-player and worse-player ids as a DBFlow model row that can be saved and
 * loaded.
 */
package ru.pelrorex.modules.storage.model.match;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class MvpVotes extends BaseModel {
    long matchId;
    long bestPlayerId;
    long worsePlayerId;

    public MvpVotes() {
    }

    /**
     * Only the match id is set here; both player ids stay 0 until their setters are called.
     */
    public MvpVotes(long matchId) {
        this.matchId = matchId;
    }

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
