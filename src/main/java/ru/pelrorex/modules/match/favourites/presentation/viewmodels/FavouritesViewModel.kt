/*
 * Loads favourite tags as a list of UI items and publishes them through a read-only state flow,
 * and writes the user's deletions and reordering back through the tag manager. A load first
 * publishes a progress item, then either the built items or an error item. Failures while saving
 * are only logged.
 */
package ru.pelrorex.modules.match.favourites.presentation.viewmodels

import androidx.lifecycle.viewModelScope

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.match.favourites.presentation.list.FavouriteItemsBuilder
import ru.pelrorex.modules.match.favourites.presentation.list.items.FavouriteItem
import ru.pelrorex.modules.storage.model.match.Favorite

import timber.log.Timber

class FavouritesViewModel @Inject constructor(
    private val favTagManager: FavoriteTagsManager,
    private val builder: FavouriteItemsBuilder
) : BaseViewModel() {

    /**
     * Passed to the builder when items are built, so a change takes effect only on the next load.
     */
    var withQuickFavorites = true
    private val _stateFlow = MutableStateFlow<List<Item>>(emptyList())

    val stateFlow: StateFlow<List<Item>> = _stateFlow.asStateFlow()

    fun getFavouriteItems() {
        // Set before the coroutine starts, so the old items are replaced by progress while the
        // load runs.
        _stateFlow.value = builder.buildProgressItem()

        // Catches anything the inner catch lets escape and shows the same logged error item.
        val handler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            _stateFlow.value = builder.buildError()
        }

        viewModelScope.launch(handler) {
            try {
                val items = favTagManager.getTags()
                _stateFlow.value = builder.buildItems(items, false, withQuickFavorites)
            } catch (e: Exception) {
                // Cancellation, such as when the view model is cleared, is not treated as a
                // failure, so no error item is shown for it.
                if (e !is CancellationException) {
                    Timber.e(e)
                    _stateFlow.value = builder.buildError()
                }
            }
        }
    }

    fun saveDeletedFavourites(deleted: List<Favorite>) {
        viewModelScope.launch {
            try {
                // Failures are only logged, and the list on screen is not restored.
                favTagManager.removeAll(deleted)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun saveFavouritesOrder(items: List<Item>) {
        // Each favourite takes its index in the full item list as its position
        val favourites = items.mapIndexedNotNull { pos, item ->
            (item as? FavouriteItem)?.favourite?.apply { position = pos }
        }

        // Positions were set on the Favorite objects inside the items. For example, [header, A, B]
        // gives A position 1 and B position 2, so non-favourite rows leave gaps.
        viewModelScope.launch {
            try {
                favTagManager.updateAll(favourites)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
