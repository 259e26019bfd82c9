/*
 * Static single-query lookups of stored vote, video like and MVP vote records by id.
 */
package ru.pelrorex.db;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import ru.pelrorex.domain.model.MvpVotes;
import ru.pelrorex.domain.model.MvpVotes_Table;
import ru.pelrorex.domain.model.VideoLike;
import ru.pelrorex.domain.model.VideoLike_Table;
import ru.pelrorex.domain.model.Vote;
import ru.pelrorex.domain.model.Vote_Table;

public class DbHelper {

    public static int getVote(long matchId) {
        Vote vote = new Select().from(Vote.class).where(Vote_Table.matchId.eq(matchId)).querySingle();
        // Returns 0 when no vote is stored for the match; otherwise the stored result.
        return vote != null ? vote.getResult() : 0;
    }

    public static boolean hasLike(long id) {
        long count = SQLite.selectCountOf().from(VideoLike.class).where(VideoLike_Table.id.eq(id)).count();
        return count > 0;
    }

    /**
     * Null when no MvpVotes row exists for the match.
     */
    public static MvpVotes getMvpVotes(long matchId) {
        return SQLite.select().from(MvpVotes.class).where(MvpVotes_Table.matchId.eq(matchId)).querySingle();
    }

}
