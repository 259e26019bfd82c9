/*
 * Loads favorites of one type within a category through FavoritesManager, optionally limited by a
 * start time. Parameters come from withParams and are read by run. buildEvent returns the nested
 * Event, typed for the resulting list.
 */
package ru.pelrorex.task.fav;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class LoadFavoritesByTypeTask extends TaskBase<List<Favorite>> {
    private final FavoritesManager favManager;

    private int type;
    private long categoryId;
    /**
     * Boxed so that null can mean no time filter.
     */
    private Long startTime;

    @Inject
    public LoadFavoritesByTypeTask(FavoritesManager favManager) {
        this.favManager = favManager;
    }

    public LoadFavoritesByTypeTask withParams(int type, long categoryId, Long startTime){
        this.type = type;
        this.categoryId = categoryId;
        this.startTime = startTime;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public List<Favorite> run(TaskContext context) throws Exception {
        // A null startTime selects the two-argument getFavorites overload. Any non-null value,
        // including 0L, selects the three-argument overload.
        return startTime != null ? favManager.getFavorites(type, categoryId, startTime) : favManager.getFavorites(type, categoryId);
    }

    public static class Event extends BaseEvent<List<Favorite>>{

    }

}
