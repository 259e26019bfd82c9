/*
 * Adds, removes and reorders favourites in the local database, then notifies FavoritesManager and
 * pushes server sync operations to a shared subject. Types 1 and 2 are matched by tagId and every
 * other type by objectId; adding and position updates share addOnSuccess, removals share
 * removeOnSuccess.
 */
package ru.pelrorex.modules.core.util

import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.sql.language.Operator
import com.raizlabs.android.dbflow.sql.language.SQLite

import javax.inject.Inject

import ru.pelrorex.modules.core.favorites.FavoritesChangeEvent
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.legacy.utils.CollectionUtils
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.storage.model.match.FavoriteSyncOperation
import ru.pelrorex.modules.storage.model.match.Favorite_Table

import rx.Completable
import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class FavouritesTaskManagerRx @Inject constructor(
        private val favManager: FavoritesManager,
        private val syncFavChanges: PublishSubject<List<FavoriteSyncOperation>>
) {

    /**
     * The isFavorite check runs at call time on the caller's thread, since Observable.just takes a
     * ready value; only the save runs on io. Position 3 is set on the passed object, and the added
     * callbacks fire even when the favourite already existed.
     */
    fun add(favourite: Favorite): Observable<Favorite> {
        val byTag = byTag(favourite)
        val entityId = if (byTag) favourite.tagId else favourite.objectId
        favourite.position = 3
        return Observable.just(favManager.isFavorite(favourite.type, entityId))
                .map { isFavourite -> if (!isFavourite) favourite.save() }
                .map { addOnSuccess(favourite) }
                .subscribeOn(Schedulers.io())
    }

    private fun addOnSuccess(favorite: Favorite): Favorite {
        favManager.favouritesUpdated(FavoritesChangeEvent.fromFavorite(favorite, true))
        favManager.emmitIfFirstAdded()

        // Sync operations are keyed by tagId and marked true for an addition.
        if (Favorite.isNeedToSync(favorite)) {
            val operation = FavoriteSyncOperation(favorite.tagId, true)
            syncFavChanges.onNext(listOf(operation))
        }
        return favorite
    }

    fun remove(favourite: Favorite): Completable {
        // The success notification runs only after the delete action completes without throwing.
        return Completable.fromAction { delete(favourite, byTag(favourite)) }
                .andThen(Completable.fromAction { removeOnSuccess(listOf(favourite)) })
                .subscribeOn(Schedulers.io())
    }

    private fun byTag(favorite: Favorite) = favorite.type == 1 || favorite.type == 2

    private fun delete(favorite: Favorite, byTag: Boolean): Favorite {
        val operatorEquating =
                if (byTag) Favorite_Table.tagId.eq(favorite.tagId) else Favorite_Table.objectId.eq(favorite.objectId)
        // Rows must match type, categoryId and the tag or object id, so the same entity under
        // another category is kept.
        Delete.table(Favorite::class.java,
                Favorite_Table.type.eq(favorite.type),
                Favorite_Table.categoryId.eq(favorite.categoryId),
                operatorEquating)
        return favorite
    }

    private fun removeOnSuccess(list: List<Favorite>) {
        if (list.isNotEmpty()) {
            // Types 7 and 1 flag the event as a sport change.
            var sportChanged = CollectionUtils.contains(list) { item ->
                item.type == 7 || item.type == 1
            }

            val event = FavoritesChangeEvent.fromFavorites(list, false, sportChanged)
            favManager.favouritesUpdated(event)
            favManager.emmitIfLastDeleted()

            val convert = CollectionUtils.convert(list) { favorite ->
                return@convert if (Favorite.isNeedToSync(favorite.type) && favorite.tagId != 0L) {
                    FavoriteSyncOperation(favorite.tagId, false)
                } else null
            }
            syncFavChanges.onNext(convert)
        }
    }

    fun removeList(favourites: List<Favorite>): Completable {
        // Unlike remove, no scheduler is set, so the deletes run on the subscribing thread;
        // listeners get one event for the whole list.
        return Observable.from(favourites)
                .map { favorite -> delete(favorite, byTag(favorite)) }
                .toList()
                .map { favList -> removeOnSuccess(favList) }
                .toCompletable()
    }

    fun updateFavouritesPositions(favourites: List<Favorite>): Observable<Favorite> {
        return Observable.from(favourites)
                .map { favorite ->
                    val update = SQLite.update(Favorite::class.java)
                            .set(Favorite_Table.position.eq(favorite.position))
                            .where(Favorite_Table.type.isNot(7))
                    // The result of and is not kept, so the condition has to be added to the same
                    // builder.
                    update.and(operatorEquality(favorite))
                    update.execute()
                    favorite
                }
                .map { favorite -> addOnSuccess(favorite) }
                .subscribeOn(Schedulers.io())
    }

    private fun operatorEquality(favorite: Favorite): Operator<*> {
        return if (byTag(favorite))
            Favorite_Table.tagId.eq(favorite.tagId)
        else
            Favorite_Table.objectId.eq(favorite.objectId)
    }
}
