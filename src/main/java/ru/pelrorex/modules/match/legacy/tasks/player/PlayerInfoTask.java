/*
 * Fetches a player's info for one tag id through PlayerApi and reports the result through its own
 * Event type built in buildEvent.
 */
package ru.pelrorex.modules.match.legacy.tasks.player;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerInfo;
import ru.pelrorex.modules.match.legacy.api.services.PlayerApi;

public class PlayerInfoTask extends TaskBase<PlayerInfo> {
    private final PlayerApi api;
    private long tagId;

    @Inject
    public PlayerInfoTask(PlayerApi api) {
        this.api = api;
    }

    @Override
    protected BaseEvent<PlayerInfo> buildEvent() {
        return new Event();
    }

    /**
     * tagId is read when run executes, so withParams must come first; otherwise the request uses
     * 0.
     */
    @Override
    public PlayerInfo run(TaskContext context) throws Exception {
        return ApiHelper.execute(api.getInfo(tagId));
    }

    public PlayerInfoTask withParams(long tagId) {
        this.tagId = tagId;
        return this;
    }

    public static class Event extends BaseEvent<PlayerInfo> {
    }
}
