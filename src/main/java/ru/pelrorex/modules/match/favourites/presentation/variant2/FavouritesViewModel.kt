/*
 * Loads favourites from the repository on an IO thread and publishes them as UI items in a
 * LiveData list: a progress item first, then the built list or an error item. The loaded
 * favourites are kept for later deletion handling, and the most recently removed item is
 * remembered with its position. Reordering writes each item's index into its favourite's position
 * field before saving through the task manager.
 */
package ru.pelrorex.modules.match.favourites.presentation.variant2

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

class FavouritesViewModel @Inject constructor(
    private val repository: FavouritesRepository,
    private val builder: FavouriteItemsBuilder,
    private val favouriteTaskManager: FavouritesTaskManagerRx
) : BaseViewModel() {
    /**
     * Replaced wholesale on every update, so observers receive progress, then either the built
     * items or an error item.
     */
    val items = MutableLiveData<List<Item>>()

    /**
     * Set only after a successful load and empty until then, so work that depends on it before
     * loading sees no favourites.
     */
    private var favourites: List<Favorite> = listOf()

    fun getFavouriteItems() {
        // Set on the calling thread before the asynchronous load starts, so the progress item
        // appears immediately.
        items.value = builder.buildProgressItem()
        repository.allFavourites
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    favourites = it
                    items.value = builder.buildItems(it, true)
                },
                {
                    Timber.e(it)
                    items.value = builder.buildError()
                }
            )

    }

    /**
     * Holds one removal at a time; each itemRemoved call overwrites the previous one.
     */
    private var deletedItem: DeletedItem? = null

    fun itemRemoved(position: Int, item: Item) {
        deletedItem = DeletedItem(position, item)
    }


    fun getLastRemoved(): DeletedItem? {
        return deletedItem
    }

    fun saveDeletedFavourites(deletedItems: List<Item>) {
        val removeFavourites = deletedItems.filterIsInstance<FavouriteItem>()
            .map { it.favourite }
        val unfavouriteds = favourites - removeFavourites
        subscriptions.add(
            favouriteTaskManager
                .removeList(unfavouriteds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { Timber.d("%s were deleted", unfavouriteds.map { "$it\n" }) },
                    { Timber.e(it) }
                )
        )
    }

    fun saveFavouritesOrder(items: List<Item>) {
        // Non-favourite items become null but keep their slot, so indices count every item; a
        // header at index 0 makes the first favourite's position 1.
        val favourites = items.map { (it as? FavouriteItem)?.favourite }
        favourites.forEachIndexed { index, item -> item?.position = index }
        subscriptions.add(
            favouriteTaskManager
                .updateFavouritesPositions(favourites.filterNotNull())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { Timber.d("%s were saved", favourites.map { "$it\n" }) },
                    { Timber.e(it) }
                )
        )
    }


    class DeletedItem(val deletedPosition: Int, val deletedItem: Item)

    /**
     * No UI events are handled here.
     */
    override fun onEvent(event: UIEvent) {

    }
}
