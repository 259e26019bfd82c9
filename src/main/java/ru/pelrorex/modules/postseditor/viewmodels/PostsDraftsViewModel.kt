/*
 * Turns the paging state of a drafts list into a single screen state. A SimplePaginator reads from
 * a PostsDraftsSource obtained through the injected provider and exposes loadStateFlow. The init
 * block maps each emission through buildUiState and writes the result into a private
 * MutableStateFlow, which observers read as stateFlow. Scroll, retry and refresh calls go straight
 * to the paginator, and the screen sees their effect only through that flow.
 */
package ru.pelrorex.modules.postseditor.viewmodels

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.ui.feed.items.ErrorNextPageItem
import ru.pelrorex.modules.core.ui.feed.items.ProgressItem
import ru.pelrorex.modules.core.ui.feed.items.ProgressNextPageItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.ZeroDataItem
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.core.util.paginator.SimplePaginator
import ru.pelrorex.modules.posts_editor.R
import ru.pelrorex.modules.postseditor.data.repository.PostsDraftsSource

class PostsDraftsViewModel @Inject constructor(
    private val sourceProvider: Provider<PostsDraftsSource>
) : BaseViewModel() {

    companion object {
        private const val PAGE_SIZE = 30
    }

    data class UiState(
        val items: List<Item>,
        val isRefreshing: Boolean
    )

    /**
     * sourceFactory defers Provider.get() until the paginator asks for a source. The paginator
     * runs in viewModelScope, so its work ends with the view model.
     */
    private val paginator = SimplePaginator(PAGE_SIZE, viewModelScope, sourceFactory = { sourceProvider.get() })

    /**
     * Starts empty and not refreshing, so observers have a valid value before the paginator's
     * first emission arrives.
     */
    private val _stateFlow = MutableStateFlow(UiState(items = emptyList(), isRefreshing = false))
    val stateFlow: StateFlow<UiState> = _stateFlow.asStateFlow()

    init {
        paginator.loadStateFlow
            .map(::buildUiState)
            .onEach { _stateFlow.value = it }
            .launchIn(viewModelScope)
    }

    fun onScroll(lastVisibleItemIndex: Int) {
        paginator.onScroll(lastVisibleItemIndex)
    }

    fun retry() {
        paginator.retry()
    }

    fun refresh() {
        paginator.refresh()
    }

    /**
     * Builds the list in two stacked parts: the first-page section, then a footer for the next
     * page. For example, initial Loaded with 30 drafts and append Loading gives 31 items: the
     * drafts, then ProgressNextPageItem.
     */
    private fun buildUiState(paginatorState: Paginator.State): UiState {
        val items = arrayListOf<Item>()

        // first page
        when (paginatorState.initial) {
            is Paginator.LoadState.Loading -> {
                items += ProgressItem()
            }
            is Paginator.LoadState.Error -> {
                items += ZeroDataItem(
                    R.drawable.ic_error,
                    R.string.action_retry,
                    R.string.error_view_title
                )
            }
            is Paginator.LoadState.Loaded -> {
                // Reads the paginator's current list directly, not from paginatorState, so the
                // items shown are whatever it holds when this state is mapped.
                if (paginator.currentList.isEmpty()) {
                    items += ZeroDataItem(message = R.string.posts_drafts_zero_data_message)
                } else {
                    items += paginator.currentList
                }
            }
            is Paginator.LoadState.NotLoading -> {}
        }

        // next page
        when (paginatorState.append) {
            is Paginator.LoadState.Loading -> {
                items += ProgressNextPageItem()
            }
            is Paginator.LoadState.Error -> {
                items += ErrorNextPageItem()
            }
            is Paginator.LoadState.Loaded -> {}
            is Paginator.LoadState.NotLoading -> {}
        }

        // The refresh indicator depends only on the refresh load state, apart from the item
        // sections built above.
        val isRefreshing = paginatorState.refresh is Paginator.LoadState.Loading
        return UiState(items, isRefreshing)
    }
}
