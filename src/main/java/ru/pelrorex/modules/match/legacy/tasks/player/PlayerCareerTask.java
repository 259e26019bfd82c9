/*
 * Fetches a player's career through PlayerApi using a tag id and type set beforehand, and reports
 * the result through its own Event type built in buildEvent.
 */
package ru.pelrorex.modules.match.legacy.tasks.player;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerCareer;
import ru.pelrorex.modules.match.legacy.api.services.PlayerApi;

public class PlayerCareerTask extends TaskBase<PlayerCareer> {
    private final PlayerApi api;
    private long tagId;
    private int type;

    @Inject
    public PlayerCareerTask(PlayerApi api) {
        this.api = api;
    }

    @Override
    protected BaseEvent<PlayerCareer> buildEvent() {
        return new Event();
    }

    /**
     * Reads the fields when run executes, so withParams must be called first; without it tagId and
     * type are both 0.
     */
    @Override
    public PlayerCareer run(TaskContext context) throws Exception {
        return ApiHelper.execute(api.getCareer(tagId, type));
    }

    /**
     * Stores both values and returns this so the call can be chained after the task is injected.
     */
    public PlayerCareerTask withParams(long tagId, int type) {
        this.tagId = tagId;
        this.type = type;
        return this;
    }

    public static class Event extends BaseEvent<PlayerCareer> {
    }
}
