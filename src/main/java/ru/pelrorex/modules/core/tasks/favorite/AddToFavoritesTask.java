/*
 * Stores the one favorite set through withParams, and skips the save when FavoritesManager already
 * reports it as a favorite. On success it reports the addition to FavoritesManager and, for
 * favorites that need syncing, publishes a one-element list of sync operations on the injected
 * subject. Failures are only logged together with the favorite.
 */
package ru.pelrorex.modules.core.tasks.favorite;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.favorites.FavoritesChangeEvent;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.storage.model.match.FavoriteSyncOperation;

import rx.subjects.PublishSubject;

import timber.log.Timber;

public class AddToFavoritesTask implements ITask<Void> {

	private final FavoritesManager favoritesManager;
	private final PublishSubject<List<FavoriteSyncOperation>> syncFavOperationsChanged;

	private Favorite favorite;

	@Inject
	public AddToFavoritesTask(FavoritesManager favoritesManager, PublishSubject<List<FavoriteSyncOperation>> syncFavOperationsChanged) {
		this.favoritesManager = favoritesManager;
		this.syncFavOperationsChanged = syncFavOperationsChanged;
	}

	public AddToFavoritesTask withParams(Favorite favorite) {
		this.favorite = favorite;
		return this;
	}

	@Override
	public Void run(TaskContext context) throws Exception {
		// types 1 and 2 are identified by tag id, the rest by object id
		long objectId = favorite.getType() == 1 ||
				favorite.getType() == 2 ? favorite.getTagId() : favorite.getObjectId();

		// This check comes before save, so a favorite that is already reported is not saved again.
		if (favoritesManager.isFavorite(favorite.getType(), objectId)) return null;

		favorite.save();
		return null;
	}

	@Override
	public void onSuccess(TaskContext context, Void result) {
		// The change event is built with true, which marks it as an addition, and the first-added
		// emission follows it.
		favoritesManager.favouritesUpdated(FavoritesChangeEvent.fromFavorite(favorite, true));
		favoritesManager.emmitIfFirstAdded();

		if (Favorite.isNeedToSync(favorite)) {
			// The sync operation always uses the tagId with true, whatever the favorite's type.
			FavoriteSyncOperation operation = new FavoriteSyncOperation(favorite.getTagId(), true);
			syncFavOperationsChanged.onNext(CollectionUtils.list(operation));
		}
	}

	@Override
	public void onFailure(TaskContext context, Throwable e) {
		Timber.e(e, "Exception adding favorite: %s", favorite);
	}
}
