/*
 * Copies every constructor field of an existing StatusItem except rateInProgress into a variant
 * with its own layout id, which shows the full text and allows text selection.
 */
package ru.pelrorex.modules.statuses.ui.items

import ru.pelrorex.modules.statuses.R

class StatusContentItem(item: StatusItem) : StatusItem(
        item.statusId, item.full, item.brief, item.time, item.userId, item.userName,
        item.userAvatar, item.userBalls, item.repost, item.isOwnItem, item.attachment,
        item.readMoreSpan, item.fullUrlSpans, item.briefUrlSpans, item.isAlreadyReposted,
        item.commentsCount, item.commentsCountSequence, item.repostCount, item.url, item.rate
) {

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.item_status_content
    }

    /**
     * These flags have protected setters in StatusItem, so only a subclass can turn them on.
     */
    init {
        isDisplayFullText = true
        isAllowTextSelection = true
    }

    override val viewType: Int
        get() = VIEW_TYPE

}
