/*
 * Fetches the statistics seasons of a tournament, requested by tag or by id according to
 * withParams, and hands the array to CollectionUtils.reverse before returning it.
 */
package ru.pelrorex.task.tournament;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.TournamentApi;
import ru.pelrorex.api.model.BaseSeason;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.util.CollectionUtils;

public class TournamentStatSeasonsTask extends TaskBase<BaseSeason[]> {
    private final TournamentApi api;

    private long id;
    private boolean isTag;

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
        BaseSeason[] seasons = ApiHelper.execute(isTag ? api.getStatSeasonsByTag(id) : api.getStatSeasonsById(id));
        // The reverse call's return value is ignored, so any reordering acts on the array itself.
        // A null response skips the call and is returned as null.
        if(seasons != null)
        	CollectionUtils.reverse(seasons);
        
        return seasons;
    }
    
    @Override
    protected BaseEvent<BaseSeason[]> buildEvent() {
        return new Event();
    }

    public static class Event extends BaseEvent<BaseSeason[]> {}
}
