/*
 * Tweet block holding a numeric tweetId and a raw string; tweetId alone drives identity, equals
 * and hashCode.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody

import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.TwitterAdapterDelegate

class TwitterItem(
        private val tweetId: Long,
        val raw: String
) : StructuredBodyItem<TwitterItem>() {
    override val viewType: Int
        get() = TwitterAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: TwitterItem): Boolean {
        return tweetId == newItem.tweetId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check rejects null and subclasses; raw is ignored, so two items with
        // tweetId 5 are equal even with different raw text.
        if (javaClass != other?.javaClass) return false

        other as TwitterItem

        return tweetId == other.tweetId
    }

    override fun hashCode(): Int {
        return tweetId.hashCode()
    }

    override fun areContentsTheSame(newItem: TwitterItem): Boolean {
        return true
    }
}
