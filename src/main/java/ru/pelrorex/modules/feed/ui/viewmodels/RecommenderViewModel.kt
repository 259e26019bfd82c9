/*
 * Builds a paged list of recommended feed items for a screen and reports the user's interactions
 * with them. The exposed items flow starts with a section title. Each page loaded from the
 * repository is filtered and appended, and a single trailing footer item shows whether a load is
 * running or has failed. The reload, retry and onScroll methods and the load coroutine share the
 * pagination key and loading state, so each call checks them before starting a load. The tap,
 * comment, view and share callbacks forward events to the recommender helper, and taps also go to
 * analytics.
 */
package ru.pelrorex.modules.feed.ui.viewmodels

import androidx.lifecycle.viewModelScope

import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.analytics.core.PageDataProvider
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.LoadingFooterItem
import ru.pelrorex.modules.core.ui.items.LoadingMoreErrorItem
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.extensions.exhaustive
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.analytics.RecommenderEvents
import ru.pelrorex.modules.feed.api.RecommenderInteraction
import ru.pelrorex.modules.feed.api.helper.RecommenderHelper
import ru.pelrorex.modules.feed.api.model.recommender_new.NewRecommenderPagination
import ru.pelrorex.modules.feed.repositories.recommender.NewRecommenderRepository
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionTitleItem

import timber.log.Timber

/**
 * The pageData used in onItemTap comes from the PageDataProvider passed to the Factory, through
 * delegation.
 */
class RecommenderViewModel @AssistedInject constructor(
    @Assisted private val itemParams: ItemParams,
    @Assisted private val pageDataProvider: PageDataProvider,
    private val recommenderRepository: Lazy<NewRecommenderRepository>,
    private val resourceManager: ResourceManager,
    private val recommenderHelper: RecommenderHelper,
    private val analytics: Analytics
) : BaseViewModel(), PageDataProvider by pageDataProvider {

    @AssistedFactory
    interface Factory {
        fun create(
            itemParams: ItemParams,
            pageDataProvider: PageDataProvider
        ): RecommenderViewModel
    }

    /**
     * Holds the latest page load so that reload can cancel it before resetting.
     */
    private var loadingJob: Job? = null
    /**
     * Limits the view event to one per view model instance.
     */
    private var viewSent = false
    private val _items = MutableStateFlow(createInitialItems())
    val items: StateFlow<List<Item>> = _items.asStateFlow()

    /**
     * A null value means the last page has been reached, and loadNextPage then returns at once.
     */
    private var nextPaginationData: NewRecommenderPagination? = NewRecommenderPagination.Initial
    /**
     * While this is LOADING or ERROR, the last element of the list is the footer that updateState
     * added.
     */
    private var loadingState: LoadingState = LoadingState.IDLE

    fun reload() {
        if (!recommenderHelper.isEnabled) return
        loadingJob?.cancel()
        nextPaginationData = NewRecommenderPagination.Initial
        _items.value = createInitialItems()
        // Set directly, not through updateState, because the fresh list has no footer to remove;
        // loadNextPage would otherwise refuse to run from LOADING or LOADED.
        loadingState = LoadingState.IDLE
        loadNextPage()
    }

    /**
     * Unlike reload and onScroll, this does not check isEnabled. It works after a failure because
     * loadNextPage accepts the ERROR state.
     */
    fun retry() {
        loadNextPage()
    }

    fun onScroll(lastVisibleItemPosition: Int) {
        if (!recommenderHelper.isEnabled) return
        // For example, with 25 items and position 15 visible, 10 items remain, so the next page is
        // requested. Only IDLE qualifies, so after an error loading waits for retry.
        if (loadingState == LoadingState.IDLE && items.value.size - lastVisibleItemPosition <= 10) {
            loadNextPage()
        }
    }

    private fun loadNextPage() {
        val paginationData = nextPaginationData ?: return
        if (loadingState == LoadingState.LOADING || loadingState == LoadingState.LOADED) return
        loadingJob = viewModelScope.launch {
            try {
                updateState(LoadingState.LOADING)

                val result = recommenderRepository.get()
                    .loadRecommenderFeed(LOAD_COUNT, paginationData)

                val loadedItems = result.data.filter { filterItem(it) }

                nextPaginationData = result.nextKey
                val isLastPage = result.nextKey == null
                // The state must change before the new items are appended. Leaving LOADING removes
                // the last element, which is still the footer at this point; after the append it
                // would be a loaded item.
                updateState(if (isLastPage) LoadingState.LOADED else LoadingState.IDLE)

                _items.update {
                    it.toMutableList().apply {
                        addAll(loadedItems)
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation from reload or the scope is not logged or shown as
                // an error.
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                // nextPaginationData is left unchanged, so a retry requests the same page again.
                updateState(LoadingState.ERROR)
            }
        }
    }

    private fun filterItem(item: Item): Boolean {
        // Keeps only FeedItems marked as recommendations whose image string contains "https".
        return item is FeedItem && item.isRecommendation && item.image.contains("https")
    }

    private fun updateState(loadingState: LoadingState) {
        // Returning when the state is unchanged keeps a second footer from being added.
        if (this.loadingState == loadingState) return
        _items.update { items ->
            items.toMutableList().apply {
                // Example: LOADING to ERROR drops the LoadingFooterItem and adds a
                // LoadingMoreErrorItem; LOADING to IDLE just drops the footer.
                if (this@RecommenderViewModel.loadingState != LoadingState.IDLE) {
                    removeLast()
                }

                when (loadingState) {
                    LoadingState.LOADING -> add(LoadingFooterItem())
                    LoadingState.ERROR -> add(LoadingMoreErrorItem())
                    LoadingState.IDLE, LoadingState.LOADED -> Unit
                }.exhaustive
            }
        }
        // Assigned only after the list update, because the check above must read the previous
        // state.
        this.loadingState = loadingState
    }

    private fun createInitialItems(): List<Item> {
        return listOf(
            SectionTitleItem(
                title = resourceManager.getString(R.string.recommender_title),
                isNeedTopDivider = false
            )
        )
    }

    /**
     * The check uses the tapped item's flag, while onAddComment and onShare check itemParams.
     */
    fun onItemTap(item: FeedItem, link: AppLink?) {
        if (item.isRecommendation) {
            recommenderHelper.sendData(
                RecommenderInteraction.forTeaserClick(
                    item.feed,
                    item
                )
            )
            analytics.track(RecommenderEvents.ClickRecommenderFeedItem(), link, pageData)
        }
    }

    fun onAddComment(feedItem: FeedItem) {
        if (itemParams.isRecommendation) {
            recommenderHelper.sendData(
                RecommenderInteraction.forComment(feedItem.feed, feedItem)
            )
        }
    }

    fun onViewFeed(feedItem: FeedItem) {
        if (!viewSent && recommenderHelper.isEnabled) {
            recommenderHelper.sendData(
                RecommenderInteraction.forView(feedItem.feed, feedItem)
            )
            viewSent = true
        }
    }

    fun onShare(feedItem: FeedItem) {
        if (itemParams.isRecommendation) {
            recommenderHelper.sendData(
                RecommenderInteraction.forShare(feedItem.feed, feedItem)
            )
        }
    }

    private enum class LoadingState {
        IDLE,
        LOADING,
        ERROR,
        LOADED
    }

    companion object {
        /**
         * The page size requested from the repository; filtering can leave fewer items.
         */
        private const val LOAD_COUNT = 20
    }
}
