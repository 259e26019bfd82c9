/*
 * Converts cached poll records into LegacyPoll models, copying each poll's fields and its variants
 * one to one.
 */
package ru.pelrorex.modules.feed.extended.db

import javax.inject.Inject

import ru.pelrorex.modules.feed.extended.api.model.polls.LegacyPoll
import ru.pelrorex.modules.storage.model.polls.PollCache

class PollCacheMapper @Inject constructor() {

    fun map(list: List<PollCache>?): List<LegacyPoll> {
        // A null list maps to an empty list rather than null, so callers can iterate the result
        // without a null check.
        return list?.map { map(it) } ?: listOf()
    }

    fun map(pollCache: PollCache): LegacyPoll {
        return LegacyPoll().apply {
            id = pollCache.id
            votes = pollCache.votes
            title = pollCache.title
            docTypeId = pollCache.docTypeId
            commentsCount = pollCache.commentsCount
            isCompleted = pollCache.isCompleted
            // A variant list that is null or empty both become null here, so LegacyPoll never
            // holds an empty variant list.
            variants = pollCache.variants?.map { variantCache ->
                LegacyPoll.Variant().apply {
                    id = variantCache.id
                    votes = variantCache.votes
                    title = variantCache.title
                    isSelected = variantCache.isSelected
                    votesPercent = variantCache.votesPercent
                }
            }?.takeIf { it.isNotEmpty() }
        }
    }
}
