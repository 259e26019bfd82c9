package ru.pelrorex.modules.feed.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.feed.entities.FeedHistorySection
import ru.pelrorex.modules.feed.repositories.BookmarksRepository
import ru.pelrorex.modules.feed.ui.items.sections.SectionShowAllItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionTitle2Item
import timber.log.Timber

/**
 * The reading history screen: for each section (posts, news) its title, the last documents read
 * and, when there are more, a "show all" row that opens the whole section.
 */
class FeedHistoryViewModel @Inject constructor(
    private val repository: BookmarksRepository,
    private val resourceManager: ResourceManager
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
        _uiState.value = UiState()
        load()
    }

    private fun load() {
        viewModelScope.launch {
            _uiState.value = try {
                UiState(loading = false, items = FeedHistorySection.values().flatMap { buildSection(it) })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                UiState(loading = false, error = e)
            }
        }
    }

    /** A section with nothing read is left out. */
    private suspend fun buildSection(section: FeedHistorySection): List<Item> {
        val page = repository.getHistory(section.docType, SECTION_SIZE)
        if (page.data.isEmpty()) return emptyList()
        val items = mutableListOf<Item>()
        items.add(SectionTitle2Item(resourceManager.getString(section.titleResId), section, SectionTitle2Item.Extra.None))
        items.addAll(page.data)
        if (page.nextKey != null) {
            items.add(SectionShowAllItem(resourceManager.getString(section.showAllResId), section))
        }
        return items
    }

    companion object {
        private const val SECTION_SIZE = 3
    }
}

/** The document type whose reading history a section shows. */
val FeedHistorySection.docType: DocType
    get() = when (this) {
        FeedHistorySection.POSTS -> DocType.BLOG_POST
        FeedHistorySection.NEWS -> DocType.NEWS
    }
