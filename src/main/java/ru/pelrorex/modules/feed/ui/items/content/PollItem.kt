/*
 * Describes a poll card in the feed, keyed for diffing and equality by pollId. Only vote,
 * completion, voted and comment counts count as content changes.
 */
package ru.pelrorex.modules.feed.ui.items.content

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.feed.api.model.poll.PollVariant
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.PollItemAdapterDelegate

class PollItem(
    val pollId: Long = 0L,
    val title: String = "",
    val brief: String = "",
    val image: String = "",
    val url: String = "",
    val votes: Int = 0,
    private val commentsCount: Int = 0,
    val authorizedOnly: Boolean = false,
    val variants: List<PollVariant> = listOf(),
    val completed: Boolean = false,
    var userVoted: Boolean = false,
    val promoData: PromoData? = null
) : Item(), DiffItem<PollItem> {

    override val viewType: Int get() = PollItemAdapterDelegate.VIEW_TYPE

    /**
     * Hashes only pollId. Equal items always share pollId, so this stays consistent with equals,
     * and changing the mutable userVoted never changes the hash.
     */
    override fun hashCode(): Int = pollId.hashCode()

    override fun equals(other: Any?): Boolean {
        if (other !is PollItem) return false

        // Equality needs the same pollId and the same votes, completed, userVoted and
        // commentsCount, so PollItems compare by these fields alone.
        return areItemsTheSame(other) && areContentsTheSame(other)
    }

    override fun areItemsTheSame(newItem: PollItem): Boolean = pollId == newItem.pollId

    /**
     * Title, brief, image, variants and the other fields are ignored, so a change to them alone
     * does not mark the item as changed.
     */
    override fun areContentsTheSame(newItem: PollItem): Boolean = (votes == newItem.votes
            && completed == newItem.completed && userVoted == newItem.userVoted
            && commentsCount == newItem.commentsCount)

    /**
     * Promotional data for a poll, where bookmakerLogo may be null.
     */
    class PromoData(
        val bookmakerLogo: String?,
        val title: String,
        val text: String,
        val url: String
    )
}
