/*
 * Turns a list of typed index-page entities into list items for a RecyclerView. The list-level
 * build concatenates the per-entity results in input order. The per-entity build switches on
 * docType and safe-casts the entity to the class expected for that type. It then either delegates
 * to an injected builder or wraps the entity directly in an item. An entity whose class does not
 * match its docType contributes nothing and is not logged, while an unhandled docType only logs a
 * warning.
 */
package ru.pelrorex.modules.feed.extended.ui.builders

import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.entities.DocTypable
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.model.poll.Poll
import ru.pelrorex.modules.feed.entities.SectionButton
import ru.pelrorex.modules.feed.entities.SectionTitle
import ru.pelrorex.modules.feed.extended.api.model.Trend
import ru.pelrorex.modules.feed.extended.entities.IndexVideoGallery
import ru.pelrorex.modules.feed.extended.entities.MatchesBlock
import ru.pelrorex.modules.feed.extended.ui.items.TrendItem
import ru.pelrorex.modules.feed.extended.ui.items.index.matches.IndexMatchesBlockItem
import ru.pelrorex.modules.feed.extended.ui.items.index.matches.IndexVideoGalleryItem
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder
import ru.pelrorex.modules.feed.ui.builders.PollItemsBuilder
import ru.pelrorex.modules.feed.ui.items.sections.SectionButtonItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionTitleItem
import ru.pelrorex.modules.match.legacy.ui.builders.MatchBuilder
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem
import timber.log.Timber

class IndexItemBuilder @Inject constructor(
        private val matchBuilder: MatchBuilder,
        private val feedItemBuilder: FeedItemBuilder,
        private val pollItemsBuilder: PollItemsBuilder
) {
    /**
     * Each entity contributes zero or one item, so the result is never longer than the input.
     */
    fun build(sectionEntities: List<DocTypable>): List<Item> {
        if (sectionEntities.isEmpty()) {
            return emptyList()
        }
        val sectionItems = mutableListOf<Item>()
        for (sectionEntity in sectionEntities) {
            sectionItems.addAll(build(sectionEntity))
        }
        return sectionItems
    }

    /**
     * Returns a list with at most one item, because every branch adds at most once.
     */
    fun build(entity: DocTypable): List<Item> {
        val sectionItems = mutableListOf<Item>()
        when (entity.docType) {
            DocType.MATCH -> (entity as? MatchesBlock)?.run {
                buildMatchesBlockItem(this)?.let {
                    sectionItems.add(it)
                }
            }

            DocType.NEWS,
            DocType.MATERIAL,
            DocType.BLOG_POST -> (entity as? Feed)?.run {
                // The feed builder may return null, in which case the entity contributes nothing.
                feedItemBuilder.build(this, true, false)?.let {
                    sectionItems.add(it)
                }
            }

            DocType.VIDEO -> (entity as? IndexVideoGallery)?.run {
                buildVideoGallery(this)?.let {
                    sectionItems.add(it)
                }
            }

            DocType.TREND -> (entity as? Trend)?.run {
                sectionItems.add(
                        TrendItem(this)
                )
            }

            DocType.POLL -> (entity as? Poll)?.run {
                sectionItems.add(
                        pollItemsBuilder.buildPollItem(this)
                )
            }

            DocType.SECTION_TITLE -> (entity as? SectionTitle)?.run {
                sectionItems.add(
                        SectionTitleItem(this)
                )
            }

            DocType.SECTION_BUTTON -> (entity as? SectionButton)?.run {
                sectionItems.add(
                        SectionButtonItem(this)
                )
            }

            else -> Timber.w("Don't know how to build this docType; ${entity.docType}")
        }
        return sectionItems
    }

    /**
     * Pairs up matches from each non-empty group, keeping only the first two of each group. For
     * groups [[a,b,c],[d]] where only d has started, the result is pairs (a,b) and (d,null), with
     * scroll position 1.
     */
    private fun buildMatchesBlockItem(block: MatchesBlock): Item? {
        if (block.isEmpty) return null

        val groupsOfMatches = ArrayList<Pair<MatchItem, MatchItem?>>()
        // Index of the first group containing a started match; the block is scrolled to it
        var firstStartedGroupPos = RecyclerView.NO_POSITION
        val groupsOfPlain = block.groupsOfMatches
        groupsOfPlain.forEachIndexed { index, group ->
            if (group.isNotEmpty()) {
                val groupsOfViewModel = group.take(2).map { v ->
                    matchBuilder.build(v)
                }
                val groupsOfMatchItems = groupsOfViewModel.map { m ->
                    MatchItem(MatchItem.VIEW_TYPE_INDEX_PAGE_MATCH, m)
                }

                // group.take(2) is non-empty here, so index 0 always exists; a group with one
                // match gets null as the second element.
                groupsOfMatches.add(groupsOfMatchItems[0] to groupsOfMatchItems.getOrNull(1))

                // The position is only set while it is still negative, so the first started group
                // wins and later ones are ignored.
                if (firstStartedGroupPos < 0 && groupsOfViewModel.any { mvm -> mvm.isStarted }) {
                    firstStartedGroupPos = index
                }
            }
        }
        // When no group has started, the block falls back to scrolling to position 0.
        return IndexMatchesBlockItem(groupsOfMatches, if (firstStartedGroupPos >= 0) firstStartedGroupPos else 0)
    }

    /**
     * Returning null for an empty gallery makes build add no item for it.
     */
    private fun buildVideoGallery(gallery: IndexVideoGallery): IndexVideoGalleryItem? {
        return when {
            gallery.isEmpty -> null
            else -> IndexVideoGalleryItem(gallery)
        }
    }
}
