/*
 * Static lookups of stored match votes, video likes and MVP votes, each filtering one table by a
 * match or video id.
 */
package ru.pelrorex.modules.match.legacy.db;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import ru.pelrorex.modules.storage.model.match.MvpVotes;
import ru.pelrorex.modules.storage.model.match.MvpVotes_Table;
import ru.pelrorex.modules.storage.model.match.VideoLike;
import ru.pelrorex.modules.storage.model.match.VideoLike_Table;
import ru.pelrorex.modules.storage.model.match.Vote;
import ru.pelrorex.modules.storage.model.match.Vote_Table;

public class DbHelper {

    public static int getVote(long matchId) {
        Vote vote = new Select().from(Vote.class)
                .where(Vote_Table.matchId.eq(matchId))
                .querySingle();

        // A missing vote row reads as 0, so callers cannot tell it apart from a stored result of
        // 0.
        return vote != null ? vote.getResult() : 0;
    }

    public static boolean hasLike(long videoId) {
        long count = SQLite.selectCountOf()
                .from(VideoLike.class)
                .where(VideoLike_Table.id.eq(videoId))
                .count();

        // Counts matching rows instead of loading them; any count above zero means the video has a
        // stored like.
        return count > 0;
    }

    /**
     * Returns null when no MVP votes row exists for the match.
     */
    public static MvpVotes getMvpVotes(long matchId) {
        return SQLite.select().from(MvpVotes.class)
                .where(MvpVotes_Table.matchId.eq(matchId))
                .querySingle();
    }

}
