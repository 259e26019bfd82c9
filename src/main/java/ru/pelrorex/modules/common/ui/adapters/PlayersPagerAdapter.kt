/*
 * Pages the standings in a ViewPager, with one RecyclerView per adapter. A page's list is created
 * when the pager instantiates that page. It is fed its item list, added to the container and
 * returned as the page key, and it is removed again on destroy.
 */
package ru.pelrorex.modules.common.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import ru.pelrorex.modules.auto_biathlon.R
import ru.pelrorex.modules.core.ui.items.Item

/**
 * Two pages of the standings: the pilots (first of [items], shown with the first adapter) and the
 * teams (second of [items], with the second adapter).
 */
class PlayersPagerAdapter(
    private val context: Context,
    private val items: Pair<List<Item>, List<Item>>,
    private val adapters: List<TournamentTableAdapter>
) : PagerAdapter() {

    /**
     * Title resources indexed by page position; only positions 0 and 1 have one.
     */
    private val titles = intArrayOf(R.string.label_tournament_table_pilots, R.string.label_tournament_table_teams)

    override fun getCount(): Int = adapters.size

    override fun getPageTitle(position: Int): CharSequence = context.getString(titles[position])

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val adapter = adapters[position]
        // Set each time a page is created, so a recreated page receives the same list again.
        adapter.items = if (position == 0) items.first else items.second
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, updates are not animated.
            itemAnimator = null
            this.adapter = adapter
        }
        container.addView(list)
        return list
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    /**
     * The key returned by instantiateItem is the view itself, so identity is the match.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}
