/*
 * Keeps one mutable item list, fills it with an initial batch and then, for a given favorite tag,
 * inserts related favorites right after it. Every edit is reported as Insert or Change list events
 * plus focus indexes. start resets all state and cancels running loads, so loadMore and
 * addOrChangeItem act on whatever list start produced. Three shared id sets block duplicate
 * favorites and stop a tag from being expanded again while its load runs or after it succeeded.
 * The list is edited in place, so consumers learn of edits through listEvents rather than new
 * values of items.
 */
package ru.pelrorex.modules.tour.new_tour

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ListEvent
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoriteItem
import ru.pelrorex.modules.utils.extensions.childSupervisorScope
import timber.log.Timber

class TourPaginator(
    parentScope: CoroutineScope,
    private val getInitialItems: suspend () -> List<Item>,
    private val getMoreItemsTagIds: suspend (TourFavoriteItem, Int) -> List<Long>,
    private val getMoreItems: suspend (List<Long>) -> List<TourFavoriteItem>,
    private val moreItemsCount: Int,
    private val delayBeforeShowProgress: Long,
) {

    private val coroutineScope = parentScope.childSupervisorScope()

    /**
     * Operations edit this one list directly; only start replaces the flow's value.
     */
    private val _items = MutableStateFlow(mutableListOf<Item>())

    /**
     * Unlimited channels: trySend always succeeds, so events sent with no active collector are
     * buffered until the UI collects them.
     */
    private val _focusChanges = Channel<Int>(Channel.UNLIMITED)
    private val _listEvents = Channel<ListEvent>(Channel.UNLIMITED)

    /**
     * Tag ids of every favorite already in the list, used to drop duplicates from later loads.
     */
    private val itemsIds = mutableSetOf<Long>()
    /**
     * An id stays here only while its load runs; loadMore's finally block removes it whatever the
     * outcome.
     */
    private val itemsIdsMoreLoading = mutableSetOf<Long>()
    /**
     * Only a successful load adds here, so a failed tag can be expanded again.
     */
    private val itemsIdsMoreLoaded = mutableSetOf<Long>()

    val items: StateFlow<List<Item>> get() = _items

    val focusChanges: Flow<Int> get() = _focusChanges.receiveAsFlow()
    val listEvents: Flow<ListEvent> get() = _listEvents.receiveAsFlow()

    private val currentList get() = _items.value

    fun start() {
        // Cancelling children first keeps an earlier start or loadMore coroutine from writing
        // stale results into the freshly cleared list.
        coroutineScope.coroutineContext.cancelChildren()
        _items.value = mutableListOf()
        itemsIds.clear()
        itemsIdsMoreLoaded.clear()
        itemsIdsMoreLoading.clear()

        coroutineScope.launch {
            val newItems = getInitialItems()
            newItems.forEach {
                if (it !is TourFavoriteItem) return@forEach
                ensureActive()
                itemsIds += it.tagId
            }

            // Stops a batch whose job was cancelled by a newer start from being appended.
            ensureActive()
            // With an empty list and 5 new items, they take indexes 0 to 4 and one Insert(0, 5) is
            // sent.
            val startIndex = currentList.size
            currentList += newItems
            dispatchAddRangeEvent(startIndex, newItems.size)
        }
    }

    fun loadMore(item: TourFavoriteItem) {
        val tagId = item.tagId

        if (areMoreItemsLoadedOrLoading(tagId)) return

        // Marked before launching, so a repeat call made before the coroutine runs returns early.
        itemsIdsMoreLoading += tagId

        coroutineScope.launch {
            val progressJob = showProgressAfterDelay(this, tagId)

            try {
                val moreItemIds = getMoreItemsTagIds(item, moreItemsCount)
                // Shown ids are dropped before the cap: with count 3 and ids [1, 2, 3, 4] where 2
                // is shown, [1, 3, 4] is requested.
                val moreItems = getMoreItems(
                    moreItemIds
                        .filter { it !in itemsIds }
                        .take(moreItemsCount)
                )

                // Results are filtered again against itemsIds, and the survivors are recorded so
                // later loads skip them.
                val newItems = moreItems.filter { it.tagId !in itemsIds }
                newItems.forEach { itemsIds += it.tagId }

                // Cancelling the timer here keeps the indicator from appearing once results are
                // in.
                progressJob.cancel()
                ensureActive()

                // Looked up again after the suspensions, because inserts made during the load can
                // shift the source favorite.
                val index = indexOfFavoriteItem(tagId)
                hideProgress(index)

                if (newItems.isNotEmpty()) {
                    currentList.addAll(index + 1, newItems)
                    dispatchFocusChangeEvent(index)
                    dispatchAddRangeEvent(index + 1, newItems.size)
                }

                itemsIdsMoreLoaded += tagId
            } catch (e: Exception) {
                // On any failure the indicator is cleared if the favorite is still listed;
                // cancellation is rethrown so the coroutine ends cancelled, while other errors are
                // only logged and the tag stays retryable.
                if (!progressJob.isCancelled) progressJob.cancel()
                val index = indexOfFavoriteItem(tagId)
                if (index >= 0) hideProgress(index)
                if (e is CancellationException) throw e

                Timber.e(e)
            } finally {
                itemsIdsMoreLoading -= tagId
            }
        }
    }

    private fun areMoreItemsLoadedOrLoading(tagId: Long) =
        tagId in itemsIdsMoreLoading || tagId in itemsIdsMoreLoaded

    // Shows the loading indicator only if loading takes longer than the delay
    private fun showProgressAfterDelay(scope: CoroutineScope, tagId: Long): Job {
        return scope.launch {
            delay(delayBeforeShowProgress)
            val index = indexOfFavoriteItem(tagId)
            val tagItem = currentList[index] as TourFavoriteItem
            tagItem.isLoadingMore = true
            // Both progress updates send this payload, setting them apart from the payload-free
            // Change events of addOrChangeItem.
            dispatchChangeItemEvent(index, "progress")
        }
    }

    private fun hideProgress(index: Int) {
        val tagItem = currentList[index] as TourFavoriteItem
        // Skipped when the delayed indicator never fired, so no needless Change event is sent.
        if (!tagItem.isLoadingMore) return
        tagItem.isLoadingMore = false
        dispatchChangeItemEvent(index, "progress")
    }

    fun addOrChangeItem(tagItem: TourFavoriteItem) {
        var index = indexOfFavoriteItem(tagItem.tagId)

        if (index < 0) {
            // New favorites go before the first existing favorite, or at the end
            index = currentList.indexOfFirst {
                it is TourFavoriteItem
            }.takeIf { it >= 0 } ?: currentList.size

            currentList.add(index, tagItem)
            dispatchAddRangeEvent(index, 1)
            dispatchFocusChangeEvent(index)
            itemsIds += tagItem.tagId
        } else {
            currentList[index] = tagItem
            dispatchChangeItemEvent(index)
            dispatchFocusChangeEvent(index)
        }

        // Every added or replaced favorite then asks for its own expansion, which loadMore ignores
        // if it is loading or done.
        loadMore(tagItem)
    }

    private fun indexOfFavoriteItem(tagId: Long) =
        currentList.indexOfFirst {
            it is TourFavoriteItem && it.tagId == tagId
        }

    private fun dispatchAddRangeEvent(startIndex: Int, count: Int) {
        // trySend on an unlimited channel never suspends, so these helpers can be called from
        // non-suspending code.
        _listEvents.trySend(ListEvent.Insert(startIndex, count))
    }

    private fun dispatchChangeItemEvent(index: Int, payload: String? = null) {
        _listEvents.trySend(ListEvent.Change(index, payload))
    }

    private fun dispatchFocusChangeEvent(index: Int) {
        _focusChanges.trySend(index)
    }

    companion object

    /**
     * Only forwards its arguments to the constructor, in the constructor's order.
     */
    class Factory @Inject constructor() {

        fun create(
            scope: CoroutineScope,
            moreItemsCount: Int,
            delayBeforeShowProgress: Long,
            getInitialItems: suspend () -> List<Item>,
            getMoreItemsTagIds: suspend (TourFavoriteItem, Int) -> List<Long>,
            getMoreItems: suspend (List<Long>) -> List<TourFavoriteItem>,
        ) = TourPaginator(
            scope,
            getInitialItems,
            getMoreItemsTagIds,
            getMoreItems,
            moreItemsCount,
            delayBeforeShowProgress,
        )
    }
}
