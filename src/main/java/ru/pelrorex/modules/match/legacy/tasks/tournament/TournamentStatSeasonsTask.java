/*
 * Fetches the statistics seasons of a tournament, looked up either by tag or by numeric id, and
 * returns them as an array in the reverse of the order the API gave. Callers set the key with
 * withParams before the task runs, and run reads those fields. The suspending API call is bridged
 * with runBlocking, and buildEvent supplies the Event type that carries the array.
 */
package ru.pelrorex.modules.match.legacy.tasks.tournament;

import javax.inject.Inject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.BaseSeason;
import ru.pelrorex.modules.match.api.TournamentApi;

public class TournamentStatSeasonsTask extends TaskBase<BaseSeason[]> {
    /**
     * Set only through withParams; run reads this field at execution time.
     */
    private long id;
    private boolean isTag;
    private final TournamentApi api;

    @Inject
    public TournamentStatSeasonsTask(TournamentApi api) {
        this.api = api;
    }

    public TournamentStatSeasonsTask withParams(long id, boolean isTag) {
        this.id = id;
        this.isTag = isTag;
        return this;
    }

    @Override
    public BaseSeason[] run(TaskContext context) throws Exception {
        // runBlocking with an empty context runs the suspending call on the calling thread, so run
        // blocks until it returns; isTag picks the tag endpoint over the id endpoint.
        List<? extends BaseSeason> list = BuildersKt.<List<? extends BaseSeason>>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> isTag ? api.getStatSeasonsByTag(id, continuation) : api.getStatSeasonsById(id, continuation));
        // A null list is turned into an empty array below, so run never returns null.
        BaseSeason[] seasons = list != null ? list.toArray(new BaseSeason[0]) : null;
        if (seasons != null) {
            // Arrays.asList is a view over the array, so reversing it reorders the array itself,
            // e.g. [A, B, C] becomes [C, B, A].
            Collections.reverse(Arrays.asList(seasons));
        } else {
            seasons = new BaseSeason[0];
        }
        return seasons;
    }

    @Override
    protected BaseEvent<BaseSeason[]> buildEvent() {
        return new Event();
    }

    public static class Event extends BaseEvent<BaseSeason[]> { }
}
