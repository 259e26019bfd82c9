/*
 * Loads all favorites for one category through FavoritesManager.getFavorites(categoryId) and
 * reports them through the nested Event. If withParams is never called, the category is the
 * FOOTBALL id from Categories.
 */
package ru.pelrorex.task.fav;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class LoadFavoritesTask extends TaskBase<List<Favorite>> {
    private final FavoritesManager favManager;

    /**
     * Default category, which withParams overwrites.
     */
    private long categoryId = Categories.FOOTBALL.id;

    @Inject
    public LoadFavoritesTask(FavoritesManager favManager) {
        this.favManager = favManager;
    }

    public LoadFavoritesTask withParams(long categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public List<Favorite> run(TaskContext context) throws Exception {
        // Returns the list from the manager without filtering or copying it here.
        return this.favManager.getFavorites(categoryId);
    }

    public static class Event extends  BaseEvent<List<Favorite>>{

    }
}
