/*
 * Fetches the seasons for which a player tag has statistics and returns them as an array.
 * withParams sets the tag, run blocks on the suspending request, and buildEvent gives the event
 * type for a Season array.
 */
package ru.pelrorex.modules.match.tasks.player;

import java.util.List;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.Season;
import ru.pelrorex.modules.match.api.PlayerApi;

public class PlayerStatSeasonsTask extends TaskBase<Season[]> {

    public static class Event extends BaseEvent<Season[]> {}

    private final PlayerApi api;
    private long tagId;

    @Inject
    public PlayerStatSeasonsTask(PlayerApi api) {
        this.api = api;
    }

    public PlayerStatSeasonsTask withParams(long tagId) {
        this.tagId = tagId;
        return this;
    }

    @Override
    protected BaseEvent<Season[]> buildEvent() {
        return new Event();
    }

    @Override
    public Season[] run(TaskContext context) throws Exception {
        // The request yields a list. toArray with a zero-length seed allocates an array of the
        // list's size, so an empty list gives an empty array.
        return BuildersKt.<List<? extends Season>>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> api.getStatSeasons(tagId, continuation))
                .toArray(new Season[0]);
    }
}
