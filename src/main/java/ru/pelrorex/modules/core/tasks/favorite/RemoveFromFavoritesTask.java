/*
 * Deletes a list of favorites from the database with one delete statement per favorite. On success
 * it tells FavoritesManager about the removal and publishes sync operations on the injected
 * subject. A single favorite is wrapped in a list, and a null or empty list turns every step into
 * a no-op.
 */
package ru.pelrorex.modules.core.tasks.favorite;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.favorites.FavoritesChangeEvent;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.storage.model.match.FavoriteSyncOperation;
import ru.pelrorex.modules.storage.model.match.Favorite_Table;

import rx.subjects.PublishSubject;

import timber.log.Timber;

public class RemoveFromFavoritesTask implements ITask<Void> {

	private final FavoritesManager favoritesManager;

	private PublishSubject<List<FavoriteSyncOperation>> syncFavOperationsChanged;

	private List<Favorite> toRemove;

	@Inject
	public RemoveFromFavoritesTask(FavoritesManager favoritesManager, PublishSubject<List<FavoriteSyncOperation>> syncFavOperationsChanged) {
		this.syncFavOperationsChanged = syncFavOperationsChanged;
		this.favoritesManager = favoritesManager;
	}

	public RemoveFromFavoritesTask withParams(List<Favorite> toRemove) {
		this.toRemove = toRemove;
		return this;
	}

	public RemoveFromFavoritesTask withParams(Favorite favorite) {
		this.toRemove = CollectionUtils.list(favorite);
		return this;
	}

	@Override
	public Void run(TaskContext context) throws Exception {
		if (CollectionUtils.notEmpty(toRemove)) {
			for (Favorite fav : toRemove) {
				// types 1 and 2 are matched by tag id, the rest by object id
				boolean byTag = fav.getType() == 1 || fav.getType() == 2;
				// Each delete matches on type and category as well as on the tag or object id, so
				// a favorite with the same tag in another category is kept.
				Delete.table(Favorite.class,
						Favorite_Table.type.eq(fav.getType()),
						Favorite_Table.categoryId.eq(fav.getCategoryId()),
						byTag ? Favorite_Table.tagId.eq(fav.getTagId()) : Favorite_Table.objectId.eq(fav.getObjectId()));
			}
		}

		return null;
	}

	@Override
	public void onSuccess(TaskContext context, Void result) {
		if (CollectionUtils.notEmpty(toRemove)) {
			// The flag is true when any removed favorite has type 7 or 1; for example, a list of
			// types 3 and 7 gives true. The event is built with false, which marks it as a
			// removal.
			boolean match = CollectionUtils.contains(toRemove, fav -> fav.getType() == 7 || fav.getType() == 1);
			FavoritesChangeEvent event = FavoritesChangeEvent.fromFavorites(toRemove, false, match);
			favoritesManager.favouritesUpdated(event);
			favoritesManager.emmitIfLastDeleted();
			// A favorite maps to a removal operation (false) for its tagId only when its type
			// needs syncing and its tagId is non-zero. Every other favorite maps to null.
			List<FavoriteSyncOperation> operations = CollectionUtils.convert(toRemove, fav -> {
				if (Favorite.isNeedToSync(fav.getType())&& fav.getTagId() != 0) {
					return new FavoriteSyncOperation(fav.getTagId(), false);
				}
				return null;
			});

			// The list is published even when no favorite produced an operation.
			syncFavOperationsChanged.onNext(operations);
		}
	}

	@Override
	public void onFailure(TaskContext context, Throwable e) {
		if (CollectionUtils.notEmpty(toRemove)) {
			// The same throwable is logged once for each favorite in the list.
			CollectionUtils.perform(toRemove, fav -> Timber.e(e, "Failed to remove favorite: %s", fav));
		}
	}
}
