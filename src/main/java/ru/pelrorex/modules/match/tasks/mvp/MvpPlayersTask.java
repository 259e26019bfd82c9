/*
 * Loads the MVP candidates for one match and uses MvpHelper to pick the best and the worse player.
 * Each pick that exists is normalized, and both picks are returned together in a Result. An empty
 * answer gives null instead of a Result. withParams must set matchId before run.
 */
package ru.pelrorex.modules.match.tasks.mvp;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.MvpPlayer;
import ru.pelrorex.modules.match.api.services.MatchApi;
import ru.pelrorex.modules.match.util.MvpHelper;
import ru.pelrorex.modules.utils.CollectionUtils;

public class MvpPlayersTask extends TaskBase<MvpPlayersTask.Result> {

    public static class Event extends BaseEvent<Result> {

    }

    /**
     * Either field can be null when MvpHelper finds no player for that side; a null Result instead
     * means the API returned no players at all.
     */
    public static class Result {
        public final MvpPlayer bestPlayer;
        public final MvpPlayer worsePlayer;

        public Result(MvpPlayer bestPlayer, MvpPlayer worsePlayer) {
            this.bestPlayer = bestPlayer;
            this.worsePlayer = worsePlayer;
        }
    }

    private final MatchApi api;
    private long matchId;
    private boolean useCache;

    @Inject
    public MvpPlayersTask(MatchApi api) {
        this.api = api;
    }


    public MvpPlayersTask withParams(long matchId, boolean useCache) {
        this.matchId = matchId;
        this.useCache = useCache;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public Result run(TaskContext taskContext) throws Exception {
        MvpPlayer[] players = api.getMvpPlayers(matchId);
        // No players means no Result at all, so callers have to handle null separately from a
        // Result whose fields are null.
        if (CollectionUtils.isEmpty(players)) {
            return null;
        } else {
            MvpPlayer bestPlayer = MvpHelper.findBest(players);
            MvpPlayer worsePlayer = MvpHelper.findWorse(players);
            // normalize is called only on non-null picks, so a Result can hold one null field or
            // two.
            return new Result(
                    bestPlayer != null ? MvpHelper.normalize(bestPlayer) : null,
                    worsePlayer != null ? MvpHelper.normalize(worsePlayer) : null
            );
        }
    }
}
