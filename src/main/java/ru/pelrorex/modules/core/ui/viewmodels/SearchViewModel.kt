/*
 * Backs a search screen by keeping the whole visible list in resultsLiveData and replacing it with
 * an edited copy on every change. newSearch resets per-doc-type paging, shows a loading row,
 * fetches the first page of result blocks and turns them into items through the builder.
 * searchMore then fetches five more of one doc type and splices them in where the "show more" row
 * stood. Popular suggestion tags are loaded at construction and reused by the empty-result view.
 * Friend and blog actions first ask authManager.motivateToAuthorize; when it returns true they
 * post a fixed state and send no request.
 */
package ru.pelrorex.modules.core.ui.viewmodels

import android.util.LongSparseArray
import android.util.SparseArray

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import java.util.ArrayList

import javax.inject.Inject

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.api.model.search.universal.SearchResultsBlock
import ru.pelrorex.modules.core.api.model.search.universal.SuggestionTag
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.friends.FriendsManager
import ru.pelrorex.modules.core.repositories.SearchRepository
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.LoadingItem
import ru.pelrorex.modules.core.ui.items.SuggestionsItem
import ru.pelrorex.modules.core.ui.items.builders.SearchResultsItemsBuilder
import ru.pelrorex.modules.core.ui.items.search.BlogSearchItem
import ru.pelrorex.modules.core.ui.items.search.MagnifierItem
import ru.pelrorex.modules.core.ui.items.search.SearchZeroDataItem
import ru.pelrorex.modules.core.ui.items.search.ShowMoreItem
import ru.pelrorex.modules.core.ui.items.search.UserSearchItem
import ru.pelrorex.modules.core.util.rx.addTo

import timber.log.Timber

