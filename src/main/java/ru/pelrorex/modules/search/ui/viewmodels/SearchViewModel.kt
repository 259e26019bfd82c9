/*
 * Runs the search screen and keeps everything it shows as one list of items in a StateFlow, which
 * each change replaces whole. Typed text goes into queryFlow. Debounced typing and explicit
 * submits are merged, filtered by length, lowercased, trimmed and deduplicated, then passed to
 * loadNewSearch, which swaps the list for loading, results or a no-results view. Each DocType
 * pages separately: a ShowMoreItem in the list is paired with a next key in nextPagingKeys.
 * Friend, blog and tag actions patch single items through updateList, and suggestions loaded at
 * init are reused by the no-results view.
 */
package ru.pelrorex.modules.search.ui.viewmodels

import android.util.ArrayMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.Locale
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.core.api.model.search.universal.SearchResult
import ru.pelrorex.modules.core.api.model.search.universal.SuggestionTag
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagChange
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.friends.FriendsManager
import ru.pelrorex.modules.core.navigator.SearchOrigin
import ru.pelrorex.modules.core.repositories.UserRepository
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.LoadingItem
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.BlogEventManager
import ru.pelrorex.modules.core.util.ToastManager
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.search.R
import ru.pelrorex.modules.search.analytics.SearchEvents
import ru.pelrorex.modules.search.applinks.SearchApplinks
import ru.pelrorex.modules.search.data.repositories.SearchRepository
import ru.pelrorex.modules.search.ui.builders.SearchResultsItemsBuilder
import ru.pelrorex.modules.search.ui.items.BlogSearchItem
import ru.pelrorex.modules.search.ui.items.MagnifierItem
import ru.pelrorex.modules.search.ui.items.SearchZeroDataItem
import ru.pelrorex.modules.search.ui.items.ShowMoreItem
import ru.pelrorex.modules.search.ui.items.SuggestionsItem
import ru.pelrorex.modules.search.ui.items.TagSearchItem
import ru.pelrorex.modules.search.ui.items.toFavorite
import ru.pelrorex.modules.search.ui.items.UserSearchItem
import ru.pelrorex.modules.search.util.SearchScreenId
import ru.pelrorex.modules.utils.extensions.childSupervisorScope
import ru.pelrorex.modules.utils.extensions.logExceptionHandler
import timber.log.Timber

class SearchViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val repository: SearchRepository,
    private val userRepository: UserRepository,
    private val friendsManager: FriendsManager,
    private val authManager: AuthManager,
    private val analytics: Analytics,
    private val favTagManager: FavoriteTagsManager,
    private val builder: SearchResultsItemsBuilder,
    blogEventManager: BlogEventManager,
    private val toastManager: Lazy<ToastManager>,
) : BaseViewModel() {

    /**
     * checkNotNull throws IllegalStateException when EXTRA_ORIGIN is missing, so whoever creates
     * the SavedStateHandle must put an origin in it.
     */
    private val origin: SearchOrigin = checkNotNull(savedStateHandle[EXTRA_ORIGIN])

    private val _stateFlow = MutableStateFlow<List<Item>>(listOf())
    val stateFlow: StateFlow<List<Item>> = _stateFlow.asStateFlow()

    /**
     * Being buffered, the channel lets trySend deliver without suspending, and receiveAsFlow hands
     * each effect to only one collector.
     */
    private val _sideEffects = Channel<SideEffect>(Channel.BUFFERED)
    val sideEffects: Flow<SideEffect> = _sideEffects.receiveAsFlow()

    /**
     * New searches and load-more requests run here so that cancelChildren in loadNewSearch can
     * stop them, while friend, blog and tag actions use viewModelScope and survive a new query.
     */
    private val queryScope = viewModelScope.childSupervisorScope()
    private val queryFlow = MutableStateFlow("")
    /**
     * With one extra slot and DROP_OLDEST, tryEmit never fails or suspends, and quick repeated
     * submits collapse into one pending event.
     */
    private val submitEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private var suggestionItems: List<SuggestionTag> = listOf()
    /**
     * A null or absent key for a DocType means no further page is requested for it.
     */
    private val nextPagingKeys = ArrayMap<DocType, Int?>()

    /**
     * Raw text as typed, not the lowercased, trimmed form that was searched.
     */
    val query get() = queryFlow.value
    private val items get() = _stateFlow.value

    /**
     * Starts as the suggestions screen and switches to RESULTS after the first successful search,
     * where it stays.
     */
    var appLink: AppLink = SearchApplinks.Search(origin, SearchScreenId.SUGGECTIONS)
        private set

    private val screenData = SearchEvents.getScreenData()

    init {
        // Only events carrying exactly one change are applied to the list; batch changes leave tag
        // items unchanged.
        favTagManager.changes
            .filter { it.changes.size == 1 }
            .onEach { updateTagFavState(it.changes) }
            .launchIn(viewModelScope)
        // toggleSubscription clears inProgress itself only on failure, so on success the blog item
        // changes only when such an event arrives.
        blogEventManager.events
            .onEach { updateBlogItems(it.blogId) { item -> item.copy(subscribed = it.subscribed, inProgress = false) } }
            .launchIn(viewModelScope)
        // Debounced typing and explicit submits both start a new search
        merge(
            queryFlow.debounce(QUERY_REQUEST_DELAY),
            submitEvents.map { queryFlow.value }
        )
            .filter { it.length >= MIN_QUERY_LENGTH }
            .map { it.lowercase(Locale.getDefault()).trim() }
            .distinctUntilChanged()
            .onEach {
                // Length is checked before trimming, so "ab " passes the filter as "ab". Typing
                // "Cats " and then submitting gives "cats" twice, and distinctUntilChanged drops
                // the second so only one search runs.
                _sideEffects.trySend(SideEffect.HideKeyboard)
                loadNewSearch(it)
                analytics.track(SearchEvents.RequestSearchOld(query), appLink)
            }
            .launchIn(viewModelScope)
        loadSuggestions()
    }

    fun onQueryChange(query: String) {
        queryFlow.value = query
    }

    fun onQuerySubmit(query: String) {
        onQueryChange(query)
        submitEvents.tryEmit(Unit)
    }

    fun searchMore(docType: DocType, position: Int) {
        loadSearchMore(docType, position)
    }

    fun onToggleFriendClick(userItem: UserSearchItem) {
        toggleFriend(userItem)
    }

    fun onBlogSubscribeClick(item: BlogSearchItem) {
        toggleSubscription(item)
    }

    fun onToggleTagFavoriteClick(item: TagSearchItem) {
        toggleFavorite(item)
    }

    fun trackScreen() {
        analytics.trackScreen(appLink, screenData)
    }

    /**
     * The fetched suggestions are stored because showNoResults shows them again later.
     */
    private fun loadSuggestions() {
        viewModelScope.launch(logExceptionHandler) {
            showLoading()
            suggestionItems = repository.getSuggestions()
            showSuggestions()
        }
    }

    private fun loadNewSearch(query: String) {
        // Cancelling the previous search and its load-more jobs, and clearing the keys, keeps
        // stale responses and stale keys out of the new result list.
        queryScope.coroutineContext.cancelChildren()
        nextPagingKeys.clear()
        showLoading()
        queryScope.launch {
            runCatching {
                val results = repository.newSearch(query, COUNT).also { updatePagingKeys(it) }
                val items = builder.buildInitial(results)
                // An empty build falls back to the no-results view with suggestions.
                if (items.isNotEmpty()) {
                    _stateFlow.value = items
                } else {
                    showNoResults()
                }
                analytics.track(SearchEvents.RequestSearch(query), appLink)
                // appLink is switched before trackScreen so the screen is tracked as results.
                appLink = SearchApplinks.Search(origin, SearchScreenId.RESULTS)
                trackScreen()
            }.cancellable()
                .onFailure { Timber.e(it); showNoResults() }
        }
    }

    private fun loadSearchMore(docType: DocType, position: Int) {
        // The position must still hold a ShowMoreItem; a stale index returns without doing
        // anything.
        val showMoreItem = items.getOrNull(position) as? ShowMoreItem ?: return
        // The flag is set before launching so the item shows progress at once.
        updateList { it[position] = showMoreItem.copy(loadingMore = true) }
        queryScope.launch {
            runCatching {
                // Reads the text current when the coroutine runs.
                val query = query
                // With no key stored, the coroutine ends without a request.
                val key = nextPagingKeys[docType] ?: return@launch
                val searchMoreResults = repository.searchMore(query, docType, key, COUNT)
                val loadedItems = builder.buildMore(docType, searchMoreResults)
                // The ShowMoreItem is looked up again by docType, because the list may have
                // changed while the request ran.
                insertLoadedItems(loadedItems, docType)
                // Stored after insertion; a null next key stops further requests for this type.
                nextPagingKeys[docType] = searchMoreResults.nextKey
                analytics.track(SearchEvents.ShowMoreResults(docType), appLink)
            }.cancellable()
                .onFailure {
                    toastManager.get().show(R.string.error_loading_search_results)
                    // Clears the loading flag on that type's ShowMoreItem so the user can retry.
                    onLoadMoreItemsError(docType)
                    Timber.e(it)
                }
        }
    }

    private fun showSuggestions() {
        _stateFlow.value = listOf(
            SearchZeroDataItem(R.string.popular_queries),
            SuggestionsItem(suggestionItems)
        )
    }

    private fun showLoading() {
        _stateFlow.value = listOf(LoadingItem())
    }

    private fun showNoResults() {
        _stateFlow.value = listOf(
            MagnifierItem(),
            SearchZeroDataItem(R.string.nothing_found, R.string.try_another_search_or_use_suggestions),
            SuggestionsItem(suggestionItems)
        )
    }

    private fun updatePagingKeys(pagingMap: Map<DocType, PagingResult<Int, SearchResult>>) {
        pagingMap.forEach {
            nextPagingKeys[it.key] = it.value.nextKey
        }
    }

    /**
     * Swaps the ShowMoreItem for the loaded items at the same index. For example, with the
     * ShowMoreItem at 4 and three items loaded, they fill indexes 4 to 6 and later items shift by
     * two.
     */
    private fun insertLoadedItems(moreItems: List<Item>, type: DocType) {
        updateList {
            val pos = findShowMoreItem(it, type)
            if (pos >= 0) {
                it.removeAt(pos)
                it.addAll(pos, moreItems)
            }
        }
    }

    private fun onLoadMoreItemsError(type: DocType) {
        updateList {
            val pos = findShowMoreItem(it, type)
            if (pos >= 0) {
                it[pos] = (it[pos] as ShowMoreItem).copy(loadingMore = false)
            }
        }
    }

    /**
     * Returns the index of the first ShowMoreItem of that type, or -1 when none is found.
     */
    private fun findShowMoreItem(items: List<Item>, type: DocType): Int {
        items.forEachIndexed { index, item ->
            if (item is ShowMoreItem && item.docType == type) return index
        }
        return -1
    }

    private fun toggleFriend(item: UserSearchItem) {
        val authOrigin = AuthOrigin.AddFriendFromSearch()
        // When this returns true the action stops and the item is left untouched.
        if (authManager.motivateToAuthorize(authOrigin)) return
        val userId = item.userId
        // The direction comes from the item as it was when clicked.
        val add = !item.isFriend
        // Items are found by userId rather than by index, so the flag is cleared correctly even if
        // the list shifted during the request.
        updateUserItems(userId) { it.copy(inProgress = true) }
        viewModelScope.launch {
            runCatching { if (add) friendsManager.addFriend(userId) else friendsManager.removeFriend(userId) }
                .cancellable()
                .onFailure {
                    toastManager.get().show(R.string.error_happened_try_later)
                    updateUserItems(userId) { it.copy(inProgress = false) }
                }
                .onSuccess { updateUserItems(userId) { it.copy(isFriend = add, inProgress = false) } }
        }
    }

    private fun toggleSubscription(item: BlogSearchItem) {
        val authOrigin = AuthOrigin.SubscribeBlogFromSearch()
        if (authManager.motivateToAuthorize(authOrigin)) return
        val add = !item.subscribed
        updateBlogItems(item.blogId) { it.copy(inProgress = true) }
        viewModelScope.launch {
            val result = runCatching {
                if (add) userRepository.subscribeToBlog(item.blogId)
                else userRepository.unsubscribeFromBlog(item.blogId)
            }.cancellable().onFailure { Timber.e(it) }.getOrDefault(false)
            if (!result) {
                toastManager.get().show(R.string.error_happened_try_later)
                updateBlogItems(item.blogId) { it.copy(inProgress = false) }
            }
        }
    }

    /**
     * The list is not touched here; the tag item updates only through favTagManager.changes
     * collected in init.
     */
    private fun toggleFavorite(item: TagSearchItem) {
        viewModelScope.launch(logExceptionHandler) {
            favTagManager.toggle(item.toFavorite(), !item.isFavourite)
        }
    }

    private fun updateTagFavState(tags: List<FavoriteTagChange>) {
        updateList { list ->
            tags.forEach { tag ->
                list.indexOfFirst { it is TagSearchItem && tag.tagId == it.tagId }
                    .takeIf { it >= 0 }
                    ?.let { list[it] = (list[it] as TagSearchItem).copy(isFavourite = tag.isAdded) }
            }
        }
    }

    /**
     * Only the first BlogSearchItem with this blogId is transformed; with no match the list is
     * unchanged.
     */
    private fun updateBlogItems(blogId: Long, transform: (BlogSearchItem) -> BlogSearchItem) {
        updateList {
            val index = it.indexOfFirst { item -> item is BlogSearchItem && item.blogId == blogId }
            if (index >= 0) {
                it[index] = transform(it[index] as BlogSearchItem)
            }
        }
    }

    /**
     * Only the first UserSearchItem with this userId is transformed; with no match the list is
     * unchanged.
     */
    private fun updateUserItems(userId: Long, transform: (UserSearchItem) -> UserSearchItem) {
        updateList {
            val index = it.indexOfFirst { item -> item is UserSearchItem && item.userId == userId }
            if (index >= 0) {
                it[index] = transform(it[index] as UserSearchItem)
            }
        }
    }

    private inline fun updateList(block: (MutableList<Item>) -> Unit) {
        // The block edits a fresh copy, so the previous list value is never mutated. StateFlow
        // compares by equality, so a copy with no changes emits nothing.
        _stateFlow.value = items.toMutableList().also(block)
    }

    interface SideEffect {
        object HideKeyboard : SideEffect
    }

    /**
     * The caller supplies the SavedStateHandle, which must contain EXTRA_ORIGIN.
     */
    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): SearchViewModel
    }

    companion object {
        /**
         * Page size used by both the first search and every load-more request.
         */
        const val COUNT = 5
        const val EXTRA_ORIGIN = "EXTRA_ORIGIN"
        /**
         * Compared with the untrimmed text.
         */
        private const val MIN_QUERY_LENGTH = 3
        /**
         * Debounce delay in milliseconds for typed queries.
         */
        private const val QUERY_REQUEST_DELAY = 1000L
    }
}
