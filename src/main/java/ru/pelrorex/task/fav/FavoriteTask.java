/*
 * Answers whether an entry is a favorite by passing the type, id and byTag flag set through
 * withParams to FavoritesManager.isFavorite. buildEvent returns the nested Event, which adds
 * nothing to BaseEvent<Boolean>.
 */
package ru.pelrorex.task.fav;

import javax.inject.Inject;

import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class FavoriteTask extends TaskBase<Boolean> {
    private final FavoritesManager manager;

    private int type;
    private long id;
    private boolean byTag;

    @Inject
    @SuppressWarnings("WeakerAccess")
    public FavoriteTask(FavoritesManager manager) {
        this.manager = manager;
    }

    /**
     * Short form that fixes byTag to true. For example, withParams(2, 15) is the same as
     * withParams(2, 15, true).
     */
    public FavoriteTask withParams(int type, long tagId){
        return withParams(type, tagId, true);
    }

    @SuppressWarnings("WeakerAccess")
    public FavoriteTask withParams(int type, long id, boolean byTag) {
        this.type = type;
        this.id = id;
        this.byTag = byTag;
        return this;
    }

    @Override
    protected BaseEvent<Boolean> buildEvent() {
        return new Event();
    }

    @Override
    public Boolean run(TaskContext context) throws Exception {
        // If withParams was never called, the query uses type 0, id 0 and byTag false.
        return manager.isFavorite(type, id, byTag);
    }

    public static class Event extends BaseEvent<Boolean>{
    }
}