class SearchViewModel @Inject constructor(
        private val repository: SearchRepository,
        private val friendsManager: FriendsManager,
        private val authManager: AuthManager,
        favManager: FavoritesManager
) : BaseViewModel() {

    /**
     * Turns result blocks into list items with the help of the favorites and friends managers.
     */
    private val builder: SearchResultsItemsBuilder = SearchResultsItemsBuilder(favManager, friendsManager)
    val resultsLiveData = MutableLiveData<List<Item>>()
    val loadingMoreErrorLiveData = MutableLiveData<Int>()
    val checkBlogSubscriptionLiveData = MutableLiveData<Pair<Int, Boolean>>()
    /**
     * Falls back to a fresh empty list before anything is posted; every editing method copies it
     * into an ArrayList first, so the list already held by the LiveData is not modified in place.
     */
    private val items get() = resultsLiveData.value ?: mutableListOf()
    /**
     * Kept so showNoResults can offer the popular tags again without another request.
     */
    private val suggestionItems = mutableListOf<SuggestionTag>()
    /**
     * Paging state per doc type, keyed by DocType id; newSearch replaces it so offsets and totals
     * from an earlier query are dropped.
     */
    private var searchParams = createSearchParams()
    /**
     * Caches each blog's subscription answer so checkSubscription only asks the repository once
     * per blog id; no method here clears it.
     */
    private val blogSubscriptions = LongSparseArray<Boolean>()
    private var query = ""

    init {
        // Runs at construction, so popular queries are shown before the first search.
        getSuggestions()
    }

    fun newSearch(query: String) {
        searchParams = createSearchParams()
        resultsLiveData.postValue(emptyList())
        setQuery(query)

        // Any failure while searching or building replaces the loading row with the no-results
        // view.
        val throwableHandler = CoroutineExceptionHandler { _, e ->
            Timber.e(e)
            showNoResults()
        }

        viewModelScope.launch(throwableHandler) {
            showLoading()
            // A null doc type with offset 0 asks for the first page of every type at once.
            val blocks = search(query, null, 0)
            // Totals must be stored before any searchMore, because insertLoadedItems compares them
            // with the offset to size the next "show more" row.
            updateSearchParams(blocks)
            val result = builder.build(blocks, searchParams, true)

            if (result.isNotEmpty()) {
                resultsLiveData.value = ArrayList(result)
            } else {
                showNoResults()
            }
        }
    }

    fun searchMore(docTypeId: Int, index: Int) {
        // Puts a ShowMoreItem back at index so the row can be tapped again, and signals the
        // failure through loadingMoreErrorLiveData.
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            loadMoreItemsError(docTypeId, index)
            loadingMoreErrorLiveData.value = 0
            Timber.e(e)
        }

        viewModelScope.launch(exceptionHandler) {
            // The offset starts at 5 because newSearch already loaded the first five; successive
            // calls for one type ask for offsets 5, 10, 15 and so on.
            val searchResults = search(query, docTypeId, searchParams[docTypeId].offset)
            // The request is narrowed to one doc type, so only the first block is used.
            val block = searchResults.first()
            val items = builder.buildItems(block)
            // Advances by the page size, not by the number of items returned.
            searchParams[docTypeId].offset += 5
            insertLoadedItems(items, index)
        }
    }

    private fun setQuery(query: String) {
        // Clears the list only when the query text changes.
        if (this.query != query) resultsLiveData.postValue(emptyList())
        this.query = query
    }

    private fun showLoading() {
        val list = mutableListOf<Item>().also { it.add(LoadingItem()) }
        resultsLiveData.postValue(list)
    }

    private fun getSuggestions() {
        // Shows the loading row on subscribe, then replaces the cached tags before they are
        // displayed; an error is only logged, so the loading row stays.
        disposables.add(repository.getSuggestions()
                .doOnSubscribe { showLoading() }
                .doOnSuccess { suggestionItems.clear() }
                .doOnSuccess { suggestionItems.addAll(it) }
                .subscribe({ showSuggestions(it) }, { Timber.e(it) })
        )
    }

    private fun showSuggestions(tags: List<SuggestionTag>) {
        val list = mutableListOf<Item>()
        list.add(SearchZeroDataItem(R.string.popular_queries))
        list.add(SuggestionsItem(tags))
        resultsLiveData.value = list
    }

    @VisibleForTesting
    internal fun showNoResults() {
        // Builds, in order, the magnifier, the "nothing found" message and the cached suggestion
        // tags.
        val result = arrayListOf<Item>() +
                MagnifierItem() +
                SearchZeroDataItem(R.string.nothing_found,
                        R.string.try_another_search_or_use_suggestions) +
                SuggestionsItem(suggestionItems)
        resultsLiveData.value = result
    }

    @VisibleForTesting
    internal fun loadMoreItemsError(docTypeId: Int, index: Int) {
        val list = ArrayList(items)
        list.removeAt(index)
        list.add(index, ShowMoreItem(docTypeId))
        resultsLiveData.value = list
    }

    /**
     * Removes the row at index and inserts the loaded items there. When more remain, a
     * ShowMoreItem for up to five is appended: with total 12 and offset 10 it reads 2; with total
     * 10 and offset 10 none is added.
     */
    private fun insertLoadedItems(items: MutableList<Item>, index: Int) {
        val list = ArrayList(this.items)
        val docTypeId = items.first().docTypeId
        list.removeAt(index)

        if (searchParams[docTypeId].total > searchParams[docTypeId].offset) {
            val remaining = searchParams[docTypeId].total - searchParams[docTypeId].offset
            val count = when {
                remaining >= 5 -> 5
                else -> remaining
            }
            items.add(ShowMoreItem(docTypeId, false, count))
        }

        list.addAll(index, items)
        resultsLiveData.value = list
    }

    private suspend fun search(query: String, docTypeId: Int?, offset: Int): List<SearchResultsBlock> {
        // The page size of 5 matches the offset step in searchMore and the SearchParams default.
        return repository.search(query, docTypeId, offset, 5)
    }

    private fun updateSearchParams(blocks: List<SearchResultsBlock>?) {
        blocks?.forEach { searchParams[it.docTypeId].total = it.total }
    }

    private fun createSearchParams(): SparseArray<SearchParams> {
        // Only these four doc types have paging entries, so searchParams lookups elsewhere rely on
        // a block's docTypeId being one of them.
        return SparseArray<SearchParams>().apply {
            put(DocType.TAG.id, SearchParams())
            put(DocType.USER.id, SearchParams())
            put(DocType.BLOG.id, SearchParams())
            put(DocType.BLOG_POST.id, SearchParams())
        }
    }

    fun addFriend(userId: Long) {
        // The position is found once, before the request, and the callbacks edit whatever item
        // sits at that position in the list current when they run.
        val index = items.indexOfFirst { it is UserSearchItem && it.id == userId }

        // No request is sent on this branch; the user's row is re-posted as a copy with isFriend
        // set to 1.
        if (authManager.motivateToAuthorize()) {
            val list = ArrayList(items)
            val item = (list.removeAt(index) as UserSearchItem).copy()
            item.isFriend = 1
            list.add(index, item)
            resultsLiveData.value = list
            return
        }

        // The subscription is kept in disposables along with the other Rx calls here.
        friendsManager.addFriend(userId)
                .subscribe({
                    Timber.d("Friend added")
                    val list = ArrayList(items)
                    val item = (list.removeAt(index) as UserSearchItem).copy()
                    item.isFriend = 0
                    list.add(index, item)
                    resultsLiveData.value = list
                }, {
                    // A fresh copy of the unchanged list is posted so observers redraw the row.
                    Timber.e(it)
                    val list = ArrayList(items)
                    resultsLiveData.value = list
                })
                .addTo(disposables)
    }

    fun removeFriend(userId: Long) {
        // Same index lookup and auth branch as addFriend, applied to removal.
        val index = items.indexOfFirst { it is UserSearchItem && it.id == userId }

        if (authManager.motivateToAuthorize()) {
            val list = ArrayList(items)
            val item = (list.removeAt(index) as UserSearchItem).copy()
            item.isFriend = 1
            list.add(index, item)
            resultsLiveData.value = list
            return
        }

        friendsManager.removeFriend(userId)
                .subscribe({
                    Timber.d("Friend removed")
                    val list = ArrayList(items)
                    val item = (list.removeAt(index) as UserSearchItem).copy()
                    item.isFriend = 1
                    list.add(index, item)
                    resultsLiveData.value = list
                }, {
                    Timber.e(it)
                    val list = ArrayList(items)
                    resultsLiveData.value = list
                })
                .addTo(disposables)
    }

    fun checkSubscription(blogId: Long, index: Int) {
        // A cached answer is emitted at once; otherwise the repository result is cached, then
        // emitted paired with the row index.
        if (blogSubscriptions[blogId] != null) {
            checkBlogSubscriptionLiveData.value = Pair(index, blogSubscriptions[blogId])
        } else {
            repository.checkBlogSubscription(blogId)
                    .doOnSuccess { blogSubscriptions.put(blogId, it) }
                    .subscribe({ checkBlogSubscriptionLiveData.value = Pair(index, it) }, { Timber.e(it) })
                    .addTo(disposables)
        }
    }

    fun subscribeToBlog(blogId: Long, index: Int) {
        // Emits false for the row instead of touching the list when authorization is requested.
        if (authManager.motivateToAuthorize()) {
            checkBlogSubscriptionLiveData.value = Pair(index, false)
            return
        }

        repository.subscribeToBlog(blogId)
                .subscribe({
                    val list = ArrayList(items)
                    val item = (list.removeAt(index) as BlogSearchItem).copy()
                    // Stores the repository's boolean result as the item's subscribed state.
                    item.subscribed = it
                    list.add(index, item)
                    resultsLiveData.value = list
                }, {
                    Timber.e(it)
                    val list = ArrayList(items)
                    // An unchanged copy replaces the item so its row rebinds and drops any pending
                    // state.
                    val item = (list.removeAt(index) as BlogSearchItem).copy()
                    list.add(index, item)
                    resultsLiveData.value = list
                }).addTo(disposables)
    }

    fun unsubscribeFromBlog(blogId: Long, index: Int) {
        if (authManager.motivateToAuthorize()) {
            checkBlogSubscriptionLiveData.value = Pair(index, false)
            return
        }

        repository.unsubscribeFromBlog(blogId)
                .subscribe({
                    val list = ArrayList(items)
                    val item = (list.removeAt(index) as BlogSearchItem).copy()
                    // Stores the negated repository result, so a true answer marks the blog as no
                    // longer subscribed.
                    item.subscribed = !it
                    list.add(index, item)
                    resultsLiveData.value = list
                }, {
                    Timber.e(it)
                    val list = ArrayList(items)
                    val item = (list.removeAt(index) as BlogSearchItem).copy()
                    list.add(index, item)
                    resultsLiveData.value = list
                })
                .addTo(disposables)
    }

    /**
     * Events from the UI are ignored here.
     */
    override fun onEvent(event: UIEvent) {
    }

    // The first page is loaded by newSearch, so "show more" starts after it
    class SearchParams(
            var offset: Int = 5,
            var total: Int = 0
    )

    companion object {
    }
}
