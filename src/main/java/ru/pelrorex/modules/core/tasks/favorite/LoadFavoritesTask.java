/*
 * Returns the stored favorites of one category from FavoritesManager and wraps the list in an
 * Event.
 */
package ru.pelrorex.modules.core.tasks.favorite;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.storage.model.match.Favorite;

public class LoadFavoritesTask extends TaskBase<List<Favorite>> {

	private final FavoritesManager favManager;

	/**
	 * This default is used when withParams is never called, so an unconfigured task loads the
	 * favorites of Categories.FOOTBALL.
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
		return favManager.getFavorites(categoryId);
	}

	public static class Event extends BaseEvent<List<Favorite>> {
	}
}
