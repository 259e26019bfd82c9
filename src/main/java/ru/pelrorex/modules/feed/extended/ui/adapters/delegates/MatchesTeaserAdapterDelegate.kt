/*
 * Builds a list adapter delegate that shows an IndexMatchesBlockItem as a pager of match pairs
 * with page dots. Each view holder creates one pager adapter and one view-all click handler. Every
 * bind refills the pager, restores the selected pair and swaps in a new page-change listener. Page
 * changes update the dots and item.selectedPair, resize the pager for one or two teasers, and
 * report the swipe direction and viewed pair to the callback. The captured lastPosition is shared
 * between bind and the listener, so direction is measured from the previous page.
 */
package ru.pelrorex.modules.feed.extended.ui.adapters.delegates

import androidx.viewpager.widget.ViewPager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.analytics.TeaserEvents
import ru.pelrorex.modules.feed.extended.ui.adapters.IndexMatchBlockPagerAdapter
import ru.pelrorex.modules.feed.extended.ui.items.index.matches.IndexMatchesBlockItem
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.feed_extended.databinding.ItemIndexMatchesBlockBinding
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

fun MatchesTeaserAdapterDelegate(callback: MatchesTeaserCallback): AdapterDelegate<List<Item>> =
        adapterDelegateViewBinding<
            IndexMatchesBlockItem,
            Item,
            ItemIndexMatchesBlockBinding
            >(
            viewBinding = { layoutInflater, root -> ItemIndexMatchesBlockBinding.inflate(layoutInflater, root, false) }
        ) {
            val holder = this
            // Height of one teaser; twice this value is the height for two teasers, as passed to
            // resizePager.
            val matchSectionHalf = context.resources.getDimensionPixelSize(R.dimen.index_page_match_section_half)
            var lastPosition = 0
            // Listener attached on the last bind, removed before the next one is added.
            var pageChangeListener: ViewPager.OnPageChangeListener? = null
            // Created once per holder and reused across binds; each bind only replaces its pairs.
            val adapter = IndexMatchBlockPagerAdapter(itemView.context, callback)
            binding.matchTeaser.viewAll.button.setOnClickListener { callback.handleMatchCenterTap() }
            bind {
                binding.apply {
                    matchTeaser.dots.withDotsCount(item.pairsCount)
                    matchTeaser.dots.select(item.selectedPair)
                    // Reset to the bound item's page so the first swipe after a rebind is compared
                    // with this item's page and not with one from an earlier item.
                    lastPosition = item.selectedPair
                    adapter.setPairsOfMatches(item.pairsOfMatches)
                    matchesPager.adapter = adapter
                    matchesPager.currentItem = item.selectedPair
                    // The listener from the previous bind is removed, so one page change fires
                    // only the listener of the current bind.
                    pageChangeListener?.let(matchesPager::removeOnPageChangeListener)
                    matchesPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                        override fun onPageSelected(position: Int) {
                            matchTeaser.dots.select(position)
                            // Stores the page in the item so a later bind of the same item reopens
                            // this pair.
                            item.selectedPair = position
                            resizePager(holder, adapter, 2 * matchSectionHalf, matchSectionHalf, position)

                            // For example, a move from page 1 to page 2 tracks RIGHT and returns
                            // 2, which becomes the base for the next swipe.
                            lastPosition = trackSwipeDirection(lastPosition, callback, item, position)
                            getPairMatch(item)?.let(callback::trackTeaserView)
                        }
                    }.also { pageChangeListener = it })
                    // The listener is added after currentItem is set, so it does not size the
                    // first pair; this call does.
                    resizePager(holder, adapter, 2 * matchSectionHalf, matchSectionHalf, item.selectedPair)
                    getPairMatch(item)?.let(callback::trackTeaserView)
                }
            }
        }

private fun resizePager(
    holder: AdapterDelegateViewBindingViewHolder<IndexMatchesBlockItem, ItemIndexMatchesBlockBinding>,
    adapter: IndexMatchBlockPagerAdapter,
    maxHeight: Int,
    defaultHeight: Int,
    position: Int
) {
    holder.binding.apply {
        // Decides between one teaser and two for the pair on this page.
        val twoMatches = adapter.getPairSize(position) == 2
        val matchesPagerHeight = matchesPager.height
        when {
            // show two teasers
            twoMatches && matchesPagerHeight < maxHeight -> {
                matchesPager.isCollapse = false
                AnimUtils.expand(matchesPager, matchesPagerHeight, maxHeight)
            }
            // show one teaser
            !twoMatches && (matchesPagerHeight > defaultHeight || matchesPagerHeight == 0) -> {
                matchesPager.isCollapse = true
                AnimUtils.collapse(matchesPager, defaultHeight, null)
            }
        }
    }
}

private fun getPairMatch(item: IndexMatchesBlockItem): Pair<MatchItem, MatchItem?>? {
    // Null when selectedPair is outside pairsOfMatches, for example when the list is empty.
    return item.pairsOfMatches.getOrNull(item.selectedPair)
}

/* Пара идентификаторов матчей по которой аналитика матчей определяет матчи из тизера */
private fun getPairMatchId(item: IndexMatchesBlockItem): Pair<Long, Long> {
    return getPairMatch(item)?.let {
        val firstMatchId = it.first.match.id
        // A pair with no second match reports 0 as the second id.
        val secondMatchId: Long = ((it.second?.match?.id) ?: 0L)
        Pair(firstMatchId, secondMatchId)
    } ?: Pair(0L, 0L)
}

/**  Функция трекает события свайпа влево и вправо */
private fun trackSwipeDirection(
    lastPosition: Int,
    callback: MatchesTeaserCallback,
    item: IndexMatchesBlockItem,
    curPosition: Int
): Int {
    // Returns the position to remember; an unchanged position tracks nothing.
    return if (lastPosition > curPosition) {
        callback.trackTeaserSwipe(getPairMatchId(item), TeaserEvents.SwipeDirection.LEFT)
        curPosition
    } else if (lastPosition < curPosition) {
        callback.trackTeaserSwipe(getPairMatchId(item), TeaserEvents.SwipeDirection.RIGHT)
        curPosition
    } else {
        lastPosition
    }
}
