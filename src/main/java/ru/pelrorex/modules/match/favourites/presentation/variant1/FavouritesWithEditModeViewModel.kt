/*
 * Feeds a favourites screen with edit mode through the items LiveData and writes back deletions
 * and new order. getFavouriteItems first posts a progress item. It then replaces it on the main
 * thread with built favourite items or an error item. Deletes and position updates go through
 * FavouritesTaskManagerRx, and their subscriptions are added to the base class's subscriptions.
 */
package ru.pelrorex.modules.match.favourites.presentation.variant1

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.ui.viewmodels.UIEvent
import ru.pelrorex.modules.core.util.FavouritesTaskManagerRx
import ru.pelrorex.modules.match.favourites.data.FavouritesRepository
import ru.pelrorex.modules.match.favourites.presentation.list.FavouriteItemsBuilder
import ru.pelrorex.modules.match.favourites.presentation.list.items.FavouriteItem
import ru.pelrorex.modules.storage.model.match.Favorite

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class FavouritesWithEditModeViewModel @Inject constructor(
    private val repository: FavouritesRepository,
    private val builder: FavouriteItemsBuilder,
    private val favouriteTaskManager: FavouritesTaskManagerRx
) : BaseViewModel() {

    companion object {
        /**
         * Passed to the builder so freshly loaded items start outside edit mode.
         */
        private const val NO_EDIT_MODE = false
    }

    val items = MutableLiveData<MutableList<Item>>()

    fun getFavouriteItems() {
        // Each call resets the list to the progress item until the repository answers.
        items.value = builder.buildProgressItem()
        repository.getAllFavourites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            items.value = builder.buildItems(it, NO_EDIT_MODE)
                        },
                        {
                            Timber.e(it)
                            // On failure the list shows an error item rather than staying on
                            // progress.
                            items.value = builder.buildError()
                        }
                )
    }

    fun saveDeletedFavourites(deleted: List<Favorite>) {
        subscriptions.add(
                favouriteTaskManager.removeList(deleted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Logs every deleted favourite's toString, one per line.
                            Timber.d("%s were deleted", deleted.fold("") { acc, favourite -> acc + favourite.toString() + "\n" })
                        },
                        {
                            Timber.e(it)
                        }
                )
        )
    }

    fun saveFavouritesOrder(items: List<Item>) {
        // Items that are not FavouriteItem become null but keep their slot, so positions follow
        // the on-screen index. For example, [header, A, B] gives A position 1 and B position 2.
        val list = items.map { (it as? FavouriteItem)?.favourite }.toMutableList()
        // Positions are written into the existing Favorite objects before the nulls are filtered
        // out.
        list.forEachIndexed { i, favorite -> favorite?.position = i }
        subscriptions.add(
                favouriteTaskManager.updateFavouritesPositions(list.filterNotNull())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    Timber.d("%s were deleted", list.fold("") { acc, favourite -> acc + favourite.toString() + "\n" })
                                },
                                {
                                    // Errors are only logged, so the order already written into
                                    // the objects stays even if saving fails.
                                    Timber.e(it)
                                }
                        )
        )
    }

    override fun onEvent(event: UIEvent) {}

}
