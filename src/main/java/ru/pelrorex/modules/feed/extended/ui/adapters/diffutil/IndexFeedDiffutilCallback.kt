/*
 * Tells a RecyclerView DiffUtil how items of the index feed map between an old and a new list.
 * areItemsTheSame matches items by a key that depends on their type. areContentsTheSame decides
 * whether a matched item must be rebound. getChangePayload names the changed fields of a feed item
 * so the adapter can update only part of it. Both comparison methods check the runtime types of
 * the two items, and a pair that fits none of the listed type checks is treated as neither the
 * same item nor the same content.
 */
package ru.pelrorex.modules.feed.extended.ui.adapters.diffutil

import androidx.recyclerview.widget.DiffUtil
import ru.pelrorex.modules.core.ads.DfpBannerItem
import ru.pelrorex.modules.core.ads.nativeads.NativeAdBigItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.extended.ads.custom.betofday.BetOfDayItem
import ru.pelrorex.modules.feed.extended.ui.items.index.matches.IndexMatchesBlockItem
import ru.pelrorex.modules.feed.extended.ui.items.index.matches.IndexVideoGalleryItem
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.items.content.PollItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionButtonItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionTitleItem
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem

class IndexFeedDiffutilCallback : DiffUtil.ItemCallback<Item>() {
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        // Any two matches blocks count as one item, so the block is updated in place rather than
        // removed and inserted.
        return if (oldItem is IndexMatchesBlockItem && newItem is IndexMatchesBlockItem) {
            true
        } else if (oldItem is SectionButtonItem && newItem is SectionButtonItem) {
            // Section buttons are keyed by their doc type: two buttons with the same doc type are
            // the same item.
            oldItem.buttonDocType == newItem.buttonDocType
        } else if (oldItem is FeedItem && newItem is FeedItem) {
            oldItem.id == newItem.id
        } else if (oldItem is SectionTitleItem && newItem is SectionTitleItem) {
            oldItem.docTypeId == newItem.docTypeId
        } else if (oldItem is IndexVideoGalleryItem && newItem is IndexVideoGalleryItem) {
            // Video galleries have no key here, so they match only when equals holds for the whole
            // item, and any change makes them a different item.
            oldItem == newItem
        } else if (oldItem is PollItem && newItem is PollItem) {
            oldItem.id == newItem.id
        } else if (oldItem is NativeAdBigItem && newItem is NativeAdBigItem) {
            // Native ads are identified by headline and body; two items without a loaded nativeAd
            // both give null and so match.
            oldItem.nativeAd?.headline == newItem.nativeAd?.headline &&
                    oldItem.nativeAd?.body == newItem.nativeAd?.body
        } else if (oldItem is DfpBannerItem && newItem is DfpBannerItem) {
            // A banner matches only when both items hold an adView, share the ad unit and have the
            // same ready state, so a banner whose view is not yet created is replaced rather than
            // updated.
            oldItem.adUnitId == newItem.adUnitId &&
                    oldItem.adView != null &&
                    newItem.adView != null &&
                    oldItem.adReady == newItem.adReady
        } else {
            (oldItem is BetOfDayItem && newItem is BetOfDayItem)
        }
    }

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return if (oldItem is IndexMatchesBlockItem && newItem is IndexMatchesBlockItem) {
            // The size check runs before areMatchesTheSame, and && stops at the first mismatch, so
            // that helper never reads past the end of the new list.
            oldItem.pairsCount == newItem.pairsCount &&
                    oldItem.pairsOfMatches.size == newItem.pairsOfMatches.size &&
                    oldItem.selectedPair == newItem.selectedPair &&
                    areMatchesTheSame(oldItem.pairsOfMatches, newItem.pairsOfMatches)
        } else if (oldItem is PollItem && newItem is PollItem) {
            oldItem.votes == newItem.votes &&
                    oldItem.completed == newItem.completed &&
                    oldItem.userVoted == newItem.userVoted &&
                    oldItem.commentsCount == newItem.commentsCount
        } else if (oldItem is FeedItem && newItem is FeedItem) {
            // Titles are compared as strings, so two title objects with the same text count as
            // equal content.
            oldItem.feed.commentsCount == newItem.feed.commentsCount &&
                    oldItem.feed.isHot == newItem.feed.isHot &&
                    oldItem.time == newItem.time &&
                    oldItem.title.toString() == newItem.title.toString()
        } else if (oldItem is NativeAdBigItem && newItem is NativeAdBigItem) {
            oldItem.nativeAd?.headline == newItem.nativeAd?.headline &&
                    oldItem.nativeAd?.body == newItem.nativeAd?.body
        } else if (oldItem is DfpBannerItem && newItem is DfpBannerItem) {
            return oldItem.adUnitId == newItem.adUnitId &&
                    oldItem.adView != null &&
                    newItem.adView != null &&
                    oldItem.adReady == newItem.adReady
        } else if (oldItem is BetOfDayItem && newItem is BetOfDayItem) {
            oldItem.areContentsTheSame(newItem)
        } else {
            // Section buttons, section titles and video galleries end up here, so a matched item
            // of those types is always rebound.
            false
        }
    }

    override fun getChangePayload(oldItem: Item, newItem: Item): Any? {
        return if (oldItem is FeedItem && newItem is FeedItem) {
            // The payload lists the names of the changed fields. If only the time differs, it is
            // ["time"]. It can be empty when only the comment count or the hot flag changed.
            ArrayList<String>().apply {
                if (oldItem.time != newItem.time) add("time")
                if (oldItem.title != newItem.title) add("title")
            }
        } else {
            // Other types get the default null payload, which makes the adapter rebind the whole
            // row.
            super.getChangePayload(oldItem, newItem)
        }
    }

    /**
     * Compares match ids pair by pair at each index, including the optional second match, and
     * returns false at the first pair that differs; the caller has already checked that both lists
     * have the same size.
     */
    private fun areMatchesTheSame(pairsOfMatches: List<Pair<MatchItem, MatchItem?>>, newPairsOfMatches: List<Pair<MatchItem, MatchItem?>>): Boolean {
        pairsOfMatches.forEachIndexed { index, pair ->
            val newPair = newPairsOfMatches[index]

            if (pair.first.id != newPair.first.id || pair.second?.id != newPair.second?.id) {
                return false
            }
        }

        return true
    }
}
