/*
 * Fetches the arrangement of one match through MatchApi and marks it hidden when either team has
 * no players. withParams stores the match id and a cache flag. run uses the id, and the flag is
 * copied into the Event that buildEvent creates.
 */
package ru.pelrorex.task.match;

import javax.inject.Inject;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.api.model.match.MatchArrangement;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.util.CollectionUtils;

public class MatchArrangementTask extends TaskBase<MatchArrangement> {
    private long matchId;
    private boolean useCache;
    private final MatchApi api;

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
        // The result and both of its team objects are dereferenced directly, so the API must
        // return them non-null.
        MatchArrangement setUp = api.getArrangement(matchId);
        // If either player list is empty, show is set to false; otherwise it keeps the value the
        // API returned. Example: 11 home players and 0 guest players set show to false.
        if (CollectionUtils.isEmpty(setUp.getHomeTeam().getPlayers())
            || CollectionUtils.isEmpty(setUp.getGuestTeam().getPlayers())) {
            setUp.setShow(false);
        }
        return setUp;
    }

    public static class Event extends BaseEvent<MatchArrangement> {
        /**
         * Holds the value given to withParams at the moment buildEvent ran.
         */
        public final boolean useCache;

        public Event(boolean useCache) {
            this.useCache = useCache;
        }
    }
}
