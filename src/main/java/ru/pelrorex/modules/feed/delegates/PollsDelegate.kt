/*
 * Handles polls: sends a vote and records it locally once the server accepts it, and loads a poll
 * by id, checks it, and builds it into a display item.
 */
package ru.pelrorex.modules.feed.delegates

import io.reactivex.Single

import javax.inject.Inject

import ru.pelrorex.modules.feed.api.model.poll.PollVote
import ru.pelrorex.modules.feed.repositories.PollsRepository
import ru.pelrorex.modules.feed.ui.builders.PollItemsBuilder
import ru.pelrorex.modules.feed.ui.items.content.PollItem

class PollsDelegate @Inject constructor(
    private val pollsRepository: PollsRepository,
    private val pollItemsBuilder: PollItemsBuilder
) {
    fun vote(pollId: Long, variantId: Long): Single<PollVote> {
        return pollsRepository.vote(pollId, variantId)
            .doOnSuccess { pollsRepository.saveVote(pollId, variantId) }
    }

    fun loadPoll(id: Long): Single<PollItem> {
        return pollsRepository
            .getPoll(id)
            .map {
                when {
                    // A poll whose id is zero or negative counts as a failed load. It becomes an
                    // error, so the builder is never called with it.
                    it.id > 0 -> it
                    else -> throw IllegalStateException("Error loading poll")
                }
            }
            .map { pollItemsBuilder.buildPollItem(it) }
    }
}
