/*
 * Drives a screen where the user picks favorite tour categories and tags, searches tags, and saves
 * the choice. A TourPaginator built here owns the main list and calls back into getInitialItems
 * for the first page and into getMoreTagIds and the repository when a checked item asks for
 * related entries. A TourFavoritesSelectionHolder is shared by those callbacks, by search and by
 * clicks, and tracks what is selected. Typed queries and explicit search actions merge into one
 * flow that fills a separate search list. start runs at construction and again whenever the auth
 * state turns true, while saving runs on the injected applicationScope and then always emits the
 * next-screen event.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import ru.pelrorex.modules.core.R as CoreR
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.TourApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.remoteconfig.ab.TourRemoteConfig
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsSyncManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ListEvent
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.tour.new_tour.TourFavoritesSelectionHolder
import ru.pelrorex.modules.tour.new_tour.TourPaginator
import ru.pelrorex.modules.tour.new_tour.analytics.TourEvents.Favorites
import ru.pelrorex.modules.tour.new_tour.repository.TourFavoritesRepository
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoriteItem
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoriteSearchItem
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoriteSearchTitleItem
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoriteTitleItem
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoritesSearchZeroDataItem
import ru.pelrorex.modules.tour.new_tour.ui.item.isCategory
import ru.pelrorex.modules.tour.new_tour.ui.item.toTag

/**
 * authManager and tourRemoteConfig are used only during construction and are not kept as fields.
 */
