/*
 * Drives a paginated comment list with ads mixed in. A ManualPaginator builds each page source
 * through the ads decorator, and its current list is the one mutable list the screen shows. Events
 * from the shared view model, the rate manager, the ad loader and the two-tier source edit that
 * list in place on viewModelScope. Each edit then emits a positional ListEvent so only that row is
 * redrawn. The comment tier comes either from the mode or from UI preferences, and changing either
 * one reloads the paginator.
 */
package ru.pelrorex.modules.comments.viewmodel

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

import android.content.Context

import androidx.lifecycle.viewModelScope

import kotlin.properties.Delegates

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*

import ru.pelrorex.modules.ads.analytics.AdsViewTracker
import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingBuilder
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingHelper
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.analytics.CommentsEvents
import ru.pelrorex.modules.comments.analytics.CommentsTracker
import ru.pelrorex.modules.comments.model.CommentsMode
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.comments.repository.AbsCommentsTwoTierSource
import ru.pelrorex.modules.comments.repository.CommentsPagingSource
import ru.pelrorex.modules.comments.repository.CommentsSourceAdsDecorator
import ru.pelrorex.modules.comments.repository.CommentsSourceFactory
import ru.pelrorex.modules.comments.ui.items.CommentAppReviewItem
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.comments.ui.items.CommentPagingItem
import ru.pelrorex.modules.comments.ui.items.recordRequestFromComments
import ru.pelrorex.modules.comments.ui.util.CommentsViewUtils
import ru.pelrorex.modules.comments.viewmodel.CommentsSharedViewModel.CommentsEvent
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.analytics.core.PageDataProvider
import ru.pelrorex.modules.core.api.model.CommentTier
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.rate.RateTarget
import ru.pelrorex.modules.core.ui.delegates.RateManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ListEvent
import ru.pelrorex.modules.core.ui.util.sendChangeEvent
import ru.pelrorex.modules.core.ui.util.sendRemoveEvent
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.ToastManager
import ru.pelrorex.modules.core.util.appreview.AppReviewManager
import ru.pelrorex.modules.core.util.paginator.ManualPaginator
import androidx.fragment.app.Fragment
import ru.pelrorex.modules.comments.ui.fragments.CommentOptionsFragment
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.utils.ConnectivityUtils

