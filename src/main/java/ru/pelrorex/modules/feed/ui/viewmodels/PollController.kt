/*
 * Votes in polls and puts loaded polls into a list of items held by the caller. All work runs in
 * the caller's scope. The list is read through getList and written back whole through setList, so
 * the caller keeps ownership. Both public loads share the private fetch, which rejects a poll
 * whose id is not positive.
 */
package ru.pelrorex.modules.feed.ui.viewmodels

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.ToastManager
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.live.ui.adapter.util.TextOnlineNoteExtras
import ru.pelrorex.modules.feed.repositories.PollsRepository
import ru.pelrorex.modules.feed.ui.builders.PollItemsBuilder
import ru.pelrorex.modules.feed.ui.items.content.PollItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.PollRequestItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionTitleItem
import ru.pelrorex.modules.utils.extensions.logExceptionHandler
import timber.log.Timber

class PollController @AssistedInject constructor(
        @Assisted private val parentScope: CoroutineScope,
        @Assisted private val getList: () -> List<Item>,
        @Assisted private val setList: (List<Item>) -> Unit,
        private val pollsRepository: PollsRepository,
        private val pollItemsBuilder: PollItemsBuilder,
        private val resourceManager: ResourceManager,
        private val toastManager: ToastManager,
) {
    @AssistedFactory
    interface Factory {
        /**
         * The default getList and setList read an empty list and discard writes, so a controller
         * built with them is useful only for voting.
         */
        fun create(
                parentScope: CoroutineScope,
                getList: () -> List<Item> = { emptyList() },
                setList: (List<Item>) -> Unit = {},
        ): PollController
    }

    /**
     * Every outcome shows one toast: success when the response has no error, and the error text
     * when it flags an error or when the call throws. A throw is also logged.
     */
    fun vote(pollId: Long, variantId: Long) {
        parentScope.launch(CoroutineExceptionHandler { _, t ->
            Timber.e(t)
            toastManager.show(R.string.voting_error)
        }) {
            val response = pollsRepository.vote(pollId, variantId)
            if (!response.isError) toastManager.show(R.string.voting_success)
            else {
                toastManager.show(R.string.voting_error)
            }
        }
    }

    /**
     * Replaces the placeholder item that asked for this poll, and ids of zero or less return
     * without a request. The list is read only after the fetch finishes, so changes made in the
     * meantime are kept. For [A, request 7, B] with withSection set, the result is [A, section
     * title, poll 7, B]; without it, the result is [A, poll 7, B].
     */
    fun loadPoll(requestItem: PollRequestItem) {
        val pollId = requestItem.pollId
        if (pollId <= 0) return

        parentScope.launch(logExceptionHandler) {
            val poll = loadPoll(pollId)
            val list = getList().toMutableList()
            list.indexOfFirst { it is PollRequestItem && it.pollId == pollId }
                    .takeIf { it >= 0 }?.let { index ->
                        val pollItems = if (requestItem.withSection)
                            listOf(SectionTitleItem(resourceManager.getString(R.string.section_poll), true), poll)
                        else
                            listOf(poll)
                        // Extras are copied from the placeholder to the new items before it is
                        // removed, because after removal list[index] would no longer be the
                        // placeholder.
                        TextOnlineNoteExtras.copyExtras(list[index], pollItems)
                        list.removeAt(index)
                        list.addAll(index, pollItems)
                    }
            // The list is written back even when no placeholder matched, in which case it is an
            // unchanged copy.
            setList(list)
        }
    }

    /**
     * Inserts rather than replaces. findIndex picks the position in the fresh list, and a negative
     * result leaves the list as it is. For [A, B, C] and index 2 the result is [A, B, poll, C].
     */
    fun loadPoll(pollId: Long, findIndex: (list: List<Item>) -> Int) {
        if (pollId <= 0) return

        parentScope.launch(logExceptionHandler) {
            val poll = loadPoll(pollId)
            val list = getList().toMutableList()
            findIndex(list).takeIf { it >= 0 }?.let { index ->
                list.addAll(index, listOf(poll))
            }
            setList(list)
        }
    }

    private suspend fun loadPoll(pollId: Long): PollItem {
        val poll = pollsRepository.getPoll(pollId)
        // error() throws, so the launching coroutine stops before setList and the list keeps its
        // old contents.
        if (poll.id <= 0) error("Error loading poll")
        return pollItemsBuilder.buildPollItem(poll)
    }

}
