/*
 * Lays out pairs of matches as ViewPager pages. Each page is a vertical LinearLayout holding one
 * match row, or two when the pair's second item is present. Pages are built fresh in
 * instantiateItem, and the layout itself is returned as the page key. That is why isViewFromObject
 * compares by identity and destroyItem just removes that view. setPairsOfMatches replaces the list
 * that getCount, getPageWidth and getPairSize read.
 */
package ru.pelrorex.modules.feed.extended.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import kotlin.Pair
import ru.pelrorex.modules.core.util.func.size
import ru.pelrorex.modules.feed.extended.ui.adapters.delegates.MatchesTeaserCallback
import ru.pelrorex.modules.feed.extended.ui.holders.matches.IndexMatchViewHolder
import ru.pelrorex.modules.match.databinding.ItemMatchIndexPageBinding
import ru.pelrorex.modules.match.legacy.ui.holders.BaseMatchViewHolder
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem
import ru.pelrorex.modules.match.legacy.util.match.SimpleMatchItemCallback

class IndexMatchBlockPagerAdapter(
    private val context: Context,
    private var callback: MatchesTeaserCallback,
) : PagerAdapter() {

    private var pairsOfMatches: List<Pair<MatchItem, MatchItem?>> = emptyList()

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val linearLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
        }
        val pair = pairsOfMatches[position]
        val pairSize = pair.size()
        // Each row gets its own SharedInfo and holder. A tap reports the captured item to
        // callback.handleMatchTap, not the position the holder passes in. viewPosition is 0 for
        // the first match and 1 for the second.
        fun createMatchView(item: MatchItem, group: ViewGroup, size: Int, viewPosition: Int): View {
            @Suppress("Confinement")
            val mInfo = BaseMatchViewHolder.SharedInfo(group.context)
            val matchItemCallback = object : SimpleMatchItemCallback() {
                override fun onMatchClick(position: Int) {
                    this@IndexMatchBlockPagerAdapter.callback.handleMatchTap(item)
                }
            }
            val binding = ItemMatchIndexPageBinding.inflate(LayoutInflater.from(group.context), group, false)
            val rootHolder = IndexMatchViewHolder(binding, mInfo, matchItemCallback, viewPosition)
            rootHolder.bindData(item)
            return binding.root
        }

        linearLayout.addView(createMatchView(pair.first, linearLayout, pairSize, 0))
        pair.second?.let { second ->
            linearLayout.addView(createMatchView(second, linearLayout, pairSize, 1))
        }
        container.addView(linearLayout)
        return linearLayout
    }

    fun getPairSize(position: Int): Int {
        // Out-of-range positions give 0 instead of throwing: with three pairs, position 3 returns
        // 0.
        return if (pairsOfMatches.size <= position) 0 else pairsOfMatches[position].size()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int = pairsOfMatches.size

    override fun getPageWidth(position: Int): Float {
        // Every page but the last takes 0.7 of the pager width, so the next page peeks in. With
        // three pairs, positions 0 and 1 get 0.7 and position 2 gets the full width of 1.
        return if (position == pairsOfMatches.size - 1) MATCH_WIDTH else MATCH_PARTIAL_WIDTH
    }

    fun setPairsOfMatches(pairsOfMatches: List<Pair<MatchItem, MatchItem?>>) {
        this.pairsOfMatches = pairsOfMatches
    }

    companion object {
        private const val MATCH_WIDTH = 1f
        private const val MATCH_PARTIAL_WIDTH = 0.7f
    }
}
