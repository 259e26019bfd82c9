/*
 * Exposes the user's favourites as UI items through LiveData and writes deletions and new ordering
 * back through the favourites manager. getFavouriteItems first publishes a progress item, then
 * either the built list or an error item once the tags load. The two save methods start writes
 * without waiting for them, and their failures are only logged. All work runs in viewModelScope,
 * so it stops when the view model is cleared.
 */
package ru.pelrorex.modules.match.favourites.presentation.variant1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.ui.viewmodels.UIEvent
import ru.pelrorex.modules.match.favourites.presentation.list.FavouriteItemsBuilder
import ru.pelrorex.modules.match.favourites.presentation.list.items.FavouriteItem
import ru.pelrorex.modules.storage.model.match.Favorite
import timber.log.Timber

class FavouritesViewModel @Inject constructor(
    private val favManager: FavoritesManager,
    private val builder: FavouriteItemsBuilder
) : BaseViewModel() {

    /**
     * Passed to the builder when the list is built, so set it before calling getFavouriteItems.
     */
    var withQuickFavorites = true
    val items = MutableLiveData<List<Item>>()

    override fun onEvent(event: UIEvent) {}

    fun getFavouriteItems() {
        items.value = builder.buildProgressItem()
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            items.value = builder.buildError()
        }) {
            try {
                val favourites = favManager.getTags()
                items.value = builder.buildItems(favourites, favouritesWithEvents = false, withQuickFavorites = withQuickFavorites)
            } catch (e: Exception) {
                // Cancellation, such as when viewModelScope is cleared, is neither logged nor
                // shown as an error item.
                if (e !is CancellationException) {
                    Timber.e(e)
                    items.value = builder.buildError()
                }
            }
        }
    }

    fun saveDeletedFavourites(deleted: List<Favorite>) {
        viewModelScope.launch {
            try {
                favManager.removeAll(deleted)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun saveFavouritesOrder(items: List<Item>) {
        val favouritesToSave = mutableListOf<Favorite>()
        // Position is the index in the full list, counting non-favourite items, so for [header, A,
        // B] A gets 1 and B gets 2; the Favorite objects are changed in place.
        items.forEachIndexed { index, item ->
            (item as? FavouriteItem)?.favourite?.apply { position = index }?.let {
                favouritesToSave.add(it)
            }
        }
        viewModelScope.launch {
            try {
                favManager.updateAll(favouritesToSave)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

}
