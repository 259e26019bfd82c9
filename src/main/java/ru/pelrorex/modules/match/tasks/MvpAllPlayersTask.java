/*
 * Fetches the MVP players of a match and passes each one to MvpHelper.normalize before returning
 * the array.
 */
package ru.pelrorex.modules.match.tasks;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.MvpPlayer;
import ru.pelrorex.modules.match.api.services.MatchApi;
import ru.pelrorex.modules.match.util.MvpHelper;

public class MvpAllPlayersTask extends TaskBase<MvpPlayer[]> {
    private long matchId;
    private boolean useCache;
    private final MatchApi api;

    @Inject
    public MvpAllPlayersTask(MatchApi api) {
        this.api = api;
    }

    /**
     * Sets the match to query. It must be called before run, otherwise matchId is 0.
     */
    public MvpAllPlayersTask withParams(long matchId, boolean useCache) {
        this.matchId = matchId;
        this.useCache = useCache;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public MvpPlayer[] run(TaskContext context) throws Exception {
        // A null result is returned as it is and skips the loop. Otherwise the same array is
        // returned after each element has gone through normalize.
        MvpPlayer[] mvpPlayers = api.getMvpPlayers(matchId);

        if (mvpPlayers != null) {
            for (MvpPlayer player : mvpPlayers) {
                MvpHelper.normalize(player);
            }
        }

        return mvpPlayers;
    }

    public static class Event extends BaseEvent<MvpPlayer[]> {
    }
}