class TourFavoritesViewModel @Inject constructor(
    private val applicationScope: CoroutineScope,
    paginatorFactory: TourPaginator.Factory,
    tourRemoteConfig: TourRemoteConfig,
    private val tourFavoritesRepository: TourFavoritesRepository,
    private val resourceManager: ResourceManager,
    private val favTagsSyncManager: FavoriteTagsSyncManager,
    authManager: AuthManager,
    private val analytics: Analytics,
) : BaseViewModel() {

    companion object {
        private const val SIMILAR_ITEMS_COUNT = 6
        private const val DELAY_BEFORE_SHOW_PROGRESS = 1000L
        /**
         * A query that is blank or shorter than this gives an empty search list without calling
         * the repository; for example "ab" yields nothing, while "abc" runs a search.
         */
        const val MIN_SEARCH_QUERY_LENGTH = 3
    }

    val appLink: AppLink = TourApplinks.Favorites()

    private val _closeSearchEvent = Channel<Unit>()
    /**
     * Conflated, so several save calls made before anyone collects leave only one pending
     * next-screen event.
     */
    private val _nextScreenEvent = Channel<Unit>(Channel.CONFLATED)
    private val _toast = Channel<String>()
    private val _contentVisibility = MutableStateFlow(false)
    private val paginator: TourPaginator = paginatorFactory.create(
        scope = viewModelScope,
        moreItemsCount = SIMILAR_ITEMS_COUNT,
        delayBeforeShowProgress = DELAY_BEFORE_SHOW_PROGRESS,
        getInitialItems = ::getInitialItems,
        getMoreItemsTagIds = ::getMoreTagIds,
        getMoreItems = { ids: List<Long> -> tourFavoritesRepository.getMoreItems(ids, selectionHolder) }
    )

    /**
     * Uses the NEW group's version when that group is active and carries one, and falls back to V2
     * for any other group or a missing version.
     */
    private val version = tourRemoteConfig.getOption()
        .let { it as? TourRemoteConfig.Group.NEW }?.version
        ?: TourRemoteConfig.NewTourVersion.V2

    private val selectionHolder: TourFavoritesSelectionHolder = TourFavoritesSelectionHolder()

    private val searchQuery = MutableStateFlow("")
    private val searchAction = Channel<Unit>()
    /**
     * A query reaches search after 300 ms without typing, or at once through performSearch.
     * distinctUntilChanged then drops a repeat of the last query, so typing "sea" and pressing
     * search gives one search, not two. flatMapLatest cancels a search still running when a newer
     * query arrives.
     */
    val searchItems: StateFlow<List<Item>> = merge(
        searchQuery.debounce(300),
        searchAction.consumeAsFlow().map { searchQuery.value }
    )
        .distinctUntilChanged()
        .flatMapLatest(::search)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val items: StateFlow<List<Item>> get() = paginator.items
    val selectedCount: StateFlow<Int> get() = selectionHolder.countFlow
    val focusChanges: Flow<Int> get() = paginator.focusChanges
    val listEvents: Flow<ListEvent> get() = paginator.listEvents
    val closeSearchEvent: Flow<Unit> get() = _closeSearchEvent.receiveAsFlow()
    val nextScreenEvent: Flow<Unit> get() = _nextScreenEvent.receiveAsFlow()
    val toast: Flow<String> get() = _toast.receiveAsFlow()

    val contentVisibility: Flow<Boolean> get() = _contentVisibility

    /**
     * The list reloads each time authentication reports true, on top of the first load started
     * here.
     */
    init {
        authManager.stateChanges.filter { it }
            .onEach { start() }
            .launchIn(viewModelScope)

        start()
    }

    /**
     * The request is tracked when the flow is built. A repository failure is logged and turned
     * into an empty result, so the user sees the zero-data item instead of an error.
     */
    private fun search(query: String): Flow<List<Item>> {
        return if (query.isNotBlank() && query.length >= MIN_SEARCH_QUERY_LENGTH) {
            trackSearchRequest(query)
            flow { emit(tourFavoritesRepository.searchTags(query, selectionHolder)) }
                .catch {
                    Timber.e(it)
                    emit(emptyList())
                }.map {
                    if (it.isNotEmpty()) {
                        listOf(TourFavoriteSearchTitleItem()) + it
                    } else {
                        listOf(TourFavoritesSearchZeroDataItem(R.string.tour_favorites_search_zero_data))
                    }
                }
        } else {
            flowOf(emptyList())
        }
    }

    /**
     * Suspends until syncState emits its first true value.
     */
    private suspend fun waitForFavoritesSynchronization() {
        favTagsSyncManager.syncState
            .filter { it }
            .first()
    }

    /**
     * Content stays hidden until getInitialItems marks it visible, so each restart hides the list
     * again first.
     */
    private fun start() {
        _contentVisibility.value = false
        if (favTagsSyncManager.isSyncInProgress()) {
            viewModelScope.launch {
                waitForFavoritesSynchronization()
                paginator.start()
            }
            // ждём завершения синхронизации избранного и только потом запрашиваем данные
        } else {
            paginator.start()
        }
    }

    /**
     * Only the repository items seed the selection holder. The title item is prepended afterwards,
     * so it is never part of the selection.
     */
    private suspend fun getInitialItems(): List<Item> {
        val list = tourFavoritesRepository.getInitialItems()
        _contentVisibility.value = true
        selectionHolder.initWith(list)
        return listOf(TourFavoriteTitleItem()) + list
    }

    /**
     * V2 sends the category id only if that category itself is selected, together with every
     * selected tag in it. V3 always sends the clicked item's category plus its own tag id when the
     * item is a Tag, whatever else is selected.
     */
    private suspend fun getMoreTagIds(item: TourFavoriteItem, page: Int): List<Long> = when (version) {
        TourRemoteConfig.NewTourVersion.V2 -> tourFavoritesRepository.getMoreTagIds(
            version.value,
            if (selectionHolder.isSelected(item.categoryId)) listOf(item.categoryId) else emptyList(),
            selectionHolder.getSelectedTagsByCategory(item.categoryId),
            page
        )
        TourRemoteConfig.NewTourVersion.V3 -> tourFavoritesRepository.getMoreTagIds(
            version.value,
            listOf(item.categoryId),
            if (item is TourFavoriteItem.Tag) listOf(item.tagId) else emptyList(),
            page
        )
    }

    /**
     * Unchecking only updates the selection; the paginator is asked for related items only when
     * the item becomes checked. Analytics records the state after the flip.
     */
    fun onItemClick(item: TourFavoriteItem) {
        item.isChecked = !item.isChecked
        selectionHolder.toggle(item)
        if (item.isChecked) {
            paginator.loadMore(item)
        }

        trackItemClick(item)
    }

    fun getCurrentSearchQuery(): String {
        return searchQuery.value
    }

    /**
     * Null clears the query, and surrounding spaces are trimmed before it feeds the debounced
     * search.
     */
    fun onSearchQueryChanged(query: String?) {
        this.searchQuery.value = query?.trim() ?: ""
    }

    fun performSearch() {
        searchAction.trySend(Unit)
    }

    /**
     * The back-click event reads the query before onSearchQueryChanged(null) clears it, so this
     * order keeps the query in the event.
     */
    fun closeSearch(trackBack: Boolean) {
        if (trackBack) {
            trackSearchBackClick()
        }
        _closeSearchEvent.trySend(Unit)
        onSearchQueryChanged(null)
    }

    /**
     * The tapped item is flipped, and so is the entry at that position in the current search list
     * when it is a search item with the same tagId. This keeps the displayed list in step even if
     * it holds a different instance.
     */
    fun onSearchItemClick(position: Int, searchItem: TourFavoriteSearchItem) {
        searchItem.checked = !searchItem.checked
        searchItems.value.getOrNull(position)
            ?.let { (it as? TourFavoriteSearchItem)?.takeIf { it.tagId == searchItem.tagId } }
            ?.let { it.checked = searchItem.checked }

        // A checked result closes search without a back-click event; an unchecked one leaves
        // search open.
        addOrChangeItem(tagItem = searchItem.toTag())

        if (searchItem.checked) {
            closeSearch(false)
        }
    }

    /**
     * Unlike onItemClick, this does not flip isChecked; the caller's item must already carry the
     * new state.
     */
    fun addOrChangeItem(tagItem: TourFavoriteItem) {
        selectionHolder.toggle(tagItem)
        paginator.addOrChangeItem(tagItem)
        trackItemClick(tagItem)
    }

    fun onSaveClick() {
        trackSaveClick()
        save()
    }

    fun onSkipClick() {
        trackSkipClick()
        save()
    }

    /**
     * The checked TourFavoriteItem entries are snapshotted from the main list before launching,
     * and the type check keeps title items out. A save failure shows an error toast but still
     * moves to the next screen.
     */
    private fun save() {
        val selectedIds = items.value.filter { it is TourFavoriteItem && it.isChecked }
        applicationScope.launch {
            try {
                tourFavoritesRepository.saveFavorites(selectedIds)
            } catch (e: Exception) {
                Timber.e(e)
                _toast.trySend(resourceManager.getString(CoreR.string.error_save_favourite_categories))
            } finally {
                // next screen should be opened anyway
                _nextScreenEvent.trySend(Unit)
            }
        }
    }

    private fun trackSkipClick() {
        analytics.track(Favorites.Skip(), appLink)
    }

    private fun trackItemClick(item: TourFavoriteItem) {
        analytics.track(Favorites.Toggle(item.tagId, item.isCategory, item.isChecked), appLink)
    }

    private fun trackSaveClick() {
        analytics.track(Favorites.Save(), appLink)
    }

    private fun trackSearchRequest(query: String) {
        analytics.track(Favorites.Search(query), appLink)
    }

    private fun trackSearchBackClick() {
        analytics.track(Favorites.SearchBackClick(searchQuery.value), appLink)
    }
}
