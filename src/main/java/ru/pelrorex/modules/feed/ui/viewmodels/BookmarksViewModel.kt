/*
 * Loads all bookmarks on creation, and again on every add or remove event from the repository,
 * publishing each result as a UiState in a StateFlow. Each load runs in its own coroutine, so
 * loads that overlap may finish in any order, and the last one to finish sets the state.
 */
package ru.pelrorex.modules.feed.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.repositories.BookmarksRepository
import timber.log.Timber

/**
 * The bookmarks screen: the saved documents, newest first as the repository gives them; the list
 * is read again whenever a bookmark is added or removed.
 */
class BookmarksViewModel @Inject constructor(
    private val repository: BookmarksRepository
) : ViewModel() {

    data class UiState(
        val loading: Boolean = true,
        val error: Throwable? = null,
        val items: List<Item> = emptyList()
    )

    private val _stateFlow = MutableStateFlow(UiState())
    val stateFlow: StateFlow<UiState> = _stateFlow.asStateFlow()

    init {
        load()
        merge(repository.addBookmarkEvents, repository.removeBookmarkEvents)
            .onEach { load() }
            .launchIn(viewModelScope)
    }

    fun retry() {
        // Resetting to the default state first shows loading and clears the old error while the
        // new load runs.
        _stateFlow.value = UiState()
        load()
    }

    private fun load() {
        viewModelScope.launch {
            _stateFlow.value = try {
                UiState(loading = false, items = repository.getAllBookmarks())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                UiState(loading = false, error = e)
            }
        }
    }
}
