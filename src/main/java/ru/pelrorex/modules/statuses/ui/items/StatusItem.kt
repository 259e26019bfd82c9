/*
 * Holds one status for a list: full and brief text with their URL spans, author data, repost,
 * attachment and counters, plus mutable rating and repost state. It acts as a list Item whose view
 * type is a layout id, as a RateInfoPanel item rated by its status id under the STATUS target, and
 * as a DiffItem. Diffing matches items by statusId, while content equality compares only statusId
 * and userId, so a change to text, counts or rate alone still counts as the same content.
 */
package ru.pelrorex.modules.statuses.ui.items

import ru.pelrorex.modules.core.api.model.Rate
import ru.pelrorex.modules.core.rate.RateTarget
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.spans.UrlSpan
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.core.ui.view.RateInfoPanel
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.entities.StatusAttachment
import ru.pelrorex.modules.statuses.entities.StatusRepost
import ru.pelrorex.modules.statuses.ui.spans.ReadMoreSpan

open class StatusItem(
        val statusId: Long,
        val full: CharSequence?,
        val brief: CharSequence?,
        val time: Long,
        val userId: Long,
        val userName: String?,
        val userAvatar: String?,
        val userBalls: Int,
        val repost: StatusRepost?,
        override val isOwnItem: Boolean,

        val attachment: StatusAttachment?,
        val readMoreSpan: ReadMoreSpan?,
        val fullUrlSpans: Array<UrlSpan>,
        val briefUrlSpans: Array<UrlSpan>,
        override var isAlreadyReposted: Boolean,
        val commentsCount: Int,
        override val commentsCountSequence: CharSequence,
        override var repostCount: Int,
        val url: String?,
        override var rate: Rate,
        override var rateInProgress: Boolean = false
) : Item(),
        RateInfoPanel.RateInfoItem,
        DiffItem<StatusItem> {

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.item_status
    }

    var subscriptionState: Int = 0
        set
    /**
     * Starts false and can only be changed by subclasses, such as the content variant.
     */
    var isDisplayFullText: Boolean = false
        protected set
    var isAllowTextSelection: Boolean = false
        protected set

    /**
     * True only when full is non-null and non-empty; brief is not checked.
     */
    fun hasText(): Boolean = full.isNullOrEmpty().not()


    override val id: Long get() = statusId

    override val viewType: Int
        get() = VIEW_TYPE

    override val rateableItemId: String get() = statusId.toString()

    override val rateTarget: RateTarget
        get() = RateTarget.STATUS

    override fun areItemsTheSame(newItem: StatusItem): Boolean {
        return statusId == newItem.statusId
    }

    override fun areContentsTheSame(newItem: StatusItem): Boolean = this == newItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The exact class must match, so a StatusItem and a StatusContentItem with the same ids
        // are not equal.
        if (other == null || javaClass != other.javaClass) return false

        other as StatusItem

        return statusId == other.statusId && userId == other.userId
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal items always get the same
        // hash.
        return 31 * statusId.hashCode() + userId.hashCode()
    }

}