class CommentsViewModel @AssistedInject constructor(
        @Assisted private val sharedViewModel: CommentsSharedViewModel,
        @Assisted val params: FeedCommentsParams,
        @Assisted commentsMode: CommentsMode,
        @Assisted enableAds: Boolean,
        @Assisted initialChildrenCount: Int,
        private val context: Context,
        private val resourceManager: ResourceManager,
        private val sourceFactory: CommentsSourceFactory,
        private val adsDecoratorSourceFactory: CommentsSourceAdsDecorator.Factory,
        private val appReviewManager: AppReviewManager,
        private val categoriesManager: CategoriesManager,
        private val specialTargetingBuilderFactory: SpecialTargetingBuilder.Factory,
        private val commentsTracker: CommentsTracker,
        private val analytics: Analytics,
        uiPreferences: UIPreferences,
        adLoaderFactory: UniteAdLoader.Factory,
        private val adsViewTracker: AdsViewTracker,
        private val toastManager: ToastManager,
        rateManager: RateManager
) : BaseViewModel(), PageDataProvider {

    private var appLink: AppLink? = null

    /**
     * Assigning a new mode recomputes tier first, falling back to the preferred tier when the mode
     * fixes none, and then reloads. The rebuilt source therefore reads the new mode. The callback
     * fires only on later assignments, after paginator exists.
     */
    var commentsMode: CommentsMode by Delegates.observable(commentsMode) { _, _, newMode ->
        tier = newMode.tier ?: uiPreferences.commentsTierMode
        paginator.reload()
    }
    /**
     * Both channels are created with default capacity and read through receiveAsFlow, so each
     * value reaches a single collector.
     */
    private val _listEvents = Channel<ListEvent>()
    /**
     * Pairs an adapter position with the comment there. highlightComment offers it with trySend,
     * which drops the value when no collector is waiting.
     */
    private val _scrollToParentEvents = Channel<Pair<Int, CommentItem>>()
    private val _emptyStateChangedEvents = MutableSharedFlow<Unit>()
    val items: StateFlow<List<Item>> get() = paginator.data
    val scrollToParentEvents: Flow<Pair<Int, CommentItem>>
        get() = _scrollToParentEvents.receiveAsFlow()
    val pagingState: StateFlow<Paginator.State> get() = paginator.loadStateFlow
    val emptyStateChangedEvents: SharedFlow<Unit> get() = _emptyStateChangedEvents
    override val pageData: Map<String, Any?>? get() = sharedViewModel.pageData

    /**
     * The comments source wrapped by the current ads decorator. It is null before any source
     * exists, or when the paginator holds another source type.
     */
    private val currentCommentsSource: CommentsPagingSource?
        get() =
            (paginator.source as? CommentsSourceAdsDecorator)?.source

    /**
     * Fixed by the mode when the mode names a tier; otherwise it follows UIPreferences, both here
     * and through the subscription set up in init.
     */
    var tier: CommentTier = commentsMode.tier ?: uiPreferences.commentsTierMode
        private set

    /**
     * Each load builds a new source from params, the current commentsMode, initialChildrenCount
     * and the key passed as next, then wraps it in the ads decorator with enableAds. Because
     * commentsMode is read at build time, a reload after a mode change uses the new mode.
     */
    private val paginator = ManualPaginator<String, Item>(
        pageSize = PAGE_SIZE,
        coroutineScope = viewModelScope
    ) { next, _ ->
        adsDecoratorSourceFactory.create(
            sourceFactory.create(params, this.commentsMode, initialChildrenCount, next, viewModelScope),
            enableAds
        )
    }
    /**
     * Gets the appLink value held during construction, which is the initial null. Later setAppLink
     * calls only change the field.
     */
    val adLoader = adLoaderFactory.create(context, appLink)
    /**
     * Merges the paginator's list events, the edits made in this class and the events of the
     * current two-tier source. flatMapLatest drops the old source's stream whenever the paginator
     * swaps sources. SharingStarted.Eagerly starts collecting at construction rather than at the
     * first subscriber.
     */
    val listEvents: SharedFlow<ListEvent> = merge(
        paginator.listEvents.receiveAsFlow(),
        _listEvents.receiveAsFlow(),
        paginator.sourceFlow
            .map { (it as CommentsSourceAdsDecorator).source }
            .flatMapLatest { (it as? AbsCommentsTwoTierSource)?.listEvents?.receiveAsFlow() ?: emptyFlow() }
    ).shareIn(viewModelScope, SharingStarted.Eagerly)

    init {
        // Targeting is built once, during construction. buildSpecialTargeting reads the category
        // with a blocking call on the constructing thread.
        adLoader.setSpecialTargeting(buildSpecialTargeting())

        // Child-page load failures of the current two-tier source become toasts. Sources that are
        // not two-tier contribute an empty flow.
        paginator.sourceFlow
            .map { (it as CommentsSourceAdsDecorator).source }
            .flatMapLatest { (it as? AbsCommentsTwoTierSource)?.childrenLoadErrors ?: emptyFlow() }
            .map { it.mapToMessage(resourceManager) }
            .onEach { toastManager.show(it) }
            .launchIn(viewModelScope)

        // toLoadState collapses the paging state into one value. distinctUntilChanged makes the
        // toast fire once on entering an error, not on every emission while the error lasts.
        paginator.loadStateFlow
                .map { it.toLoadState() }
                .distinctUntilChanged()
                .onEach { loadState ->
                    if (loadState is Paginator.LoadState.Error) {
                        toastManager.show(R.string.error_no_connection)
                    }
                }
                .launchIn(viewModelScope)

        sharedViewModel.events
                .onEach { handleEvent(it) }
                .launchIn(viewModelScope)

        // Only a constructor mode without its own tier subscribes to preference changes. A later
        // switch through the commentsMode setter neither adds nor removes this subscription.
        if (commentsMode.tier == null) {
            uiPreferences.commentsTierModeChangesFlow
                    .onEach { tier ->
                        this@CommentsViewModel.tier = tier
                        reload()
                    }
                    .launchIn(viewModelScope)
        }

        // Only rate events targeting comments are applied; updateCommentRate matches them to rows
        // by string id.
        rateManager.events
                .filter { it.target == RateTarget.COMMENT }
                .onEach { updateCommentRate(it) }
                .launchIn(viewModelScope)

        // Each loaded ad carries the position it was requested for, and onAdLoaded uses that to
        // find the matching request placeholder.
        adLoader.adsFlow
                .onEach { (position, item) -> onAdLoaded(position, item) }
                .launchIn(viewModelScope)
    }

    /**
     * Returns false when tier is ONE, leaving the click to the caller. Otherwise the click is
     * consumed, and a comment without a parent id triggers nothing more.
     */
    fun onParentClick(item: CommentItem): Boolean {
        if (tier == CommentTier.ONE) return false
        val parentStrId = item.parentStrId ?: return true
        highlightComment(parentStrId)
        return true
    }

    /**
     * Searches the live list by string id. When the comment is not in the list, no event is sent.
     */
    fun highlightComment(commentId: String) {
        val items = paginator.currentList
        val position = items.indexOfFirst {
            it is CommentItem && it.strId == commentId
        }

        if (position >= 0) {
            _scrollToParentEvents.trySend(position to items[position] as CommentItem)
        }
    }

    /**
     * Copies only the new body onto the existing item, keeping every other field of the row.
     */
    private suspend fun updateComment(comment: CommentItem) {
        viewModelScope.launch {
            val items = paginator.currentList
            val position = items.indexOfFirst {
                it is CommentItem && it.strId == comment.strId
            }

            if (position >= 0) {
                val oldComment = items[position] as CommentItem
                items[position] = oldComment.copy(body = comment.body)
                _listEvents.sendChangeEvent(position)
            }
        }
    }

    /**
     * Nothing changes when there is no current source or its deleteComment returns null. Otherwise
     * it waits for that job to finish before the checks below.
     */
    private fun deleteComment(comment: CommentItem) {
        viewModelScope.launch {
            val source = currentCommentsSource ?: return@launch
            source.deleteComment(comment)?.join() ?: return@launch

            val items = paginator.currentList
            // An ad left as the only row is removed too. That lets the list become empty and
            // trigger the empty-state event.
            if (items.size == 1 && items.first() is UniteAdItem) {
                items.removeAt(0)
                _listEvents.sendRemoveEvent(0)
            }

            if (items.isEmpty()) {
                _emptyStateChangedEvents.emit(Unit)
            }
        }
    }

    /**
     * Writes both the rate and the in-progress flag, and passes "rate" along with the change
     * event.
     */
    private fun updateCommentRate(event: RateManager.RateEvent) {
        viewModelScope.launch {
            val items = paginator.currentList
            val position = findPositionOfComment(items, event.id)

            if (position >= 0) {
                val oldComment = items[position] as CommentItem
                items[position] = oldComment.copy(
                        rate = event.rate,
                        rateInProgress = event.inProgress
                )
                _listEvents.sendChangeEvent(position, "rate")
            }
        }
    }

    private fun findPositionOfComment(list: List<Item>, id: String) =
            list.indexOfFirst { it is CommentItem && it.strId == id }

    /**
     * Only a paging item in the More state is tracked: as ShowAllChildren when it is the initial
     * one, ShowMoreChildren otherwise. The click is forwarded to a two-tier source in every state
     * and ignored by other sources.
     */
    fun onPagingItemClick(item: CommentPagingItem) {
        val state = item.state
        if (state is CommentPagingItem.State.More) {
            when {
                item.initial -> analytics.track(CommentsEvents.ShowAllChildren(item.threadId), appLink, pageData)
                else -> analytics.track(CommentsEvents.ShowMoreChildren(item.threadId), appLink, pageData)
            }
        }
        (currentCommentsSource as? AbsCommentsTwoTierSource)?.onPagingItemClick(item)
    }

    fun onScroll(position: Int) = paginator.onScroll(position)

    /**
     * Without connectivity, only the toast is shown and the paginator is not asked to retry.
     */
    fun retry() {
        if (ConnectivityUtils.notConnected(context)) {
            toastManager.show(R.string.error_no_connection)
        } else {
            paginator.retry()
        }
    }

    fun refresh() = paginator.refresh()

    fun reload() = paginator.reload()

    /**
     * The list may have shifted since the ad was requested, so the placeholder is found by its
     * stored original position, not by index. Example: an ad for position 10 whose placeholder now
     * sits at 12 is found at index 2 of the tail and mapped back to 12. If it moved up to 7, the
     * tail search fails and the head search returns 7. A position at or past the list end is
     * dropped.
     */
    private fun onAdLoaded(position: Int, item: UniteAdItem) {
        viewModelScope.launch {
            val items = paginator.currentList
            if (position >= items.size) {
                return@launch
            }
            // Indices from the tail sublist are relative, so a hit is shifted by position. The
            // head sublist starts at 0 and needs no shift.
            val positionToReplace = items.subList(position, items.size)
                    .findAdRequestItemWithOriginalPosition(position)
                    .let { if (it >= 0) it + position else it }
                    .let {
                        if (it < 0) items.subList(0, position).findAdRequestItemWithOriginalPosition(position)
                        else it
                    }

            if (positionToReplace >= 0) {
                items[positionToReplace] = item as Item
                _listEvents.sendChangeEvent(positionToReplace)
            }
        }
    }

    /**
     * Each visible row is passed to app review recording, comment tracking and ad view tracking.
     * Positions outside the list are skipped.
     */
    fun onVisibleRangeChange(visibleRange: IntRange) {
        val items = paginator.currentList
        visibleRange.forEach { position ->
            val item = items.getOrNull(position) ?: return@forEach
            appReviewManager.recordRequestFromComments(item)
            commentsTracker.track(item, appLink)
            adsViewTracker.track(item, appLink)
        }
    }

    /**
     * Only the first app review item is replaced, and the row count stays the same.
     */
    private fun removeAppReviewItem() {
        viewModelScope.launch {
            val items = paginator.currentList
            val position = items.indexOfFirst { it is CommentAppReviewItem }
            if (position < 0) return@launch
            // Restore ad request item
            val source = paginator.source as CommentsSourceAdsDecorator
            // The cast expects the ads decorator, which is what the paginator's source lambda
            // builds.
            items[position] = source.createAdRequestItem()
            _listEvents.sendChangeEvent(position)
        }
    }

    /**
     * A tap on a comment opens its options sheet as a child of the list fragment.
     */
    fun onCommentClick(fragment: Fragment, item: CommentItem, params: FeedCommentsParams) {
        CommentOptionsFragment.newInstance(params, item, commentsMode)
            .show(fragment.childFragmentManager, null)
    }

    fun onBlacklistedClick() {
        analytics.track(CommentsEvents.ClickBlacklistedComment(), appLink, pageData)
    }

    /**
     * Unmatched event types fall through to Unit. A NewCommentAdded with updated set edits the
     * existing comment; otherwise it goes to addComment.
     */
    private suspend fun handleEvent(event: CommentsEvent) {
        when (event) {
            is CommentsEvent.UserBlacklistStateChanged ->
                changeUserBlacklistState(event)
            is CommentsEvent.CommentReported ->
                changeCommentReportState(event.comment)
            is CommentsEvent.CommentDeleted ->
                deleteComment(event.comment)
            is CommentsEvent.RemoveAppReviewItem ->
                removeAppReviewItem()
            is CommentsEvent.NewCommentAdded -> if (event.updated) {
                updateComment(event.comment)
            } else {
                addComment(event.comment)
            }
            else -> Unit
        }
    }

    /**
     * Returns the index in this list of the ad request placeholder whose stored original position
     * equals the argument, or -1 if none matches.
     */
    private fun List<Item>.findAdRequestItemWithOriginalPosition(originalPosition: Int): Int =
            indexOfFirst {
                it is UniteAdRequestItem && it.getExtra(EXTRA_ORIGINAL_POSITION) == originalPosition
            }

    /**
     * Visible rows are updated first, each with its own change event. Then the current source, if
     * any, gets the same user id and blacklist state.
     */
    private fun changeUserBlacklistState(changed: CommentsEvent.UserBlacklistStateChanged) {
        viewModelScope.launch {
            val items = paginator.currentList
            CommentsViewUtils.replaceBlacklistedStateForComments(
                    items,
                    changed.userId,
                    changed.isInBlacklist
            ) { position ->
                _listEvents.sendChangeEvent(position)
            }
            currentCommentsSource?.updateUserBlacklistState(changed.userId, changed.isInBlacklist)
        }
    }

    /**
     * Marks the matching comment as reported; a comment not in the list is ignored.
     */
    private fun changeCommentReportState(comment: CommentItem) {
        viewModelScope.launch {
            val items = paginator.currentList
            val position = findPositionOfComment(items, comment.strId)
            if (position >= 0) {
                val oldComment = items[position] as CommentItem
                items[position] = oldComment.copy(isReported = true)
                _listEvents.sendChangeEvent(position)
            }
        }
    }

    /**
     * Combines the standard fields with the content section type, the page type for the document
     * type, the object id as text, the category's sport name and the params tags.
     */
    private fun buildSpecialTargeting(): SpecialTargeting {
        val category = categoriesManager.getBlocking(params.categoryId)
        val pageType = SpecialTargetingHelper.getPageType(params.docType)
        val sportName = SpecialTargetingHelper.getSportName(category)
        return specialTargetingBuilderFactory.createWithStandardFields()
                .withSectionType("content")
                .withPageType(pageType)
                .withPageId(params.objectId.toString())
                .withSportName(sportName)
                .withTagsItems(params.tags)
                .build()
    }

    /**
     * Used by analytics and trackers from then on; the ad loader keeps the value it received at
     * construction.
     */
    fun setAppLink(appLink: AppLink?) {
        this.appLink = appLink
    }

    /**
     * Destroys the ad loader when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        adLoader.destroy()
    }

    // New comments are not inserted into the list
    private fun addComment(item: CommentItem) {}

    /**
     * Callers pass the per-screen arguments and Dagger supplies the rest. initialChildrenCount
     * defaults to DEFAULT_INITIAL_CHILDREN_COUNT.
     */
    @AssistedFactory
    abstract class Factory {
        abstract fun create(sharedViewModel: CommentsSharedViewModel,
                            params: FeedCommentsParams,
                            commentsMode: CommentsMode,
                            enableAds: Boolean,
                            initialChildrenCount: Int = DEFAULT_INITIAL_CHILDREN_COUNT
        ): CommentsViewModel
    }

    companion object {
        private const val EXTRA_ORIGINAL_POSITION = "original_position"
        /**
         * Page size handed to the paginator.
         */
        private const val PAGE_SIZE = 30

        /**
         * Default initialChildrenCount passed into every source the paginator builds.
         */
        const val DEFAULT_INITIAL_CHILDREN_COUNT = 2
    }
}

/**
 * One load state for the whole list: a refresh error first, then an error of the next page, else
 * the state of the first page.
 */
private fun Paginator.State.toLoadState(): Paginator.LoadState = when {
    // A refresh error takes precedence over an append error.
    refresh is Paginator.LoadState.Error -> refresh
    append is Paginator.LoadState.Error -> append
    else -> initial
}

/** The toast text of a failed children page: no connection for a network failure. */
private fun Throwable.mapToMessage(resourceManager: ResourceManager): String =
    resourceManager.getString(if (this is java.io.IOException) R.string.error_no_connection else R.string.error_something_went_wrong)
