/*
 * Reads the section from the SavedStateHandle and feeds a SimplePaginator with paging sources
 * created for that section. The paginator's items and load state are combined into a UiState held
 * in a StateFlow that is started eagerly, so it collects from construction. The screen drives
 * loading with onScroll and recovers with retry, and both calls are forwarded to the paginator.
 */
package ru.pelrorex.modules.feed.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.core.util.paginator.SimplePaginator
import ru.pelrorex.modules.feed.entities.FeedHistorySection
import ru.pelrorex.modules.feed.ui.utils.paging.FeedHistorySectionPagingSource

/**
 * One section of the reading history (EXTRA_SECTION), all of it, paged as the list scrolls.
 */
class FeedHistorySectionViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val pagingSourceFactory: FeedHistorySectionPagingSource.Factory
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): FeedHistorySectionViewModel
    }

    data class UiState(
        val loading: Boolean = true,
        val error: Throwable? = null,
        val items: List<Item> = emptyList()
    )

    /** EXTRA_SECTION must be in the saved state; a missing value throws on construction. */
    val section: FeedHistorySection = savedStateHandle.get<FeedHistorySection>(EXTRA_SECTION)!!

    /** Pages are keyed by the time the last entry of the page before was read. */
    private val paginator = SimplePaginator<Long, Item>(PAGE_SIZE, viewModelScope) {
        // The lambda builds a fresh paging source on each call, and every one of them is bound to
        // the same section.
        pagingSourceFactory.create(section)
    }

    val stateFlow: StateFlow<UiState> = combine(paginator.data, paginator.loadStateFlow) { items, state ->
        val initial = state.initial
        UiState(
            loading = initial is Paginator.LoadState.Loading || initial is Paginator.LoadState.NotLoading,
            error = (initial as? Paginator.LoadState.Error)?.throwable,
            items = items
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState())

    fun onScroll(lastVisibleItemPosition: Int) {
        paginator.onScroll(lastVisibleItemPosition)
    }

    fun retry() {
        paginator.retry()
    }

    companion object {
        const val EXTRA_SECTION = "EXTRA_SECTION"
        private const val PAGE_SIZE = 20
    }
}
