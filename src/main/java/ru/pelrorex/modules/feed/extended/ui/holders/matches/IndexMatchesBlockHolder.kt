/*
 * Binds a block of match pairs shown as swipeable pager pages with a dots indicator. bindData
 * gives the pairs to an adapter kept for the holder's lifetime, restores the selected page and
 * sizes the pager. Later swipes update the dots, write the new page back into the item, resize the
 * pager and report the swipe direction with the pair's match ids. lastPosition is shared between
 * bind and swipe tracking, so direction is measured from the page shown before.
 */
package ru.pelrorex.modules.feed.extended.ui.holders.matches

import androidx.viewpager.widget.ViewPager

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.feed_extended.databinding.ItemIndexMatchesBlockBinding
import ru.pelrorex.modules.feed.extended.ui.adapters.IndexMatchBlockPagerAdapter
import ru.pelrorex.modules.feed.extended.ui.items.index.matches.IndexMatchesBlockItem
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

class IndexMatchesBlockHolder(
    private val binding: ItemIndexMatchesBlockBinding,
    private val callback: Callback?
) : BaseItemHolder<IndexMatchesBlockItem>(binding.root) {

    private val oneMatchHeight = itemView.resources.getDimensionPixelSize(R.dimen.index_page_match_section_half)
    /**
     * Target height when the selected pair holds two matches, twice the one-match height: for
     * example, 150px becomes 300px.
     */
    private val twoMatchesHeight = oneMatchHeight * 2

    /**
     * One adapter per holder, reused across binds. Only its pairs are replaced on each bind.
     */
    private val adapter = IndexMatchBlockPagerAdapter(itemView.context, callback)

    private var lastPosition = 0

    // Listener attached on the last bind, removed before the next one is added.
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Each bind replaces the page-change listener of the previous bind, so a recycled holder keeps
     * no listeners of earlier items.
     */
    override fun bindData(item: IndexMatchesBlockItem) {
        binding.apply {
            matchTeaser.dots.withDotsCount(item.pairsCount)
            matchTeaser.dots.select(item.selectedPair)
            // Reset here so the first swipe after a bind is compared with the restored page, not
            // with the page of a previously bound item.
            lastPosition = item.selectedPair
            matchTeaser.viewAll.button.setOnClickListener { callback?.handleMatchCenterTap() }
            adapter.setPairsOfMatches(item.pairsOfMatches)
            with(matchesPager) {
                adapter = this@IndexMatchesBlockHolder.adapter
                currentItem = item.selectedPair
                pageChangeListener?.let(matchesPager::removeOnPageChangeListener)
                addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        matchTeaser.dots.select(position)
                        // Written back into the item so that binding the same item again reopens
                        // this page.
                        item.selectedPair = position
                        resizePager(position)
                        trackSwipeDirection(item, position)
                    }
                }.also { pageChangeListener = it })
            }
            // Sizes the pager for the restored page, because the listener only reacts to later
            // page changes.
            resizePager(item.selectedPair)
            // Reported once per bind, with the ids of the currently selected pair.
            callback?.trackTeaserView(pairMatchId(item))
        }
    }

    // Animates the pager height to fit one or two matches of the selected pair
    private fun resizePager(position: Int) {
        // A pair size of 2 means both matches are present. Any other size is laid out as one
        // match.
        val twoMatches = adapter.getPairSize(position) == 2
        val currentHeight = binding.matchesPager.height
        // Two-match pages expand only when the pager is shorter than twoMatchesHeight. Other pages
        // collapse only when it is taller than oneMatchHeight or not yet measured (height 0).
        // Selecting a page of the size already shown starts no animation.
        if (twoMatches && currentHeight < twoMatchesHeight) {
            binding.matchesPager.setCollapse(false)
            AnimUtils.expand(binding.matchesPager, currentHeight, twoMatchesHeight)
        } else if (!twoMatches && (currentHeight > oneMatchHeight || currentHeight == 0)) {
            binding.matchesPager.setCollapse(true)
            AnimUtils.collapse(binding.matchesPager, oneMatchHeight, null)
        }
    }

    private fun trackSwipeDirection(item: IndexMatchesBlockItem, position: Int) {
        // Going from page 2 to page 1 gives "left", and from 1 to 2 gives "right". An unchanged
        // index gives an empty direction.
        val direction = when {
            lastPosition > position -> "left"
            lastPosition < position -> "right"
            else -> ""
        }
        lastPosition = position
        callback?.trackTeaserSwipe(direction, pairMatchId(item))
    }

    // Ids of both matches in the selected pair; 0 stands for a missing match
    private fun pairMatchId(item: IndexMatchesBlockItem): Pair<Long, Long> {
        val i = item.selectedPair
        // Guards against selectedPair lying past the list. For example, an empty list with
        // selectedPair 0 yields (0, 0).
        return if (item.pairsOfMatches.size > i) {
            val first = item.pairsOfMatches[i].first.match.id
            val second = item.pairsOfMatches[i].second?.match?.id ?: 0L
            Pair(first, second)
        } else Pair(0L, 0L)
    }

    /**
     * Tap and tracking hooks. Every call from this holder is skipped when no callback was
     * supplied.
     */
    interface Callback {
        fun handleMatchTap(addendumId: Long)
        fun handleMatchCenterTap()
        fun trackTeaserSwipe(direction: String, matchIds: Pair<Long, Long>)
        fun trackTeaserView(matchIds: Pair<Long, Long>)
    }

}
