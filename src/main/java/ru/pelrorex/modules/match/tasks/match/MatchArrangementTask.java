/*
 * Loads the player arrangement of one match from MatchApi and hides it when either side has no
 * players. The caller must call withParams first to set the match id and the cache flag. run uses
 * only the id, and buildEvent copies only the cache flag into the event it creates.
 */
package ru.pelrorex.modules.match.tasks.match;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.MatchArrangement;
import ru.pelrorex.modules.match.api.services.MatchApi;
import ru.pelrorex.modules.utils.CollectionUtils;

/**
 * Task for loading match arrangement.
 */
public class MatchArrangementTask extends TaskBase<MatchArrangement> {
    private final MatchApi api;
    private long matchId;
    private boolean useCache;

    @Inject
    public MatchArrangementTask(MatchApi api) {
        this.api = api;
    }

    public MatchArrangementTask withParams(long matchId, boolean useCache) {
        this.matchId = matchId;
        this.useCache = useCache;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event(useCache);
    }

    @Override
    public MatchArrangement run(TaskContext context) throws Exception {
        MatchArrangement arrangement = api.getArrangement(matchId);
        // Both player lists go through CollectionUtils.isEmpty; if either is empty the arrangement
        // is marked hidden. For example, home with 11 players and guest with 0 gives
        // setShow(false). Nothing here sets the flag to true, so otherwise it keeps whatever value
        // the API returned.
        if (CollectionUtils.isEmpty(arrangement.getHomeTeam().getPlayers())
                || CollectionUtils.isEmpty(arrangement.getGuestTeam().getPlayers())) {
            arrangement.setShow(false);
        }
        return arrangement;
    }

    public static class Event extends BaseEvent<MatchArrangement> {
        /**
         * Holds the useCache value that was set through withParams when the event was built.
         */
        public final boolean useCache;

        public Event(boolean useCache) {
            this.useCache = useCache;
        }
    }
}
