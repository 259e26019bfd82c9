/*
 * Fetches a player's career for a tag id and type by calling the suspending career request from
 * Java and waiting for it to finish. A caller sets the parameters with withParams, then run does
 * the fetch, and buildEvent supplies the event type that carries a career result.
 */
package ru.pelrorex.modules.match.tasks.player;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.player.PlayerCareer;
import ru.pelrorex.modules.match.api.PlayerApi;

public class PlayerCareerTask extends TaskBase<PlayerCareer> {

    public static class Event extends BaseEvent<PlayerCareer> {}

    private final PlayerApi api;

    private long tagId;
    private int type;

    @Inject
    public PlayerCareerTask(PlayerApi api) {
        this.api = api;
    }

    /**
     * Stores the request parameters and returns this so the call can be chained. Call it before
     * run, since unset fields stay 0.
     */
    public PlayerCareerTask withParams(long tagId, int type) {
        this.tagId = tagId;
        this.type = type;
        return this;
    }

    @Override
    protected BaseEvent<PlayerCareer> buildEvent() {
        return new Event();
    }

    @Override
    public PlayerCareer run(TaskContext context) throws Exception {
        // Blocks on the career request; any failure of the request propagates out of run.
        return BuildersKt.<PlayerCareer>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> api.getCareer(tagId, type, continuation));
    }
}
