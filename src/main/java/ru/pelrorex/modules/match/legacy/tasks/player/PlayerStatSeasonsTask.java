/*
 * Fetches the seasons that have stats for one player tag through PlayerApi and reports the array
 * through its own Event type built in buildEvent.
 */
package ru.pelrorex.modules.match.legacy.tasks.player;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.Season;
import ru.pelrorex.modules.match.legacy.api.services.PlayerApi;

public class PlayerStatSeasonsTask extends TaskBase<Season[]> {
    private final PlayerApi api;
    private long tagId;

    @Inject
    public PlayerStatSeasonsTask(PlayerApi api) {
        this.api = api;
    }

    @Override
    protected BaseEvent<Season[]> buildEvent() {
        return new Event();
    }

    /**
     * tagId is read at run time, so withParams must be called before the task runs; otherwise 0 is
     * sent.
     */
    @Override
    public Season[] run(TaskContext context) throws Exception {
        return ApiHelper.execute(api.getStatSeasons(tagId));
    }

    public PlayerStatSeasonsTask withParams(long tagId) {
        this.tagId = tagId;
        return this;
    }

    public static class Event extends BaseEvent<Season[]> {
    }
}
