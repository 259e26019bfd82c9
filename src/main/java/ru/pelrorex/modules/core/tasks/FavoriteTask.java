/*
 * Answers whether one item is a favorite by asking FavoritesManager with the type, id and byTag
 * values set through withParams, and returns the answer wrapped in an Event.
 */
package ru.pelrorex.modules.core.tasks;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.favorites.FavoritesManager;

public class FavoriteTask extends TaskBase<Boolean> {

	private final FavoritesManager manager;

	/**
	 * Set through withParams before the task runs.
	 */
	private int type;
	private long id;

	private boolean byTag;

	@Inject
	public FavoriteTask(FavoritesManager manager) {
		this.manager = manager;
	}

	/**
	 * The two-argument form always looks the item up by tag, passing tagId as the id.
	 */
	public FavoriteTask withParams(int type, long tagId) {
		return withParams(type, tagId, true);
	}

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

	/**
	 * If withParams was never called, the lookup uses type 0, id 0 and byTag false.
	 */
	@Override
	public Boolean run(TaskContext context) throws Exception {
		return manager.isFavorite(type, id, byTag);
	}

	public static class Event extends BaseEvent<Boolean> {
	}
}
