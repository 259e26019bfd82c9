/*
 * Loads the posts history and the news history in parallel, three entries each, and turns the two
 * lists into screen items with FeedHistoryUiListBuilder. The result is published as a UiState
 * through a StateFlow. A load starts on creation and again on retry, and any failure becomes an
 * error state with no items.
 */
package ru.pelrorex.modules.feed.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.repositories.BookmarksRepository
import ru.pelrorex.modules.feed.ui.builders.FeedHistoryUiListBuilder
import timber.log.Timber

/**
 * The reading history screen: the last posts and news read, each section with its title, its
 * count and, when there are more, a "show all" row that opens the whole section.
 */
class FeedHistoryViewModel @Inject constructor(
    private val repository: BookmarksRepository,
    private val uiListBuilder: FeedHistoryUiListBuilder
) : ViewModel() {

    data class UiState(
        val loading: Boolean = true,
        val error: Throwable? = null,
        val items: List<Item> = emptyList()
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun retry() {
        // Resetting first makes the screen show loading, not the old error, while the new load
        // runs.
        _uiState.value = UiState()
        load()
    }

    private fun load() {
        viewModelScope.launch {
            _uiState.value = try {
                // coroutineScope ties the two requests together. If either one throws, the other
                // is cancelled and the exception reaches the catch below, so the screen never
                // shows one section without the other.
                coroutineScope {
                    val posts = async { repository.getHistory(DocType.BLOG_POST, SECTION_SIZE) }
                    val news = async { repository.getHistory(DocType.NEWS, SECTION_SIZE) }
                    UiState(loading = false, items = uiListBuilder.build(posts.await(), news.await()))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                UiState(loading = false, error = e)
            }
        }
    }

    companion object {
        private const val SECTION_SIZE = 3
    }
}
