/*
 * Fetches basic info for one player tag by running the suspending info request to completion on
 * the calling thread. Set the tag with withParams before run; buildEvent gives the event type that
 * carries a PlayerInfo.
 */
package ru.pelrorex.modules.match.tasks.player;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.player.PlayerInfo;
import ru.pelrorex.modules.match.api.PlayerApi;

public class PlayerInfoTask extends TaskBase<PlayerInfo> {

    public static class Event extends BaseEvent<PlayerInfo> {}

    private final PlayerApi api;
    private long tagId;

    @Inject
    public PlayerInfoTask(PlayerApi api) {
        this.api = api;
    }

    public PlayerInfoTask withParams(long tagId) {
        this.tagId = tagId;
        return this;
    }

    @Override
    protected BaseEvent<PlayerInfo> buildEvent() {
        return new Event();
    }

    @Override
    public PlayerInfo run(TaskContext context) throws Exception {
        // runBlocking blocks this thread until getInfo resumes the continuation, then returns its
        // value or rethrows its failure.
        return BuildersKt.<PlayerInfo>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> api.getInfo(tagId, continuation));
    }
}
