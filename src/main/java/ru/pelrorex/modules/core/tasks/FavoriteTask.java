package ru.pelrorex.modules.core.tasks;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.favorites.FavoritesManager;

/**
 * Asks the favorites manager whether one item is a favorite.
 */
public class FavoriteTask extends TaskBase<Boolean> {

	private final FavoritesManager manager;

	/**
	 * Nothing in this class sets type, id or byTag, so the defaults 0, 0 and false are used here.
	 */
	private int type;
	private long id;

	private boolean byTag;

	@Inject
	public FavoriteTask(FavoritesManager manager) {
		this.manager = manager;
	}

	@Override
	protected BaseEvent<Boolean> buildEvent() {
		return new Event();
	}

	@Override
	public Boolean run(TaskContext context) throws Exception {
		return manager.isFavorite(type, id, byTag);
	}

	public static class Event extends BaseEvent<Boolean> {
	}
}
